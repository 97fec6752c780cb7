// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable, an AAR): an ImageView that shows its drawables (a GIF shows its first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }
}
