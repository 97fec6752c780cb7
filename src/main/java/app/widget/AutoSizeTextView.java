package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resources3.ResourceIds;
import app.ads.log.LogUtils;
import app.common.ImageCache;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

@SuppressLint({"AppCompatCustomView"})
public class AutoSizeTextView extends TextView {
    private int availableWidth;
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

    public AutoSizeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        this.mMinTextSize = ImageCache.dpToPx(context, 8.0f);
        this.mMaxTextSize = ImageCache.dpToPx(context, 14.0f);
        this.mMargin = ImageCache.dpToPx(context, 6.0f);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.Dimens.attrIds29);
            this.mMinTextSize = obtainStyledAttributes.getDimension(ResourceIds.Dimens.minTextSizeIndex, this.mMinTextSize);
            this.mMaxTextSize = obtainStyledAttributes.getDimension(ResourceIds.Dimens.maxTextSizeIndex, this.mMaxTextSize);
            this.mMargin = obtainStyledAttributes.getDimension(ResourceIds.Dimens.marginIndex, this.mMargin);
            obtainStyledAttributes.recycle();
        }
    }

    public int measureTextWidth(Paint paint, String str) {
        if (str == null || str.length() <= 0) {
            return 0;
        }
        int length = str.length();
        float[] fArr = new float[length];
        paint.getTextWidths(str, fArr);
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            i += (int) Math.ceil(fArr[i2]);
        }
        return i;
    }

    public float getmMargin() {
        return this.mMargin;
    }

    public float getmMaxTextSize() {
        return this.mMaxTextSize;
    }

    public float getmMinTextSize() {
        return this.mMinTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Scale the text down to fit the available width, then clamp to the min/max sizes.
        float textSize = getTextSize();
        float measureTextWidth = (float) measureTextWidth(getPaint(), getText().toString());
        if (measureTextWidth > ((float) this.availableWidth)) {
            textSize = ((float) this.availableWidth) / (measureTextWidth / textSize);
        }
        if (textSize < this.mMinTextSize) {
            textSize = this.mMinTextSize;
        }
        float f2 = textSize;
        if (f2 > this.mMaxTextSize) {
            textSize = this.mMaxTextSize;
        } else {
            textSize = f2;
        }
        LogUtils.logDebugSimple(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 105) + textSize);
        LogUtils.logDebugSimple(XorDecoder.decodeXor(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 222) + this.mMaxTextSize);
        setTextSize(0, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        this.availableWidth = (int) ((float) (MeasureSpec.getSize(i) - this.mMargin));
    }

    public void setmMargin(float f2) {
        this.mMargin = f2;
    }

    public void setmMaxTextSize(float f2) {
        this.mMaxTextSize = f2;
    }

    public void setmMinTextSize(float f2) {
        this.mMinTextSize = f2;
    }
}
