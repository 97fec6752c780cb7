// Stand-in for the Kuaishou message native agent ksadapter.ads.kuaishou.agent.MsgNativeAgent: loads native data made from the request for the templates.
package ksadapter.ads.kuaishou.agent;

import ad.base.adapter.AdRequest;

public class MsgNativeAgent extends KsAgent {

    @Override
    void onLoaded(AdRequest request) {
        deliverNative(request, "message native");
    }
}
