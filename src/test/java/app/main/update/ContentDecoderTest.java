package app.main.update;

import static app.ProcessExit.assertEndsTheProcess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ContentDecoderTest {

    @Test
    public void quittingAsksAgainWithTheUpdateLinkThenClearsTheCacheAndEndsTheApp() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RemoteConfigStore.applyResponse(RemoteConfigStore.obtain(), "{\"\":\"7\"}");
        File cached = new File(activity.getCacheDir(), "old.png");
        assertTrue(cached.createNewFile());

        ContentDecoder.showConfirmDialog(activity);
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Quit", shadowOf(quit).getTitle().toString());
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog warning = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotSame(quit, warning);
        assertEquals("Update", shadowOf(warning).getTitle().toString());
        assertTrue(shadowOf(warning).getMessage().toString().contains("7"));

        assertEndsTheProcess(() -> {
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertFalse(cached.exists());
        assertTrue(activity.isFinishing());
    }
}
