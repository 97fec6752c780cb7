/*
 * TextView that, on each draw, shrinks its text size so the measured text fits the width recorded
 * by the last onMeasure, then clamps that size between a minimum and a maximum. initAttributes
 * sets defaults of 8dp, 14dp and a 6dp margin, and styled attributes may override them. onMeasure
 * subtracts the margin from the offered width to get availableWidth, which onDraw then reads.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.resources3.ResourceIds;
import app.ads.log.LogUtils;
import app.common.ImageCache;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

@SuppressLint({"AppCompatCustomView"})
public class AutoSizeTextView extends TextView {
    // Pixels left after subtracting mMargin, and 0 until the first onMeasure.
    private int availableWidth;
    // Every constructor runs initAttributes, which replaces these initial values, so its dp
    // defaults are the ones that take effect.
    private float mMargin = 6.0f;
    private float mMaxTextSize = 10.0f;
    private float mMinTextSize = 4.0f;

    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        initAttributes(context, attributeSet);
    }

    public AutoSizeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        // dpToPx converts to pixels so these sizes compare directly with getTextSize, which is in
        // pixels.
        this.mMinTextSize = ImageCache.dpToPx(context, 8.0f);
        this.mMaxTextSize = ImageCache.dpToPx(context, 14.0f);
        this.mMargin = ImageCache.dpToPx(context, 6.0f);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.Dimens.autoSizeTextViewAttrs);
            // Each attribute falls back to the dp default computed just above when the layout does
            // not set it.
            this.mMinTextSize = typedArray.getDimension(ResourceIds.Dimens.minTextSizeIndex, this.mMinTextSize);
            this.mMaxTextSize = typedArray.getDimension(ResourceIds.Dimens.maxTextSizeIndex, this.mMaxTextSize);
            this.mMargin = typedArray.getDimension(ResourceIds.Dimens.marginIndex, this.mMargin);
            // The TypedArray goes back to the framework after recycle and must not be read again.
            typedArray.recycle();
        }
    }

    // Each character's width is rounded up before summing, so the total can exceed the true width
    // by under one pixel per character; widths 3.2 and 4.1 give 4 + 5 = 9. Null or empty text
    // gives 0.
    public int measureTextWidth(Paint paint, String text) {
        if (text == null || text.length() <= 0) {
            return 0;
        }
        int length = text.length();
        float[] widths = new float[length];
        paint.getTextWidths(text, widths);
        int total = 0;
        for (int index = 0; index < length; index++) {
            total += (int) Math.ceil(widths[index]);
        }
        return total;
    }

    public float getMargin() {
        return this.mMargin;
    }

    public float getMaxTextSize() {
        return this.mMaxTextSize;
    }

    public float getMinTextSize() {
        return this.mMinTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Scale the text down to fit the available width, then clamp to the min/max sizes.
        float textSize = getTextSize();
        float textWidth = (float) measureTextWidth(getPaint(), getText().toString());
        if (textWidth > ((float) this.availableWidth)) {
            // textWidth / textSize is pixels of width per pixel of size, assuming width scales
            // linearly; 300px of text at size 30 with availableWidth 200 gives 200 / 10 = 20.
            textSize = ((float) this.availableWidth) / (textWidth / textSize);
        }
        // Scaling only ever shrinks the size; this clamp can then raise it to mMinTextSize, where
        // the text may still overflow, while the next one can lower it to mMaxTextSize.
        if (textSize < this.mMinTextSize) {
            textSize = this.mMinTextSize;
        }
        if (textSize > this.mMaxTextSize) {
            textSize = this.mMaxTextSize;
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 105) + textSize);
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 222) + this.mMaxTextSize);
        // Pixel units keep the value consistent with getTextSize, which the next draw reads as its
        // starting point.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is read whatever its mode, and the result is truncated after the margin is
        // subtracted; a 300px spec with a 6.5px margin gives 293.
        this.availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - this.mMargin);
    }

    // These setters only store the value; a new margin takes effect at the next onMeasure and new
    // sizes at the next onDraw.
    public void setMargin(float margin) {
        this.mMargin = margin;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.mMaxTextSize = maxTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.mMinTextSize = minTextSize;
    }
}
