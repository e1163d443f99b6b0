/*
 * Draws a rounded 270-degree arc whose start angle comes from the uptime clock on each draw, so it
 * turns once per second with no animator or stored angle. onMeasure asks for a default square plus
 * padding. onSizeChanged fits a centered square inside the padding, inset by the stroke width.
 * onDraw schedules the next frame while the view is visible.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 转圈的加载指示（列表底部“加载中”）：一段圆弧不停旋转
 */
public class ProgressWheel extends View {
    /**
     * 默认直径 dp
     */
    private static final int DEFAULT_SIZE_DP = 28;
    /**
     * 转一圈的时间 ms
     */
    private static final long ROUND_DURATION = 1000;
    private static final float ARC_SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final int defaultSize;
    private float barWidth;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultSize = (int) (DEFAULT_SIZE_DP * density);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF1E88E5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 28 dp default plus padding unless the parent's spec forces an
        // exact size or caps it lower.
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        // Shrinking by the full stroke width keeps half a stroke inside each edge. Example: 84 px
        // of content and a 9 px stroke give a 75 px circle.
        float diameter = Math.min(contentW, contentH) - barWidth;
        float left = getPaddingLeft() + (contentW - diameter) / 2f;
        float top = getPaddingTop() + (contentH - diameter) / 2f;
        arcBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 角度由时间决定，可见时每帧重绘
        float angle = (SystemClock.uptimeMillis() % ROUND_DURATION) * 360f / ROUND_DURATION;
        // Subtracting 90 moves angle 0 to the top, since drawArc measures from the 3 o'clock
        // position.
        canvas.drawArc(arcBounds, angle - 90, ARC_SWEEP, false, paint);
        // The next frame is requested only while this view is VISIBLE. Once hidden the loop stops,
        // and it resumes the next time the view draws.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
