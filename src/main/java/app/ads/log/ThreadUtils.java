package app.ads.log;

import android.os.Looper;

public class ThreadUtils {
    public static void runOnMainThread(Runnable runnable) {
        boolean onMainThread = true; //是否在主线程，执行动作

        //获取looper对象，判断looper对象与主线程的looper对象是否一样。
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onMainThread = true;
        } else {
            onMainThread = false;
        }

        if (onMainThread == true) {
            //若onMainThread == true，那么代表当前线程是主线程，直接执行runnable的run()方法。
            runnable.run();
        } else {
            //若onMainThread==false，那么代表当前线程是子线程，交给TaskScheduler执行。
            TaskScheduler.post(runnable);
        }
    }
}
