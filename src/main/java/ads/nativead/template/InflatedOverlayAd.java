/*
 * Shows a banner ad from an inflated layout whose height is set by the ad style and whose width is
 * always six times that height. createView inflates the layout, keeps references to the media
 * container, close button and animated border, and registers click targets and the close handler.
 * setShowLayoutParams then sizes the ad and its border, and widens the shared ad container if the
 * banner is wider, saving the old width in parentWidth. closeAd puts that width back before
 * handing off to the base close. Ad content is added into the ratio container through
 * setImageViewParams or setMediaViewParams.
 */
package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ui.ratio.RatioFrameLayout;

import app.ads.view.NativeAdView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.base.adapter.AdManager2;
import app.res.generated.ids.DrawableIds;
import app.res.generated.ids.IdRes;
import app.res.generated.ids.LayoutIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.common.ImageCache;

/***
 * 填充布局的横幅广告：宽度超过父布局时临时加宽父布局，关闭时恢复
 */
public class InflatedOverlayAd extends NativeAdView {
    private static final String TAG = null;

    private ImageView closeView;
    private RatioFrameLayout mMediaViewContainer;
    private ImageView gifBorderView;
    private View layout;
    /**
     * Container width before setShowLayoutParams widened it; it stays 0 when no widening happened,
     * which tells closeAd to skip the restore.
     */
    private int parentWidth;

    public InflatedOverlayAd(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 56);
    }

    @Override
    public void closeAd() {
        //恢复原来的宽度
        ViewGroup parent = AdManager2.sharedInstance().getContainer(XorDecoder.decodeXor(new byte[]{}, 100));
        // The restore runs only when a width was saved, so closing an ad that never widened the
        // container leaves its size alone.
        if (parent != null&&parentWidth!=0){
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.width = parentWidth;
            parent.setLayoutParams(layoutParams);
        }
        // The container width is restored before the base close runs.
        super.closeAd();
    }

    @Override
    public void createView() {
        // With a null root, the layout's own root layout attributes are not applied, so addView
        // gives it default parameters until setShowLayoutParams sets the real size.
        layout = LayoutInflater.from(getContext()).inflate(LayoutIds.overlayLayout, null);
        addView(layout);
        mMediaViewContainer = layout.findViewById(IdRes.mediaViewId);
        closeView = layout.findViewById(IdRes.closeId);
        LinearLayout logoView = layout.findViewById(IdRes.logoViewId);
        gifBorderView = layout.findViewById(IdRes.gifBorderId);

        // The builder finds the media and logo views by these IDs inside the inflated layout, so
        // the IDs must match the ones looked up above.
        builder = new ViewBinder.Builder(layout).mediaViewId(IdRes.mediaViewId).logoViewId(IdRes.logoViewId);
        mMediaViewContainer.setRatio(1.6f);
        mMediaViewContainer.setScreenOrientation(0);

        Glide.with(getContext()).load(DrawableIds.gifBorder).into(gifBorderView);
        setGGLogo(logoView);
        // Both the whole layout and the media container are registered, so a tap anywhere on the
        // banner counts as an ad click.
        mClickViewlist.add(layout);
        mClickViewlist.add(mMediaViewContainer);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The width wraps the bitmap and the height fills the container, and FIT_CENTER keeps the
        // aspect ratio, so a narrow image is centred with empty space at its sides.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mMediaViewContainer.addView(image, imageParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mMediaViewContainer.addView(view, mediaViewParams);
    }

    @Override
    public boolean setShowLayoutParams() {
        int style = adParam.getStyle();
        // Styles other than 7 and 8 keep this 50 dp default height.
        int layoutHeight = ImageCache.dpToPx(getContext(), 50);
        ViewGroup.LayoutParams closeViewParams = closeView.getLayoutParams();
        switch (style) {
            case 7:
                layoutHeight = ImageCache.dpToPx(getContext(), 80);
                // The close button is one quarter of the 80 dp height, which is 20 dp.
                closeViewParams.height = layoutHeight / 4;
                closeView.setLayoutParams(closeViewParams);
                break;
            case 8:
                layoutHeight = ImageCache.dpToPx(getContext(), 100);
                // The close button is one fifth of the 100 dp height, which is also 20 dp, so
                // styles 7 and 8 get the same button size.
                closeViewParams.height = layoutHeight / 5;
                closeView.setLayoutParams(closeViewParams);
                break;
        }

        //设置布局大小
        int width = layoutHeight * 6;
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(width, layoutHeight);
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(frameLayoutParams);
        // 设置gifview
        ViewGroup.LayoutParams gifParams = gifBorderView.getLayoutParams();
        gifParams.width = width;
        gifParams.height = layoutHeight;
        gifBorderView.setLayoutParams(gifParams);
        //设置父布局大小
        ViewGroup parent = AdManager2.sharedInstance().getContainer(StringDecoder.decode(new byte[]{}, 246));
        if (parent != null) {
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            int parentNewWidth = width;
            int wrapLayoutWidth = layoutParams.width;
            // The container is only ever widened, never narrowed. MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2) are always smaller than the new width, so those containers are
            // widened too, and the negative constant is saved and restored on close.
            if (parentNewWidth > wrapLayoutWidth) {
                parentWidth = wrapLayoutWidth;
                layoutParams.width = parentNewWidth;
                parent.setLayoutParams(layoutParams);
            }
        }

        // Always reports success.
        return true;
    }


}
