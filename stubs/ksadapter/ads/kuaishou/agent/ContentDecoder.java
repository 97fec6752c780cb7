// Stand-in for the Kuaishou interstitial (plaque) video agent ksadapter.ads.kuaishou.agent.ContentDecoder: a full-screen plain view that "plays" 5 s.
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdHost;
import ad.base.adapter.AdRequest;

public class ContentDecoder extends KsAgent {

    public void showAd(AdRequest request, AdHost host) {
        if (take(request, host)) {
            showFullScreen(request, host.getActivity(), "Kuaishou full-screen video " + request.getSlotId(), true, false);
        }
    }
}
