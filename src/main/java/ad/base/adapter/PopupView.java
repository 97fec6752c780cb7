/*
 * Manages one ad placement's on-screen slot: its bounds, the AdRequest bound to it, and a listener
 * that receives lifecycle callbacks. Building it with a placement registers the slot with
 * AdManager. loadAd then reads a status from AdManager and looks up a matching request through
 * AdManager2; from that it either reports an error, completes with the found request, or signals
 * onReady. show and showAd copy the bounds into the bound request and hand it to
 * AdManager2.openAd. The flags ready, shown, released and handled stop repeated actions. Once
 * releaseResources clears the listener, every notification method does nothing.
 */
package ad.base.adapter;

import ads.nativead.view.NativeAdBase;
import app.ads.log.LogUtils;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import com.enwchc.packhg;

public class PopupView {
   /**
    * loadAd reads x, y, width, height and slot to build its lookup, and show or showAd copy them
    * into the request as decimal strings, so set them before either call.
    */
   public int width;
   public int height;
   public int x;
   public int slot;
   public int y;
   public String placement = "";
   public AdRequest request = null;
   public Listener listener = null;
   /**
    * Stays -1 until loadAd stores the AdManager count; any negative value sends loadAd down its
    * error-or-complete branch.
    */
   public int status = -1;
   /**
    * Becomes true only when a request is actually handed to openAd, and markShown does nothing
    * until it is.
    */
   public boolean ready = false;
   public boolean shown = false;
   public boolean released = false;
   /**
    * Makes onRequestComplete act only once, even if the first call carried no request.
    */
   public boolean handled = false;

   /**
    * Unlike the placement constructor, this one does not register the slot with AdManager.
    */
   public PopupView() {
   }

   public PopupView(String placement) {
      this.placement = placement;
      // releaseResources undoes this registration with unregisterSlot, and markShown removes it
      // with removeSlot.
      AdManager.getInstance().addSlot(this);
   }

   public static PopupView create(String placement) {
      return new PopupView(placement);
   }

