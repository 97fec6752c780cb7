/*
 * Builds and shows an update prompt for the given activity, using the update record that
 * PromoDialog.getInfoOf returns. When immediate is false, it only posts a ReloadRunnable wrapping
 * this runner, with a 2000 ms delay. Otherwise, it ends without showing anything if the record or
 * its URL is missing, if the mode is 0, or if the mode is other than 1 or 2. A host layout
 * resource, when one is found, is passed to PromoDialog.showDialogFor. Otherwise, the built-in
 * layout is filled in, wired to click listeners chosen by mode, reported to AnalyticsReporter and
 * then shown.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmetec.report.AnalyticsReporter;

import app.common.ImageCache;
import app.ads.log.Analytics;
import app.ads.log.TaskScheduler;
import app.resources3.ResourceIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DialogShower implements Runnable {
    public final PromoDialog outer;
    /**
     * Holds the same PromoDialog as outer, since both are assigned from the one constructor
     * argument.
     */
    public final PromoDialog promoDialog;
    public int attempts;
    public final boolean immediate;
    public final Activity activity;
    /**
     * Record whose file path is read and whose cached flag is set by the built-in dialog. It may
     * differ from the record returned by PromoDialog.getInfoOf, which supplies the URL, mode and
     * content text.
     */
    public final UpdateInfo info;

    public DialogShower(PromoDialog outer, boolean immediate, Activity activity, UpdateInfo info) {
        this.outer = outer;
        this.promoDialog = outer;
        this.immediate = immediate;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        if (immediate) {
            // Both the record and its URL must be non-null; otherwise run ends with no dialog and
            // no rescheduling.
            if (PromoDialog.getInfoOf(outer) != null && PromoDialog.getInfoOf(outer).getUrl() != null) {
                int mode = PromoDialog.getInfoOf(outer).getMode();
                if (mode == 0) {
                    return;
                }
                Resources resources = activity.getResources();
                String packageName = activity.getPackageName();
                String name = XorDecoder.decodeXor(new byte[0], 49);
                String type = XorDecoder.decodeXor(new byte[0], 228);
                // getIdentifier returns 0 when no matching resource exists, so only a positive id
                // counts as a host layout.
                int resId = resources.getIdentifier(name, type, packageName);
                // A layout provided by the host app takes precedence over the built-in one
                if (resId > 0) {
                    PromoDialog.showDialogFor(outer, activity, resId, info, mode);
                    return;
                }

                LinearLayout customLayout = (LinearLayout) LayoutInflater.from(activity)
                        .inflate(ResourceIds.LayoutRes.updateDialog, null);
                ImageView icon = (ImageView) customLayout.findViewById(ResourceIds.IdValues.updateIcon);
                TextView title = (TextView) customLayout.findViewById(ResourceIds.IdValues.updateTitle);
                TextView content = (TextView) customLayout.findViewById(ResourceIds.IdValues.updateContent);
                TextView actionBtn = (TextView) customLayout.findViewById(ResourceIds.IdValues.updateAction);
                TextView cancelBtn = (TextView) customLayout.findViewById(ResourceIds.IdValues.updateCancel);
                ProgressBar progress = (ProgressBar) customLayout.findViewById(ResourceIds.IdValues.updateProgress);

                Dialog dialog = new Dialog(activity, ResourceIds.StyleValues.dialogStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the back key cannot dismiss it; it closes only through
                // whatever the click listeners do.
                dialog.setCancelable(false);

                // Starts from the pixel value for 300 dp and narrows it only when that exceeds the
                // screen width. For example, 900 px on a 720 px screen becomes 720 * 9 / 10 = 648
                // px, while a narrower value is kept unchanged.
                int dialogWidth = ImageCache.dpToPx(activity, 300.0F);
                if (dialog.getWindow() != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenWidth = metrics.widthPixels;
                    if (dialogWidth > screenWidth) {
                        dialogWidth = screenWidth * 9 / 10;
                    }
                }

                android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                dialog.setContentView(customLayout, lp);

                // The icon is the host application's own launcher icon, taken from its
                // ApplicationInfo.
                icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo()));
                title.setText(StringDecoder.decode(new byte[0], 20));
                // The scrolling movement method lets content longer than the dialog's height
                // scroll inside the TextView.
                content.setMovementMethod(ScrollingMovementMethod.getInstance());
                content.setText(PromoDialog.getInfoOf(outer).getContent());

                String cachePath;
                String cachedPath;
                if (mode == 1) {
                    cachePath = info.getFilePath();
                    String cacheKey = XorDecoder.decodeXor(new byte[0], 129);
                    // The stored path is looked up under the file path, with an empty string as
                    // the fallback when nothing is stored.
                    cachedPath = Analytics.getString(cacheKey, cachePath, "");

                    String actionText;
                    // The download counts as cached only if the stored path is non-empty and the
                    // file still exists. The path goes into the button's tag, and progress is set
                    // to full, so the listener can act on the existing file.
                    if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath).exists()) {
                        info.setCached(true);
                        actionText = StringDecoder.decode(new byte[0], 50);
                        actionBtn.setText(actionText);
                        actionBtn.setTag(cachedPath);
                        progress.setProgress(100);
                    } else {
                        // With no usable file, the forced flag alone decides which label the
                        // action button shows.
                        if (info.isForced()) {
                            info.setCached(false);
                            actionText = XorDecoder.decodeXor(new byte[0], 74);
                        } else {
                            info.setCached(false);
                            actionText = StringDecoder.decode(new byte[0], 78);
                        }
                        actionBtn.setText(actionText);
                    }

                    // The listener receives this runner plus the button, title and progress views,
                    // so it can update them while it handles the click.
                    actionBtn.setOnClickListener(new ProgressClickListener(this, actionBtn, title, progress, mode));
                    // cachePath is reused here to hold the cancel button's label, not a path.
                    cachePath = XorDecoder.decodeXor(new byte[0], 141);
                    cancelBtn.setText(cachePath);
                    cancelBtn.setOnClickListener(new ExitClickListener(this, mode));
                } else if (mode == 2) {
                    cachePath = info.getFilePath();
                    String cacheKey = XorDecoder.decodeXor(new byte[0], 138);
                    cachedPath = Analytics.getString(cacheKey, cachePath, "");

                    String actionText;
                    if (!TextUtils.isEmpty(cachedPath) && new File(cachedPath).exists()) {
                        progress.setProgress(100);
                        actionText = StringDecoder.decode(new byte[0], 25);
                        actionBtn.setText(actionText);
                        info.setCached(true);
                        actionBtn.setTag(cachedPath);
                    } else {
                        if (info.isForced()) {
                            actionText = XorDecoder.decodeXor(new byte[0], 230);
                        } else {
                            actionText = XorDecoder.decodeXor(new byte[0], 134);
                        }
                        actionBtn.setText(actionText);
                        info.setCached(false);
                    }

                    // Unlike mode 1, both listeners in mode 2 are given the Dialog itself, as well
                    // as the views they need.
                    actionBtn.setOnClickListener(new DialogConfirmClickListener(this, dialog, actionBtn, progress, mode));
                    cachePath = StringDecoder.decode(new byte[0], 226);
                    cancelBtn.setText(cachePath);
                    cancelBtn.setOnClickListener(new SubmitChoiceClickListener(this, mode, dialog));
                } else {
                    // Any other mode leaves the built dialog unshown and sends no report.
                    return;
                }

                Map<String, Object> data = new HashMap<>();
                String dataKey = StringDecoder.decode(new byte[0], 225);
                // The event carries the mode, so reports separate the two dialog variants.
                data.put(dataKey, mode);
                String reportKey = StringDecoder.decode(new byte[0], 121);
                AnalyticsReporter.reportEventWithObjects(reportKey, data);

                // Shown only after every view and listener is set up and the event has been
                // reported.
                dialog.show();
            }
        } else {
            // Try again after a delay
            TaskScheduler.postDelayed(new ReloadRunnable(this), 2000L);
        }
    }
}
