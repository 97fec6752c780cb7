/*
 * Contract for an ad view that is shown in a host, closed, clicked, and reports closing.
 */
package app.ads.view;

import ad.base.adapter.AdHost;

public interface AdViewController {

    void showAd(AdHost host);

    void closeAd();

    //就是onclick监听
    void onClick();

    void setOnCloseListener(CloseListener listener);
}
