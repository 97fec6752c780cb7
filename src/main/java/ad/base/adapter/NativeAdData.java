/*
 * Carries one native ad. Its identity, package name, click URL and tracking URL are set at
 * construction. Its title, description, image URL and type are added later through setDetails.
 * toJson flattens all eight fields into one JSON string for passing elsewhere.
 */
package ad.base.adapter;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdData {

    public String title;
    public String description;
    public String adId;
    public String packageName;
    public String imageUrl;
    public int adType;
    public String clickUrl;
    public String trackUrl;

    public NativeAdData(String id, String pkgName, String click, String track) {
        adId = id;
        packageName = pkgName;
        clickUrl = click;
        trackUrl = track;

    }

    /**
     * Fills the display fields the constructor leaves unset; until this runs the three strings
     * stay null and adType stays 0.
     */
    public void setDetails(String title, String description, String imageUrl, int adType) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.adType = adType;
    }

    /**
     * Builds one JSONObject entry per field; if any put throws JSONException, the trace is printed
     * and an empty string is returned instead of partial JSON.
     */
    public String toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(StringDecoder.decode(new byte[]{}, 33), adType);
            jsonObj.put(XorDecoder.decodeXor(new byte[]{}, 102), title);
            jsonObj.put(XorDecoder.decodeXor(new byte[]{}, 229), description);
            jsonObj.put(StringDecoder.decode(new byte[]{}, 197), imageUrl);
            jsonObj.put(StringDecoder.decode(new byte[]{}, 38), adId);
            jsonObj.put(XorDecoder.decodeXor(new byte[]{}, 177), packageName);
            jsonObj.put(XorDecoder.decodeXor(new byte[]{}, 163), clickUrl);
            jsonObj.put(XorDecoder.decodeXor(new byte[]{}, 40), trackUrl);
            return jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getAdId() {
        return adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }
}
