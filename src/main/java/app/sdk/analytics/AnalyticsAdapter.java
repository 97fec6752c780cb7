package app.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * An analytics plug-in that EventTracker loads by class name and hands the lifecycle, events and game calls to.
 * The hooks that not every plug-in takes do nothing by default.
 */
public abstract class AnalyticsAdapter {

    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract boolean init(Context context);

    public abstract void setDebugMode(boolean debugMode);

    public abstract void setOpenGLContext(GL10 gl);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String event);

    public abstract void event(Context context, String event, String value);

    public abstract void event(Context context, String event, HashMap<String, String> extras);

    public abstract void eventValue(Context context, String event, HashMap<String, String> extras, int value);

    public abstract void profileSignIn(String uid);

    public abstract void profileSignIn(String provider, String uid);

    public abstract void profileSignOff();

    public abstract void setPlayerLevel(int level);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level, String info);

    public abstract void failLevel(String level, String info);

    public abstract void bonus(double coin, int source);

    public abstract void bonus(String item, int number, double price, int source);

    public abstract void pay(double cash, double coin, int source);

    public abstract void pay(double cash, String item, int number, double price, int source);

    public abstract void buy(String item, int number, double price);

    public abstract void use(String item, int number, double price);

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
    }

    public void setAccountId(String accountId) {
    }

    public void trackCommonParameter(Map<String, Object> parameters) {
    }

    public void trackCustomParameter(String customKey) {
    }
}
