/*
 * Makes the refresh gesture depend on a view chosen with setViewGroup instead of the direct child.
 * SwipeRefreshLayout consults canChildScrollUp before starting a pull, and this override asks the
 * chosen view whether it can still scroll up.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新：列表不是直接子 View 时，用 {@link #setViewGroup(View)} 指定判断能否上滑的那个 View
 */
public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollTarget;

    public SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(View view) {
        this.scrollTarget = view;
    }

    /**
     * 指定的 View 还能向上滚动时不触发下拉刷新
     */
    @Override
    public boolean canChildScrollUp() {
        if (scrollTarget != null) {
            return scrollTarget.canScrollVertically(-1);
        }
        // With no target set, the default check on the layout's own child applies.
        return super.canChildScrollUp();
    }
}
