package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.OnRecycleViewScrollListener;

/**
 * Loads the next page when the list is scrolled to its end.
 */
class TransactionQueryScrollListener extends OnRecycleViewScrollListener {
    final TransactionQueryActivity activity;

    TransactionQueryScrollListener(TransactionQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Records lastRequestTime and shows the footer before scrolling to the last adapter
        // position and requesting more orders.
        activity.lastRequestTime = DateUtil.getCurrentMillis();
        activity.orderAdapter.setFooterVisible(true);
        activity.recyclerView.scrollToPosition(activity.orderAdapter.getItemCount() - 1);
        activity.loadMoreOrders();
    }
}
