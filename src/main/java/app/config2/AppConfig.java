package app.config2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.boot.AdSdkManager;
import app.core.singleton.SingletonBase;
import app.sdk.core.config.store.ConfigProvider;

/**
 * The program's config: each value is an app setting (the manifest's application meta-data, read through
 * {@link ConfigProvider}) under the key named below; an unset key gives the default stated at its getter.
 */
public class AppConfig extends SingletonBase {
    private static final String KEY_ORIENTATION = "app.orientation";
    private static final String KEY_HOSTS = "app.hosts";
    private static final String KEY_AGE_MODE = "app.age_mode";
    private static final String KEY_AGE_MESSAGE = "app.age_message_";
    private static final String KEY_AGREEMENT_URL = "app.agreement_url";
    private static final String KEY_PRIMARY_LINK = "app.primary_link";
    private static final String KEY_FALLBACK_LINK = "app.fallback_link";
    private static final String KEY_REFRESH_DAYS = "app.refresh_days";
    private static final String KEY_MODE = "app.mode";
    private static final String KEY_DEBUG = "app.debug";
    private static final String KEY_SPLASH = "app.show_splash";
    private static final String KEY_SPLASH_DELAY = "app.splash_delay";
    private static final String KEY_SHOW_ICON = "app.show_icon";
    private static final String KEY_MAIN_ACTIVITY = "app.main_activity";

    public static AppConfig getInstance() {
        return (AppConfig) SingletonBase.getInstance(AppConfig.class);
    }

    public static AppConfig getConfig() {
        return getInstance();
    }

    public static AppConfig sharedInstance() {
        return getInstance();
    }

    public static AppConfig detail() {
        return getInstance();
    }

    /** The value of an app setting; "" when it isn't set. */
    public String lookupSetting(String key) {
        return ConfigProvider.getInstance().getValue(key);
    }

    private int intSetting(String key, int defaultValue) {
        String value = lookupSetting(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private boolean boolSetting(String key, boolean defaultValue) {
        String value = lookupSetting(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value.trim().equalsIgnoreCase("true") || value.trim().equals("1");
    }

    /**
     * The screen orientation the program's own activities request (an ActivityInfo.SCREEN_ORIENTATION_* value:
     * 0 landscape, 1 portrait). Unset: the orientation the device is in now.
     */
    public int getOrientation() {
        int configured = intSetting(KEY_ORIENTATION, Integer.MIN_VALUE);
        if (configured != Integer.MIN_VALUE) {
            return configured;
        }
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Full screen without a title bar, drawn into a display cutout; call before the content view is set. */
    public void applyFullscreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    /** The publisher host names, comma separated in the setting; none when unset. */
    public String[] getHostList() {
        String value = lookupSetting(KEY_HOSTS);
        if (TextUtils.isEmpty(value)) {
            return new String[0];
        }
        String[] hosts = value.split(",");
        for (int i = 0; i < hosts.length; i++) {
            hosts[i] = hosts[i].trim();
        }
        return hosts;
    }

    /** The age-rating mode of the agreement screen; 0 when unset. */
    public int getAgeMode() {
        return intSetting(KEY_AGE_MODE, 0);
    }

    /** The text explaining the age rating for a mode; "" when none is set. */
    public String getAgeMessage(Context context, int mode) {
        return lookupSetting(KEY_AGE_MESSAGE + mode);
    }

    public void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The user agreement address; it also replaces the update service's URL prefix. "" when unset. */
    public String getAgreementUrl() {
        return lookupSetting(KEY_AGREEMENT_URL);
    }

    /** Replaces the update page's primary link; "" when unset. */
    public String getPrimaryLink() {
        return lookupSetting(KEY_PRIMARY_LINK);
    }

    /** Replaces the update page's fallback link; "" when unset. */
    public String getFallbackLink() {
        return lookupSetting(KEY_FALLBACK_LINK);
    }

    public int getRefreshDays() {
        return intSetting(KEY_REFRESH_DAYS, 0);
    }

    public int getMode() {
        return intSetting(KEY_MODE, 0);
    }

    public boolean isDebugEnabled() {
        return boolSetting(KEY_DEBUG, false);
    }

    /** Whether the splash ad is loaded at launch; true when unset. */
    public boolean isShowSplash() {
        return boolSetting(KEY_SPLASH, true);
    }

    /** Delay in milliseconds before the splash ad is loaded; 0 when unset. */
    public int getSplashDelay() {
        return intSetting(KEY_SPLASH_DELAY, 0);
    }

    public boolean isShowIcon() {
        return boolSetting(KEY_SHOW_ICON, false);
    }

    /** The main activity's local class name; unset: the launcher activity's. */
    public String getActivityName() {
        String name = lookupSetting(KEY_MAIN_ACTIVITY);
        Application app = AdSdkManager.getManager().getApplication();
        if (!TextUtils.isEmpty(name) || app == null) {
            return name;
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return "";
        }
        String className = launch.getComponent().getClassName();
        String prefix = app.getPackageName() + ".";
        return className.startsWith(prefix) ? className.substring(prefix.length()) : className;
    }

    /** The view that fills an ad container until an ad is shown; with the app's icon in its centre if asked. */
    public View buildViewDefault(Activity activity, boolean withIcon) {
        if (activity == null) {
            return null;
        }
        FrameLayout view = new FrameLayout(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.BLACK);
        if (withIcon) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
            view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return view;
    }
}
