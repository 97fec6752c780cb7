/*
 * Routes ad requests from the base adapter framework to one of four agent objects, chosen by the
 * request's ad type text. init creates the agents, and loadAD, openAD, clearTimeOutAd, closeAD and
 * loadAdSource dereference them without null checks, so init must run first. Each dispatching
 * method turns the type text into a small index through a hash switch followed by an equality
 * check, then acts on that index. Unmatched types in loadAD and openAD are reported back through
 * the request's failure callbacks, while clearTimeOutAd and closeAD ignore them. openSplash does
 * not use these fields and goes through a shared splash agent instance.
 */
package com.sigmob.ads;

import android.app.Activity;
import android.util.Log;

import app.splash.SigmobMsgAgent;
import app.splash.SigmobPlaqueAgent;
import app.splash.SigmobSplashAgent;
import app.splash.SigmobVideoAgent;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;

public class SigmobAdapter extends BaseAdAdapter {

    /**
     * Log tag used by loadAD and openAD; it is public and not final, so other code can reassign
     * it.
     */
    public static String TAG = "ad-sigmob";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 132);
    /**
     * These four agents are created in init and are null until it runs.
     */
    private SigmobVideoAgent mSigmobVideo;
    private SigmobMsgAgent sigmobMsgAgent;
    private SigmobPlaqueAgent sigmobAllPlaque;
    private SigmobSplashAgent sigmobSplashAgent;

    /**
     * No check is made here; the call returns at once.
     */
    @Override
    public void checkAD(AdRequest adRequest) {
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        int index = -1;
        // The hash case only narrows the candidate and the equals test confirms it, so a different
        // type with the same hash leaves index at -1.
        switch (adType.hashCode()) {
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 172))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 181))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 199))) {
                    index = 2;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 109))) {
                    index = 3;
                }
                break;
        }
        // Indices 0 and 3 both reach the plaque agent, the splash agent drops its pending ad
        // instead of clearing a timeout, and an unmatched type returns without notifying the
        // request.
        switch (index) {
            case 0:
            case 3:
                this.sigmobAllPlaque.clearTimeOut(adRequest);
                return;
            case 1:
                this.sigmobSplashAgent.removePendingAd(adRequest);
                return;
            case 2:
                this.mSigmobVideo.clearTimeOut(adRequest);
                return;
            default:
                return;
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        // Only one type is acted on and every other type returns silently; adType must be non-null
        // because equals is called on it.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 231))) {
            this.mSigmobVideo.close(adRequest);
        }
    }

    @Override
    public String getName() {
        // The name is decoded on every call rather than read from the adapterName field.
        return XorDecoder.decodeXor(new byte[]{}, 46);
    }

    @Override
    public boolean init(Activity activity) {
        // Each call builds fresh agents, so a second init discards the earlier ones and any state
        // they held; super.init runs afterwards and the result is always true.
        this.mSigmobVideo = new SigmobVideoAgent();
        this.sigmobMsgAgent = new SigmobMsgAgent();
        this.sigmobAllPlaque = new SigmobPlaqueAgent();
        this.sigmobSplashAgent = new SigmobSplashAgent();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, 158) + adRequest.getAdType());
        String adType = adRequest.getAdType();
        int index = -1;
        // Five types are recognised here. The 108417 case is absent from clearTimeOutAd and
        // openAD, so a type loaded by the message agent gets onOpenFail when opened.
        switch (adType.hashCode()) {
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 92))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 43))) {
                    index = 1;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 162))) {
                    index = 2;
                }
                break;
            case 112202875:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 68))) {
                    index = 3;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 137))) {
                    index = 4;
                }
                break;
        }
        // Indices 0 and 4 share the plaque agent; anything else is reported through onLoadFail
        // with an empty first argument.
        switch (index) {
            case 0:
            case 4:
                this.sigmobAllPlaque.load(adRequest);
                return;
            case 1:
                this.sigmobSplashAgent.loadSplashAd(adRequest);
                return;
            case 2:
                this.sigmobMsgAgent.load(adRequest);
                return;
            case 3:
                this.mSigmobVideo.load(adRequest);
                return;
            default:
                adRequest.onLoadFail("", StringDecoder.decode(new byte[]{}, 209));
                return;
        }
    }

    @Override
    public void loadAdSource(AdParams adParams) {
        // Only the video agent receives ad source parameters.
        this.mSigmobVideo.loadAdSource(adParams);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        Log.i(TAG, StringDecoder.decode(new byte[]{}, 133) + adRequest.getAdType() + StringDecoder.decode(new byte[]{}, 133) + adRequest.getAdId());
        String adType = adRequest.getAdType();
        int index = -1;
        switch (adType.hashCode()) {
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 114))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 74))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 174))) {
                    index = 2;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 146))) {
                    index = 3;
                }
                break;
        }
        // Indices 0 and 3 both open the plaque agent; index 3 is checked last, after the failure
        // branch, so only -1 reaches onOpenFail.
        if (index == 0) {
            this.sigmobAllPlaque.open(adRequest, adHost);
        } else if (index == 1) {
            this.sigmobSplashAgent.showPendingAd(adRequest, adHost);
        } else if (index == 2) {
            this.mSigmobVideo.open(adRequest, adHost);
        } else if (index != 3) {
            adRequest.onOpenFail("", XorDecoder.decodeXor(new byte[]{}, 192));
        } else {
            this.sigmobAllPlaque.open(adRequest, adHost);
        }
    }

    @Override
    public void openSplash(String appId, String appKey, String placementId, String extra) {
        Log.i(StringDecoder.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 233));
        // This path does not read the field set in init, so it does not depend on init having run;
        // extra is not passed on.
        SigmobSplashAgent.getInstance().loadAndShowSplash(appId, appKey, placementId);
    }
}
