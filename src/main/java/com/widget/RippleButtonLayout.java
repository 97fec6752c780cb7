package com.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 带水波纹的按钮：中间是按钮文本，按钮外圈循环扩散水波纹
 */
public class RippleButtonLayout extends FrameLayout {
    private final TextView buttonView;
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator rippleAnimator;
    private float rippleProgress;

    public RippleButtonLayout(Context context) {
        this(context, null);
    }

    public RippleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(Color.LTGRAY);
        buttonView = new TextView(context);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setBackgroundColor(Color.DKGRAY);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int inset = (int) (6 * context.getResources().getDisplayMetrics().density);
        params.setMargins(inset, inset, inset, inset);
        addView(buttonView, params);
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        buttonView.setBackgroundColor(color);
    }

    public void setRipplesColor(int color) {
        ripplePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(1200);
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rippleProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 水波纹从按钮边缘向外扩散并逐渐变淡
        int baseAlpha = Color.alpha(ripplePaint.getColor());
        ripplePaint.setAlpha((int) (baseAlpha * (1f - rippleProgress)));
        float inset = buttonView.getLeft() * (1f - rippleProgress);
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, ripplePaint);
        ripplePaint.setAlpha(baseAlpha);
    }
}
