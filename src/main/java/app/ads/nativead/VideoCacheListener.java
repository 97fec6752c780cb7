/*
 * Logs the outcome of preloading a video ad's media, tagged with the request key of the owning
 * load listener. Neither callback changes the ad or the request, so a failed preload does not stop
 * delivery or binding.
 */
package app.ads.nativead;

import com.qq.e.ads.nativ.VideoPreloadListener;

import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class VideoCacheListener implements VideoPreloadListener {
    public final NativeAdLoadListener loadListener;

    public VideoCacheListener(NativeAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onVideoCacheFailed(int errorCode, String errorMsg) {
        // Appends the SDK's error code and message to the log line after the request key.
        LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 167),
                StringDecoder.decode(new byte[]{}, 237) + this.loadListener.adRequest.getRequestKey()
                        + ((XorDecoder) null).decodeXor(new byte[]{}, 3) + errorCode
                        + StringDecoder.decode(new byte[]{}, 164) + errorMsg);
    }

    @Override
    public void onVideoCached() {
        // Success carries no data beyond the request key, so only the key is logged.
        LogUtils.logDebugSimple(((XorDecoder) null).decodeXor(new byte[]{}, 132),
                StringDecoder.decode(new byte[]{}, 101) + this.loadListener.adRequest.getRequestKey());
    }
}
