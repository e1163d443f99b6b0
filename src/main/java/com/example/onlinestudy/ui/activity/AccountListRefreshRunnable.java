/*
 * Posted work that shows the refresh spinner on the account list activity and then starts its
 * account load.
 */
package com.example.onlinestudy.ui.activity;

class AccountListRefreshRunnable implements Runnable {
    final AccountListActivity activity;

    AccountListRefreshRunnable(AccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadAccounts();
    }
}
