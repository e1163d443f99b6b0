/*
 * Requests the next page when the list scrolls to its end. If page has passed totalPages, it only
 * changes the footer state through setFooterState(false, true).
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.OnRecycleViewScrollListener;

class ListScrollListener extends OnRecycleViewScrollListener{
    final PageLoader controller;

    ListScrollListener(PageLoader controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadMore() {
        // page is already one past the last loaded page, because onPageLoaded increments it. With
        // totalPages 3, loading stops once page reaches 4.
        if (controller.page > controller.totalPages) {
            controller.adapter.setFooterState(false, true);
        } else {
            controller.adapter.setFooterLoading(true);
            controller.recyclerView.scrollToPosition(controller.adapter.getItemCount() - 1);
            controller.loadMore();
        }
    }
}
