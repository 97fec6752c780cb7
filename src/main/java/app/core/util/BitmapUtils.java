/*
 * Bitmap helpers: scaleBitmap resizes a bitmap with a scale matrix, and decodeRawResource loads a
 * resource bitmap through BitmapFactory.
 */
package app.core.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtils {
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // The float cast keeps fractional factors: 100 to 200 px gives 0.5, where integer division
        // would give 0.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true turns on filtering, so the scaled pixels are smoothed.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        width = newBM.getWidth();
        height = newBM.getHeight();
        return newBM;
    }

    public static Bitmap decodeRawResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
