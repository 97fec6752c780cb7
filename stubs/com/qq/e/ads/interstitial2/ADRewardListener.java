// Stand-in for the GDT SDK reward listener com.qq.e.ads.interstitial2.ADRewardListener.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> info);
}
