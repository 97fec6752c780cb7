/*
 * Routes ad requests from the shared ad framework to one of seven agent objects, chosen by
 * comparing each request's ad type string with decoded constants. init creates all agents and must
 * run before any other method here, because the dispatch methods use the fields without null
 * checks. loadAdSource starts the SDK through SplashConfig, and loadAD does nothing until
 * SplashConfig reports it is initialized. Each dispatch method checks its branches in order and
 * stops at the first match.
 */
package com.kuaishou.adapter;

import android.app.Activity;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import ad.base.adapter.AdManager2;
import ad.base.adapter.BaseAdAdapter;
import ad.base.adapter.AdParams;
import app.ads.log.LogUtils;
import ad.base.adapter.AdRequest;
import ad.base.adapter.AdHost;

import ksadapter.ads.kuaishou.agent.SplashConfig;
import ksadapter.ads.kuaishou.agent.SplashAgent;
import ksadapter.ads.kuaishou.agent.MsgNativeAgent;
import ksadapter.ads.kuaishou.agent.MsgModelAgent;
import ksadapter.ads.kuaishou.agent.LoginModule;
import ksadapter.ads.kuaishou.agent.ContentDecoder;
import ksadapter.ads.kuaishou.agent.SdkCore;
import ksadapter.ads.kuaishou.agent.OrderDb;

public class KuaishouAdapter extends BaseAdAdapter {
    /**
     * Log tag used by closeAD, openAD and loadAD.
     */
    public static String TAG = "ad-kuaishou";

    private static final String adapterName = XorDecoder.decodeXor(new byte[] {}, 39) ;

    /**
     * All seven agents are created in init. Dispatch reaches them only through the type checks
     * below, and ksDrawAgent and ksMsgModelAgent are used only by loadAD.
     */
    private SdkCore ksVideoAgent;
    private LoginModule ksPlaqueAgent;
    private ContentDecoder ksPlaqueVideoAgent;
    private OrderDb ksDrawAgent;
    private SplashAgent ksSpalshAgent;
    private MsgNativeAgent ksMsgNativeAgent;
    private MsgModelAgent ksMsgModelAgent ;
    @Override
    public boolean init(Activity activity) {
        // The agents are built before the base init runs. The method always reports success.
        ksVideoAgent =new SdkCore();
        ksPlaqueAgent = new LoginModule();
        ksMsgModelAgent =new MsgModelAgent();
        ksDrawAgent =new OrderDb();
        ksSpalshAgent=new SplashAgent();
        ksMsgNativeAgent =new MsgNativeAgent();
        ksPlaqueVideoAgent =new ContentDecoder();
        super.init(activity);
        return true;

    }

    @Override

    public String getName() {
        // The name is decoded again on every call rather than cached.
        return StringDecoder.decode(new byte[]{}, 25);
    }
    @Override
    public void loadAdSource(AdParams params) {
        // Passes the Application held by the AdManager2 singleton and the params' app id. loadAD
        // checks SplashConfig.initialized, so loads requested before this has taken effect are
        // dropped.
        SplashConfig.init(AdManager2.sharedInstance().getApplication(),params.getAppId());
    }

    @Override
    public void closeAD(AdRequest adRequest){
        // Only two agents support closing. Any other type is logged and otherwise ignored.
        String adType = adRequest.getAdType();
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 115) + adRequest.getAdType());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 210))) {
            ksPlaqueVideoAgent.closeAd(adRequest);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 51))) {
            ksVideoAgent.closeAd(adRequest);
        }
    }
    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 134) + adRequest.getAdType());

        String adType = adRequest.getAdType();
        // Four types can be shown. A request of any other type is logged and nothing else happens,
        // with no failure callback, unlike in loadAD.
        if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 83))) {
            ksSpalshAgent.showAd(adRequest,adHost);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 148))) {
            ksPlaqueAgent.showAd(adRequest,adHost);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 186))) {
            ksPlaqueVideoAgent.showAd(adRequest,adHost);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 216))) {
            ksVideoAgent.showAd(adRequest,adHost);
        }
    }
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
    /**
     * Does nothing for this adapter.
     */
    @Override
    public void checkAD(AdRequest adRequest) {
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 104) + adRequest.getAdType());
        // Nothing is loaded before the SDK has been initialised
        if(!SplashConfig.initialized){
            // The request gets neither a success nor a failure callback on this path.
            return;
        }
        String adType = adRequest.getAdType();
        // Seven types go to seven agents. One more type is excluded from the final failure branch,
        // so it is neither loaded nor failed. Every other type gets onLoadFailed.
        if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 99))) {
            ksPlaqueAgent.loadAd(adRequest);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 2))) {
            ksSpalshAgent.loadAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 11))) {
            ksMsgNativeAgent.loadAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 204))) {
            ksDrawAgent.loadAd(adRequest);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 12))) {
            ksVideoAgent.loadAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 9))) {
            ksMsgModelAgent.loadAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 96))) {
            ksPlaqueVideoAgent.loadAd(adRequest);
        } else if (!adType.equals(XorDecoder.decodeXor(new byte[]{}, 78))) {
            // Types without an agent here report a load failure
            adRequest.onLoadFailed("", StringDecoder.decode(new byte[]{}, 169));
        }
    }
    @Override
    public void openSplash(String spaceId,String title,String imageUrl,String enity) {
        // Goes through the SplashAgent singleton rather than the ksSpalshAgent instance made in
        // init, and passes on only the first three arguments.
        SplashAgent.getInstance().showSplash(spaceId,title,imageUrl);
    }
    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        // Five agents have their timed-out requests cleared. Types handled by ksDrawAgent and
        // ksMsgModelAgent, and any unmatched type, fall through without action.
        String adType = adRequest.getAdType();
        if (adType.equals(StringDecoder.decode(new byte[]{}, 26))) {
            ksPlaqueAgent.clearTimeOutAd(adRequest);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 216))) {
            ksSpalshAgent.clearTimeOutAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 130))) {
            ksMsgNativeAgent.clearTimeOutAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 196))) {
            ksVideoAgent.clearTimeOutAd(adRequest);
        } else if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 93))) {
            ksPlaqueVideoAgent.clearTimeOutAd(adRequest);
        }
    }


}
