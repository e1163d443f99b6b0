/*
 * Completes a MeetingFragment refresh. It sets the state to idle, stops the spinner, resets paging
 * to 1, replaces the adapter contents with the new list, and marks the data loaded.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import java.util.List;

/**
 * 刷新成功后的Task
 *
 * @see MeetingFragment#showRefreshedList(List)
 */
class RefreshResultTask2 implements Runnable {
	final MeetingFragment fragment;
	final List trailers;

	RefreshResultTask2(MeetingFragment fragment, List list) {
		this.fragment = fragment;
		trailers = list;
	}

	public void run() {
		fragment.state = fragment.STATE_IDLE;
		fragment.refreshLayout.setRefreshing(false);
		fragment.pageIndex = 1;
		// clear runs before setData, so the new list replaces the old rows rather than being added
		// to them.
		fragment.adapter.clear();
		fragment.adapter.setData(trailers);
		fragment.adapter.notifyDataSetChanged();
		// Once this is true, initViews no longer starts a load for a page that was already
		// visible.
		fragment.dataLoaded = true;
		fragment.loadedCount++;
		Log.i("MeetingFragment", "title:" + fragment.title + "--currentCount:" + fragment.loadedCount);
	}
}
