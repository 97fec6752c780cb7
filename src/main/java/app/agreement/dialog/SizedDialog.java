/*
 * Builds a dialog with a given layout and theme, then sizes and centres its window. The width and
 * height in dp are converted to pixels through LoginFlagHelper.dpToPx. A negative height is kept
 * unconverted, so layout constants such as WRAP_CONTENT (-2) still work instead of being scaled.
 */
package app.agreement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.agreement.LoginFlagHelper;

public class SizedDialog extends Dialog {

    public SizedDialog(Context context, float widthDp, float heightIgnored, int layoutResId, int themeResId) {
        super(context, themeResId);
        // The content view is set before the window attributes are read, so the layout exists when
        // the size is applied.
        setContentView(layoutResId);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LoginFlagHelper.dpToPx(context, widthDp);

        // Negative heights are layout constants and are used unconverted
        if (heightIgnored < 0) {
            // For example, -2 stays -2 (WRAP_CONTENT), whereas converting it would give a negative
            // pixel size.
            params.height = (int) heightIgnored;
        } else {
            params.height = LoginFlagHelper.dpToPx(context, heightIgnored);
        }

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(params);
    }
}
