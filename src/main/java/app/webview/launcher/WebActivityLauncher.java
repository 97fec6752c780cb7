package app.webview.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selnobex.WebPageActivity;

import app.text.codec.XorDecoder;

/** Opens a page in the app's web screen from any context. */
public final class WebActivityLauncher {

    private WebActivityLauncher() {
    }

    public static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebPageActivity.class);
        // The URL extra WebPageActivity reads
        intent.putExtra(XorDecoder.decodeXor(new byte[]{}, 7), url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
