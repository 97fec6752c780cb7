/*
 * Keeps shared static settings in two groups. The first is two stored digest strings that
 * isKnownValue checks input against. The second is a width that starts at 320 and is replaced in
 * readWidth by any nonzero value read through Analytics. waitForWidth sets that width from a
 * view's laid-out width in dp and also stores it through Analytics.
 */
package app.core.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import ad.base.adapter.AdManager2;
import app.ads.log.Analytics;
import app.common.DigestUtil;
import app.common.ImageCache;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class ConfigUtils {
    public static String primaryValue = "";
    public static String secondaryValue = "";
    public static int defaultWidth = 320;

    // Compares the hashed input against the two stored values.
    public static boolean isKnownValue(String input) {
        if (TextUtils.isEmpty(input))
            return false;
        // The input is hashed with DigestUtil.digestHex and compared as a string, so both stored
        // values must be in that same form.
        String hash = DigestUtil.digestHex(input);
        return primaryValue.equals(hash) || secondaryValue.equals(hash);
    }

    public static int readWidth() {
        int tmp = Analytics.getInt(StringDecoder.decode(new byte[]{}, 151), XorDecoder.decodeXor(new byte[]{}, 234), 0);
        // A stored 0 counts as unset and keeps the current width, whether that is 320 or an
        // earlier value.
        if (tmp != 0) {
            defaultWidth = tmp;
        }
        return defaultWidth;
    }

    // Once the view is laid out, stores its width in dp.
    public static void waitForWidth(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, on the first layout pass after
                // registration.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                defaultWidth = ImageCache.pxToDp(AdManager2.sharedInstance().getCurrentActivity(), view.getWidth());
                Analytics.putInt(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 158),
                        defaultWidth);
            }
        });
    }
}
