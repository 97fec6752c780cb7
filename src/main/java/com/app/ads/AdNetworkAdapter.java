/*
 * Sends each ad request to the manager for its ad type by comparing the request's type string with
 * decoded constants. init creates the manager fields, so it must run before loadAD, openAD,
 * closeAD or clearTimeOutAd reach a matching branch. Splash ads skip those fields and use the
 * SplashAdManager singleton. Every dispatch method is an if-else chain: the first matching
 * constant wins, and a type that matches nothing is ignored. onBackPressed reads state flags from
 * the splash and overlay singletons.
 */
package com.app.ads;

import android.app.Activity;

import app.ads.nativead.InterstitialAdManager;
import app.ads.nativead.NativeAdOverlay;
import app.ads.nativead.NativeAdBinder;
import app.ads.nativead.NativeExpressLoader;
import app.ads.nativead.RewardVideoManager;
import app.ads.nativead.GdtInterstitialAdapter;
import app.ads.nativead.GdtSdkInitializer;
import app.ads.nativead.BannerManager;
import app.ads.nativead.SplashAdManager;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;

public class AdNetworkAdapter extends BaseAdAdapter{

	private static final String adapterName = null;
	public static final String TAG = null;


	/**
	 * Holds one manager per ad kind, created in init and reused for every request of that kind;
	 * each stays null until init runs.
	 */
	private RewardVideoManager mGDTVideoAgent;

	private NativeExpressLoader mGDTNativeExpressAgent;

	private NativeAdBinder mGDTMsgNativeAgent;

	private GdtInterstitialAdapter mGDTPlaqueAgent;

	private InterstitialAdManager mGDTPlaqueVideoAgent;

	private BannerManager mGDTBannerAgent;

	@Override
    public String getName() {
        // The name is decoded on every call rather than stored in adapterName.
        return StringDecoder.decode(new byte[]{},59);
    }

	@Override
    public boolean init(Activity activity) {  
        // The base init's result is ignored, and this method always reports success.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new GdtInterstitialAdapter();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerManager();
    	return true;
    }
	@Override
    public void loadAdSource(AdParams adParam) {
		// Only the SDK initializer runs here, using the third parameter value; the managers come
		// from init, not from this call.
		GdtSdkInitializer.init(adParam.getValue3());
    }

	@Override
    public void checkAD(AdRequest req) {
    	
    }

	@Override
	public void clearTimeOutAd(AdRequest req) {
		LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{},38),XorDecoder.decodeXor(new byte[]{},122));
		// A null ad type throws NullPointerException at the first equals call, because the
		// comparisons call equals on adType.
		String adType = req.getAdType();
		// Each timeout goes to the manager that loaded that type. Splash timeouts go to the
		// singleton, since this class has no splash field.
		if (adType.equals(XorDecoder.decodeXor(new byte[]{},123))) {
			mGDTBannerAgent.cancelBanner(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},83))) {
			mGDTPlaqueAgent.clearTimeOut(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},21))) {
			SplashAdManager.getInstance().clearTimeOut(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},155))) {
			mGDTMsgNativeAgent.releaseAd(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},243))) {
			mGDTVideoAgent.discardRequest(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},207))) {
			mGDTNativeExpressAgent.releaseAd(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},74))) {
			mGDTPlaqueVideoAgent.clearTimeOut(req);
		}
	}

	@Override
	public void loadAD(AdRequest req) {
		String adType = req.getAdType();
		LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{},67), XorDecoder.decodeXor(new byte[]{},252) + adType);
		// The native binder, reward video and plaque video managers each accept either of two type
		// constants, so one manager serves two request types.
		if (adType.equals(XorDecoder.decodeXor(new byte[]{},7))) {
			SplashAdManager.getInstance().loadSplash(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},218))
				|| adType.equals(XorDecoder.decodeXor(new byte[]{},211))) {
			mGDTMsgNativeAgent.loadAd(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},25))
				|| adType.equals(StringDecoder.decode(new byte[]{},224))) {
			mGDTVideoAgent.queueRequest(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},32))) {
			mGDTNativeExpressAgent.requestAd(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},136))
				|| adType.equals(XorDecoder.decodeXor(new byte[]{},121))) {
			mGDTPlaqueVideoAgent.load(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},58))) {
			mGDTPlaqueAgent.loadAd(req);
		} else if (adType.equals(XorDecoder.decodeXor(new byte[]{},111))) {
			mGDTBannerAgent.requestBanner(req);
		}
	}

	@Override
	public void openAD(AdRequest req, AdHost host) {
		String adType = req.getAdType();
		LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{},17), XorDecoder.decodeXor(new byte[]{},5) + adType + XorDecoder.decodeXor(new byte[]{},41) + req.getSlotId());
		// Native and native-express types have no branch here, so opening them does nothing in
		// this adapter.
		if (adType.equals(XorDecoder.decodeXor(new byte[]{},235))) {
			mGDTBannerAgent.loadBanner(req,host);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},184))
				|| adType.equals(StringDecoder.decode(new byte[]{},178))) {
			mGDTPlaqueVideoAgent.show(req,host);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},5))
				|| adType.equals(StringDecoder.decode(new byte[]{},232))) {
			mGDTVideoAgent.showAd(req,host);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},10))) {
			mGDTPlaqueAgent.showAd(req,host);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},114))) {
			SplashAdManager.getInstance().show(req,host);
		}
	}
	
	@Override
	public void openSplash(String adType, String appkey,String codeId,String skipBmp) {
		// the last argument selects which splash implementation is used
		boolean isSplash = skipBmp.equals(XorDecoder.decodeXor(new byte[]{},21));
		if(isSplash){
			LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{},157), XorDecoder.decodeXor(new byte[]{},117));
			SplashAdManager.getInstance().init(adType, appkey, codeId);
		}else{
			LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{},212), XorDecoder.decodeXor(new byte[]{},121));
			NativeAdOverlay.getInstance().loadAd(adType, appkey, codeId);
		}
	}

	@Override
	public void closeAD(AdRequest req) {
		String adType = req.getAdType();
		LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{},125),StringDecoder.decode(new byte[]{},251)+adType+XorDecoder.decodeXor(new byte[]{},41)+req.getSlotId());
		// Reward video and native-express types have no close branch, so closing them does nothing
		// here.
		if (adType.equals(XorDecoder.decodeXor(new byte[]{},151))) {
			SplashAdManager.getInstance().cancel(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},30))) {
			mGDTBannerAgent.closeBanner(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},122))) {
			mGDTPlaqueAgent.closeAd(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},238))) {
			mGDTMsgNativeAgent.onAdDismissed(req);
		} else if (adType.equals(StringDecoder.decode(new byte[]{},187))) {
			mGDTPlaqueVideoAgent.close(req);
		}
	}

	@Override
	public boolean onBackPressed() {
		// The non-short-circuit OR reads both singleton flags, and the result is true while either
		// the splash active flag or the overlay shown flag is set.
		return	SplashAdManager.getInstance().active | NativeAdOverlay.getInstance().shown;
	}

}
