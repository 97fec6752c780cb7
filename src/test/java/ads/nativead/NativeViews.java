package ads.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ad.base.adapter.AdHost;

/** What the native template tests share: a host that puts the ad on the activity, and a look for a shown image. */
public final class NativeViews {
    private NativeViews() {
    }

    /** A host that adds the ad view to the activity's content with the view's own layout. */
    public static AdHost host(final Activity activity) {
        return new AdHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void onAdAction(View view, String where) {
                activity.addContentView(view, view.getLayoutParams());
            }
        };
    }

    /** Whether an image view under the root shows the bitmap. */
    public static boolean showsBitmap(View root, Bitmap bitmap) {
        if (root instanceof ImageView) {
            ImageView image = (ImageView) root;
            if (image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap() == bitmap) {
                return true;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsBitmap(group.getChildAt(i), bitmap)) {
                    return true;
                }
            }
        }
        return false;
    }
}
