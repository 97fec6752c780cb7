package app.resources3;

import org.dordaza.w.R;

/**
 * 资源 id
 */
public final class ResourceIds {

    public static final class LayoutRes {
        public static final int updateDialog = R.layout.update_dialog;
    }

    public static final class IdValues {
        public static final int updateIcon = R.id.update_icon;
        public static final int updateTitle = R.id.update_title;
        public static final int updateContent = R.id.update_content;
        public static final int updateAction = R.id.update_action;
        public static final int updateCancel = R.id.update_cancel;
        public static final int updateProgress = R.id.update_progress;
    }

    public static final class StyleValues {
        public static final int dialogStyle = R.style.UpdateDialog;
    }

    public static final class Dimens {
        public static final int[] autoSizeTextViewAttrs = R.styleable.TplAutoSizeTextView;
        public static final int minTextSizeIndex = R.styleable.TplAutoSizeTextView_tplMinTextSize;
        public static final int maxTextSizeIndex = R.styleable.TplAutoSizeTextView_tplMaxTextSize;
        public static final int marginIndex = R.styleable.TplAutoSizeTextView_tplMargin;
    }
}
