package app.idcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.agreement.res.ResourceIdTable;
import app.core.modules.StatsReporter;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.dordaza.w.AppActivity;
import org.dordaza.w.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Real-name form and play-time lock (NoticeManager), with the hidden strings empty. */
@RunWith(RobolectricTestRunner.class)
public class NoticeManagerTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theRealNameFormShowsForAnUnverifiedUserAndItsSubmitRunsTheChecks() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        NoticeManager notices = NoticeManager.getInstance();
        // the polling's hand-off once the remote switch arrives
        notices.handleNotice("1");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog form = notices.loginDialog;
        assertTrue(form.isShowing());

        // an empty name is refused before any request
        notices.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, notices.loadingOverlay.getVisibility());

        try (MockWebServer server = new MockWebServer()) {
            // the service refuses the identity (a non-zero code under the hidden key "")
            server.enqueue(new MockResponse().setBody("{\"\":1}"));
            server.start();
            StatsReporter.getInstance().verifyUrl = server.url("/verify").toString();
            notices.nameInput.setText("Zhang San");
            notices.idInput.setText("11010519491231002X");
            notices.loginButton.performClick();
            assertEquals(View.VISIBLE, notices.loadingOverlay.getVisibility());
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull(request);
            String body = request.getBody().readUtf8();
            assertTrue(body.contains("Zhang San") && body.contains("11010519491231002X"));
            idleUntil(() -> notices.loadingOverlay.getVisibility() == View.GONE);
            assertEquals(View.GONE, notices.loadingOverlay.getVisibility());
            // not verified: the form stays
            assertTrue(form.isShowing());
        } finally {
            StatsReporter.getInstance().verifyUrl = "";
        }
    }

    @Test
    public void thePlayTimeLockRunsTheExitNoticeThroughTheWorkManager() throws Exception {
        Activity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        NoticeManager notices = NoticeManager.getInstance();
        notices.showRetryDialog(launcher, "locked", "lock-test", 1);
        Dialog retry = notices.retryDialog;
        assertTrue(retry.isShowing());
        assertEquals(launcher.getString(R.string.retry_title),
                ((TextView) retry.findViewById(ResourceIdTable.titleText)).getText().toString());

        retry.findViewById(ResourceIdTable.confirmText).performClick();
        assertFalse(retry.isShowing());
        idleUntil(() -> ShadowDialog.getLatestDialog() != retry);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotSame(retry, exit);
        assertTrue(exit.isShowing());
        assertEquals(launcher.getString(R.string.exit_notice_text),
                ((TextView) exit.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void aWeekendIsADayOffUnlessItIsAMakeUpWorkingDay() {
        ScheduleChecker checker = ScheduleChecker.getInstance();
        // the listed dates are hidden strings: only the weekend rule is left to decide
        ScheduleChecker.holidays.clear();
        ScheduleChecker.extraDays.clear();
        checker.calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        assertTrue(checker.isHoliday());
        // today's key, formatted by a hidden pattern, is empty here
        ScheduleChecker.extraDays.add("");
        assertFalse(checker.isHoliday());
    }
}
