/*
 * Posted with a delay by MainFragment: shows the refresh spinner, then starts the banner and home
 * list requests.
 */
package com.example.onlinestudy.ui.expert;

class RefreshRunnable implements Runnable {
    final MainFragment fragment;

    RefreshRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadBanner();
        fragment.loadHomeList();
    }
}