   /**
    * Opens only when not released and the bound request's state is below STATE_READY; a null
    * request or a later state just logs. For example, x = 10 is sent as the string "10".
    */
   public void show(AdHost host) {
      if (!this.released) {
         if (this.request != null && this.request.getState() < AdRequest.STATE_READY) {
            // With no host the call only logs, so ready stays false.
            if (host == null) {
               LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 7), XorDecoder.decodeXor(new byte[]{}, 239));
            } else {
               this.ready = true;
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 230), this.x + "");
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 180), this.y + "");
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 27), this.width + "");
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 234), this.height + "");
               AdManager2.sharedInstance().openAd(this.request, host);
            }
         } else {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 117));
         }
      }

   }

   /**
    * Binds only when nothing is bound yet; unlike onRequestComplete it neither sets handled nor
    * calls onResult.
    */
   public void attachRequest(AdRequest request) {
      if (this.request == null && request != null) {
         this.bindRequest(request);
         if (this.listener != null) {
            this.listener.onLoaded();
         }

      }
   }

   public String getPlacement() {
      return this.placement;
   }

   public void dismiss() {
      if (this.listener != null) {
         this.listener.onDismiss();
      }

   }

   public AdRequest getRequest() {
      return this.request;
   }

   public String getKey() {
      return packhg.ddGCMtcANneRUQBoZ(this.placement);
   }

   /**
    * Traced cases: with nothing bound, a request gives bind, onLoaded and then onResult(true); a
    * null request gives onResult(false). If a request is already bound, the new one is ignored but
    * onResult(true) still fires.
    */
   public void onRequestComplete(AdRequest request) {
      if (!this.handled) {
         this.handled = true;
         if (request != null && this.request == null) {
            this.bindRequest(request);
            if (this.listener != null) {
               this.listener.onLoaded();
            }
         }

         if (this.listener != null) {
            this.listener.onResult(this.request != null);
         }

      }
   }

   public int getStatus() {
      return this.status;
   }

   public void reset() {
      this.releaseResources();
   }

   /**
    * The first binding wins. It stamps the key, the placement and a retain count of 1 on the
    * request, and loadAd treats a found request with count 1 as unavailable.
    */
   public void bindRequest(AdRequest request) {
      if (this.request == null) {
         this.request = request;
         request.setKey(this.getKey());
         request.setPlacement(this.placement);
         request.setRetainCount(1);
      }

   }

   /**
    * Behaves like show, except it overwrites the request's placement with the argument before the
    * bound parameters are set.
    */
   public void showAd(String placement, AdHost host) {
      if (!this.released) {
         if (this.request != null && this.request.getState() < AdRequest.STATE_READY) {
            if (host == null) {
               LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 174), XorDecoder.decodeXor(new byte[]{}, 160));
            } else {
               this.ready = true;
               this.request.setPlacement(placement);
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 98), this.x + "");
               this.request.setParam(StringDecoder.decode(new byte[]{}, 75), this.y + "");
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 95), this.width + "");
               this.request.setParam(XorDecoder.decodeXor(new byte[]{}, 127), this.height + "");
               AdManager2.sharedInstance().openAd(this.request, host);
            }
         } else {
            LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 32), XorDecoder.decodeXor(new byte[]{}, 240));
         }
      }

   }

   /**
    * Uses exactly the test that show and showAd use before opening.
    */
   public boolean isRequestReady() {
      return this.request != null && this.request.getState() < AdRequest.STATE_READY;
   }

   public void setListener(Listener listener) {
      this.listener = listener;
   }

   public void notifyReleased() {
      if (this.listener != null) {
         this.listener.onReleased();
      }

   }

   /**
    * Sets only the released flag, not releasing resources; with a null callback the flag is set
    * and then a NullPointerException is thrown.
    */
   public void release(TrackerCallback callback) {
      this.released = true;
      callback.onSuccess();
   }

   /**
    * Setting the retain count to 0 means loadAd lookups no longer treat this request as taken by a
    * slot.
    */
   public void releaseResources() {
      AdManager.getInstance().unregisterSlot(this);
      if (this.request != null) {
         this.request.setRetainCount(0);
      }

      this.request = null;
      this.listener = null;
   }

   public void notifyShown() {
      if (this.listener != null) {
         this.listener.onShow();
      }

   }

   public void setBounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /**
    * Runs at most once, only after ready is set, and logs both flags first.
    */
   public void markShown() {
      String value = XorDecoder.decodeXor(new byte[]{}, 54) + this.ready + StringDecoder.decode(new byte[]{}, 81) + this.shown;
      LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 148), value);
      if (this.ready && !this.shown) {
         this.shown = true;
         AdManager.getInstance().removeSlot(this);
      }

   }

   /**
    * The slot value set here is also passed into the loadAd lookup.
    */
   public void setBoundsWithSlot(int x, int y, int width, int height, int slot) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.slot = slot;
   }

   public void reportError(OrderDb error) {
      if (this.listener != null) {
         this.listener.onError(error);
      }

   }

   /**
    * onClose must fire before reset, because reset clears the listener.
    */
   public void close() {
      if (this.listener != null) {
         this.listener.onClose();
      }

      this.reset();
   }

   public void loadAd() {
      this.status = AdManager.getInstance().getAdCount(this.placement);
      // A negative status falls back to looking for a usable request before reporting any error.
      if (this.status < 0) {
         String requestJson = packhg.vnYTsE(this.placement, this.width, this.height, this.x, this.y, this.slot);
         AdRequest adRequest = AdManager2.sharedInstance().findAd(requestJson);
         // The known codes each map to a fixed error; any other negative status keeps only its
         // number, so -7 becomes an error whose first field is "-7".
         if (adRequest == null || adRequest.getRetainCount() == 1) {
            // negative status values map to error codes
            OrderDb error = this.status == AdManager.ERROR_NO_ROUTE ? new OrderDb(XorDecoder.decodeXor(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 207), "", "")
                    : (this.status == AdManager.ERROR_NOT_STARTED ? new OrderDb(XorDecoder.decodeXor(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 218), "", "")
                    : (this.status == AdManager.ERROR_BAD_USER ? new OrderDb(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 160), "", "")
                    : (this.status == -4 ? new OrderDb(StringDecoder.decode(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 58), "", "")
                    : (this.status == -5 ? new OrderDb(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 17), "", "")
                    : new OrderDb(this.status + "", "", "", "")))));
            if (this.listener != null) {
               this.listener.onError(error);
               this.listener.onResult(false);
            }
         } else {
            // A usable request overrides the negative status and goes through the normal
            // completion path.
            this.onRequestComplete(adRequest);
         }
      } else {
         // For a non-negative status the same lookup runs, but a usable request found here is not
         // bound; only the no-match case calls onReady.
         String requestJson = packhg.vnYTsE(this.placement, this.width, this.height, this.x, this.y, this.slot);
         AdRequest adRequest = AdManager2.sharedInstance().findAd(requestJson);
         if (adRequest == null || adRequest.getRetainCount() == 1) {
            if (this.listener != null) {
               this.listener.onReady();
            }
         }
      }

   }

   /**
    * Passes the current request, which is null before binding or after releaseResources.
    */
   public NativeAdBase getNativeAd() {
      return AdManager2.sharedInstance().resolvePluginAd(this.request);
   }

   public boolean isReady() {
      return this.ready;
   }

   public void reportFailure(OrderDb error) {
      if (this.listener != null) {
         this.listener.onFailed(error);
      }

   }

   /**
    * Every caller checks the listener for null, so leaving it unset just drops events.
    */
   public interface Listener {
      void onLoaded();

      void onResult(boolean loaded);

      void onReleased();

      void onReady();

      void onShow();

      void onClose();

      void onDismiss();

      void onError(OrderDb error);

      void onFailed(OrderDb error);
   }
}
