package app.base.handler;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

/** A network's splash agent; callback is the network's SDK start, used by a splash opened without a request. */
public abstract class PageController extends BaseHandler {
    public Action callback;

    public abstract void openSplash(String appId, String placementId, String partnerId, String admobId);

    public abstract void loadSplash(AdRequest request);

    public abstract void showSplash(AdRequest request, AdHost host);

    public abstract void closeSplash();
}
