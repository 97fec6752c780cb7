package app.res;

import org.dordaza.w.R;

/**
 * 布局资源 id
 */
public final class LayoutIds {
    public static final int dialogStyle1 = R.layout.tpl_dialog_ad_1;
    public static final int dialogStyle2 = R.layout.tpl_dialog_ad_2;
    public static final int dialogStyle3 = R.layout.tpl_dialog_ad_3;
    public static final int dialogStyle4 = R.layout.tpl_dialog_ad_4;
    public static final int dialogStyle5 = R.layout.tpl_dialog_ad_5;
    public static final int dialogStyle6 = R.layout.tpl_dialog_ad_6;
    public static final int dialogStyle7 = R.layout.tpl_dialog_ad_7;
    public static final int dialogStyle8 = R.layout.tpl_dialog_ad_8;
    public static final int dialogStyle9 = R.layout.tpl_dialog_ad_9;
    public static final int dialogStyle11 = R.layout.tpl_dialog_ad_11;
    public static final int dialogStyle13 = R.layout.tpl_dialog_ad_13;
    public static final int dialogStyle15 = R.layout.tpl_dialog_ad_15;
    public static final int exitNoticeDialog = R.layout.notice_message;
}
