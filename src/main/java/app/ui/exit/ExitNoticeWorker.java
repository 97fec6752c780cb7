/*
 * WorkManager job that posts a task to TaskScheduler, and that task shows a non-cancelable notice
 * dialog on the last known activity. The dialog's confirm button ends the process with
 * System.exit. doWork returns success right after posting, so its result does not show whether the
 * dialog appeared. The dialog is skipped when no activity is known or when it is finishing or
 * destroyed. The context from resolveActivity is used only to inflate the layout, read the text
 * and measure screen width.
 */
package app.ui.exit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.boot.AdSdkManager;
import app.res.LayoutIds;
import app.res.StringIds;
import app.agreement.res.RawIds;
import app.res.ViewIds;
import app.text.codec.StringDecoder;

public class ExitNoticeWorker extends Worker {
    public ExitNoticeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        StringDecoder.decode(new byte[]{}, 56);
    }

    public static void displayDialog(ExitNoticeWorker worker , Context context){
        worker.showExitDialog(context);
    }


    @NonNull
    @Override
    public Result doWork() {
        LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 146));
        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                // This is resolved inside the posted task, so the value is taken when the task
                // runs rather than when doWork is called.
                Context context = AdSdkManager.getManager().resolveActivity();
                ExitNoticeWorker.displayDialog(ExitNoticeWorker.this, context);
            }
        });
        return Result.success();
    }

    public final void showExitDialog(Context context) {
        // The dialog is attached to the last known activity, not to the given context
        Activity activity = AdSdkManager.getManager().getLastActivity();
        if(activity == null){
            return;
        }
        if(activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // The dialog is created only after both checks pass, so no window is attached to an
        // activity that is going away.
        final Dialog dialog = new Dialog(activity, RawIds.exitNoticeDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.exitNoticeDialog, null);

        TextView content = view.findViewById(ViewIds.exitNoticeContent);
        content.setText(context.getString(StringIds.exitNoticeText));

        View confirmView = view.findViewById(ViewIds.exitNoticeConfirm);
        confirmView.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA , 0f,1f,300f );
                animator.start();
                // The exit follows the animator's start call immediately and ends the whole
                // process.
                System.exit(0);
            }
        });

        dialog.setContentView(view);
        // Together these two calls leave the confirm button as the only way out of the notice.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The attributes are changed after show. The width is 80% of the screen width, so 1080
        // pixels gives 864.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
