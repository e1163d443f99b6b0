/*
 * Delivers a load-more result on MeetingFragment: it returns the fragment to idle, then either
 * appends the page or turns the footer off.
 */
package com.example.onlinestudy.ui.expert;

import com.example.onlinestudy.R;

import java.util.List;

class LoadMoreResultTask implements Runnable {
	final MeetingFragment fragment;
	final List trailers;

	LoadMoreResultTask(MeetingFragment fragment, List list) {
		this.fragment = fragment;
		trailers = list;
	}

	public void run() {
		fragment.state = fragment.STATE_IDLE;
		// An empty list turns the footer off and shows "no more data". A non-empty list is
		// appended and pageIndex advances by one.
		if (trailers.isEmpty()) {
			fragment.adapter.setFooterState(false, false);
			fragment.getBaseActivity().showSnackbar(R.string.msg_no_more_data);
		} else {
			fragment.adapter.addAll(trailers);
			fragment.pageIndex++;
			fragment.adapter.setFooterState(true, false);
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
