// Stand-in for the Kuaishou draw agent ksadapter.ads.kuaishou.agent.OrderDb: loads native data made from the request for the templates.
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdRequest;

public class OrderDb extends KsAgent {

    @Override
    void onLoaded(AdRequest request) {
        deliverNative(request, "draw");
    }
}
