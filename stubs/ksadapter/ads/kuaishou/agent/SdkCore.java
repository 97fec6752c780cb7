// Stand-in for the Kuaishou reward video agent ksadapter.ads.kuaishou.agent.SdkCore: a full-screen plain view that "plays" 5 s, then rewards.
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

public class SdkCore extends KsAgent {

    public void showAd(AdRequest request, AdHost host) {
        if (take(request, host)) {
            showFullScreen(request, host.getActivity(), "Kuaishou reward video " + request.getSlotId(), true, true);
        }
    }
}
