/*
 * Records the direction of the latest scroll in onScrolled. When scrolling settles, it calls
 * onLoadMore if that scroll went down and the final adapter item is visible. Only
 * LinearLayoutManager and its subclasses are checked, so any other manager never triggers a load.
 */
package com.example.onlinestudy.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滑到底部时回调 {@link #onLoadMore()}，用于加载下一页
 */
public abstract class OnRecycleViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 最后一次滚动是否向下
     */
    private boolean scrollingDown;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 向下滑动停止时，最后一项已可见则加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int lastVisible = -1;
            // GridLayoutManager 也是 LinearLayoutManager
            if (manager instanceof LinearLayoutManager) {
                lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            }
            // Example: with 20 items and a last visible position of 19, a load starts. An empty
            // list gives -1, which fails the check.
            if (manager != null && lastVisible >= 0 && lastVisible == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
