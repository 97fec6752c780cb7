package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.log.Analytics;
import app.ads.log.ApkInstaller;
import app.ads.log.TaskScheduler;
import app.download.task.DownloadManager;
import app.download.task.TaskInfo;
import app.resources3.ResourceIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.File;

/**
 * The update dialog for one update record: puts a {@link DialogShower} on the
 * activity once its window is up (trying again a few times while it is not), and runs the update's download and
 * install for the dialog's buttons.
 */
public class PromoDialog {
    public static final int MAX_ATTEMPTS = 5;

    public final UpdateInfo info;
    public DownloadManager downloader;

    public PromoDialog(UpdateInfo info) {
        this.info = info;
    }

    public static UpdateInfo getInfoOf(PromoDialog dialog) {
        return dialog.info;
    }

    /** Shows the dialog for the record on the activity; {@code attempts} counts the attempts made so far. */
    public static void scheduleDelayedFor(PromoDialog dialog, Activity activity, UpdateInfo info, int attempts) {
        if (activity == null || activity.isFinishing() || attempts >= MAX_ATTEMPTS) {
            return;
        }
        boolean ready = activity.getWindow() != null && activity.getWindow().getDecorView().isAttachedToWindow();
        DialogShower shower = new DialogShower(dialog, ready, activity, info);
        shower.attempts = attempts + 1;
        TaskScheduler.post(shower);
    }

    /** The dialog on a layout the host app supplies, with the same views as the built-in one where it has them. */
    public static void showDialogFor(PromoDialog owner, Activity activity, int layoutResId, UpdateInfo info, int mode) {
        Dialog dialog = new Dialog(activity, ResourceIds.StyleValues.dialogStyle);
        dialog.setCancelable(false);
        dialog.setContentView(layoutResId);
        DialogShower shower = new DialogShower(owner, true, activity, info);
        TextView content = dialog.findViewById(ResourceIds.IdValues.updateContent);
        if (content != null) {
            content.setText(info.getContent());
        }
        TextView action = dialog.findViewById(ResourceIds.IdValues.updateAction);
        ProgressBar progress = dialog.findViewById(ResourceIds.IdValues.updateProgress);
        if (action != null) {
            action.setOnClickListener(new DialogConfirmClickListener(shower, dialog, action, progress, mode));
        }
        TextView cancel = dialog.findViewById(ResourceIds.IdValues.updateCancel);
        if (cancel != null) {
            cancel.setOnClickListener(info.isForced()
                    ? new ExitClickListener(shower, mode)
                    : new SubmitChoiceClickListener(shower, mode, dialog));
        }
        dialog.show();
    }

    /** The optional update (the dialog is already closed): install the kept file, else download it and install. */
    public void bindUpdateState(Activity activity, String storedPath, UpdateInfo info, TextView status,
                                ProgressBar progress, int mode) {
        if (!installKept(activity, storedPath)) {
            download(activity, info, status, progress);
        }
    }

    /** The forced update: the dialog stays and shows the download's progress on its button. */
    public void bindDownloadState(Activity activity, String storedPath, UpdateInfo info, TextView actionView,
                                  TextView titleView, ProgressBar progress, int mode) {
        bindUpdateState(activity, storedPath, info, actionView, progress, mode);
    }

    public final boolean installKept(Activity activity, String storedPath) {
        if (TextUtils.isEmpty(storedPath) || !new File(storedPath).exists()) {
            return false;
        }
        ApkInstaller.installApk(activity, new File(storedPath));
        return true;
    }

    public final void download(final Activity activity, final UpdateInfo info, final TextView status,
                               final ProgressBar progress) {
        if (TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        downloader = DownloadManager.getInstance(activity);
        DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(info.getUrl())
                .setTitle(info.getTitle());
        if (!TextUtils.isEmpty(info.getFilePath())) {
            request.setFileName(new File(info.getFilePath()).getName());
        }
        long id = downloader.enqueue(request);
        downloader.addListener(id, new DownloadManager.TaskListener() {
            @Override
            public void onTaskEvent(final TaskInfo taskInfo) {
                TaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadEvent(activity, info, taskInfo, status, progress);
                    }
                });
            }
        });
    }

    public final void onDownloadEvent(Activity activity, UpdateInfo info, TaskInfo taskInfo, TextView status,
                                      ProgressBar progress) {
        if (taskInfo.getState() == TaskInfo.STATE_RUNNING) {
            if (progress != null) {
                progress.setProgress(taskInfo.getProgress());
            }
            if (status != null) {
                status.setText(taskInfo.getProgress() + "%");
            }
        } else if (taskInfo.getState() == TaskInfo.STATE_DONE) {
            String path = taskInfo.getName();
            // Kept under the keys the buttons look the file up with
            Analytics.putString(XorDecoder.decodeXor(new byte[]{}, 137), info.getUrl(), path);
            Analytics.putString(StringDecoder.decode(new byte[]{}, 45), info.getUrl(), path);
            info.setCached(true);
            if (progress != null) {
                progress.setProgress(100);
            }
            if (status != null) {
                status.setTag(path);
                status.setText("100%");
            }
            if (status == null || !status.isAttachedToWindow()) {
                // the dialog is closed, so no button is left to install the file with
                ApkInstaller.installApk(activity, new File(path));
            }
        }
    }
}
