package com.ui.ratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resources.ResourceIds;

/**
 * 按照比例调整宽高的布局，宽高比例通过属性【ratio】指定。
 *       屏幕方向为 0 时以高为基准按比例计算宽，为 1 时以宽为基准按比例计算高，
 *       其他情况下不做调整。
 */
public class RatioFrameLayout extends FrameLayout {
    private float mRatio = 0;
    private int  mScreenOrientation = -1;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.ConstantTable.ratioFrameLayoutAttrs);
        mRatio = array.getFloat(ResourceIds.ConstantTable.ratioIndex, 0);
        mScreenOrientation = array.getInt(ResourceIds.ConstantTable.screenOrientationIndex, 0);
        array.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return mRatio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mScreenOrientation == 0) {
            // 以高为基准计算宽
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (mRatio != 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (measuredHeight * mRatio), MeasureSpec.EXACTLY);
            }
        } else if (mScreenOrientation == 1) {
            // 以宽为基准计算高
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (mRatio != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (measuredWidth / mRatio), MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    public void setScreenOrientation(int orientation) {
        mScreenOrientation = orientation;
    }
}
