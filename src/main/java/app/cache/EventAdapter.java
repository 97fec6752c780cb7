/*
 * Abstract contract for a provider adapter: activity lifecycle callbacks, a boolean init step,
 * purchase reports in two forms, and named events given with a parameter map, a single key or no
 * extra data.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class EventAdapter {

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public abstract boolean init(Context context);

    public abstract void pay(double money, String item, int number, double price, int source);

    public abstract void pay(double money, double coin, int source);


    public abstract void event(Context context, String name, HashMap<String, String> parameters);

    /**
     * Has an empty default body, so subclasses override it only if they handle labelled events.
     */
    public void trackEvent(Context context, String label, HashMap<String, String> parameters) {

    }

    public abstract void event(Context context, String name, String key);

    public abstract void event(Context context, String name);
}
