/*
 * Tracks an accumulated usage amount per SharedPreferences file and checks new amounts against
 * limits chosen by a configured level, telling the user through a dialog or toast when a limit
 * blocks them. open binds the preferences, loads the stored amount and clears it when the month
 * has changed. The check methods read that state, and applyResult records a successful amount and
 * refreshes it. A UsageRecorder from UsageRegistry, when one is registered, supplies the in-memory
 * amount instead. Every method that touches prefs needs open to have run first, either directly or
 * through the String constructor.
 */
package app.config;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.config.ConfigStore;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.DeviceInfo;
import app.ads.log.ThreadUtils;
import app.ads.log.LogUtils;
import app.ads.log.PrefsStore;
import app.sdk.ads.common.store.UsageRegistry;
import app.sdk.ads.common.store.usage.UsageRecorder;
import app.config2.AppConfig;
import app.boot.AdSdkManager;
import app.res.main.MainDrawableIds;
import app.res.main.MainLayoutIds;
import app.res.main.MainStringIds;

import java.util.Calendar;

public class QuotaManager {

    /**
     * Stays null until open runs, so any method that reads it before then throws
     * NullPointerException.
     */
    public SharedPreferences prefs = null;
    /**
     * -1 means not yet resolved; checkAndCharge parses the level once and then reuses it for the
     * life of the instance.
     */
    public int level = -1;
    /**
     * Loaded in open, zeroed by resetIfNewMonth, raised by addUsage and replaced by the recorder's
     * value when a recorder is registered.
     */
    public int usedAmount = 0;

    public QuotaManager() {
    }

    public QuotaManager(String key) {
        open(key);
    }

    /**
     * Returns true and shows a dialog when the stored daily figure is above 6000, so exactly 6000
     * still passes. A ConfigStore switch that matches the decoded value turns the check off and
     * returns false.
     */
    public boolean checkDailyLimit() {
        String switchValue = ConfigStore.decryptString(StringDecoder.decode(new byte[]{}, 236));
        boolean result = false;
        if (switchValue != null && switchValue.equals(XorDecoder.decodeXor(new byte[]{}, 175))) {
            return false;
        }
        if (getDailyUsage() > 6000) {
            result = true;
        }
        if (result) {
            showDialog(XorDecoder.decodeXor(new byte[]{}, 114));
        }
        return result;
    }

    public void open(String key) {
        prefs = SdkManager.getSdkInstance().getApplication().getApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        usedAmount = prefs.getInt(StringDecoder.decode(new byte[]{}, 236), 0);
        // Runs after usedAmount is loaded, so that a month change can zero the value just read.
        resetIfNewMonth();
    }

