// Stand-in helper shared by the ad SDK stand-ins (part of no SDK): the plain full-screen ad layer, and taking a view off the screen.
package standin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInViews {

    private StandInViews() {
    }

    /** A plain full-screen layer: the ad text (a click on it is an ad click) and a "Close" button in the top corner. */
    public static FrameLayout layer(Activity activity, String text, int background, int textColor,
                                    View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(background);
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(onClick);
        layer.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(onClose);
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return layer;
    }

    /** The layer, shown over the activity. */
    public static FrameLayout showLayer(Activity activity, String text, int background, int textColor,
                                        View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout layer = layer(activity, text, background, textColor, onClick, onClose);
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        return layer;
    }

    /** Takes the view off the screen, if it is on one. */
    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
