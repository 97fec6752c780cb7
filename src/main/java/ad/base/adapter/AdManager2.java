/*
 * Coordinates ad adapter plugins and ad requests for the app. At attach time it reads XML files
 * from an asset directory to collect adapter class names, then loads and initialises each adapter
 * and forwards application and activity lifecycle calls to every loaded one. Requests arrive as
 * JSON strings through registerAd, showAd, closeAd, checkAd and destroyAd and are kept in the ads
 * map by request id. Each request is routed to the adapter whose name matches its adapter name,
 * while native-type requests go through NativeAdProxy instead. Adapter views are placed in
 * FrameLayout containers that getContainer builds once per activity and caches in containerMap,
 * and hideBanners and showBanners switch containerState and resize or hide the banner container,
 * keeping its old width in savedWidth.
 */
package ad.base.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.enwchc.packhg;
import com.evtelin.events.EventTracker;
import com.qq.e.base.IInApp;

import app.core.util.JsonUtils;
import ads.nativead.view.NativeAdBase;
import app.boot.AdSdkManager;
import app.config2.AppConfig;
import app.sdk.core.config.store.ConfigProvider;
import app.settings2.Config;
import app.core.singleton.SingletonBase;
import app.ads.log.LogUtils;
import app.ads.log.TaskScheduler;
import app.ads.log.ThreadUtils;
import app.sdk.common.util.pool.AdViewPool;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Single shared instance obtained through SingletonBase; most view and adapter work is posted to
 * the main thread, while the ads map is written under this object's monitor.
 */
public final class AdManager2 extends SingletonBase {

    /**
     * Banner visibility flag: 1 means shown and 0 means hidden. Only hideBanners and showBanners
     * change it, and reset sets it back to 1; restoreContainer reads it to decide whether to hide
     * banners again.
     */
    public int containerState;
    /**
     * Set only through setOrientation. The container methods shrink the container to 1x1 for
     * values 1 and 2 and use only visibility changes for any other value.
     */
    public int orientation;
    /**
     * -3 means no width is saved. hideBanners stores the container's width here once before
     * shrinking it, and showBanners puts that width back and resets this field to -3.
     */
    public int savedWidth = -3;

    /**
     * Returns the instance kept by SingletonBase for this class; the callbacks built in
     * createAdCallback reach the manager through it.
     */
    public static AdManager2 sharedInstance() {
        return (AdManager2) SingletonBase.getInstance(AdManager2.class);
    }

    /**
     * Outer key is the activity's hashCode as a string; the inner map goes from placement name to
     * container, and several names can point to the same FrameLayout.
     */
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containerMap = new ConcurrentHashMap();
    public Application application = null;
    /**
     * Filled only by loadPlugin, and only with adapters whose init returned true; findPlugin
     * returns the first match in this load order.
     */
    public List<BaseAdAdapter> plugins = new ArrayList();
    /**
     * Static list of adapter class names, cleared and refilled by readPluginConfig without
     * duplicates.
     */
    public static final List<String> classNames = new ArrayList();
    /**
     * Requests keyed by request id. openAd and showPluginAd prune finished ones when more than 30
     * are stored.
     */
    public ConcurrentHashMap<Integer, AdRequest> ads = new ConcurrentHashMap();
    /**
     * Width of the native container, computed in getContainer when an activity's containers are
     * built; -1 equals MATCH_PARENT. showBanners falls back to it when no width was saved.
     */
    public int width = -1;

    public boolean enabled = true;

    /**
     * Sets the same defaults as the field initialisers.
     */
    public AdManager2() {
        new Handler(Looper.getMainLooper());
        this.containerMap = new ConcurrentHashMap();
        this.application = null;
        this.plugins = new ArrayList();
        this.ads = new ConcurrentHashMap();
        this.width = -1;
        this.enabled = true;
        this.containerState = 1;
        this.orientation = 0;
        this.savedWidth = -3;
    }

    /**
     * Forwards onCreate to each loaded adapter. Adapters are loaded in
     * applicationAttachBaseContext, so if that has not run yet the list is empty and nothing is
     * forwarded.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        if (this.plugins.size() > 0) {
            for (int i = 0; i < this.plugins.size(); i++) {
                this.plugins.get(i).applicationOnCreate(application);
            }
        }
    }

    /**
     * The order matters: the config is read and adapters are loaded before the attach call is
     * forwarded, so every newly loaded adapter receives it. application must be set first because
     * readPluginConfig reads assets through it.
     */
    public void applicationAttachBaseContext(Application application, Context context) {
        this.application = application;
        readPluginConfig();
        loadPlugins();
        int i;
        if (this.plugins.size() > 0) {
            for (i = 0; i < this.plugins.size(); i++) {
                this.plugins.get(i).applicationAttachBaseContext(application, context);
            }
        }
    }

