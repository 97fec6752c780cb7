/*
 * Draws a circular countdown: a filled background circle, a stroked arc that grows clockwise from
 * the top, and centered text showing whole seconds. The constructor reads XML attributes, and then
 * initPaints builds the paints and a StaticLayout from the starting text. onMeasure uses that
 * layout's size when no exact size is given. start creates a CountDownTimer that ticks every 50
 * ms. Its callbacks update sweepAngle and text and then invalidate the view, and the listener is
 * told when counting starts and finishes.
 */
package com.melnerio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.common.AttrIds;
import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.ads.log.LogUtils;

/**
 * 自定义环形倒计时组件
 * 支持自定义样式和倒计时控制
 */
public class CircleCountdownView extends View {
    private static final String TAG = CircleCountdownView.class.getSimpleName();
    
    private String defaultText = "";
    private int circleColor = 0x50555555;        // 背景圆颜色（半透明灰色）
    private float strokeWidth = 5;               // 描边宽度
    private int strokeColor = 0xFF6ADBFE;        // 描边颜色（浅蓝色）
    private String text = defaultText;           // 中心文本
    private float textSize = 50;                 // 默认文本尺寸
    private int textColor = 0xffffffff;          // 文本颜色（白色）
    private float sweepAngle = 0;                // 当前扫过的角度
    private long timeLength = 5000;              // 倒计时总时长（毫秒）
    private CountDownListener countListener;     // 倒计时事件回调
    /**
     * start cancels any earlier timer before it replaces this one, and stop cancels it, so at most
     * one timer from this view drives the drawing.
     */
    public CountDownTimer timer = null;          // 倒计时计时器
    private TextPaint textPaint;                 // 文本画笔
    private Paint circlePaint, strokePaint;      // 背景圆和描边画笔
    /**
     * This layout is built only in initPaints from the text present at that point, so later text
     * changes do not resize it or change what onMeasure reports.
     */
    private StaticLayout textLayout;             // 静态文本布局（用于多行文本）

    public CircleCountdownView(Context context) {
        this(context, null);
    }

