package ad.base.adapter;

/** Result of a load started with AdManager2.loadAd. */
public interface LoadCallback {
    void onLoaded(AdRequest ad);

    void onError(AdRequest ad, OrderDb error);
}
