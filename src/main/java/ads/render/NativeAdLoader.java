/*
 * Builds a signed, Base64-encoded request from device identifiers, sends it through ApiRequester,
 * and turns the JSON reply into NativeAd objects for one placement id. There are three load entry
 * points, and all of them call buildRequestBody; they differ in which parser reads the reply.
 * loadADResonseData uses parseNativeResponse, which hands back the raw reply string. loadLikeAd
 * uses parseNativeResponseList, which hands back a fresh loadedAdList. loadAd uses
 * parseAdResponse, which fills the shared adList, caches the reply through saveCache and, after a
 * failed request, falls back to loadCachedAd two seconds later. onNativeDataClick later looks up
 * ads by id in that same adList.
 */
package ads.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.device.DeviceInfoUtils;

import app.ads.log.Analytics;
import app.ads.log.Base64Codec;
import app.ads.log.StringCodec;
import app.ads.log.TaskScheduler;
import app.common.ImageCache;
import app.common.ContentDecoder;
import app.common.DigestUtil;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

//原生广告：加载广告数据，上报
public class NativeAdLoader {

    public final static String CACHE_KEY = null;
    public final static String PATH_KEY = null;
    public final static String FAIL_TIME_KEY = null;
    public final static String API_PREFIX = null;
    public final static String PATH_API = null;

    /**
     * Passed on to every NativeAd, to ContentDecoder and to ApiRequester, so the loader must be
     * built with a usable Context before any load call.
     */
    private Context context;
    /**
     * Placement id sent in every request body; parseAdResponse also uses it when saving the cache
     * after a real load.
     */
    private String placementId;

    /**
     * Shared by parseNativeResponse and parseAdResponse and never cleared in this class, so it
     * keeps growing with each load. It is the list that onNativeDataClick searches and the one
     * that NativeListLoadCallback.loadSuccess receives.
     */
    List<NativeAd> adList;
    /**
     * Replaced with a new list on each successful parseNativeResponseList, so a listener keeps the
     * list it was given even after later loads.
     */
    private List<NativeAd> loadedAdList;

    /**
     * Leaves context, placementId and both lists null, so only code in this class could use it,
     * and any load or click call on such an instance would fail.
     */
    private NativeAdLoader() {

    }

    /**
     * Both lists start empty here, which lets the parse methods and onNativeDataClick use them
     * without null checks.
     */
    public NativeAdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;

        adList = new ArrayList<>();

