package app.base.handler;

import ad.base.adapter.AdRequest;

/** A network's native ("msg") agent. */
public abstract class SimpleListener extends BaseHandler {
    public abstract void loadNativeAd(AdRequest request);

    public abstract void loadFeedAd(AdRequest request);

    public abstract void loadIconAd(AdRequest request);

    public abstract void loadTemplateAd(AdRequest request);

    public abstract void loadExpressAd(AdRequest request);
}
