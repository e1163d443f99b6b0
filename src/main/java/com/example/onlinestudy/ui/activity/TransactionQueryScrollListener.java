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
        // Records lastId and shows the footer before scrolling to the last adapter
        // position and requesting more orders.
        activity.lastId = DateUtil.getCurrentMillis();
        activity.adapter.setLoadMoreEnabled(true);
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        activity.refresh();
    }
}
