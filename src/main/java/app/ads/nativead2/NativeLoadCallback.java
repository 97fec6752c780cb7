/*
 * Receives the SDK's ad list for a NativeAdLoader and stores the list and its first ad on that
 * loader. It then picks how the ad is shown. Video ads get a VideoCallback and wait for the video.
 * Other ads load their icon URL through ContentDecoder into a CoverImageCallback.
 */
package app.ads.nativead2;

import app.common.ContentDecoder;
import ads.render.NativeAd;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

import java.util.List;

public class NativeLoadCallback implements ads.render.NativeAdLoader.NativeListLoadCallback {
   public final NativeAdLoader loader;
   public final NativeAdLoader.AdLoadListener listener;

   public NativeLoadCallback(NativeAdLoader loader, NativeAdLoader.AdLoadListener listener) {
      this.loader = loader;
      this.listener = listener;
   }

   @Override
   public void loadFailed(String error) {
      listener.onAdLoadFail(error);
   }

   @Override
   public void loadSuccess(List<NativeAd> dataList) {
      // A null or empty list, or a null first entry, is a failure. Only the first ad is used even
      // when more arrive.
      if (null != dataList && dataList.size() > 0 && dataList.get(0) != null) {
         loader.nativeDataList = dataList;
         loader.nativeAd = dataList.get(0);
         String msg = XorDecoder.decodeXor(new byte[]{}, 31) + loader.getNativeDataList().size();
         LogUtils.logDebugAlt(StringDecoder.decode(new byte[]{}, 201), msg);
         // Ads whose render type matches this decoded value take the video path. Any other ad
         // needs an icon URL, and without one the load fails.
         if (loader.nativeAd.getRenderType().equals(XorDecoder.decodeXor(new byte[]{}, 1))) {
            loader.nativeAd.setVideoListener(new VideoCallback(this));
         } else {
            if (loader.nativeAd.getIconUrl() != null) {
               new ContentDecoder(loader.context).load(loader.nativeAd.getIconUrl(), new CoverImageCallback(this));
            } else {
               listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 111));
            }
         }
      } else {
         listener.onAdLoadFail(XorDecoder.decodeXor(new byte[]{}, 149));
      }
   }
}
