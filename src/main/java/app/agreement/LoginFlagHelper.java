/*
 * Decides whether to show the age-rating agreement screen, based on a boolean kept in private
 * SharedPreferences. runOrStartActivity checks the flag through the shared instance. If the flag
 * is set, it calls the listener's onGranted right away. Otherwise it parks the listener on the
 * instance and starts AgeRatingAgreementActivity, which can then reach it through getInstance.
 * setFlag and clearFlag write the boolean synchronously, and dpToPx is a pixel helper that
 * SizedDialog also uses.
 */
package app.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import com.dravonor.AgeRatingAgreementActivity;

import java.lang.ref.WeakReference;

public class LoginFlagHelper {
    
    /**
     * Created lazily by getInstance and kept for the life of the process, so the parked listener
     * outlives the calling activity.
     */
    public static LoginFlagHelper instance;
    /**
     * Holds the application context, not the activity passed in, so an activity is not kept alive.
     * Every method checks get() before use.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set only while the agreement screen is pending, and replaced by each later call that finds
     * the flag unset.
     */
    public PermissionListener listener;

    public LoginFlagHelper(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 3 dp at density 2.625 gives 7.875, plus 0.5 is 8.375, which truncates to 8.
        return (int) (dp * scale + 0.5f);
    }

    // Opens the agreement screen while the flag is unset, otherwise notifies the listener directly
    public static void runOrStartActivity(Activity activity, int requestCode, PermissionListener listener) {
        // A missing context makes isFlagSet return false, so the screen is opened in that case
        // too.
        if (!LoginFlagHelper.getInstance(activity).isFlagSet()) {
            LoginFlagHelper.getInstance(activity).listener = listener;
            Intent intent = new Intent(activity, AgeRatingAgreementActivity.class);
            // The request code travels to the agreement activity as an intent extra.
            intent.putExtra(XorDecoder.decodeXor(new byte[]{}, 105), requestCode);
            activity.startActivity(intent);
        } else {
            listener.onGranted();
        }
    }

    // Simple Singleton method
    public static LoginFlagHelper getInstance(Context context) {
        // The first caller's context is the only one ever stored, and context arguments on later
        // calls are ignored.
        if (instance == null) instance = new LoginFlagHelper(context);
        return instance;
    }

    public void clearFlag() {
        // If the context has been collected, nothing is written and the flag keeps its previous
        // stored value.
        if (contextRef.get() != null) {
            SharedPreferences shared = contextRef.get().getSharedPreferences(
                    XorDecoder.decodeXor(new byte[]{}, 110),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putBoolean(XorDecoder.decodeXor(new byte[]{}, 5), false);
            // commit writes synchronously, so a following isFlagSet in the same thread sees the
            // new value.
            editor.commit();
        }
    }

    public boolean isFlagSet() {
        if (contextRef.get() != null) {
            SharedPreferences shared = contextRef.get().getSharedPreferences(
                    XorDecoder.decodeXor(new byte[]{}, 17),
                    Context.MODE_PRIVATE);
            return shared.getBoolean(StringDecoder.decode(new byte[]{}, 247), false);
        }
        // Without a context, the flag reads as unset rather than throwing.
        return false;
    }

    public void setFlag() {
        if (contextRef.get() != null) {
            SharedPreferences shared = contextRef.get().getSharedPreferences(
                    StringDecoder.decode(new byte[]{}, 218),
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = shared.edit();
            edit.putBoolean(XorDecoder.decodeXor(new byte[]{}, 181), true);
            // Writing true here makes later runOrStartActivity calls skip the screen and call
            // onGranted directly.
            edit.commit();
        }
    }
}
