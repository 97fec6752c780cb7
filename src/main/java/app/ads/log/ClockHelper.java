package app.ads.log;

import android.os.SystemClock;

import app.common.TaskExecutor;
import app.text.codec.XorDecoder;

import java.util.Date;

public class ClockHelper {

    public static String TAG = "DNTimeUtils";

    private long elapsedBase;
    private long offset;
    public boolean synced = false;
    private String[] servers = {};

    public static ClockHelper instance;
    public static ClockHelper getInstance() {
        if(instance == null) {
            instance = new ClockHelper();
        }
        return instance;
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public void syncInBackground() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NtpClient client = new NtpClient();
                for (String server : servers) {
                    boolean received = client.requestTime(server, 30000);
                    if (received) {
                        long now = (client.getCorrectedTime() + SystemClock.elapsedRealtime() - client.getElapsedAtSync()) / 1000l;
                        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 113) + now);
                        elapsedBase = SystemClock.elapsedRealtime();
                        offset = System.currentTimeMillis() + client.getClockOffset();
                        synced = true;
                        break;
                    }
                }
            }
        });
    }

    public Date getTime() {
        long elapsed = SystemClock.elapsedRealtime();
        return elapsedBase == 0 ? new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsed) :
                new Date(elapsed - elapsedBase + offset);
    }

}
