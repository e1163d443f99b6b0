/*
 * Reacts to OnRecycleViewScrollListener's onLoadMore callback by starting a TrailerFragment page
 * load, but only while the fragment is idle; otherwise it shows a wait message.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.OnRecycleViewScrollListener;

class LoadMoreScrollListener extends OnRecycleViewScrollListener {

    LoadMoreScrollListener(TrailerFragment fragment){
        this.fragment = fragment;
    }
    final TrailerFragment fragment;

    @Override
    public void onLoadMore() {
        if(fragment.state == TrailerFragment.STATE_IDLE){
            // Marking LOADING first blocks repeated callbacks and pull refreshes until
            // LoadMoreTask resets the state to IDLE. Setting lastRequestTime here makes loadMore
            // wait the full MIN_INTERVAL_MS.
            fragment.state = TrailerFragment.STATE_LOADING;
            fragment.lastRequestTime = DateUtil.getCurrentMillis();
            fragment.adapter.setFooterLoading(true);
            fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount()-1);
            fragment.loadMore(fragment.createTestTrailers());

        }else
            fragment.getBaseActivity().showSnackbar(R.string.msg_waitting_loding);
    }
}
