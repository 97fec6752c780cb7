package app.intent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selnobex.WebPageActivity;

import app.text.codec.XorDecoder;

/** Opens a web page in the app's own web screen (com.selnobex.WebPageActivity). */
public final class IntentLauncher {
    private static final IntentLauncher LAUNCHER = new IntentLauncher();

    public static IntentLauncher getLauncher() {
        return LAUNCHER;
    }

    /**
     * Starts the web screen with the page, its title and, when given, the reward URL (the extra names are the ones
     * WebPageActivity reads).
     */
    public void openScreen(Activity activity, String url, String title, String extra) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, WebPageActivity.class);
        intent.putExtra(XorDecoder.decodeXor(new byte[]{}, 151), title);
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(XorDecoder.decodeXor(new byte[]{}, 171), extra);
        }
        intent.putExtra(XorDecoder.decodeXor(new byte[]{}, 7), url);
        activity.startActivity(intent);
    }
}
