// Stand-in for the Kuaishou interstitial (plaque) agent ksadapter.ads.kuaishou.agent.LoginModule: a full-screen plain view with "Close".
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

public class LoginModule extends KsAgent {

    public void showAd(AdRequest request, AdHost host) {
        if (take(request, host)) {
            showFullScreen(request, host.getActivity(), "Kuaishou interstitial " + request.getSlotId(), false, false);
        }
    }
}
