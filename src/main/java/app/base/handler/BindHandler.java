package app.base.handler;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/** A network's banner agent. */
public abstract class BindHandler extends BaseHandler {
    public abstract void loadBanner(AdRequest request);

    public abstract void showBanner(AdRequest request, AdHost host);

    public abstract void closeBanner(AdRequest request);
}
