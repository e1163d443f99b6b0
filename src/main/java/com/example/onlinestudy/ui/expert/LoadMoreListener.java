/*
 * Scroll listener for MeetingFragment that starts a load-more when the base listener calls
 * onLoadMore, but only while the fragment is idle; otherwise it shows a wait message.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.DateUtil;
import com.example.onlinestudy.widget.OnRecycleViewScrollListener;

class LoadMoreListener extends OnRecycleViewScrollListener {
	final MeetingFragment fragment;

	LoadMoreListener(MeetingFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		if (fragment.state == fragment.STATE_IDLE) {
			// Setting LOADING here blocks both further load-mores and pull-to-refresh until
			// LoadMoreResultTask sets the state back to idle.
			fragment.state = fragment.STATE_LOADING;
			// Since lastRequestTime is stamped just before showListDelayed, the result is posted
			// after the full DELAY_MS.
			fragment.lastRequestTime = DateUtil.getCurrentMillis();
			fragment.adapter.setFooterLoading(true);
			// Scrolls to the last adapter position so the loading footer comes into view.
			fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);

			fragment.showListDelayed(fragment.createSampleTrailers());
		} else {
			fragment.getBaseActivity().showSnackbar(R.string.msg_waitting_loding);
		}
	}
}
