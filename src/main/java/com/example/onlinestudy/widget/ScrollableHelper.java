/*
 * Holds the provider for the current page's scrollable view and reports whether that view is at
 * its top, which ScrollableLayout checks before pulling its header back down.
 */
package com.example.onlinestudy.widget;

import android.view.View;

/**
 * 记录 {@link ScrollableLayout} 当前页面里可滚动的列表，判断它是否已滚到顶部
 */
public class ScrollableHelper {

    /**
     * 提供当前页面可滚动的 View（RecyclerView、ListView 等）
     */
    public interface ScrollableProvider {
        View getScrollableView();
    }

    private ScrollableProvider currentProvider;

    /**
     * 切换页面时设置当前页面
     */
    public void setCurrentScrollableContainer(ScrollableProvider provider) {
        this.currentProvider = provider;
    }

    /**
     * 当前列表是否已在顶部（没有列表时视为在顶部）
     */
    public boolean isTop() {
        View scrollableView = currentProvider == null ? null : currentProvider.getScrollableView();
        // canScrollVertically(-1) is false when the view cannot scroll further up; a null provider
        // or a null view also counts as the top.
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }
}
