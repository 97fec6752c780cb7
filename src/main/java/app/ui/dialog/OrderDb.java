package app.ui.dialog;

import org.dordaza.w.R;

/** View id of the dialog screen's open button. */
public final class OrderDb {
    public static final int OPEN_BUTTON = R.id.open_button;

    private OrderDb() {
    }
}
