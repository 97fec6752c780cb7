package app.ads.log;

import app.core.singleton.SingletonBase;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import java.util.Calendar;

public class SessionTracker extends SingletonBase {
    public long lastSeenTime;
    public long lastActiveTime = 0;
    public long installTime;

    public static SessionTracker sharedInstance() {
        return (SessionTracker) SingletonBase.getInstance(SessionTracker.class);
    }

    public int secondsSinceLastActive() {
        final long now = System.currentTimeMillis();

        int secs = 0;

        if (now > lastActiveTime) {
            secs = (int) ((now - lastActiveTime) / 1000);
        }
        return secs;
    }

    public int secondsSinceInstall() {
        final long now = System.currentTimeMillis();

        int secs = 0;

        if (now > installTime) {
            secs = (int) ((now - installTime) / 1000);
        }
        return secs;
    }

    public int elapsedDays() {
        final long now = System.currentTimeMillis();

        int days = 0;

        if (now > installTime) {
            days = (int) ((now - installTime) / (1000 * 60 * 60 * 24));
        }
        return days;
    }

    public int daysSinceInstall(int gmt) {
        int daysSinceInstall = 0;

        final long now = System.currentTimeMillis();
        if (now > installTime) {
            final int offsetMillis = gmt * 3600000;
            final long installA = installTime + offsetMillis;
            final long nowA = now + offsetMillis;

            final long installAdays = installA / (1000 * 60 * 60 * 24);
            final long nowAdays = nowA / (1000 * 60 * 60 * 24);

            daysSinceInstall = (int) (nowAdays - installAdays);
        }

        return daysSinceInstall;
    }

    public int daysSinceInstallDefault() {
        return daysSinceInstall(8);
    }

    public long millisSinceInstall() {
        final long now = System.currentTimeMillis();
        long millis = 0;

        if (now > installTime) {
            millis = now - installTime;
        }
        return millis;
    }

    public boolean isSameDay(long timeA, long timeB) {
        if (timeA == timeB) {
            return true;
        }
        Calendar calA, calB;
        boolean isSame = true;
        calA = Calendar.getInstance();
        calB = Calendar.getInstance();
        calA.setTimeInMillis(timeA);
        calB.setTimeInMillis(timeB);
        if (calA.get(Calendar.YEAR) != calB.get(Calendar.YEAR) || calA.get(Calendar.DAY_OF_YEAR) != (calB.get(Calendar.DAY_OF_YEAR))) {
            isSame = false;
        }
        return isSame;
    }

    public boolean isInstallDay() {
        return isSameDay(installTime, lastActiveTime);
    }

    public boolean isInstalledOverADay() {
        final long day = 24 * 60 * 60 * 1000;
        final long now = lastActiveTime;
        final long diff = now - installTime;
        return diff >= day;
    }

    public boolean isActiveDayChanged() {
        return !isSameDay(lastActiveTime, lastSeenTime);
    }

    public void init() {
        final long now = System.currentTimeMillis();
        installTime = PrefsStore.getLong(StringDecoder.decode(new byte[]{}, 137), 0);
        if (0 == installTime) {
            PrefsStore.putLong(StringDecoder.decode(new byte[]{}, 157), now);
            installTime = now;
        }
        lastSeenTime = PrefsStore.getLong(XorDecoder.decodeXor(new byte[]{}, 89), 0);
        if (0 == lastSeenTime) {
            lastSeenTime = now;
        }
        PrefsStore.putLong(StringDecoder.decode(new byte[]{}, 136), now);
        lastActiveTime = now;
    }
}
