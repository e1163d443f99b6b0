/*
 * A vertical layout that scrolls itself between 0 and the header's measured height. onMeasure
 * makes the part below the header as tall as the parent. onInterceptTouchEvent decides whether a
 * vertical drag moves this layout instead of the child list, and onTouchEvent applies the drag
 * through scrollBy, which the scrollTo override clamps. Expanding is taken only when the helper
 * reports that the current list is at its top.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 带可收起头部的纵向布局：第一个子 View 是头部，其余（标签栏、ViewPager）占满一屏。
 * 向上拖动时先把头部收起，头部收起后由当前页面的列表滚动；
 * 向下拖动时列表到顶后再把头部拉出来。当前页面的列表由 {@link #getHelper()} 设置。
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    /**
     * 最多可向上滚动的距离，即头部高度
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The header is measured with an unspecified height so it takes its natural height, and
        // that height becomes the scroll range.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxY = header.getMeasuredHeight();
        // 头部之外的部分正好一屏高，头部收起后填满本布局
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // e.g. a parent height of 1800 and a header of 500 give a total of 2300.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // If the header got shorter, the old scroll offset may exceed the new range, so it is
        // pulled back.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only clearly vertical moves past the slop, measured from DOWN, are considered.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Collapse means the finger moves up while the header is not fully hidden.
                    // Expand means the finger moves down while the header is partly hidden and the
                    // list cannot scroll further up.
                    boolean collapse = dy < 0 && getScrollY() < maxY;
                    boolean expand = dy > 0 && getScrollY() > 0 && helper.isTop();
                    if (collapse || expand) {
                        // Resetting lastY here makes the first scroll step start from this point
                        // instead of from DOWN, which avoids a jump equal to the slop.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // An upward finger move gives a positive delta and scrolls the content up; e.g.
                // lastY 800 to 760 scrolls by 40.
                int delta = (int) (lastY - ev.getY());
                lastY = ev.getY();
                scrollBy(0, delta);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 只在 0 到头部高度之间滚动
     */
    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also ends up here, so every scroll is clamped; e.g. with maxY 500, a request
        // for 620 lands at 500 and -30 lands at 0.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }
}
