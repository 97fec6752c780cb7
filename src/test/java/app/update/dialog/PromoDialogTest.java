package app.update.dialog;

import static app.ProcessExit.assertEndsTheProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.device.DeviceInfoUtils;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;


import app.download.task.DownloadManager;
import app.download.task.TaskInfo;
import app.resources3.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {

    private static Dialog show(AppActivity activity, int mode, boolean forced) {
        UpdateInfo info = new UpdateInfo();
        info.setMode(mode);
        info.setForced(forced);
        info.setTitle("2.0");
        info.setContent("New levels");
        info.setUrl("http://127.0.0.1:1/game.apk");
        PromoDialog.scheduleDelayedFor(new PromoDialog(info), activity, info, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("New levels", ((TextView) dialog.findViewById(ResourceIds.IdValues.updateContent)).getText().toString());
        return dialog;
    }

    @Test
    public void anOptionalUpdateOpensItsUrlOrClosesForLater() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        Dialog later = show(activity, 2, false);
        later.findViewById(ResourceIds.IdValues.updateCancel).performClick();
        assertFalse(later.isShowing());
        assertFalse(activity.isFinishing());

        // DeviceInfoUtils keeps the first context it is given; give it this test's one
        DeviceInfoUtils.initialize(activity);
        Dialog update = show(activity, 2, false);
        update.findViewById(ResourceIds.IdValues.updateAction).performClick();
        assertFalse(update.isShowing());
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:1/game.apk", opened.getDataString());
    }

    @Test
    public void anUpdateThatNoAppOpensReachesTheDownloadManagerAndStopsAtItsFileNameCut() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        DeviceInfoUtils.initialize(activity);
        shadowOf(activity.getApplication()).checkActivities(true);
        Dialog dialog = show(activity, 2, false);
        // the manager is made; scheduleWork's file-name cut on a hidden separator stops the download (README)
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> dialog.findViewById(ResourceIds.IdValues.updateAction).performClick());
        assertNotNull(DownloadManager.instance);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anOptionalUpdateDownloadedAfterItsDialogClosedIsInstalled() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog dialog = show(activity, 2, false);
        TextView action = dialog.findViewById(ResourceIds.IdValues.updateAction);
        DialogShower shower = ((DialogConfirmClickListener) shadowOf(action).getOnClickListener()).dialogShower;
        // the update button closes the dialog before its download starts
        dialog.dismiss();
        File apk = new File(activity.getCacheDir(), "game.apk");
        assertTrue(apk.createNewFile());

        // the download manager reports the finished file (under a URL of its own: what a download keeps outlives the test)
        shower.info.setUrl("http://127.0.0.1:1/installed.apk");
        shower.promoDialog.onDownloadEvent(activity, shower.info, new TaskInfo(1, TaskInfo.STATE_DONE, 0, apk.getPath()), action, null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("content://org.dordaza.w/cache/game.apk", install.getDataString());
    }

    @Test
    public void theExitButtonOfAForcedUpdateEndsTheApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog dialog = show(activity, 1, true);
        assertEndsTheProcess(() -> dialog.findViewById(ResourceIds.IdValues.updateCancel).performClick());
        assertTrue(activity.isFinishing());
    }
}
