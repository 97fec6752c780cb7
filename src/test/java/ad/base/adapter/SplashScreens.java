package ad.base.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the splash tests of the network adapters share: a request as the game sends it, and the screen it shows on. */
public final class SplashScreens {
    private SplashScreens() {
    }

    /** A splash request as the game sends it (its id under the hidden key), with the given network slot. */
    public static AdRequest request(int id, String slot, String bidding) {
        AdRequest req = new AdRequest();
        req.parseJson("{\"\":\"" + id + "\",\"type\":\"splash\",\"placement\":\"splash\",\"slotId\":\"" + slot
                + "\",\"bidding\":\"" + bidding + "\"}");
        req.prepareLoad();
        return req;
    }

    /** What the game is told of the request's load ("loaded" or "error"), as AdManager2.loadAd's callback hears it. */
    public static List<String> toldToTheGame(AdRequest req) {
        final List<String> told = new ArrayList<>();
        req.setLoadCallback(new LoadCallback() {
            public void onLoaded(AdRequest ad) { told.add("loaded"); }
            public void onError(AdRequest ad, OrderDb error) { told.add("error"); }
        });
        return told;
    }

    /** The screen of the activity the program shows its ads in. */
    public static View root() {
        return AdManager2.sharedInstance().getCurrentActivity().getWindow().getDecorView();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View findText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
