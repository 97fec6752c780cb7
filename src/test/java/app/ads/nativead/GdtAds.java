package app.ads.nativead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.dordaza.w.AppActivity;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/** What the GDT manager tests share: the launcher, a request as the game sends it, a host, and finding views. */
final class GdtAds {

    static Activity launcher() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** A request as AdManager2 builds it from the game's JSON (the id's key is hidden, so it is ""). */
    static AdRequest request(int id, String slotId, String... more) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AdRequest.KEY_ID, String.valueOf(id));
        params.put(AdRequest.KEY_SLOT_ID, slotId);
        for (int i = 0; i + 1 < more.length; i += 2) {
            params.put(more[i], more[i + 1]);
        }
        return new AdRequest(params);
    }

    /** A host that puts the ad's view on the activity, as the game's container does. */
    static AdHost host(final Activity activity) {
        return new AdHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onAdAction(View view, String adEvent) {
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first TextView on the activity whose text starts with the given words, or null. */
    static TextView text(Activity activity, String start) {
        return find(activity.getWindow().getDecorView(), start);
    }

    private static TextView find(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private GdtAds() {
    }
}
