package app.ads.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.boot.BaseApp;
import app.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    /** The program's start (BaseApp) opens both stores; what is written through them reads back. */
    @Test
    public void valuesWrittenAfterTheProgramStartsReadBack() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);

        PrefsStore.putString("user", "ada");
        PrefsStore.putInt("level", 7);
        PrefsStore.putLong("coins", 1L << 40);
        PrefsStore.putBoolean("sound", true);
        PrefsStore.putFloat("volume", 0.5f);
        assertEquals("ada", PrefsStore.getString("user", ""));
        assertEquals(7, PrefsStore.getInt("level", 0));
        assertEquals(1L << 40, PrefsStore.getLong("coins", 0));
        assertTrue(PrefsStore.getBoolean("sound", false));
        assertEquals(0.5f, PrefsStore.getFloat("volume", 0f), 0f);
        PrefsStore.remove("user");
        assertFalse(PrefsStore.contains("user"));

        Prefs.putString("name", "bob");
        Prefs.putInt("stage", 3);
        assertEquals("bob", Prefs.getString("name", ""));
        assertEquals(3, Prefs.getInt("stage", 0));

        Analytics.putString("p.", "k", "v");
        assertEquals("v", Analytics.getString("p.", "k", ""));
        assertEquals("v", Analytics.prefs.getString("p.k", ""));
    }

    /** Days since install count calendar days in the given time zone (GMT+gmt hours), not 24-hour spans. */
    @Test
    public void daysSinceInstallCountsCalendarDaysInTheGivenZone() {
        SessionTracker tracker = new SessionTracker();
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        long gmt8 = 8 * 3600000L;
        long todayStartInGmt8 = (now + gmt8) / day * day - gmt8;
        // Installed one minute before today began in GMT+8: yesterday there, though less than 24 hours ago.
        tracker.installTime = todayStartInGmt8 - 60000L;
        assertEquals(1, tracker.daysSinceInstall(8));
        assertEquals(0, tracker.elapsedDays());
        tracker.installTime = now + 60000L;
        assertEquals(0, tracker.daysSinceInstall(8));
        assertEquals(0, tracker.secondsSinceInstall());
    }
}
