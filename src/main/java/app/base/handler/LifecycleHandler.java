package app.base.handler;

import ad.base.adapter.AdRequest;

/** A network's interstitial and full-screen agent. */
public abstract class LifecycleHandler extends BaseHandler {
    public abstract void loadInterstitial(AdRequest request);

    public abstract void loadFullScreen(AdRequest request);

    public abstract void showInterstitial(AdRequest request);

    public abstract void showFullScreen(AdRequest request);

    public abstract void closeInterstitial(AdRequest request);

    public abstract void closeFullScreen(AdRequest request);
}
