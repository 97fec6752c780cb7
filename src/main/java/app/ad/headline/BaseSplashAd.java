package app.ad.headline;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/**
 * A network's splash as its adapter drives it: load, open in the host, close, and drop at timeout. Each step runs the
 * hook the network's splash implements.
 */
public abstract class BaseSplashAd {

    public abstract void initSdk();

    public abstract void loadSplashAd2(AdRequest request);

    public abstract void winAndShow(AdRequest request, AdHost adHost);

    public abstract void adjustAdLayout(AdRequest request);

    public abstract void scheduleTimeout(AdRequest request);

    public void load(AdRequest request) {
        loadSplashAd2(request);
    }

    public void open(AdRequest request, AdHost adHost) {
        winAndShow(request, adHost);
    }

    public void close(AdRequest request) {
        adjustAdLayout(request);
    }

    public void clearTimeOut(AdRequest request) {
        scheduleTimeout(request);
    }
}
