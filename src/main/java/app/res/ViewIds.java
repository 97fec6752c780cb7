package app.res;

import org.dordaza.w.R;

/** View ids of the exit notice dialog (the notice message layout). */
public final class ViewIds {
    public static final int exitNoticeContent = R.id.message_text;
    public static final int exitNoticeConfirm = R.id.confirm_text;
}