    /**
     * Gets the asset directory name from ConfigProvider and lists its files. Each file with the
     * decoded suffix is parsed as XML, and the text of the first element with the decoded tag name
     * is added as a class name unless it is already listed. The try covers the whole loop, so one
     * bad file stops the scan, but names collected before it are kept.
     */
    public void readPluginConfig() {
        classNames.clear();
        try {
            String path = ConfigProvider.getInstance().getValue(XorDecoder.decodeXor(new byte[]{}, 68));
            String[] files = this.application.getAssets().list(path);
            if (files != null && files.length > 0) {
                for (String fileName : files) {
                    if (fileName.endsWith(StringDecoder.decode(new byte[]{}, 95))) {
                        // The asset path is the directory, a decoded separator and the file name.
                        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(this.application.getAssets().open(path + XorDecoder.decodeXor(new byte[]{}, 31) + fileName));
                        Element rootElement = doc.getDocumentElement();
                        if (rootElement != null) {
                            // item(0) returns null when the document has no such element, so the
                            // null check below also covers files without it.
                            Element adElement = (Element) rootElement.getElementsByTagName(StringDecoder.decode(new byte[]{}, 116)).item(0);
                            if (adElement != null && !classNames.contains(adElement.getTextContent())) {
                                classNames.add(adElement.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException | ParserConfigurationException | org.xml.sax.SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to plugins without clearing it, so each call adds the adapters it manages to
     * initialise.
     */
    public final void loadPlugins() {
        for (String className : classNames) {
            loadPlugin(className);
        }

    }


    public Application getApplication() {
        return this.application;
    }

    public void activityOnCreate(Activity activity) {
    }

    /**
     * Forwards onResume to every non-null adapter; the activity itself is not passed on.
     */
    public void activityOnResume(Activity activity) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 43), XorDecoder.decodeXor(new byte[]{}, 87));
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            BaseAdAdapter adAdapter = (BaseAdAdapter) it.next();
            if (adAdapter != null) {
                adAdapter.onResume();
            }
        }
    }

    public void activityOnPause(Activity activity) {
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            BaseAdAdapter adAdapter = (BaseAdAdapter) it.next();
            if (adAdapter != null) {
                adAdapter.onPause();
            }
        }
    }

    /**
     * Forwards onDestroy, then drops this activity's cached container map under the same hashCode
     * key that getContainer uses. The container views are not detached here.
     */
    public void activityOnDestroy(Activity activity) {
        Iterator it = this.plugins.iterator();
        while (it.hasNext()) {
            BaseAdAdapter adAdapter = (BaseAdAdapter) it.next();
            if (adAdapter != null) {
                adAdapter.onDestroy();
            }
        }

        String key = activity.hashCode() + "";
        if (this.containerMap.containsKey(key)) {
            this.containerMap.remove(key);
        }
    }

    /**
     * Acts only when the type or the placement matches one of four decoded names. A position below
     * 100 anchors the container at bottom centre; 100 or more anchors it at top centre and stores
     * position minus 100 as a parameter, so "130" stores "30". A non-numeric position, a missing
     * container or layout params that are not FrameLayout ones throw, and the exception is caught
     * and logged.
     */
    public final void adjustAdLayout(AdRequest adRequest) {
        String type = adRequest.getType();
        String pos = adRequest.getPlacement();
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 65), XorDecoder.decodeXor(new byte[]{}, 133) + type + XorDecoder.decodeXor(new byte[]{}, 158) + pos + XorDecoder.decodeXor(new byte[]{}, 250) + adRequest.getPosition());
        if (TextUtils.equals(type, XorDecoder.decodeXor(new byte[]{}, 214)) || TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 221))
                || TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, 201)) || TextUtils.equals(pos, StringDecoder.decode(new byte[]{}, 190))) {
            try {
                int position = Integer.parseInt(adRequest.getPosition());
                FrameLayout container = getContainer(XorDecoder.decodeXor(new byte[]{}, 52));
                ViewGroup.LayoutParams lp = container.getLayoutParams();
                if (position < 100) {
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                } else {
                    adRequest.putParam(StringDecoder.decode(new byte[]{}, 222), "" + (position - 100));
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                container.setLayoutParams(lp);
            } catch (Exception e) {
                LogUtils.logDebugAltThrowable(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 107), e);
            }
        }
    }

    /**
     * The returned host resolves its activity and parent container only when asked, so it follows
     * whichever activity is current at that moment. onAdAction marks the request clicked only for
     * two decoded types or one decoded placement, and it always places the view in the container
     * for the placement it is given.
     */
    public AdHost createAdCallback(AdRequest finalRequest) {
        return new SplashAdHost() {
            @Override
            public Activity getActivity() {
                return AdManager2.this.getCurrentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdManager2.this.getContainer(finalRequest.getPlacement());
            }

            @Override
            public void onAdAction(View view, String placement) {
                if (finalRequest != null && (finalRequest.getType().equals(StringDecoder.decode(new byte[]{}, 56)) || finalRequest.getType().equals(XorDecoder.decodeXor(new byte[]{}, 62)) || finalRequest.getPlacement().equals(XorDecoder.decodeXor(new byte[]{}, 187)))) {
                    finalRequest.markClicked();
                }
                AdManager2.sharedInstance().addViewToContainer(view, placement);
            }
        };
    }

    /**
     * Used for ads that NativeAdProxy already holds. The request stored under the same id takes
     * the incoming values, and Config.init gets the incoming params unless the placement matches a
     * decoded name. Any exception returns false, including an unknown id, where the stored request
     * is null and updateFrom throws.
     */
    public boolean showPluginAd(NativeAdBase ad, AdHost adHost) {
        AdRequest request;
        if (ad == null || ad.getAdData() == null) {
            return false;
        }
        try {
            request = ad.getAdData();
            AdRequest finalRequest = getAdById(request.getRequestId());
            HashMap<String, String> resultData = request.getParams();
            if (!request.getPlacement().equals(XorDecoder.decodeXor(new byte[]{}, 157))) {
                Config.init(resultData);
            }
            finalRequest.updateFrom(request);
            if (this.ads.size() > 30) {
                removeFinishedAds();
            }
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 180), XorDecoder.decodeXor(new byte[]{}, 111) + request);
            scheduleHelperCheck(request);
            return NativeAdProxy.getInstance().openEmbeddedAd(ad, adHost);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the native data that registerAd's load listener stored under this request id, and
     * binds that data to the given request when found. Returns null for a null request or when
     * nothing is stored.
     */
    public NativeAdBase resolvePluginAd(AdRequest request) {
        if (request != null) {
            LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 88) + request.getRequestId() + XorDecoder.decodeXor(new byte[]{}, 107) + request.getType());
            NativeAdBase ad = (NativeAdBase) NativeAdProxy.getInstance().getNativeData(request.getRequestId());
            if (ad != null) {
                ad.getAdData().bindTo(request);
            }
            return ad;
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 239));
        return null;
    }

    /**
     * For two decoded placements, runs runHelperCheck through TaskScheduler 2000 ms later.
     */
    public final void scheduleHelperCheck(AdRequest finalRequest) {
        if ((finalRequest != null && finalRequest.getPlacement().equals(XorDecoder.decodeXor(new byte[]{}, 152))) || finalRequest.getPlacement().equals(StringDecoder.decode(new byte[]{}, 250))) {
            TaskScheduler.postDelayed(new Runnable() {
                public void run() {
                    AdManager2.this.runHelperCheck();
                }
            }, 2000L);
        }
    }

    /**
     * Does nothing for an unknown id. Otherwise it merges the incoming request into the stored one
     * and closes the ad either through its adapter or through NativeAdProxy by id.
     */
    public void closeAdRequest(final AdRequest request) {
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 224) + request);
        final AdRequest finalRequest = getAdById(request.getRequestId());
        if (finalRequest != null) {
            finalRequest.updateFrom(request);
            final String adapterName = finalRequest.getAdapterName();
            final BaseAdAdapter adapter = findPlugin(adapterName);
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 83), XorDecoder.decodeXor(new byte[]{}, 67) + adapterName + XorDecoder.decodeXor(new byte[]{}, 201) + request.getStatusCode() + StringDecoder.decode(new byte[]{}, 215) + request.getType() + StringDecoder.decode(new byte[]{}, 158) + request.getPlacement());
            // The proxy closes the ad when the type matches the first two decoded names, or the
            // third name while resolvePluginAd finds stored native data. In every other case the
            // adapter closes it, and a missing adapter is only logged.
            if (!finalRequest.getType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 173)) && !TextUtils.equals(finalRequest.getType(), StringDecoder.decode(new byte[]{}, 180)) && (!TextUtils.equals(finalRequest.getType(), StringDecoder.decode(new byte[]{}, 166)) || resolvePluginAd(request) == null)) {
                if (adapter != null) {
                    adapter.closeAD(finalRequest);
                } else {
                    LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 8) + adapterName);
                }
            } else {
                NativeAdProxy.getInstance().closeNativeAdById(finalRequest.getRequestId());
            }
        }
    }

    /**
     * Removes the request from the map and, for two decoded types, its native data. destroy is
     * called even when the id was not in the map.
     */
    public void removeAd(AdRequest request) {
        if (request != null) {
            int requestId = request.getRequestId();
            if (this.ads.containsKey(requestId)) {
                this.ads.remove(Integer.valueOf(requestId));
            }
            String type = request.getType();
            if (type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 147)) || type.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 18))) {
                NativeAdProxy.getInstance().removeNativeData(requestId);
            }
            request.destroy();
        }
    }

    /**
     * Merges the incoming request into the stored one. Config.init gets the stored params read
     * before the merge, unlike showPluginAd, which passes the incoming ones. With no adapter it
     * reports an error, drops the native data and returns false. Two native types, or a third type
     * with stored native data, go to the proxy. Any other type is posted to the adapter, and the
     * method returns true once the open is scheduled, before the adapter has run.
     */
    public boolean openAd(AdRequest request, AdHost adHost) {
        AdRequest finalRequest = getAdById(request.getRequestId());
        if (finalRequest != null) {
            HashMap<String, String> rawParams = finalRequest.getParams();
            if (!request.getPlacement().equals(StringDecoder.decode(new byte[]{}, 210))) {
                Config.init(rawParams);
            }
            finalRequest.updateFrom(request);
            String adapterName = finalRequest.getAdapterName();
            if (this.ads.size() > 30) {
                removeFinishedAds();
            }
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 225) + finalRequest);
            scheduleHelperCheck(finalRequest);
            BaseAdAdapter adapter = findPlugin(adapterName);
            String adType = finalRequest.getType();
            // Layout is adjusted before dispatch so the container is positioned when the adapter
            // adds its view.
            adjustAdLayout(finalRequest);
            if (adapter == null) {
                finalRequest.reportError("", XorDecoder.decodeXor(new byte[]{}, 39) + adapterName);
                LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 12) + adapterName);
                NativeAdProxy.getInstance().removeNativeData(finalRequest.getRequestId());
                return false;
            } else if (adType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 238)) || adType.equalsIgnoreCase(XorDecoder.decodeXor(new byte[]{}, 227))) {
                return NativeAdProxy.getInstance().dispatchNativeAd(finalRequest, adHost);
            } else {
                if (resolvePluginAd(request) != null) {
                    String codeType = finalRequest.getType();
                    if (TextUtils.equals(XorDecoder.decodeXor(new byte[]{}, 200), codeType)) {
                        return NativeAdProxy.getInstance().dispatchNativeAd(finalRequest, adHost);
                    }
                }
                finalRequest.markShowing();
                finalRequest.resetShowing();
                // The adapter opens the ad later on the TaskScheduler; a null adHost is replaced
                // by a host from createAdCallback.
                TaskScheduler.post(new Runnable() {
                    public void run() {
                        if (adHost != null) {
                            adapter.openAD(finalRequest, adHost);
                        } else {
                            adapter.openAD(finalRequest, AdManager2.this.createAdCallback(finalRequest));
                        }
                    }
                });
                return true;
            }
        }
        LogUtils.logDebug(XorDecoder.decodeXor(new byte[]{}, 202), XorDecoder.decodeXor(new byte[]{}, 89));
        return false;
    }

    /**
     * Parses the JSON string returned by packhg.vnYTsE for the placement, size, offset and a
     * trailing 0. Only when the result has the decoded key is an AdRequest built from it and
     * matched to stored native data; otherwise it logs and returns null.
     */
    public NativeAdBase createAdFromRequest(String placement, int width, int height, int x, int y) {
        HashMap<String, String> resultData = JsonUtils.parseToMap(packhg.vnYTsE(placement, width, height, x, y, 0));
        if (resultData.containsKey(XorDecoder.decodeXor(new byte[]{}, 158))) {
            return resolvePluginAd(new AdRequest(resultData));
        }
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 14) + placement);
        return null;
    }

    /** The user closed a native ad in the network's own view: the template that holds it leaves the screen too. */
    public void closeNativeAdById(int requestId) {
        NativeAdProxy.getInstance().closeNativeAdById(requestId);
    }

    /**
     * Delegates entirely to NativeAdProxy and returns its result.
     */
    public boolean closeEmbeddedAd(AdRequest request) {
        return NativeAdProxy.getInstance().closeEmbeddedAd(request);
    }

    /**
     * Returns 0 for an unknown or negative id, so 0 also stands for a missing request.
     */
    public int getAdValue(int requestId) {
        AdRequest request = getAdById(requestId);
        if (request != null) {
            return request.getValue();
        }
        return 0;
    }

    /**
     * Negative ids return null without a map lookup.
     */
    public AdRequest getAdById(int requestId) {
        if (requestId < 0) {
            return null;
        }
        return this.ads.get(requestId);
    }

    /**
     * On the main thread: with orientation 1 the container shrinks to 1x1 and stays visible, and
     * otherwise it becomes INVISIBLE and still takes up its space. Unlike hideBanners,
     * containerState and savedWidth are left as they are.
     */
    public void hideContainer() {
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout container = AdManager2.this.getContainer(XorDecoder.decodeXor(new byte[]{}, 149));
                Log.i(XorDecoder.decodeXor(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 200) + AdManager2.this.orientation);
                if (container != null) {
                    if (AdManager2.this.orientation == 1) {
                        ViewGroup.LayoutParams lp = container.getLayoutParams();
                        lp.height = 1;
                        lp.width = 1;
                        container.setLayoutParams(lp);
                    } else {
                        container.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Undoes hideContainer: orientation 1 restores MATCH_PARENT in both directions, and any other
     * value makes the container visible again and asks for a new layout.
     */
    public void restoreContainer() {
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout container = AdManager2.this.getContainer(XorDecoder.decodeXor(new byte[]{}, 161));
                if (container != null) {
                    if (AdManager2.this.orientation == 1) {
                        ViewGroup.LayoutParams lp = container.getLayoutParams();
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        container.setLayoutParams(lp);
                    } else {
                        container.setVisibility(View.VISIBLE);
                        container.requestLayout();
                    }
                    // If the restored container holds views while banners count as shown,
                    // hideBanners runs, which sets containerState to 0 and hides it again.
                    if ((container.getChildCount() > 0) && (AdManager2.this.getContainerState() == 1)) {
                        AdManager2.this.hideBanners();
                    }
                }
            }
        });
    }

    /**
     * containerState is checked and set on the calling thread, so repeat calls return at once even
     * before the posted layout change has run on the main thread. Orientation 1 shrinks the
     * container to 1x1 and leaves it visible, orientation 2 shrinks it and sets GONE, and any
     * other value only sets GONE.
     */
    public void hideBanners() {
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 208), XorDecoder.decodeXor(new byte[]{}, 40));
        if (this.containerState == 0) {
            return;
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 53));
        this.containerState = 0;
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout container = AdManager2.this.getContainer(XorDecoder.decodeXor(new byte[]{}, 168));
                if (container != null) {
                    ViewGroup.LayoutParams lp;
                    if (AdManager2.this.orientation == 1) {
                        lp = container.getLayoutParams();
                        // Storing only while savedWidth is -3 keeps the width from before the
                        // shrink instead of the 1-pixel width.
                        if (AdManager2.this.savedWidth == -3) {
                            AdManager2.this.savedWidth = lp.width;
                        }
                        lp.height = 1;
                        lp.width = 1;
                        container.setLayoutParams(lp);
                    } else {
                        if (AdManager2.this.orientation == 2) {
                            lp = container.getLayoutParams();
                            if (AdManager2.this.savedWidth == -3) {
                                AdManager2.this.savedWidth = lp.width;
                            }
                            lp.height = 1;
                            lp.width = 1;
                            container.setLayoutParams(lp);
                        }
                        container.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns at once when already shown, then sets containerState to 1 before posting. On the
     * main thread the banner container comes back only when neither of two other decoded
     * containers holds views; otherwise hideBanners runs and puts containerState back to 0.
     */
    public void showBanners() {
        if (this.containerState == 1) {
            return;
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 162));
        this.containerState = 1;
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                FrameLayout growth = AdManager2.this.getContainer(XorDecoder.decodeXor(new byte[]{}, 18));
                FrameLayout index = AdManager2.this.getContainer(XorDecoder.decodeXor(new byte[]{}, 173));
                if ((growth == null || growth.getChildCount() <= 0) && (index == null || index.getChildCount() <= 0)) {
                    FrameLayout liveContainer = AdManager2.this.getContainer(StringDecoder.decode(new byte[]{}, 112));
                    if (liveContainer != null) {
                        if (AdManager2.this.orientation == 1) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) liveContainer.getLayoutParams();
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 210), XorDecoder.decodeXor(new byte[]{}, 200) + AdManager2.this.width + StringDecoder.decode(new byte[]{}, 17) + lp.width + XorDecoder.decodeXor(new byte[]{}, 62) + AdManager2.this.savedWidth);
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // The saved width wins over the computed one: a width of 720 saved by
                            // hideBanners comes back as 720, and with nothing saved the width from
                            // getContainer is used, such as 1404 or -1.
                            lp.width = AdManager2.this.savedWidth != -3 ? AdManager2.this.savedWidth : AdManager2.this.width;
                            AdManager2.this.savedWidth = -3;
                            liveContainer.setLayoutParams(lp);
                        } else {
                            if (AdManager2.this.orientation == 2) {
                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) liveContainer.getLayoutParams();
                                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                lp.width = AdManager2.this.savedWidth != -3 ? AdManager2.this.savedWidth : AdManager2.this.width;
                                AdManager2.this.savedWidth = -3;
                                liveContainer.setLayoutParams(lp);
                            }
                            liveContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                AdManager2.this.hideBanners();
            }
        });
    }

    public int getContainerState() {
        return this.containerState;
    }

    public boolean isCustomBanner() {
        return false;
    }

    public void onStatusChanged(String s, int i) {
    }

    // Containers are created once per activity and cached by the activity's hash code.
    public FrameLayout getContainer(String placement) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return null;
        }
        int h = currentActivity.hashCode();
        if ((placement.equals(StringDecoder.decode(new byte[]{}, 131)) || placement.equals(StringDecoder.decode(new byte[]{}, 6))) && !(currentActivity instanceof IInApp)) {
            return null;
        }
        String key = h + "";
        HashMap<String, FrameLayout> layoutHashMap = this.containerMap.get(key);
        if (layoutHashMap == null) {
            layoutHashMap = new HashMap();
            FrameLayout containerJp = new FrameLayout(currentActivity);
            containerJp.setTag(XorDecoder.decodeXor(new byte[]{}, 136));
            currentActivity.addContentView(containerJp, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutHashMap.put(XorDecoder.decodeXor(new byte[]{}, 48), containerJp);

            FrameLayout containerDrama = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            containerDrama.setTag(XorDecoder.decodeXor(new byte[]{}, 112));
            currentActivity.addContentView(containerDrama, params);

            // Both names go to the same container, so ads for either placement share one view.
            layoutHashMap.put(XorDecoder.decodeXor(new byte[]{}, 28), containerDrama);
            layoutHashMap.put(XorDecoder.decodeXor(new byte[]{}, 192), containerDrama);

            FrameLayout containerNative = new FrameLayout(currentActivity);
            containerNative.setTag(StringDecoder.decode(new byte[]{}, 135));
            WindowManager wm = (WindowManager) currentActivity.getSystemService(StringDecoder.decode(new byte[]{}, 228));
            if (wm == null) { // the lookup gave nothing: measure with the activity's own window manager
                wm = currentActivity.getWindowManager();
            }
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int sw = dm.widthPixels;
            int dh = dm.heightPixels;
            // Keep the shorter side in sw and the longer side in dh.
            if (sw >= dh) {
                int tmp = dh;
                dh = sw;
                sw = tmp;
            }
            // For a 1080x2340 screen, sw is 1080 and dh is 2340, so the ratio is about 0.46. The
            // width is then 2340*3/5 = 1404 only when the configured orientation is 0, and
            // otherwise -1. A 1920x2160 screen gives about 0.89, above 0.8, so the width is 1296
            // whatever the orientation.
            float scaleN = ((float) sw) / ((float) dh);
            if (scaleN > 0.8 || AppConfig.getInstance().getOrientation() == 0) {
                // Multiplying before dividing keeps integer precision; dh/5*3 would lose the
                // remainder first.
                this.width = (dh * 3) / 5;
            } else {
                this.width = -1;
            }
            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 50) + this.width + XorDecoder.decodeXor(new byte[]{}, 83) + dm.heightPixels);
            // A width of -1 is the value of MATCH_PARENT, so on narrow screens in the other
            // orientation the container spans the full width.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(this.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            currentActivity.addContentView(containerNative, params2);
            layoutHashMap.put(StringDecoder.decode(new byte[]{}, 58), containerNative);
            layoutHashMap.put(StringDecoder.decode(new byte[]{}, 146), containerNative);

            FrameLayout adjust = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adjust.setTag(XorDecoder.decodeXor(new byte[]{}, 227));
            currentActivity.addContentView(adjust, params4);
            layoutHashMap.put(StringDecoder.decode(new byte[]{}, 46), adjust);
            layoutHashMap.put(StringDecoder.decode(new byte[]{}, 153), adjust);

            FrameLayout opokey = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            opokey.setTag(StringDecoder.decode(new byte[]{}, 128));
            currentActivity.addContentView(opokey, params6);

            layoutHashMap.put(XorDecoder.decodeXor(new byte[]{}, 211), opokey);
            layoutHashMap.put(StringDecoder.decode(new byte[]{}, 157), opokey);
            this.containerMap.put(key, layoutHashMap);
            // On the first call the placement is looked up among the new names; if it is not
            // there, the code falls through and creates a separate container below.
            FrameLayout result = layoutHashMap.get(placement);
            if (result != null) {
                return result;
            }
        }
        FrameLayout result2 = layoutHashMap.get(placement);
        if (result2 == null) {
            FrameLayout newContainer = new FrameLayout(currentActivity);
            newContainer.setTag(placement);
            currentActivity.addContentView(newContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layoutHashMap.put(placement, newContainer);
            this.containerMap.put(key, layoutHashMap);
            return newContainer;
        }
        return result2;
    }

    /**
     * The container is emptied first, except for two decoded placements, whose views build up. For
     * two placements a view without layout params gets centred MATCH_PARENT x WRAP_CONTENT params,
     * and params of another class throw ClassCastException, which is logged while the view keeps
     * its params. For two other placements the view gets a click listener that does nothing.
     */
    public void addViewToContainer(View view, String placement) {
        FrameLayout container = getContainer(placement);
        if (container != null) {
            if (!StringDecoder.decode(new byte[]{}, 212).equals(placement) && !StringDecoder.decode(new byte[]{}, 106).equals(placement)) {
                container.removeAllViews();
            }
            if (StringDecoder.decode(new byte[]{}, 1).equals(placement) || StringDecoder.decode(new byte[]{}, 196).equals(placement)) {
                try {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (lp == null) {
                        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER;
                    }
                    view.setLayoutParams(lp);
                } catch (Exception e) {
                    LogUtils.logDebugAlt(XorDecoder.decodeXor(new byte[]{}, 206), e.getMessage());
                }
            } else if (StringDecoder.decode(new byte[]{}, 223).equals(placement) || StringDecoder.decode(new byte[]{}, 123).equals(placement)) {
                // Consumes clicks so they do not reach the views beneath.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
            // Android throws IllegalStateException when a view that already has a parent is added,
            // so the parent is added instead.
            if (view.getParent() != null) {
                view = (View) view.getParent();
            }
            container.addView(view);
        }
    }

    /**
     * Returns the live map itself, so callers read and change the same stored requests.
     */
    public ConcurrentHashMap<Integer, AdRequest> getAds() {
        return this.ads;
    }


    public void closeNativeAd(String placement) {
        NativeAdProxy.getInstance().closeNativeAd(placement);
    }

    /**
     * Forwarding is implemented as closing the native ad for that placement.
     */
    public void forwardRequest(String placement) {
        closeNativeAd(placement);
    }

    /**
     * Returns false only when no adapter matches; true means the load was posted to the main
     * thread, not that it succeeded.
     */
    public boolean dispatchAdSource(final AdParams params) {
        final BaseAdAdapter ad = findPlugin(params.getAdapterName());
        if (ad == null) {
            return false;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ad.loadAdSource(params);
            }
        });
        return true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setOrientation(int ori) {
        this.orientation = ori;
    }

    /**
     * Uses zero size and zero offset for the request.
     */
    public NativeAdBase createAd(String placement) {
        return createAdFromRequest(placement, 0, 0, 0, 0);
    }

    /**
     * Asks AdSdkManager first and falls back to AdManager's lookup only when that returns null.
     */
    public Activity getCurrentActivity() {
        Activity activity = AdSdkManager.getApiInstance().resolveActivity();
        if (activity == null) {
            activity = AdManager.getInstance4().findCurrentActivity();
        }
        return activity;
    }

    /**
     * findAdByParams already merges the data when it has more than five entries, and applyParams
     * then applies it again whatever its size. The lock only covers posting the runnable; openAd
     * runs later on the main thread, outside it.
     */
    public void showAd(String params) {
        final HashMap<String, String> data = JsonUtils.parseToMap(params);
        final AdRequest ad = findAdByParams(data);
        if (ad != null) {
            ad.applyParams(data);
            synchronized (this) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager2.this.openAd(ad, AdManager2.this.createAdCallback(ad));
                    }
                });
            }
        }
    }

    /**
     * Finds the stored request by the id in the JSON and closes it on the main thread; unknown ids
     * do nothing.
     */
    public void closeAd(String params) {
        final AdRequest request = findAdByParams(JsonUtils.parseToMap(params));
        if (request != null) {
            synchronized (this) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager2.this.closeAdRequest(request);
                    }
                });
            }
        }
    }

    public void onAdEvent(String s) {
    }

    /**
     * A request whose JSON does not parse is dropped without being stored. It is stored before any
     * adapter lookup, so later show and close calls can find it by id even while it is loading,
     * and it stays stored when no adapter matches. For four type checks, one of them a contains
     * match, a load listener keeps the loaded native data in NativeAdProxy under the request id,
     * which resolvePluginAd and openAd read later.
     */
    public void registerAd(String data) {
        final AdRequest ad = new AdRequest();
        if (ad.parseJson(data)) {
            synchronized (this) {
                this.ads.put(Integer.valueOf(ad.getRequestId()), ad);
                ThreadUtils.runOnMainThread(new Runnable() {
                    public void run() {
                        String name = ad.getAdapterName();
                        BaseAdAdapter plugin = AdManager2.this.findPlugin(name);
                        if (plugin != null) {
                            if (ad.getType().equals(XorDecoder.decodeXor(new byte[]{}, 103)) || ad.getType().equals(XorDecoder.decodeXor(new byte[]{}, 145)) || ad.getType().contains(StringDecoder.decode(new byte[]{}, 145)) || ad.getType().equals(StringDecoder.decode(new byte[]{}, 144))) {
                                ad.addLoadListener(new AdRequest.LoadListener() {
                                    @Override
                                    public void onLoaded(NativeAdBase data) {
                                        NativeAdProxy.getInstance().putNativeData(ad.getRequestId(), data);
                                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 138) + ad.getRequestId());
                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 162), XorDecoder.decodeXor(new byte[]{}, 194) + ad.getRequestId());
                                    }
                                });
                            }
                            ad.prepareLoad();
                            plugin.loadAD(ad);
                            EventTracker.getInstance().event(AdManager2.this.application, ad.getType());
                        } else {
                            ad.reportFailure("", StringDecoder.decode(new byte[]{}, 148) + name);
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 250), XorDecoder.decodeXor(new byte[]{}, 140) + name);
                        }
                    }
                });
            }
        }
    }

    /** Loads a request made in code (Router.loadRoute) as registerAd loads one from the game's JSON. */
    public void loadAd(final AdRequest ad, LoadCallback callback) {
        ad.setLoadCallback(callback);
        synchronized (this) {
            this.ads.put(Integer.valueOf(ad.getRequestId()), ad);
            ThreadUtils.runOnMainThread(new Runnable() {
                public void run() {
                    BaseAdAdapter plugin = AdManager2.this.findPlugin(ad.getAdapterName());
                    if (plugin != null) {
                        ad.prepareLoad();
                        plugin.loadAD(ad);
                    } else {
                        ad.reportFailure("", ad.getAdapterName());
                    }
                }
            });
        }
    }

    /** The game starts over: every request is dropped and the ad containers leave the screen. */
    public void reset() {
        synchronized (this) {
            for (AdRequest request : this.ads.values()) {
                request.destroy();
            }
            this.ads.clear();
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            public void run() {
                for (HashMap<String, FrameLayout> layouts : AdManager2.this.containerMap.values()) {
                    for (FrameLayout container : layouts.values()) {
                        AdViewPool.remove(container);
                    }
                }
                AdManager2.this.containerMap.clear();
                AdManager2.this.containerState = 1;
                AdManager2.this.savedWidth = -3;
            }
        });
    }

    /**
     * Looks up the request by the id in the JSON and, on the main thread, asks its adapter to
     * check it; a missing adapter is only logged.
     */
    public void checkAd(String data) {
        final AdRequest request = findAdByParams(JsonUtils.parseToMap(data));
        if (request != null) {
            synchronized (this) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    public void run() {
                        String name = request.getAdapterName();
                        BaseAdAdapter plugin = AdManager2.this.findPlugin(name);
                        if (plugin != null) {
                            plugin.checkAD(request);
                        } else {
                            LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 21) + name);
                        }
                    }
                });
            }
        }
    }

    /**
     * An empty or null string returns null without parsing.
     */
    public AdRequest findAd(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return findAdByParams(JsonUtils.parseToMap(data));
    }

    public final AdRequest findAdByParams(HashMap<String, String> map) {
        return findAdByParamsAndUpdate(map, true);
    }

    /**
     * The id is read under a decoded key. A non-numeric id makes parseInt throw
     * NumberFormatException to the caller. Params are applied only when update is true and the map
     * has more than five entries, so a map with just three entries only looks the request up.
     */
    public final AdRequest findAdByParamsAndUpdate(HashMap<String, String> params, boolean update) {
        if (params == null) {
            return null;
        }
        String idStr = params.get(XorDecoder.decodeXor(new byte[]{}, 24));
        if (idStr == null) {
            return null;
        }
        AdRequest ad = this.ads.get(Integer.valueOf(Integer.parseInt(idStr)));
        if (update && ad != null && params.size() > 5) {
            ad.applyParams(params);
        }
        return ad;
    }

    /**
     * Adapter names match without regard to case. A null value never matches, because
     * equalsIgnoreCase(null) returns false, so the result is null.
     */
    public BaseAdAdapter findPlugin(String value) {
        for (BaseAdAdapter adapter : this.plugins) {
            if (adapter != null && adapter.getName().equalsIgnoreCase(value)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Looks the request up without merging params. While loading the timeout is cleared; otherwise
     * it is set to timer.
     */
    public void updateAdState(String json, boolean isLoading, int timer) {
        AdRequest request = findAdByParamsAndUpdate(JsonUtils.parseToMap(json), false);
        if (request != null) {
            if (isLoading) {
                request.clearTimeout();
            } else {
                request.setTimeout(timer);
            }
        }
    }

    /**
     * The timeout is stopped and AdManager is told the request is done even when no adapter
     * matches. With an adapter, the main thread drops native data for two decoded types, lets the
     * adapter clear the timed-out ad and prunes finished requests. The request itself stays stored
     * unless its state is finished or closed, and any Throwable there is only logged.
     */
    public void destroyAd(String params) {
        AdRequest ad = findAdByParams(JsonUtils.parseToMap(params));
        if (ad != null) {
            ad.stopTimeout();
            AdManager.getInstance4().notifyRequestDone(ad);
        }
        if (ad == null) {
            return;
        }
        final BaseAdAdapter plugin = findPlugin(ad.getAdapterName());
        if (plugin != null) {
            final AdRequest finalAd = ad;
            ThreadUtils.runOnMainThread(new Runnable() {
                public void run() {
                    try {
                        String type = finalAd.getType();
                        if (type.equalsIgnoreCase(XorDecoder.decodeXor(new byte[]{}, 26)) || type.equalsIgnoreCase(XorDecoder.decodeXor(new byte[]{}, 31))) {
                            NativeAdProxy.getInstance().removeNativeData(finalAd.getRequestId());
                        }
                        plugin.clearTimeOutAd(finalAd);
                        removeFinishedAds();
                    } catch (Throwable e) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 47));
                    }
                }
            });
        }
    }

    /**
     * Uses the same lock as the map writes in registerAd, loadAd and reset. Removal through the
     * key-set iterator is supported by ConcurrentHashMap, and each request in STATE_FINISHED or
     * STATE_CLOSED is destroyed before it is removed.
     */
    public void removeFinishedAds() {
        synchronized (this) {
            Iterator iter = this.ads.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                AdRequest adRequest = this.ads.get(key);
                if (adRequest != null && (adRequest.getState() == AdRequest.STATE_FINISHED || adRequest.getState() == AdRequest.STATE_CLOSED)) {
                    adRequest.destroy();
                    iter.remove();
                }
            }
        }
    }

    // Reflectively creates a helper class and invokes one of its methods; failures are ignored.
    public int[] runHelperCheck() {
        int[] jsdata = new int[]{0, 0};
        Class cls = null;
        try {
            cls = Class.forName(StringDecoder.decode(new byte[]{}, 143));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return jsdata;
        } catch (Exception e2) {
            e2.printStackTrace();
            return jsdata;
        } catch (Throwable th) {
            return jsdata;
        }
        String methodName = StringDecoder.decode(new byte[]{}, 66);
        try {
            Method init = cls.getDeclaredMethod(methodName, new Class[0]);
            init.invoke(cls.newInstance(), new Object[0]);
        } catch (NoSuchMethodException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        } catch (Throwable th) {
        }
        return jsdata;
    }

    /**
     * Set to true in the static initialiser below; loadPlugin checks it together with the class
     * loader.
     */
    private static final boolean assertionsOff;

    /**
     * Null names are ignored. The class is loaded through this class's loader, checked to be a
     * BaseAdAdapter subtype, built with its no-argument constructor and initialised with the
     * current activity; it is kept only if init returns true. Any Exception is printed and
     * skipped, so loadPlugins goes on with the next name.
     */
    public final void loadPlugin(String className) {
        if (className != null) {
            ClassLoader loader = AdManager2.class.getClassLoader();
            if (assertionsOff || loader != null) {
                try {
                    Class baseAdAdapter = BaseAdAdapter.class;
                    Class<?> newClass = loader.loadClass(className);
                    if (baseAdAdapter.isAssignableFrom(newClass)) {
                        BaseAdAdapter adapter = (BaseAdAdapter) newClass.newInstance();
                        if (adapter.init(getCurrentActivity())) {
                            this.plugins.add(adapter);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                throw new AssertionError();
            }
        }
    }

    static {
        assertionsOff = true;
    }
}
