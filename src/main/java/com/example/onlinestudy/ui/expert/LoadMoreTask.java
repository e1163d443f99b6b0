/*
 * Delivers a loaded page to TrailerFragment on the handler's thread and returns the fragment to
 * idle. It then either appends the items and keeps the footer, or, when the page is empty, hides
 * the footer and tells the user there is no more data.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.R;

import java.util.List;

class LoadMoreTask implements Runnable {
    LoadMoreTask(TrailerFragment fragment, List items){
        this.fragment = fragment;
        this.items = items;
    }
    final List items;
    final TrailerFragment fragment;

    @Override
    public void run() {
        fragment.state = TrailerFragment.STATE_IDLE;
        if (items.isEmpty()) { // 加载更多返回数据为空时，隐藏加载状态并提示没有更多数据
            fragment.adapter.setFooterState(false, false);
            fragment.getBaseActivity().showSnackbar(R.string.msg_no_more_data);
        } else {
            fragment.adapter.addAll(items);
            fragment.pageNumber++;
            fragment.adapter.setFooterState(true, false);
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
