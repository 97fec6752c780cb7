package app.base.handler;

import ad.base.adapter.AdRequest;

/** A network's reward video agent. */
public abstract class RefreshHandler extends BaseHandler {
    public abstract void loadRewardVideo(AdRequest request);

    public abstract void showRewardVideo(AdRequest request);

    public abstract void closeRewardVideo(AdRequest request);
}
