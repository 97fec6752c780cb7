package app.ad.headline;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/**
 * A network's splash as its adapter drives it: load, open in the host, close, and drop at timeout. Each step runs the
 * hook the network's splash implements.
 */
public abstract class BaseSplashAd {

    public abstract void initSdk();

    public abstract void loadSplash(AdRequest request);

    public abstract void winAndShow(AdRequest request, AdHost adHost);

    public abstract void closeSplash(AdRequest request);

    public abstract void dropOnTimeOut(AdRequest request);

    public void load(AdRequest request) {
        loadSplash(request);
    }

    public void open(AdRequest request, AdHost adHost) {
        winAndShow(request, adHost);
    }

    public void close(AdRequest request) {
        closeSplash(request);
    }

    public void clearTimeOut(AdRequest request) {
        dropOnTimeOut(request);
    }
}
