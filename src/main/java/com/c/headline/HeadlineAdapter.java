/*
 * Routes ad work for one ad source to per-format handler objects, choosing the handler by the
 * request's ad type string. init creates the handlers and must run before loadAD, openAD, closeAD
 * or clearTimeOutAd, because those methods call handler fields that stay null until then. Each of
 * those four methods turns the ad type into a method-local index, using a hashCode switch
 * confirmed by equals, and then calls one handler. A given hashCode case reaches the same handler
 * in every method that lists it. Splash ads go through singletons, and their open flags also
 * decide onBackPressed.
 */
package com.c.headline;

import android.app.Activity;

import com.device.DeviceInfoUtils;

import app.ad.headline.AdBackHandler;
import app.ad.headline.LoginModule;
import app.ad.headline.HeadlineSplash;
import app.ad.headline.HeadlineSplashAd;
import app.ad.headline.SdkCore;
import app.ad.headline.HeadlineMsgModel;
import app.ad.headline.HeadlineNative;
import app.ad.headline.HeadlinePlaqueVideo;
import app.ad.headline.HeadlineVideo;
import app.ad.headline.OrderInfo;
import app.ad.headline.SourceLoader;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import ad.base.adapter.AdHost;
import ad.base.adapter.AdParams;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import app.ads.log.LogUtils;

public class HeadlineAdapter extends BaseAdAdapter {

    public static String TAG = "ad-headline";
    public static final String adapterName = XorDecoder.decodeXor(new byte[]{}, 22);
    /**
     * These handler fields are set only by init. The splash handlers are singletons and have no
     * field here.
     */
    private LoginModule headlineBanner;
    private SdkCore headlineDraw;
    private HeadlineMsgModel headlineMsgModel;
    private OrderInfo mHeadlineMsgNative;
    private HeadlineNative mHeadlineNative;
    private HeadlinePlaqueVideo mHeadlinePlaqueVideo;
    private HeadlineVideo mHeadlineVideo;

    /**
     * Does nothing for this source, so the request is left as it is.
     */
    @Override
    public void checkAD(AdRequest adRequest) {
    }

    @Override
    public boolean init(Activity activity) {
        // Each call builds fresh handlers and replaces any from an earlier init, so state held by
        // earlier handlers is no longer reachable through this adapter.
        this.mHeadlineVideo = new HeadlineVideo();
        this.mHeadlineMsgNative = new OrderInfo();
        this.mHeadlinePlaqueVideo = new HeadlinePlaqueVideo();
        this.mHeadlineNative = new HeadlineNative();
        this.headlineMsgModel = new HeadlineMsgModel();
        this.headlineDraw = new SdkCore();
        this.headlineBanner = new LoginModule();
        super.init(activity);
        // Returns true whatever super.init returns, because its result is not checked.
        return true;
    }

    @Override
    public String getName() {
        // Decodes a new string on every call rather than returning adapterName.
        return StringDecoder.decode(new byte[]{}, 180);
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | calls both getInstance methods every time. The back press counts
        // as handled while either splash flag is set.
        return HeadlineSplashAd.getInstance().splashOpen | AdBackHandler.getInstance().splashOpen;
    }

    @Override
    public void openSplash(String adType, String adKey, String switchKey, String callback) {
        // A null callback throws here. Any callback that does not equal the decoded value goes to
        // AdBackHandler.
        if (callback.equals(XorDecoder.decodeXor(new byte[]{}, 89))) {
            HeadlineSplash.getInstance().openSplash(adType, adKey, switchKey);
        } else {
            AdBackHandler.getInstance().openSplash(adType, adKey, switchKey);
        }
    }

