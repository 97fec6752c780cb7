package app.ui.dialog;

import org.dordaza.w.R;

/** Layout id of the dialog screen. */
public final class ContentDecoder {
    public static final int LAYOUT_DIALOG = R.layout.activity_dialog;

    private ContentDecoder() {
    }
}
