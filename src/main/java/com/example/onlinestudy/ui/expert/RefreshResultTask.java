/*
 * Applies a refreshed first page to a TrailerFragment. It stops the refresh spinner, resets
 * pageNumber to 1, replaces the adapter contents with the given list and marks the data as loaded.
 * Because it touches views, it must run on the main thread.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import java.util.List;

class RefreshResultTask implements Runnable {
    final TrailerFragment fragment;
    final List list;

    RefreshResultTask(TrailerFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        fragment.state = 1;
        fragment.refreshLayout.setRefreshing(false);
        fragment.pageNumber = 1;
        fragment.adapter.clear();
        fragment.adapter.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        fragment.dataLoaded = true;
        // pageOffset rises by one on every run, and the new value is logged.
        fragment.pageOffset++;
        Log.i("TrailerFragment", "title:" + fragment.title + "--currentCount:" + fragment.pageOffset);
    }
}