    public CircleCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 从XML属性中获取自定义配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.ATTRIBUTE_IDS);
        // Each field's starting value serves as the fallback when the matching attribute is absent
        // from XML.
        circleColor = typedArray.getColor(AttrIds.STATE_NONE, circleColor);  // 背景圆颜色
        strokeWidth = typedArray.getDimension(AttrIds.STATE_TWO, strokeWidth);      // 描边宽度
        strokeColor = typedArray.getColor(AttrIds.STATE_ONE, strokeColor);        // 描边颜色
        String configText = typedArray.getString(AttrIds.STATE_THREE);             // 配置文本
        text = (configText != null) ? configText : defaultText;
        textSize = typedArray.getDimension(AttrIds.STATE_FIVE, textSize);          // 文本尺寸
        textColor = typedArray.getColor(AttrIds.STATE_FOUR, textColor);           // 文本颜色
        // Recycling must happen after every attribute read, because the TypedArray cannot be used
        // once it is returned.
        typedArray.recycle();
        
        // 初始化画笔
        initPaints();
    }

    private void initPaints() {
        // 背景圆画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        
        // 文本画笔
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        
        // 描边画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        
        // 文本布局（支持多行文本）
        int layoutWidth = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, layoutWidth, 
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int side = Math.min(width, height);
        // 中心点和半径按整数取半
        float centerX = width / 2;
        float centerY = height / 2;
        float radius = side / 2;
        
        // 绘制背景圆
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        
        // 计算描边矩形区域
        RectF strokeRect;
        // The arc's bounds are a square of side 2*radius inset by half the stroke width, so the
        // stroke stays inside the view. For example, a width of 200, a height of 100 and a stroke
        // of 5 give left 52.5, top 2.5, right 147.5 and bottom 97.5.
        if (width > height) {
            // 横向布局
            strokeRect = new RectF(centerX - radius + strokeWidth/2, 
                                 0 + strokeWidth/2,
                                 centerX + radius - strokeWidth/2, 
                                 height - strokeWidth/2);
        } else {
            // 纵向布局
            strokeRect = new RectF(0 + strokeWidth/2, 
                                 centerY - radius + strokeWidth/2,
                                 width - strokeWidth/2, 
                                 centerY - strokeWidth/2 + radius);
        }
        
        // 绘制描边弧线（表示倒计时进度）
        canvas.drawArc(strokeRect, -90, sweepAngle, false, strokePaint);
        
        // 绘制中心文本
        canvas.drawText(text, centerX, 
            centerY - textPaint.descent() + textPaint.getTextSize()/2, 
            textPaint);
        
        // 绘制多行文本布局
        canvas.translate(centerX, centerY - textLayout.getHeight()/2);
        // The canvas has been translated so the layout's top sits half its height above the
        // center.
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        
        int measuredWidth, measuredHeight;
        // Only EXACTLY uses the spec size; both AT_MOST and UNSPECIFIED take the layout's size
        // without clamping to the given bound.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = textLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = textLayout.getHeight();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /** 设置倒计时事件监听器 */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.countListener = listener;
    }

    /** 设置结束文本 */
    public void setEndText(String endText) {
        // The font shrinks to 35 only when the paint exists and the text matches the decoded
        // value. It then stays at 35 for every later text.
        text = endText;
        // 如果文本是特定值则调整文字大小
        if (textPaint != null && !TextUtils.isEmpty(text) && 
            text.equals(StringDecoder.decode(new byte[]{}, 0xee))) {
            textPaint.setTextSize(35f);
        }
        invalidate();
    }

    /** 设置倒计时总时长 */
    public void setTimeLength(long timeLengthMs) {
        this.timeLength = timeLengthMs;
        // Integer division drops the remainder, so 5500 ms shows "5".
        text = String.valueOf(timeLengthMs / 1000);  // 转换为秒显示
        invalidate();
    }

    /** 开始倒计时 */
    public void start(long currentMs) {
        if (countListener != null) {
            // The listener hears onStartCount before any timer work, even when currentMs is zero
            // or negative.
            countListener.onStartCount();
        }
        // 取消之前的计时器
        if (timer != null) {
            timer.cancel();
        }
        
        if (currentMs > 0) {
            // 计算当前进度角度
            sweepAngle = (timeLength - currentMs) * 1f / timeLength * 360f;
            text = String.valueOf(currentMs / 1000);  // 转换为秒显示
            
            // 特殊显示处理
            if (text.equals(StringDecoder.decode(new byte[]{}, 0xa3)) && currentMs / 50 > 0) {
                text = XorDecoder.decodeXor(new byte[]{}, 0xf9);
            }
            invalidate();
        } else {
            sweepAngle = 0;
            // Resetting currentMs to 0 makes the new timer run the full timeLength. This branch
            // does not invalidate; the first tick redraws.
            currentMs = 0;
        }
        
        LogUtils.logDebugSimple(TAG, XorDecoder.decodeXor(new byte[]{}, 0xf3) + 
            timeLength + StringDecoder.decode(new byte[]{}, 0x9b) + currentMs);
        
        // 创建新的计时器
        timer = new CountDownTimer(timeLength - currentMs, 50) {
            @Override
            public void onFinish() {
                // The ring is forced to a full 360 here, whatever angle the last tick left.
                sweepAngle = 360;
                invalidate();
                if (countListener != null) {
                    countListener.onFinishCount();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 更新扫过角度
                sweepAngle = (timeLength - millisUntilFinished) * 1f / timeLength * 360f;
                text = String.valueOf(millisUntilFinished / 1000);
                
                // 特殊显示处理
                if (text.equals(
                    XorDecoder.decodeXor(new byte[]{}, 0xf9)) && 
                    millisUntilFinished / 50 > 0) {
                    text = StringDecoder.decode(new byte[]{}, 0x75);
                }
                invalidate();
            }
        };
        timer.start();
    }

    /** 停止倒计时 */
    public void stop() {
        if (timer != null) {
            // Cancelling does not notify the listener or reset sweepAngle and text, so the view
            // stays frozen at its last tick.
            timer.cancel();
        }
    }

    /** 倒计时事件监听器接口 */
    public interface CountDownListener {
        void onStartCount();    // 倒计时开始回调
        void onFinishCount();   // 倒计时结束回调
    }
}
