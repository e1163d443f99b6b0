package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.OnRecycleViewScrollListener;

 class MyOrderListScrollListener extends OnRecycleViewScrollListener {

        MyOrderListScrollListener(MyOrderListActivity activity) {
            this.activity = activity;
        }
        final MyOrderListActivity activity;

        @Override
        public void onLoadMore() {
            // The cursor is reset to the current time on every load-more.
            activity.cursor = DateUtil.getCurrentMillis();
            activity.adapter.setLoadMoreEnabled(true);
            activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
            // count is the record count from the last response. page is the next page to ask for,
            // so once the pages before it hold count records, no more requests are made.
            if ((activity.page - 1) * activity.pageSize < activity.count) {
                activity.loadMore();
            }
        }
    }
