/*
 * Shows a two-step update prompt: showConfirmDialog asks first, and its positive button opens
 * showExitDialog, which displays the download URL from RemoteConfigStore. Confirming the exit
 * dialog clears cached data through CacheCleaner, finishes the activity and ends the process,
 * while either negative button only dismisses its dialog. Both methods take an Activity because
 * the exit path needs its window manager for sizing and its finish() call.
 */
package app.main.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ads.log.CacheCleaner;
import app.main.R;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class ContentDecoder {

    public static void showExitDialog(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 4);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.update_dialog_title_warning));
        String messageTemplate = activity.getResources().getString(R.string.update_dialog_content_two);
        String downloadUrlStr = RemoteConfigStore.obtain().getDownloadUrl();
        // The URL is wrapped between two decoded strings and substituted into the resource's
        // format placeholder, and the whole message is then rendered with Html.fromHtml, so the
        // resource text and wrappers are treated as HTML.
        messageTemplate = String.format(messageTemplate, XorDecoder.decodeXor(new byte[]{}, 66) + downloadUrlStr + StringDecoder.decode(new byte[]{}, 110));
        alertDialogBuilder.setMessage(Html.fromHtml(messageTemplate));
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int heightPixels = outMetrics.heightPixels;
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cache is cleared through the application context before finish() and
                // System.exit(0), since nothing after the exit call runs.
                CacheCleaner.clearAll(activity.getApplicationContext());
                activity.finish();
                System.exit(0);
            }
        };
        alertDialogBuilder.setPositiveButton(XorDecoder.decodeXor(new byte[]{}, 147), positiveListener);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        alertDialogBuilder.setNegativeButton(XorDecoder.decodeXor(new byte[]{}, 188), negativeListener);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // setLayout is called after show() so it applies to the created window; the height passes
        // a quarter of the screen height in pixels to dpToPx, which treats it as dp, so a
        // 1920-pixel screen at density 2.0 asks for 480 × 2 + 0.5 → 960 pixels.
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, dpToPx(activity, heightPixels / 4.0F));
    }

    public static void showConfirmDialog(final Activity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, 4);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.update_dialog_title_quit));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.update_dialog_content));
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Accepting opens the second, exit dialog rather than acting directly.
                ContentDecoder.showExitDialog(activity);
            }
        };
        alertDialogBuilder.setPositiveButton(XorDecoder.decodeXor(new byte[]{}, 189), positiveListener);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        alertDialogBuilder.setNegativeButton(StringDecoder.decode(new byte[]{}, 88), negativeListener);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel, e.g. 3 dp at density 1.5 gives
     * 4.5 + 0.5 = 5.0 → 5.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }
}
