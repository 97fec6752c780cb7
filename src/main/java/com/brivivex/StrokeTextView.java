/*
 * Draws text with a black outline by keeping a second, stroke-styled TextView that mirrors this
 * view. onMeasure copies the current text into the outline view and measures it with the same
 * specs. onLayout gives it the same bounds, and onDraw paints it before the normal fill. Layout
 * params are forwarded as well, so both views size alike.
 */
package com.brivivex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    private TextView outlineView;  //投影的TextView

    public StrokeTextView(Context pContext) {
        super(pContext);
        outlineView = new TextView(pContext);
        init();
    }
    public StrokeTextView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        // The outline view is built from the same attributes and style, so XML text size, typeface
        // and padding match this view; the one-argument constructor gives it only defaults.
        outlineView = new TextView(pContext, pAttrs);
        init();
    }
    public StrokeTextView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        outlineView = new TextView(pContext, pAttrs, pDefStyle);
        init();
    }

    public void init() {
        TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(2);    //描边宽度设置为2
        paint.setStyle(Paint.Style.STROKE);  //对投影的绘制使用描边绘制
        outlineView.setTextColor(Color.BLACK);
        // Gravity is copied once, at construction; later setGravity calls on this view are not
        // mirrored to the outline.
        outlineView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline goes down first so the filled text is painted over it and covers the inner
        // half of the stroke.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outlineText = outlineView.getText();
        // Text is copied only when it differs, so repeated measure passes do not call setText on
        // the outline again.
        if ((outlineText == null) || (!outlineText.equals(this.getText()))) {
            outlineView.setText(this.getText());
            postInvalidate();
        }
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }
}
