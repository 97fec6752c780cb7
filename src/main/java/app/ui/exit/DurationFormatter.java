/*
 * Splits a count of seconds into hours, minutes and seconds, and joins the three numbers with
 * fixed separator strings.
 */
package app.ui.exit;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class DurationFormatter {

    public static String formatDuration(int duration) {
        int remainder = duration % 3600;
        int hour = 0;
        int minute = 0;
        int second = remainder;
        // Example: 3725 gives hour 1, remainder 125, minute 2 and second 5. For 3630 the remainder
        // of 30 stays as seconds with minute 0. A value of 125 takes the else branch and gives 2
        // minutes 5 seconds.
        if (duration >= 3600) {
            hour = duration / 3600;
            if (remainder == 0) {
                second = 0;
                minute = second;
            }
            if (remainder >= 60) {
                minute = remainder / 60;
                second = remainder % 60;
                if (second == 0) {
                    second = 0;
                }
            }

        } else {
            minute = duration / 60;
            second = duration % 60;
            if (second == 0) {
                second = 0;
            }
        }

        return hour + XorDecoder.decodeXor(new byte[]{}, 139) + minute + XorDecoder.decodeXor(new byte[]{}, 241) +second + StringDecoder.decode(new byte[]{}, 192);
    }
}
