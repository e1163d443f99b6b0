/*
 * Sets MeetingFragment to refreshing and shows the pull-to-refresh spinner, which blocks load-more
 * until RefreshResultTask2 sets the state back to idle.
 */
package com.example.onlinestudy.ui.expert;

class ShowRefreshingTask2 implements Runnable {
	final MeetingFragment fragment;

	ShowRefreshingTask2(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.state = fragment.STATE_REFRESHING;
		fragment.refreshLayout.setRefreshing(true);
	}
}
