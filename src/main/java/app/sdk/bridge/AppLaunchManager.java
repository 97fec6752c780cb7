/*
 * Runs the launch flow in the main process only. It shows the splash overlay at once, then a short
 * background thread hands off through TaskScheduler to showAdIfReady. That method reads AppConfig.
 * With the splash turned off it hides the overlay. Otherwise it asks RemoteConfigManager to select
 * and load, either immediately or after the configured delay on the main thread.
 */
package app.sdk.bridge;

import android.app.Activity;

import ad.base.adapter.RemoteConfigManager;
import app.ads.log.LogUtils;
import app.ads.log.ProcessNameUtils;
import app.ads.log.TaskScheduler;
import app.ads.log.ThreadUtils;
import app.config2.AppConfig;
import app.common.TaskExecutor;
import app.text.codec.XorDecoder;
import app.text.codec.StringDecoder;

public class AppLaunchManager {
    public static AppLaunchManager instance;

    public static AppLaunchManager getInstance() {
        if (instance == null) {
            instance = new AppLaunchManager();
        }
        return instance;
    }

    public void launch(Activity activity) {
        // Other processes of the app return here without showing the overlay or scheduling
        // anything.
        if (!ProcessNameUtils.isMainProcess(activity)) return;
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 84),
                XorDecoder.decodeXor(new byte[]{}, 20));
        SplashManager.getInstance().showOverlay(activity);
        new Thread() {
            public void run() {
                try {
                    // The sleep moves the hand-off off the calling thread. An interrupt is
                    // ignored, and the post still happens.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
                TaskScheduler.post(new Runnable() {
                    public void run() {
                        AppLaunchManager.this.showAdIfReady();
                    }
                });
            }
        }.start();
    }

    public void showAdIfReady() {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 155),
                XorDecoder.decodeXor(new byte[]{}, 107));
        if (AppConfig.getInstance().isShowSplash()) {
            // A delay of zero or less takes the else branch and loads at once on the current
            // thread. Example: a delay of 2000 is passed unchanged to executeDelayed, and when it
            // fires, runOnMainThread calls selectAndLoad.
            if (AppConfig.getInstance().getSplashDelay() > 0) {
                long splashDelay = (long) AppConfig.getInstance().getSplashDelay();
                TaskExecutor.getInstance().executeDelayed(new Runnable() {
                    public void run() {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            public void run() {
                                RemoteConfigManager.sharedInstance().selectAndLoad();
                            }
                        });
                    }
                }, splashDelay);
            } else {
                RemoteConfigManager.sharedInstance().selectAndLoad();
            }
        } else {
            SplashManager.getInstance().hideOverlay();
        }

    }
}