    /**
     * Returns true when the amount is refused, after showing a dialog, and false when it may go
     * ahead. Nothing is recorded here; applyResult does that.
     */
    public boolean checkAndCharge(int amount) {
        String showIconValue = ConfigStore.decryptString(StringDecoder.decode(new byte[]{}, 191));
        // && binds tighter than ||, so AppConfig's flag alone is enough to enable the checks.
        boolean isShowIcon = showIconValue != null && !showIconValue.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 37)) || AppConfig.getInstance().isShowIcon();
        if (!isShowIcon) {
            return false;
        }
        try {
            // Any failure from the recorder is swallowed, which leaves the amount loaded from
            // preferences.
            UsageRecorder recorder = UsageRegistry.recorder;
            if (recorder != null) {
                usedAmount = recorder.readUsedAmount();
            }
        } catch (Throwable ignored) {

        }
        if (level == -1) {
            // Whether a channel string is stored decides which preference key and which default
            // feed the level. A non-numeric value makes parseInt throw NumberFormatException.
            boolean noChannel = TextUtils.isEmpty(PrefsStore.getString(XorDecoder.decodeXor(new byte[]{}, 220), ""));
            String channel = noChannel ? StringDecoder.decode(new byte[]{}, 18) : StringDecoder.decode(new byte[]{}, 249);
            String defValue = noChannel ? StringDecoder.decode(new byte[]{}, 77) : StringDecoder.decode(new byte[]{}, 152);
            level = Integer.parseInt(PrefsStore.getString(channel, defValue));
        }
        String info = StringDecoder.decode(new byte[]{}, 98) + usedAmount
                + StringDecoder.decode(new byte[]{}, 107)
                + level;
        LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 233), info);
        String toastStr;
        // The allowed amounts depend on the configured level
        if (level < 0) {
            // Negative levels and levels 0 to 7 refuse every amount, each with its own message.
            toastStr = XorDecoder.decodeXor(new byte[]{}, 33);
        } else if (level < 8) {
            toastStr = StringDecoder.decode(new byte[]{}, 246);
        } else if (level < 16) {
            // Levels 8 to 15 allow a single amount up to 5000 while the total stays within 20000.
            // Example: used 18000 plus amount 3000 gives 21000, which is over the limit, so the
            // amount is refused and the remaining 2000 is shown as 20.0.
            if (amount <= 5000 && usedAmount + amount <= 20000) {
                return false;
            }
            // Clamped so that a total already over the limit does not display a negative
            // remainder.
            int count = 20000 - usedAmount;
            if (count < 0) {
                count = 0;
            }
            toastStr = StringDecoder.decode(new byte[]{}, 222) + count / 100.0f + XorDecoder.decodeXor(new byte[]{}, 135);
        } else {
            // Levels 18 and above always pass. Levels 16 and 17 allow up to 10000 per amount
            // within a 40000 total; for example, used 35000 plus 6000 is refused and shows 50.0.
            if (level >= 18 || amount <= 10000 && usedAmount + amount <= 40000) {
                return false;
            }
            int count = 40000 - usedAmount;
            if (count < 0) {
                count = 0;
            }
            toastStr = XorDecoder.decodeXor(new byte[]{}, 242) + count / 100.0f + StringDecoder.decode(new byte[]{}, 84);
        }
        showDialog(toastStr);
        return true;
    }

    /**
     * Follows the same pattern as checkDailyLimit, but tests the in-memory usedAmount against a
     * threshold of 15000.
     */
    public boolean checkSecondaryLimit() {
        String switchValue = ConfigStore.decryptString(XorDecoder.decodeXor(new byte[]{}, 192));
        boolean result = false;
        if (switchValue != null && switchValue.equals(StringDecoder.decode(new byte[]{}, 130))) {
            return false;
        }
        if (getUsedAmount() > 15000) {
            result = true;
        }
        if (result) {
            showDialog(StringDecoder.decode(new byte[]{}, 45));
        }
        return result;
    }

    /**
     * Compares only the month field, not the year. When no save time is stored, the default is
     * now, so nothing is reset.
     */
    public void resetIfNewMonth() {
        Calendar now = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        now.setTimeInMillis(currentTimeMillis);
        int nowMonth = now.get(Calendar.MONTH);
        now.setTimeInMillis(prefs.getLong(StringDecoder.decode(new byte[]{}, 165), currentTimeMillis));
        int lastSaveMonth = now.get(Calendar.MONTH);
        if (nowMonth != lastSaveMonth) {
            prefs.edit().putInt(XorDecoder.decodeXor(new byte[]{}, 15), 0).apply();
            usedAmount = 0;
        }
    }

    /**
     * Updates the in-memory total and two stored counters. The second counter adds amount to the
     * monthly value already stored.
     */
    public void addUsage(int amount) {
        usedAmount += amount;
        prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 45), getUsedAmount()).apply();
        prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 136), getMonthlyUsage() + amount).apply();
    }

    public int getMonthlyUsage() {
        return prefs.getInt(XorDecoder.decodeXor(new byte[]{}, 159), 0);
    }


    public int getDailyUsage() {
        return prefs.getInt(XorDecoder.decodeXor(new byte[]{}, 109), 0);
    }


    public final void showDialog(String msg) {
        // Dialog creation and display are posted to the main thread, so callers may run on any
        // thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(AdSdkManager.getManager().currentContext(), MainStringIds.dialogTheme);
                dialog.setCancelable(true);
                // The back button cancels the dialog, but touches outside it do not.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Clears the default window background so that the inflated layout's own
                    // background shows.
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(params);
                }
                LinearLayout view = (LinearLayout) LayoutInflater.from(AdSdkManager.getManager().currentContext()).inflate(MainLayoutIds.dialogLayout, null);
                TextView aTV = (TextView) view.findViewById(MainDrawableIds.messageText);
                TextView bTV = (TextView) view.findViewById(MainDrawableIds.closeButton);
                int width = DeviceInfo.getScreenSize(AdSdkManager.getManager().currentContext()).getFirst();
                // Content width is four fifths of the screen width; for example, 1080 becomes 864.
                dialog.setContentView(view, new LinearLayout.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                bTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                aTV.setText(msg);
                dialog.show();
            }
        });
    }

    public void showToast(final String msg) {
        // Posted to the main thread for the same reason as showDialog.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AdSdkManager.getManager().currentContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only code 0 counts as success. Any other code changes nothing beyond a possible month reset.
     */
    public void applyResult(OrderInfo info) {
        resetIfNewMonth();

        boolean success = info.getCode() == 0;
        if (success) {
            addUsage(info.getAmount());
            // Stores the time of this success under a decoded key.
            prefs.edit().putLong(XorDecoder.decodeXor(new byte[]{}, 80), System.currentTimeMillis()).apply();
            try {
                UsageRecorder recorder = UsageRegistry.recorder;
                if (recorder != null) {
                    recorder.recordAmount(info.getAmount());
                    // When a recorder exists, its value replaces the total that addUsage just
                    // raised.
                    this.usedAmount = UsageRegistry.recorder.readUsedAmount();
                }
            } catch (Throwable ignored) {

            }
        }
    }

    public int getUsedAmount() {
        return usedAmount;
    }

    /**
     * Returns true, and shows a toast, when the stored timestamp is positive and less than 15
     * seconds old. A missing timestamp, or one in the future that gives a negative difference,
     * returns false.
     */
    public boolean isWithinCooldown() {
        long now = System.currentTimeMillis();
        long last = prefs.getLong(StringDecoder.decode(new byte[]{}, 222), 0L);
        long diff = now - last;
        boolean result = last > 0 && diff > 0 && diff < 15 * 1000;
        if (result) {
            showToast(StringDecoder.decode(new byte[]{}, 227));
        }
        return result;
    }
}
