// Stand-in for the Kuaishou message model agent ksadapter.ads.kuaishou.agent.MsgModelAgent: loads native data made from the request for the templates.
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdRequest;

public class MsgModelAgent extends KsAgent {

    @Override
    void onLoaded(AdRequest request) {
        deliverNative(request, "message model");
    }
}
