/*
 * Takes the result of loading a native ad's icon image. A bitmap is handed to the owning
 * NativeAdLoader for rendering; anything else is reported to the listener held by the
 * NativeLoadCallback.
 */
package app.ads.nativead2;

import android.graphics.Bitmap;

import app.common.ContentDecoder;
import app.text.codec.StringDecoder;

public class CoverImageCallback implements ContentDecoder.LoadCallback {
   public final NativeLoadCallback nativeLoadCallback;

   public CoverImageCallback(NativeLoadCallback nativeLoadCallback) {
      this.nativeLoadCallback = nativeLoadCallback;
   }

   @Override
   public void onLoaded(Bitmap bitmap) {
      if (bitmap != null) {
         nativeLoadCallback.loader.renderImage(bitmap, nativeLoadCallback.listener);
      } else {
         // A null bitmap counts as a failure, so the listener is told instead of an empty image
         // being rendered.
         nativeLoadCallback.listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 3));
      }
   }

   @Override
   public void onFail() {
      nativeLoadCallback.listener.onAdLoadFail(StringDecoder.decode(new byte[]{}, 237));
   }
}
