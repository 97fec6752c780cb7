package ads.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import ads.render.NativeAd;
import ads.render.NativeAdLoader;
import app.common.ContentDecoder;
import app.sdk.common.util.pool.AdViewPool;
import org.dordaza.w.R;

/** A banner of the program's own ad server: the first ad of the placement, its image and a close control. */
public class BannerAd {
    private final Context context;
    private final String placementId;

    public interface BannerAdListener2 {
        void onBannerLoaded(View adView);

        void onBannerShow();

        void onBannerClicked();

        void onBannerClose();

        void onBannerLoadFail(String error);
    }

    public BannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd(final BannerAdListener2 listener) {
        new NativeAdLoader(context, placementId).loadAd(1, new NativeAdLoader.NativeListLoadCallback() {
            @Override
            public void loadFailed(String msg) {
                listener.onBannerLoadFail(msg);
            }

            @Override
            public void loadSuccess(List<NativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    listener.onBannerLoadFail("no ad");
                    return;
                }
                listener.onBannerLoaded(createView(ads.get(0), listener));
            }
        });
    }

    private View createView(NativeAd ad, final BannerAdListener2 listener) {
        final FrameLayout banner = new FrameLayout(context);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(ad.getLogo());
        banner.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        List<String> images = ad.getImgList();
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            new ContentDecoder(context).load(images.get(0), new ContentDecoder.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    image.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                }
            });
        }
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.input_close);
        close.setContentDescription("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdViewPool.remove(banner);
                listener.onBannerClose();
            }
        });
        banner.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.END | android.view.Gravity.TOP));
        ad.registerView(banner, new NativeAdLoader.AdActionListener() {
            @Override
            public void onShow() {
                listener.onBannerShow();
            }

            @Override
            public void onClick() {
                listener.onBannerClicked();
            }

            @Override
            public void onError() {
            }
        });
        return banner;
    }
}