        loadedAdList = new ArrayList<>();
    }


    /**
     * Click type codes stored on each NativeAd by the parse methods; code 1 is also the fallback
     * for any action type the reply doesn't list.
     */
    public static final int Ad_Click_Type_Download_APK = 1;
    public static final int Ad_Click_Type_Web = 2;
    public static final int Ad_Click_Type_Program = 3;
    public static final int Ad_Click_Type_Market = 4;
    public static final int Ad_Click_Type_Open_App = 5;
    public static final int Ad_Click_Type_Deep_Link = 6;
    public static final int Ad_Click_Type_Draw = 7;
    public static final int Ad_Click_Type_market_plus = 8;


    /**
     * Draws a single line of text, white and stroked rather than filled, into a bitmap sized
     * exactly to that text; each parsed ad gets one as its starting bitmap.
     */
    private Bitmap createTextBitmap() {
        Paint paint = new Paint();
        // Text size is in pixels, so the bitmap size depends only on the measured text and the
        // font metrics, not on screen density.
        int textSize = 25;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);  // 描边

        //获取适合文字颜色高宽的 Bitmap 对象
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The width is the measured advance of the text, truncated to int; Bitmap.createBitmap
        // throws IllegalArgumentException for a zero width or height, and inside the parse loops
        // that exception lands in their catch blocks.
        int width = (int) (paint.measureText(XorDecoder.decodeXor(new byte[]{}, 87))); // 文字宽
        // ascent is negative, so descent - ascent is the full line height; for example, ascent -23
        // and descent 6 give a height of 29 pixels.
        int height = (fm.descent - fm.ascent);      // 文字高
        Bitmap textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        // Baseline y is chosen so the tallest glyphs touch the top; with leading 0 and ascent -23
        // the text is drawn at y = 23.
        int topY = fm.leading - fm.ascent;

        textCanvas.drawText(StringDecoder.decode(new byte[]{}, 149), 0, topY, paint);

        textCanvas.save();
        return textBitmap;
    }


    /**
     * Returns the Base64 form of a JSON object holding device identifiers, the placement id, the
     * requested count, a millisecond timestamp and a signature. Any exception yields null, and
     * each load method then returns without calling its listener.
     */
    private String buildRequestBody(Context context, int adCount, String adPlacementId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            String hardWareId = DeviceInfoUtils.getCachedHardwareId();

            // Null becomes an empty string so the map never holds a null hardware id; createSign
            // skips empty values, so an empty id drops out of the signed text.
            hardWareId = hardWareId == null ? "" : hardWareId;

            map.put(XorDecoder.decodeXor(new byte[]{}, 57), DeviceInfoUtils.getTertiaryId());
            map.put(XorDecoder.decodeXor(new byte[]{}, 106), DeviceInfoUtils.getCachedDeviceId());
            map.put(StringDecoder.decode(new byte[]{}, 94), DeviceInfoUtils.getChannel());
            map.put(StringDecoder.decode(new byte[]{}, 142), hardWareId);
            map.put(XorDecoder.decodeXor(new byte[]{}, 173), DeviceInfoUtils.getIntDeviceId());
            map.put(StringDecoder.decode(new byte[]{}, 253), DeviceInfoUtils.getStoredSupplierId());
            // Sent as an empty string, so createSign leaves this key out of the signature input.
            map.put(XorDecoder.decodeXor(new byte[]{}, 154), "");
            map.put(XorDecoder.decodeXor(new byte[]{}, 105), DeviceInfoUtils.getDefaultSerial());
            map.put(XorDecoder.decodeXor(new byte[]{}, 166), adPlacementId);
            map.put(StringDecoder.decode(new byte[]{}, 98), String.valueOf(adCount));
            // The timestamp is put before signing so that it is covered by the signature; two
            // requests in different milliseconds get different signatures.
            map.put(StringDecoder.decode(new byte[]{}, 89), String.valueOf(System.currentTimeMillis()));
            // createSign runs over the map as it stands at this point, so the signature entry
            // added here is not part of its own input.
            map.put(StringDecoder.decode(new byte[]{}, 142), createSign(map, DeviceInfoUtils.getSigningSecret()));

            Log.i(XorDecoder.decodeXor(new byte[]{}, 102), XorDecoder.decodeXor(new byte[]{}, 198) + map.toString());
            // JSONObject(Map) copies the entries into a JSON object, with every value already a
            // String; the resulting text is then turned into bytes and Base64-encoded for
            // ApiRequester.
            JSONObject jsonObject = new JSONObject(map);
            String dataString = jsonObject.toString();
            String dataStr = Base64Codec.encode(dataString.getBytes());
            return dataStr;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates and immediately catches an exception only so that printStackTrace writes the
     * caller's stack and message to the log; nothing is thrown to the caller.
     */
    private void logException(String msg) {
        try {
            throw new Exception(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a reply with a numeric status of 200 and a matching status string. It appends one
     * NativeAd per array item to adList, then posts loadSuccess with the raw reply to the main
     * thread. Failure paths call loadFailed directly on the calling thread.
     */
    private void parseNativeResponse(final String respData, final NativeLoadListener listener) {

        Log.i(XorDecoder.decodeXor(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 79) + respData);

        try {
            JSONObject json = new JSONObject(respData);
            int code = json.getInt(XorDecoder.decodeXor(new byte[]{}, 18));
            //如果请求提交成功
            if (code == 200 && json.getString(StringDecoder.decode(new byte[]{}, 37)).equals(StringDecoder.decode(new byte[]{}, 193))) {
                // The ads array is nested inside an object in the reply; if either one is missing,
                // getJSONObject or getJSONArray throws, and the catch block reports the failure.
                JSONArray array = json.getJSONObject(XorDecoder.decodeXor(new byte[]{}, 2)).getJSONArray(StringDecoder.decode(new byte[]{}, 198));

                // An empty array is reported as a failure and returns before the main-thread post,
                // so loadSuccess never runs for a reply with zero ads.
                if (array.length() == 0) {
                    listener.loadFailed(XorDecoder.decodeXor(new byte[]{}, 198));
                    return;
                }
                // Each getString and getJSONObject throws when a field is missing, which aborts
                // the whole loop. Ads appended before that point stay in adList even though the
                // listener gets loadFailed.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.getJSONObject(i);

                    NativeAd ad = new NativeAd(context);
                    ad.setTitle(data.getString(XorDecoder.decodeXor(new byte[]{}, 253)));
                    ad.setDescription(data.getString(StringDecoder.decode(new byte[]{}, 173)));
                    ad.setIconUrl(data.getString(XorDecoder.decodeXor(new byte[]{}, 202)));
                    ad.setRating(data.getString(StringDecoder.decode(new byte[]{}, 253)));
                    ad.setConversionRate(data.getString(StringDecoder.decode(new byte[]{}, 214)));


                    // The app icon URL is set only when the checked field starts with the expected
                    // prefix; otherwise the ad gets null.
                    String download_app_image = data.getString(XorDecoder.decodeXor(new byte[]{}, 33)).startsWith(StringDecoder.decode(new byte[]{}, 253)) ? data.getString(StringDecoder.decode(new byte[]{}, 51)) : null;
                    ad.setAppIconUrl(download_app_image);

                    List<String> imageArray = new ArrayList<>();

                    // The image list always holds exactly one URL, taken from a single field of
                    // the item.
                    imageArray.add(data.getString(XorDecoder.decodeXor(new byte[]{}, 91)));


                    ad.setImageUrls(imageArray);

                    ad.setPassThroughId(data.getString(XorDecoder.decodeXor(new byte[]{}, 241)));
                    // Every ad starts with the text bitmap; this path never replaces it with a
                    // downloaded image, and the url read below is only logged.
                    ad.setBitmap(createTextBitmap());

                    String url = data.getString(StringDecoder.decode(new byte[]{}, 131));

                    Log.i(StringDecoder.decode(new byte[]{}, 157), XorDecoder.decodeXor(new byte[]{}, 91) + url);

                    ad.setEcpm(data.getString(StringDecoder.decode(new byte[]{}, 177)));

                    // All click details come from this nested object; its action type string picks
                    // the branch below.
                    JSONObject clickParaMap = data.getJSONObject(StringDecoder.decode(new byte[]{}, 31));

                    String clickActionType = clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 170));

                    // The track URL is set only when this field exists and isn't JSON null;
                    // otherwise the ad keeps whatever default NativeAd has.
                    if (!clickParaMap.isNull(StringDecoder.decode(new byte[]{}, 18))) {
                        String track_urls = clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 248));
                        track_urls = track_urls == null ? "" : track_urls;
                        ad.setTrackUrl(track_urls);
                    }

                    // The eight recognized action types map one to one onto click type codes 1 to
                    // 8. Only the download branch sets a download URL; every other branch sets a
                    // target URL.
                    if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 161))) {
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 8));
                        ad.setDownloadUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 131)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 96))) {
                        ad.setClickType(Ad_Click_Type_Web);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 126));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 158)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 76))) {
                        ad.setClickType(Ad_Click_Type_Program);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 157));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 13)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 219))) {
                        ad.setClickType(Ad_Click_Type_Market);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 121));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 177)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 232))) {
                        ad.setClickType(Ad_Click_Type_Open_App);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 241));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 47)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 71))) {
                        ad.setClickType(Ad_Click_Type_Deep_Link);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 224));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 239)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 171))) {
                        ad.setClickType(Ad_Click_Type_Draw);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 18));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 33)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 225))) {
                        ad.setClickType(Ad_Click_Type_market_plus);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 168));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 116)));
                    } else {
                        // An unknown action type is treated like a download, so the item must
                        // still carry the download URL field, or getString throws and the whole
                        // load fails.
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 8));
                        ad.setDownloadUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 131)));
                    }

                    // The package name is read after the branch, so every action type requires
                    // this field.
                    ad.setPackageName(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 195)));

                    ad.setReportUrl(data.getString(XorDecoder.decodeXor(new byte[]{}, 148)));

                    adList.add(ad);
                }
                // Success is posted to the main looper, so the listener runs on the UI thread even
                // when the reply arrives on another thread.
                ImageCache.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadSuccess(respData);
                    }
                });


            } else {

                // A non-200 code or a mismatched status string is reported with a message field
                // from the reply appended; if that field is missing, the catch block reports the
                // exception instead.
                listener.loadFailed(StringDecoder.decode(new byte[]{}, 98) + json.getString(StringDecoder.decode(new byte[]{}, 237)));
            }


        } catch (Exception e) {
            Log.i(StringDecoder.decode(new byte[]{}, 201), XorDecoder.decodeXor(new byte[]{}, 82) + e.getMessage());

            // Malformed JSON, missing fields and bitmap errors all end here, with the exception
            // message appended to a prefix.
            listener.loadFailed(XorDecoder.decodeXor(new byte[]{}, 64) + e.getMessage());
        }

    }

    /**
     * Parses the same reply format into a new loadedAdList and passes it to loadSuccess
     * synchronously on the calling thread. These ads are not added to adList, so onNativeDataClick
     * cannot find them.
     */
    private void parseNativeResponseList(final String respData, final NativeListLoadListener listener) {

        Log.i(XorDecoder.decodeXor(new byte[]{}, 221), XorDecoder.decodeXor(new byte[]{}, 102) + respData);

        try {
            JSONObject json = new JSONObject(respData);
            int code = json.getInt(StringDecoder.decode(new byte[]{}, 134));
            //如果请求提交成功
            if (code == 200 && json.getString(StringDecoder.decode(new byte[]{}, 241)).equals(XorDecoder.decodeXor(new byte[]{}, 210))) {
                JSONArray array = json.getJSONObject(StringDecoder.decode(new byte[]{}, 37)).getJSONArray(XorDecoder.decodeXor(new byte[]{}, 232));

                if (array.length() == 0) {
                    listener.loadFailed(XorDecoder.decodeXor(new byte[]{}, 45));
                    return;
                }

                // each load hands on only its own ads
                loadedAdList = new ArrayList<>();
                // If an item throws part way through, the listener gets loadFailed, and the partly
                // filled loadedAdList is kept in the field without being delivered.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.getJSONObject(i);
                    NativeAd ad = new NativeAd(context);
                    ad.setTitle(data.getString(StringDecoder.decode(new byte[]{}, 13)));
                    ad.setDescription(data.getString(StringDecoder.decode(new byte[]{}, 73)));
                    ad.setIconUrl(data.getString(XorDecoder.decodeXor(new byte[]{}, 218)));
                    ad.setRating(data.getString(XorDecoder.decodeXor(new byte[]{}, 152)));
                    ad.setConversionRate(data.getString(StringDecoder.decode(new byte[]{}, 77)));
                    String download_app_image = data.getString(StringDecoder.decode(new byte[]{}, 188)).startsWith(XorDecoder.decodeXor(new byte[]{}, 170)) ? data.getString(XorDecoder.decodeXor(new byte[]{}, 246)) : null;
                    ad.setAppIconUrl(download_app_image);
                    List<String> imageArray = new ArrayList<>();

                    imageArray.add(data.getString(StringDecoder.decode(new byte[]{}, 117)));
                    ad.setImageUrls(imageArray);
                    ad.setPassThroughId(data.getString(XorDecoder.decodeXor(new byte[]{}, 199)));
                    // The text bitmap is the placeholder until the asynchronous load below
                    // finishes; the listener may see ads whose bitmap is replaced later.
                    ad.setBitmap(createTextBitmap());
                    String url = data.getString(XorDecoder.decodeXor(new byte[]{}, 246));

                    Log.i(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 70) + url);

                    //url有效时加载图片
                    if (url != null && url.startsWith(XorDecoder.decodeXor(new byte[]{}, 72))) {
                        // A new ContentDecoder is made for each ad, and a URL without the expected
                        // prefix skips loading entirely. onLoaded swaps the bitmap on the same
                        // NativeAd object that the listener received, and onFail only logs.
                        new ContentDecoder(context).load(url, new ContentDecoder.LoadCallback() {
                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                ad.setBitmap(bitmap);
                            }

                            @Override
                            public void onFail() {
                                Log.i(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 215));
                            }
                        });
                    }

                    ad.setEcpm(data.getString(XorDecoder.decodeXor(new byte[]{}, 233)));

                    JSONObject clickParaMap = data.getJSONObject(StringDecoder.decode(new byte[]{}, 43));
                    String clickActionType = clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 148));


                    // The check reads one field and the value comes from another; when the check
                    // fails, no track URL is set.
                    if (!clickParaMap.isNull(XorDecoder.decodeXor(new byte[]{}, 216))) {
                        String track_urls = clickParaMap.getString(StringDecoder.decode(new byte[]{}, 114));
                        track_urls = track_urls == null ? "" : track_urls;
                        Log.e(XorDecoder.decodeXor(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 122) + track_urls);
                        ad.setTrackUrl(track_urls);
                    }


                    // Same action type to click type mapping as in parseNativeResponse, with the
                    // download type also used for unknown values.
                    if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 55))) {
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 163));
                        ad.setDownloadUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 206)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 92))) {
                        ad.setClickType(Ad_Click_Type_Web);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 169));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 88)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 120))) {
                        ad.setClickType(Ad_Click_Type_Program);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 148));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 156)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 241))) {
                        ad.setClickType(Ad_Click_Type_Market);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 41));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 222)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 132))) {
                        ad.setClickType(Ad_Click_Type_Open_App);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 113));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 76)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 28))) {
                        ad.setClickType(Ad_Click_Type_Deep_Link);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 94));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 203)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 144))) {
                        ad.setClickType(Ad_Click_Type_Draw);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 84));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 20)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 222))) {
                        ad.setClickType(Ad_Click_Type_market_plus);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 140));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 177)));
                    } else {
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 163));
                        ad.setDownloadUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 206)));
                    }

                    ad.setPackageName(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 79)));

                    ad.setReportUrl(data.getString(XorDecoder.decodeXor(new byte[]{}, 233)));

                    // Ads are added only after all of their fields are read, so a list passed to
                    // loadSuccess holds only fully parsed items.
                    loadedAdList.add(ad);
                }

                // Called directly rather than posted, so the listener runs on whatever thread
                // ApiRequester used for onSuccess.
                listener.loadSuccess(loadedAdList);

            } else {
                listener.loadFailed(StringDecoder.decode(new byte[]{}, 123) + json.getString(XorDecoder.decodeXor(new byte[]{}, 147)));
            }

        } catch (Exception e) {
            Log.i(StringDecoder.decode(new byte[]{}, 79), XorDecoder.decodeXor(new byte[]{}, 31) + e.getMessage());

            // The exception message is appended to a fixed prefix and passed to loadFailed.
            listener.loadFailed(StringDecoder.decode(new byte[]{}, 184) + e.getMessage());

        }

    }

    /**
     * isRealLoad is true for a network reply and false for a cached one; it decides both when the
     * callback fires and whether the reply is cached. Every parsed ad is appended to the shared
     * adList, and loadSuccess receives that whole list, including ads from earlier loads by this
     * loader.
     */
    private void parseAdResponse(final String adPlacementId, final String respData, final NativeListLoadCallback callback, final boolean isRealLoad) {
        Log.i(XorDecoder.decodeXor(new byte[]{}, 20), XorDecoder.decodeXor(new byte[]{}, 10) + adPlacementId);
        Log.i(XorDecoder.decodeXor(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 3) + respData);

        try {
            JSONObject json = new JSONObject(respData);
            int code = json.getInt(StringDecoder.decode(new byte[]{}, 58));
            //如果请求提交成功
            if (code == 200 && json.getString(XorDecoder.decodeXor(new byte[]{}, 77)).equals(StringDecoder.decode(new byte[]{}, 168))) {
                JSONArray array = json.getJSONObject(XorDecoder.decodeXor(new byte[]{}, 219)).getJSONArray(StringDecoder.decode(new byte[]{}, 23));

                // An empty array fails at once, before any cache write, so an empty reply never
                // replaces a stored one.
                if (array.length() == 0) {
                    callback.loadFailed(StringDecoder.decode(new byte[]{}, 21));
                    return;
                }

                Log.e(StringDecoder.decode(new byte[]{}, 183), XorDecoder.decodeXor(new byte[]{}, 251) + placementId);

                // Each item's image URL decides the delivery path: a URL without the expected
                // prefix keeps the text bitmap, while a URL with it starts an asynchronous load
                // through IconLoadCallback.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.getJSONObject(i);
                    NativeAd ad = new NativeAd(context);
                    ad.setTitle(data.getString(StringDecoder.decode(new byte[]{}, 148)));
                    ad.setDescription(data.getString(XorDecoder.decodeXor(new byte[]{}, 181)));
                    ad.setIconUrl(data.getString(StringDecoder.decode(new byte[]{}, 52)));
                    ad.setRating(data.getString(XorDecoder.decodeXor(new byte[]{}, 172)));
                    ad.setConversionRate(data.getString(StringDecoder.decode(new byte[]{}, 169)));
                    String download_app_image = data.getString(StringDecoder.decode(new byte[]{}, 137)).startsWith(XorDecoder.decodeXor(new byte[]{}, 6)) ? data.getString(StringDecoder.decode(new byte[]{}, 3)) : null;
                    ad.setAppIconUrl(download_app_image);
                    List<String> imageArray = new ArrayList<>();

                    imageArray.add(data.getString(StringDecoder.decode(new byte[]{}, 244)));

                    ad.setImageUrls(imageArray);
                    ad.setPassThroughId(data.getString(StringDecoder.decode(new byte[]{}, 58)));
                    ad.setBitmap(createTextBitmap());

                    String url = data.getString(XorDecoder.decodeXor(new byte[]{}, 144));

                    Log.i(StringDecoder.decode(new byte[]{}, 138), XorDecoder.decodeXor(new byte[]{}, 32) + url);

                    //url无效
                    if (url == null || !url.startsWith(XorDecoder.decodeXor(new byte[]{}, 200))) {

                        // For a real load, the callback is posted from inside the loop only when
                        // the last item lacks a loadable URL. Example: with 3 items and no URL on
                        // the last, it is posted at i = 2; if the last item has a URL, delivery is
                        // left to IconLoadCallback. Because it is posted, it still runs after the
                        // loop finishes when this method runs on the main thread.
                        if (isRealLoad && i == array.length() - 1) {//只回调一次：请求在最后一条，缓存在循环后
                            ImageCache.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.loadSuccess(adList);
                                }
                            });
                        }

                    } else {
                        // The loader, the ad and the callback are handed over so the icon load can
                        // act once it finishes; this method does not wait for it.
                        new ContentDecoder(context).load(url, new IconLoadCallback(this, ad, callback));
                    }

                    // These fields are read after the image path is chosen; if one is missing, the
                    // catch block may call loadFailed even though a success post for the last item
                    // is already queued.
                    ad.setEcpm(data.getString(StringDecoder.decode(new byte[]{}, 123)));

                    JSONObject clickParaMap = data.getJSONObject(StringDecoder.decode(new byte[]{}, 18));
                    String clickActionType = clickParaMap.getString(StringDecoder.decode(new byte[]{}, 130));


                    if (!clickParaMap.isNull(StringDecoder.decode(new byte[]{}, 233))) {
                        String track_urls = clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 240));
                        track_urls = track_urls == null ? "" : track_urls;
                        Log.e(StringDecoder.decode(new byte[]{}, 252), XorDecoder.decodeXor(new byte[]{}, 163) + track_urls);
                        ad.setTrackUrl(track_urls);
                    }


                    // Same eight-way action type mapping as the other parsers, with download as
                    // the fallback.
                    if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 240))) {
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 55));
                        ad.setDownloadUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 205)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 183))) {
                        ad.setClickType(Ad_Click_Type_Web);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 10));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 118)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 80))) {
                        ad.setClickType(Ad_Click_Type_Program);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 197));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 95)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 188))) {
                        ad.setClickType(Ad_Click_Type_Market);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 101));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 146)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 86))) {
                        ad.setClickType(Ad_Click_Type_Open_App);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 87));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 16)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 157))) {
                        ad.setClickType(Ad_Click_Type_Deep_Link);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 153));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 44)));
                    } else if (clickActionType.equals(XorDecoder.decodeXor(new byte[]{}, 93))) {
                        ad.setClickType(Ad_Click_Type_Draw);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 95));
                        ad.setTargetUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 68)));
                    } else if (clickActionType.equals(StringDecoder.decode(new byte[]{}, 46))) {
                        ad.setClickType(Ad_Click_Type_market_plus);
                        ad.setActionType(XorDecoder.decodeXor(new byte[]{}, 98));
                        ad.setTargetUrl(clickParaMap.getString(XorDecoder.decodeXor(new byte[]{}, 12)));
                    } else {
                        ad.setClickType(Ad_Click_Type_Download_APK);
                        ad.setActionType(StringDecoder.decode(new byte[]{}, 55));
                        ad.setDownloadUrl(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 205)));
                    }

                    ad.setPackageName(clickParaMap.getString(StringDecoder.decode(new byte[]{}, 156)));

                    ad.setReportUrl(data.getString(StringDecoder.decode(new byte[]{}, 229)));

                    // The ad is marked only when the lowercased field contains the expected
                    // substring; a missing field throws and fails the whole load.
                    if (data.getString(XorDecoder.decodeXor(new byte[]{}, 190)) != null && data.getString(XorDecoder.decodeXor(new byte[]{}, 37)).toLowerCase().contains(XorDecoder.decodeXor(new byte[]{}, 122))) {
                        ad.markMatched();
                    }


                    adList.add(ad);
                }

                // A cached reply delivers its list with one post after the loop and does not write
                // the cache again, so replaying a cache cannot loop back into saveCache.
                if (!isRealLoad) {
                    ImageCache.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.loadSuccess(adList);
                        }
                    });
                } else {
                    //真实请求的结果写入缓存
                    Log.e(XorDecoder.decodeXor(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 16) + placementId);
                    // A real reply is saved on the main thread only after every item has parsed
                    // without error, so a partly broken reply is never cached.
                    ImageCache.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The cache key uses the placementId field rather than the
                            // adPlacementId parameter; loadAd passes the field, so both hold the
                            // same value on this path.
                            saveCache(respData, placementId);
                        }
                    });
                }

            } else {
                // Same failure reporting as the other parsers; the cache is left untouched.
                callback.loadFailed(StringDecoder.decode(new byte[]{}, 147) + json.getString(XorDecoder.decodeXor(new byte[]{}, 181)));
            }

        } catch (Exception e) {
            Log.i(XorDecoder.decodeXor(new byte[]{}, 126), XorDecoder.decodeXor(new byte[]{}, 45) + e.getMessage());

            callback.loadFailed(XorDecoder.decodeXor(new byte[]{}, 92) + e.getMessage());
        }

    }


    /**
     * Builds the text to sign from params sorted by key, skipping null or empty values and one
     * excluded key. A fixed tail and then the secret are appended, and the digest is returned as
     * uppercase hex. Example: params b to 2, a to 1 and c to an empty string yield a's pair then
     * b's pair, and c is left out.
     */
    public static String createSign(Map params, String secret) {
        // Copying into a TreeMap sorts the entries by natural key order, so insertion order in the
        // caller's HashMap never changes the signature.
        Iterator iterator = (new TreeMap(params)).entrySet().iterator();
        StringBuffer query = new StringBuffer();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) iterator.next();
            // The entry value is read twice; a key with a null value is skipped before length() is
            // called, so null values never throw here.
            if (entry.getValue() != null && entry.getValue().length() > 0 && !XorDecoder.decodeXor(new byte[]{}, 150).equals(entry.getKey())) {
                query.append(entry.getKey());
                query.append(XorDecoder.decodeXor(new byte[]{}, 39));
                query.append(entry.getValue());
                query.append(XorDecoder.decodeXor(new byte[]{}, 201));
            }
        }

        // The tail is appended after the last pair, so an empty or fully skipped map still signs
        // this tail plus the secret.
        query.append(XorDecoder.decodeXor(new byte[]{}, 212));

        Log.i(StringDecoder.decode(new byte[]{}, 44), XorDecoder.decodeXor(new byte[]{}, 129) + query);

        // The secret is appended after the log call, so the logged text never contains it.
        query.append(secret);


        // Uppercasing makes the hex signature case-stable whatever case DigestUtil returns.
        return DigestUtil.digestHex(query.toString()).toUpperCase();
    }

    /**
     * Reads the encoded reply stored for aPlacementId and replays it through parseAdResponse as a
     * non-real load. When nothing is stored, errMsg from the caller is passed to loadFailed.
     */
    public void loadCachedAd(String aPlacementId, NativeListLoadCallback callback, String errMsg) {
        String key = StringDecoder.decode(new byte[]{}, 191) + aPlacementId;
        // The empty default means a missing entry and an empty stored value are treated alike by
        // the isEmpty check below.
        String placementIdData = Analytics.getString(StringDecoder.decode(new byte[]{}, 27), key, "");
        Log.i(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 157) + aPlacementId);
        Log.i(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 4) + placementIdData);
        //解析

        if (!TextUtils.isEmpty(placementIdData)) {
            // Reverses the StringCodec.encode applied in saveCache; the decoded text must be the
            // original JSON reply for parsing to succeed.
            placementIdData = StringCodec.decode(placementIdData);
            parseAdResponse(aPlacementId, placementIdData, callback, false);

        } else {

            callback.loadFailed(errMsg);
        }
    }


    /**
     * 视频播放的事件监听
     */
    public interface VideoListener {
        void onVideoLoadFailed(String err);

        void onVideoLoaded();

        void onVideoPause();

        void onVideoPlayError(String errMsg);

        void onVideoPlayFinish();

        void onVideoPlayStart();
    }

    /**
     * 下载相关的事件监听
     */
    public interface DownloadListener {
        void onDownloadFailed(String fileUrl, String err);

        void onDownloadFinish(String url);

        void onDownloadStart(String url);

        void onDownloading(int percent, String url);

        void onInstalled(String packageName, String appName);
    }


    /**
     * 广告点击、展示的事件监听
     */
    public interface AdActionListener {
        /**
         * 展示成功
         */
        void onShow();

        /**
         * 广告点击
         */
        void onClick();

        /**
         * 广告出错
         */
        void onError();
    }


    /**
     * Used by loadADResonseData; on success it receives the raw reply text rather than ads, which
     * are found in adList instead.
     */
    public interface NativeLoadListener {

        void loadFailed(String msg);

        void loadSuccess(String msg);
    }

    /**
     * Used by loadLikeAd; loadSuccess gets the fresh loadedAdList, called on the thread that
     * delivered the reply.
     */
    public interface NativeListLoadListener {
        void loadFailed(String msg);

        void loadSuccess(List<NativeAd> nativeAdList);
    }

    //原生接口回调
    public interface NativeListLoadCallback {
        void loadFailed(String msg);

        /**
         * Receives the shared adList, which holds every ad parsed by this loader so far, not only
         * the ads of the latest load.
         */
        void loadSuccess(List<NativeAd> nativeAdDataList);
    }

    /**
     * Stores the reply encoded with StringCodec under a key built from a prefix and the placement
     * id; an empty or null json leaves any earlier entry in place.
     */
    public void saveCache(String json, String aPlacementId) {
        Log.i(XorDecoder.decodeXor(new byte[]{}, 35), XorDecoder.decodeXor(new byte[]{}, 215) + aPlacementId);
        Log.i(XorDecoder.decodeXor(new byte[]{}, 119), XorDecoder.decodeXor(new byte[]{}, 159) + json);

        if (!TextUtils.isEmpty(json)) {
            String key = XorDecoder.decodeXor(new byte[]{}, 63) + aPlacementId;
            json = StringCodec.encode(json);
            Analytics.putString(StringDecoder.decode(new byte[]{}, 9), key, json);
        }
    }


    /**
     * Fails at once for a count below 1; otherwise it sends the request and hands a non-empty
     * reply to parseNativeResponse.
     */
    public void loadADResonseData(int adCount, final NativeLoadListener listener) {

        // Zero or negative counts never reach the server; the listener is told first, then the
        // caller's stack is logged through logException.
        if (adCount < 1) {
            listener.loadFailed(StringDecoder.decode(new byte[]{}, 248));
            logException(XorDecoder.decodeXor(new byte[]{}, 51));
            return;
        }

        String body = buildRequestBody(context, adCount, placementId);

        // An empty body means buildRequestBody caught an exception; the method then returns
        // without calling the listener.
        if (TextUtils.isEmpty(body)) {
            return;
        }

        ApiRequester.getInstance().requestData(context, body, new ApiRequester.ResultCallback() {
            @Override
            public void onSuccess(final String respData) {

                // An empty reply is dropped without calling the listener.
                if (TextUtils.isEmpty(respData)) {
                    return;
                }

                parseNativeResponse(respData, listener);
            }

            @Override
            public void onFail(String errMsg) {
                // The network error message is passed straight to the listener, with no cache
                // fallback on this path.
                listener.loadFailed(errMsg);

                Log.i(XorDecoder.decodeXor(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 237) + errMsg);
            }
        });

    }


    /**
     * 请求广告数据，请求失败时延迟读取缓存的广告
     *
     * @param adCount
     */

    public void loadAd(int adCount, final NativeListLoadCallback callback) {

        // Same count guard as the other loaders; nothing is requested and the callback gets
        // loadFailed.
        if (adCount < 1) {
            callback.loadFailed(XorDecoder.decodeXor(new byte[]{}, 15));
            logException(XorDecoder.decodeXor(new byte[]{}, 182));
            return;
        }

        // The body is built once and sent as is; each call creates a new timestamp and signature.
        String body = buildRequestBody(context, adCount, placementId);

        if (TextUtils.isEmpty(body)) {
            return;
        }


        ApiRequester.getInstance().requestData(context, body, new ApiRequester.ResultCallback() {
            @Override
            public void onSuccess(final String respData) {

                // An empty reply is dropped without calling the callback or falling back to the
                // cache.
                if (TextUtils.isEmpty(respData)) {
                    return;
                }

                // true marks a network reply, so a successful parse is saved to the cache for
                // later fallbacks.
                parseAdResponse(placementId, respData, callback, true);
            }

            @Override
            public void onFail(String msg) {

                // The cache fallback runs 2000 ms after the failure, and the callback gets either
                // the cached ads or the original network message.
                TaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //请求失败，缓存方案
                        Log.i(StringDecoder.decode(new byte[]{}, 179), XorDecoder.decodeXor(new byte[]{}, 58) + msg);

                        // Uses the placementId field, which matches the key that saveCache used
                        // after a real load.
                        loadCachedAd(placementId, callback, msg);


                        return;
                    }
                }, 2000L);

            }
        });

    }


    /**
     * 原生点击事件，传递回来ID参数，然使用ID对应的对象（），处理内部的点击逻辑,上报
     *
     * @param adId
     */
    public void onNativeDataClick(boolean isRealClick, String adId) {
        // Searches only adList, which is filled by parseNativeResponse and parseAdResponse; ads
        // delivered by loadLikeAd are not in it.
        for (NativeAd adData : adList) {
            // Since adList keeps ads from earlier loads, a repeated id matches the earliest added
            // ad.
            if (!adData.getAdId().equals(adId)) {
                continue;
            }

            // A real click runs the ad's own click handling; any other call only sends its show
            // report.
            if (isRealClick) {
                adData.customClickAd();
            } else {
                adData.showReport();
            }

            // Stops after the first match, so one call acts on at most one ad; an unknown id does
            // nothing.
            break;
        }
    }

    /**
     * 加载多个广告数据
     *
     * @param adCount
     */

    public void loadLikeAd(int adCount, final NativeListLoadListener listener) {

        // Same count guard as loadAd and loadADResonseData.
        if (adCount < 1) {
            listener.loadFailed(XorDecoder.decodeXor(new byte[]{}, 190));
            logException(XorDecoder.decodeXor(new byte[]{}, 213));
            return;
        }

        Log.i(XorDecoder.decodeXor(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 216));

        // Uses the same request format as the other loaders; only the reply parser differs.
        String body = buildRequestBody(context, adCount, placementId);

        if (TextUtils.isEmpty(body)) {
            return;
        }


        ApiRequester.getInstance().requestData(context, body, new ApiRequester.ResultCallback() {
            @Override
            public void onSuccess(final String respData) {

                if (TextUtils.isEmpty(respData)) {
                    return;
                }

                // Non-empty replies go to parseNativeResponseList, which replaces loadedAdList and
                // calls loadSuccess synchronously.
                parseNativeResponseList(respData, listener);
            }

            @Override
            public void onFail(String errMsg) {
                // Failures are reported directly, with no delay or cache fallback.
                listener.loadFailed(errMsg);

                Log.i(XorDecoder.decodeXor(new byte[]{}, 176), XorDecoder.decodeXor(new byte[]{}, 166) + errMsg);

            }
        });

    }

}
