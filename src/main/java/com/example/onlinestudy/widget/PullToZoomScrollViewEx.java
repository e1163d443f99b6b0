/*
 * Builds a scroll view whose only child is a vertical column: a header frame, with the zoom view
 * behind the header view, above a content frame. When the page sits at the top and the finger
 * keeps pulling down, the header's layout height grows and the zoom view is scaled by the same
 * ratio. On release the header animates back. Zooming works only after setZoomView and
 * setHeaderLayoutParams with a positive fixed height. onInterceptTouchEvent takes the downward
 * drag from children, onTouchEvent turns finger travel into height through setHeaderHeight, and
 * restoreHeader animates that height back to headerHeight.
 */
package com.example.onlinestudy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 可下拉放大头部的 ScrollView：头部由背景（zoom view）和前景（header view）叠成，
 * 下面是内容（content view）。在顶部继续下拉时头部变高、背景随之放大，松手后弹回。
 */
public class PullToZoomScrollViewEx extends ScrollView {
    /**
     * 手指移动距离与头部增高的比例
     */
    private static final float FRICTION = 2.0f;
    private static final long RESTORE_DURATION = 200;

    private final LinearLayout rootContainer;
    private final FrameLayout headerContainer;
    private final FrameLayout contentContainer;
    private View zoomView;
    private View headerView;
    /**
     * 头部原始高度，0 表示还没有量出来
     */
    private int headerHeight;
    /**
     * Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float lastY = -1;
    /**
     * Set once a MOVE has stretched the header, so the matching UP or CANCEL knows to animate back
     * and consume the event.
     */
    private boolean zooming;
    private final int touchSlop;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport keeps the column at least as tall as this view, and the over-scroll glow
        // is off so that only the header stretch shows at the top.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rootContainer = new LinearLayout(context);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        // Both frames start as WRAP_CONTENT; setHeaderLayoutParams later replaces the header's
        // params with a fixed size.
        rootContainer.addView(headerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootContainer.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 头部前景（头像、昵称等）
     */
    public void setHeaderView(View headerView) {
        if (this.headerView != null) {
            headerContainer.removeView(this.headerView);
        }
        this.headerView = headerView;
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 头部背景，下拉时跟着放大
     */
    public void setZoomView(View zoomView) {
        if (this.zoomView != null) {
            headerContainer.removeView(this.zoomView);
        }
        this.zoomView = zoomView;
        // 放在最底层
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollContentView(View contentView) {
        contentContainer.removeAllViews();
        contentContainer.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 头部的宽高（未拉伸时）
     */
    public void setHeaderLayoutParams(LinearLayout.LayoutParams layoutParams) {
        headerContainer.setLayoutParams(layoutParams);
        // Only a positive fixed height enables zooming; MATCH_PARENT and WRAP_CONTENT are negative
        // constants, so zoomEnabled stays false with them.
        headerHeight = layoutParams.height;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the scroll position is 0 and the finger has moved down more than
        // the touch slop since DOWN; upward or short moves stay with the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getScrollY() == 0
                && ev.getY() - lastY > touchSlop && zoomEnabled()) {
            // 在顶部下拉，由自己处理
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zoomEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A -1 here means no DOWN was recorded since the last UP or CANCEL, so the current
                // Y is used and the first dy is 0.
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                // Equals headerHeight while the header is not stretched.
                int currentHeight = headerContainer.getLayoutParams().height;
                // Keeps handling the gesture while at the top and either pulling down or still
                // stretched, so an upward move first shrinks the header before the page scrolls.
                if (getScrollY() == 0 && (dy > 0 || currentHeight > headerHeight)) {
                    zooming = true;
                    lastY = ev.getY();
                    // Height grows by half the finger travel and never drops below headerHeight;
                    // e.g. headerHeight 600, current 600 and dy 40 give 620.
                    setHeaderHeight(Math.max(headerHeight, currentHeight + (int) (dy / FRICTION)));
                    return true;
                }
                // Not zooming, so lastY is kept current and the scroll view scrolls normally.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (zooming) {
                    zooming = false;
                    restoreHeader();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean zoomEnabled() {
        // Both conditions are needed because setHeaderHeight scales zoomView and divides by
        // headerHeight.
        return zoomView != null && headerHeight > 0;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = height;
        headerContainer.setLayoutParams(lp);
        // 背景按高度比例放大
        float scale = height / (float) headerHeight;
        zoomView.setPivotX(zoomView.getWidth() / 2f);
        zoomView.setPivotY(0);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
    }

    /**
     * 松手后弹回原始高度
     */
    private void restoreHeader() {
        // Animates from the current stretched height back to headerHeight. Every frame goes
        // through setHeaderHeight, so the scale also returns to 1.
        ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getLayoutParams().height, headerHeight);
        animator.setDuration(RESTORE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
