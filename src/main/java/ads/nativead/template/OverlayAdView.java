/*
 * Builds a framed ad entirely in code, at a position and size taken from the ad parameters.
 * createView creates the root frame, media container and logo row, gives them the IDs the
 * ViewBinder looks up, and registers the root as the click target. setShowLayoutParams has to run
 * after createView because it uses those fields. It reads x, y, width and height, attaches the
 * children in drawing order, and places the ad using margins. Ad content goes into the media
 * container through setImageViewParams or setMediaViewParams.
 */
package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ui.ratio.RatioFrameLayout;

import app.ads.view.NativeAdView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.res.generated.ids.DrawableIds;
import app.res.generated.ids.IdRes;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.common.ImageCache;

import pl.droidsonroids.gif.GifImageView;

/**
 * 覆盖广告，有自己的关闭按钮
 */
public class OverlayAdView extends NativeAdView {
    private static final String TAG = null;

    private RatioFrameLayout mMediaViewContainer;
    private LinearLayout logoView;
    private FrameLayout layout;

    public OverlayAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 49);
    }

    @Override
    public void createView() {
        layout = new FrameLayout(getContext());
        mMediaViewContainer = new RatioFrameLayout(getContext());
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        // These IDs must match the ones given to the builder below, or the binder will not find
        // the media and logo views inside the layout.
        layout.setId(IdRes.rootId);
        mMediaViewContainer.setId(IdRes.mediaViewId);
        logoView.setId(IdRes.logoViewId);

        addView(layout);
        mClickViewlist.add(layout);
        builder = new ViewBinder.Builder(layout).mediaViewId(IdRes.mediaViewId).logoViewId(IdRes.logoViewId);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Unlike the inflated variant, the image fills both dimensions, so FIT_CENTER can leave
        // space above and below it as well as at its sides.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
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
        //获取广告参数
        int x = Integer.parseInt( adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 93)));
        int y = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 251)));
        int width = Integer.parseInt(adParam.getParam(XorDecoder.decodeXor(new byte[]{}, 200)));
        int height = Integer.parseInt(adParam.getParam(StringDecoder.decode(new byte[]{}, 37)));

        int margin = ImageCache.dpToPx(getContext(), 2);
        int closeIconSize = ImageCache.dpToPx(getContext(), 15);
        //新建布局
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(width, width * 6 / 5);
        mediaParams.gravity = Gravity.CENTER;
        mediaParams.setMargins(margin, margin, margin, margin);
        layout.addView(mMediaViewContainer, mediaParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        layout.addView(logoView, logoParams);
        setGGLogo(logoView);

        // The border is added after the media and logo, so it is drawn over them and fills the
        // whole frame.
        GifImageView gifBorder = new GifImageView(getContext());
        gifBorder.setScaleType(ImageView.ScaleType.FIT_XY);
        gifBorder.setBackgroundResource(DrawableIds.gifBackground);
        layout.addView(gifBorder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The close button is added last so it sits above the full-size border and receives taps.
        ImageView closeView = new ImageView(getContext());
        closeView.setImageResource(DrawableIds.closeIcon);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeIconSize, closeIconSize);
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeParams.setMargins(margin, margin, margin, margin);
        layout.addView(closeView, closeParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // The ad is placed by top and left margins, which offset it inside its parent frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.topMargin = y;
        layoutParams.leftMargin = x;
        setLayoutParams(layoutParams);
        // The white background shows through the 2 dp margin around the media.
        setBackgroundColor(Color.WHITE);
        return true;
    }


}
