/*
 * Posted by refreshTrailers to mark the TrailerFragment as refreshing and show the swipe-refresh
 * spinner.
 */
package com.example.onlinestudy.ui.expert;

class ShowRefreshingTask implements Runnable {
    ShowRefreshingTask(TrailerFragment fragment){
        this.fragment = fragment;
    }
    final TrailerFragment fragment;

    @Override
    public void run() {
        fragment.state = TrailerFragment.STATE_REFRESHING;
        fragment.refreshLayout.setRefreshing(true);

    }
}
