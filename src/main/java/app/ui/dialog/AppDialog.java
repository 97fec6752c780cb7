package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** The dialog that DialogActivity opens. */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