    @Override
    public void loadAdSource(AdParams adParams) {
        // Logs the cached device id before handing the request's source to the shared loader.
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 97) + DeviceInfoUtils.getCachedDeviceId());
        SourceLoader.getInstance().loadSource(adParams.getSource());
    }

    // Each ad type string is mapped to an index, which selects the handler below.
    @Override
    public void loadAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 181) + adType);
        // -1 marks an unmatched type and leads to the default branch below.
        int index = -1;
        // The hashCode case only narrows the choice, and equals confirms it, so a different string
        // with the same hash leaves index at -1. A null ad type throws at hashCode.
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 197))) {
                    index = 0;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 121))) {
                    index = 1;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 216))) {
                    index = 2;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 171))) {
                    index = 3;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 38))) {
                    index = 4;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 166))) {
                    index = 5;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 40))) {
                    index = 6;
                    break;
                }
                break;
            case 3091780:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 241))) {
                    index = 7;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 25))) {
                    index = 8;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    index = 9;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 35))) {
                    index = 10;
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 80))) {
                    index = 11;
                    break;
                }
                break;
        }
        // Each index calls at most one handler and returns at once, so a request never reaches two
        // handlers.
        switch (index) {
            case 0:
                this.mHeadlineNative.loadExpressAd(adRequest);
                return;
            // Two matched types are accepted here with no load call and no error report.
            case 1:
            case 11:
                return;
            case 2:
                this.mHeadlineNative.loadFeedAd(adRequest);
                return;
            case 3:
                this.headlineBanner.load(adRequest);
                return;
            // Two ad types share the plaque-video handler, here and in the open, close and timeout
            // methods.
            case 4:
            case 10:
                this.mHeadlinePlaqueVideo.load(adRequest);
                return;
            case 5:
                // Splash loads go to the singleton rather than a field, so they do not depend on
                // init. The same singleton's flag feeds onBackPressed.
                HeadlineSplashAd.getInstance().load(adRequest);
                return;
            case 6:
                this.mHeadlineMsgNative.load(adRequest);
                return;
            case 7:
                this.headlineDraw.load(adRequest);
                return;
            case 8:
                this.mHeadlineVideo.load(adRequest);
                return;
            case 9:
                this.headlineMsgModel.load(adRequest);
                return;
            default:
                // Only loadAD reports an unknown type; the open, close and timeout methods ignore
                // it silently. The report reuses the request's own code.
                adRequest.reportError(adRequest.getCode(), XorDecoder.decodeXor(new byte[]{}, 161));
                return;
        }
    }

    @Override
    public void openAD(AdRequest adRequest, AdHost adHost) {
        String adType = adRequest.getAdType();
        // Index numbers in this method are its own. For example, hashCode case -2143881299 gives 0
        // in loadAD and 3 here, yet both reach the express-ad handler.
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 176) + adType + XorDecoder.decodeXor(new byte[]{}, 44) + adRequest.getAdKey());
        int index = -1;
        // There is no case for 3091780, which loadAD and closeAD route to the draw handler, so
        // that type opens nothing here.
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 253))) {
                    index = 3;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 86))) {
                    index = 6;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 23))) {
                    index = 1;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 97))) {
                    index = 2;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 4))) {
                    index = 7;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 25))) {
                    index = 0;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 77))) {
                    index = 5;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 174))) {
                    index = 9;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 255))) {
                    index = 4;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 229))) {
                    index = 8;
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 207))) {
                    index = 10;
                    break;
                }
                break;
        }
        switch (index) {
            case 0:
                // Splash opening uses the singleton directly, as loading and closing do, so the
                // three calls act on one shared object.
                HeadlineSplashAd.getInstance().open(adRequest, adHost);
                return;
            case 1:
                this.mHeadlineNative.openFeedAd(adRequest, adHost);
                return;
            case 2:
                this.headlineBanner.open(adRequest, adHost);
                return;
            case 3:
                this.mHeadlineNative.openExpressAd(adRequest, adHost);
                return;
            case 6:
                this.mHeadlineNative.openTemplateAd(adRequest, adHost);
                return;
            case 7:
            case 8:
                this.mHeadlinePlaqueVideo.open(adRequest, adHost);
                return;
            case 9:
                this.mHeadlineVideo.open(adRequest, adHost);
                return;
            // Indices 4, 5 and 10 also end here, so those matched types open nothing in this
            // method, just like an unmatched type.
            default:
                return;
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String adType = adRequest.getAdType();
        LogUtils.logDebugSimple(TAG, StringDecoder.decode(new byte[]{}, 64) + adType + StringDecoder.decode(new byte[]{}, 45) + adRequest.getAdKey());
        int index = -1;
        switch (adType.hashCode()) {
            case -2143881299:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 201))) {
                    index = 3;
                    break;
                }
                break;
            case -1733298371:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 29))) {
                    index = 6;
                    break;
                }
                break;
            case -1643404568:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 5))) {
                    index = 1;
                    break;
                }
                break;
            case -1396342996:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 20))) {
                    index = 2;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 44))) {
                    index = 7;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 145))) {
                    index = 0;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 0))) {
                    index = 5;
                    break;
                }
                break;
            case 3091780:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 221))) {
                    index = 10;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 90))) {
                    index = 9;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 81))) {
                    index = 4;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 143))) {
                    index = 8;
                    break;
                }
                break;
            case 2027751386:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 35))) {
                    index = 11;
                    break;
                }
                break;
        }
        // Every matched index from 0 to 10 reaches a handler; index 11 falls to default, like an
        // unmatched type.
        switch (index) {
            case 0:
                HeadlineSplashAd.getInstance().close(adRequest);
                return;
            case 1:
                this.mHeadlineNative.closeFeedAd(adRequest);
                return;
            case 2:
                this.headlineBanner.close(adRequest);
                return;
            case 3:
                this.mHeadlineNative.closeExpressAd(adRequest);
                return;
            case 4:
                this.headlineMsgModel.close(adRequest);
                return;
            case 5:
                this.mHeadlineMsgNative.close(adRequest);
                return;
            case 6:
                this.mHeadlineNative.closeTemplateAd(adRequest);
                return;
            case 7:
            case 8:
                this.mHeadlinePlaqueVideo.close(adRequest);
                return;
            case 9:
                this.mHeadlineVideo.close(adRequest);
                return;
            case 10:
                this.headlineDraw.close(adRequest);
                return;
            default:
                return;
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        // Only seven hashCode cases are listed. Types that loadAD sends to the native handler, to
        // the draw handler or to no handler end at default here and clear nothing.
        String adType = adRequest.getAdType();
        int index = -1;
        switch (adType.hashCode()) {
            case -1396342996:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 126))) {
                    index = 0;
                    break;
                }
                break;
            case -985760068:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 4))) {
                    index = 1;
                    break;
                }
                break;
            case -895866265:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 100))) {
                    index = 2;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 223))) {
                    index = 3;
                    break;
                }
                break;
            case 112202875:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 68))) {
                    index = 4;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(StringDecoder.decode(new byte[]{}, 14))) {
                    index = 5;
                    break;
                }
                break;
            case 433879839:
                if (adType.equals(XorDecoder.decodeXor(new byte[]{}, 12))) {
                    index = 6;
                    break;
                }
                break;
        }
        switch (index) {
            case 0:
                this.headlineBanner.clearTimeOut(adRequest);
                return;
            case 1:
            // Both plaque-video types clear through the same handler, matching indices 4 and 10 in
            // loadAD.
            case 6:
                this.mHeadlinePlaqueVideo.clearTimeOut(adRequest);
                return;
            case 2:
                HeadlineSplashAd.getInstance().clearTimeOut(adRequest);
                return;
            case 3:
                this.mHeadlineMsgNative.clearTimeOut(adRequest);
                return;
            case 4:
                this.mHeadlineVideo.clearTimeOut(adRequest);
                return;
            case 5:
                this.headlineMsgModel.clearTimeOut(adRequest);
                return;
            default:
                return;
        }
    }
}
