package app.ads.log;

import android.os.Handler;

import app.logging.LogDispatcher;

public class TaskScheduler {

    public static class HandlerHolder {
        public static final Handler HANDLER = LogDispatcher.getInstance();

        public static Handler getHandler() {
            return HANDLER;
        }
    }

    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

    public static void postDelayed(Runnable r, long time) {
        HandlerHolder.getHandler().postDelayed(r, time);
    }

    public static void post(Runnable r) {
        HandlerHolder.getHandler().post(r);
    }

}
