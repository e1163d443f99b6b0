/*
 * A ViewPager that watches raw touches before normal handling. A down pauses the listener and
 * disables an attached SwipeRefreshLayout, and an up or cancel reverses both. Paging speed changes
 * by replacing ViewPager's private Scroller, through reflection, with a DurationScroller that
 * multiplies each scroll duration. The swap happens on the first setScrollDurationFactor call, and
 * later calls only change the factor.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 首页轮播图的 ViewPager：
 * 按下时通知 {@link OnDownUpListener}（停止自动轮播）并禁用外层下拉刷新，抬起时恢复；
 * 可按倍数放慢翻页动画。
 */
public class MainViewPager extends ViewPager {

    /**
     * 按下/抬起的回调
     */
    public interface OnDownUpListener {
        void onDown();

        void onUp();
    }

    private OnDownUpListener downUpListener;
    private SwipeRefreshLayout refreshLayout;
    private DurationScroller scroller;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownUpListener(OnDownUpListener listener) {
        this.downUpListener = listener;
    }

    /**
     * 横向拖动轮播图时不让外层的下拉刷新抢走手势
     */
    public void setRefreWidget(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * 翻页动画时长乘以 factor（2.0 即慢一倍）
     */
    public void setScrollDurationFactor(double factor) {
        // The new scroller reuses ViewPager's static interpolator, read from its private static
        // field, so only the timing changes and the easing curve stays the same.
        if (scroller == null) {
            try {
                Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
                scrollerField.setAccessible(true);
                Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
                interpolatorField.setAccessible(true);
                scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
                scrollerField.set(this, scroller);
            } catch (Exception e) {
                Log.e("MainViewPager", "setScrollDurationFactor", e);
                return;
            }
        }
        scroller.factor = factor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is handled before super, so the listener and refresh layout react even when a child
        // consumes the event. The event is always passed on unchanged.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (downUpListener != null) {
                    downUpListener.onDown();
                }
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(false);
                }
                break;
            // CANCEL is included so that refresh is re-enabled when a parent takes over the
            // gesture in mid-drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downUpListener != null) {
                    downUpListener.onUp();
                }
                if (refreshLayout != null) {
                    refreshLayout.setEnabled(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按倍数延长滚动时间的 Scroller
     */
    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: a duration of 600 becomes 1200 with factor 2.0 and 300 with factor 0.5. The
            // int cast drops any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
