/*
 * Retry click handler for the cart screen. It shows the loading layout first, then asks the
 * activity to refresh.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ShopCartRefreshListener implements View.OnClickListener {
    final ShopCartActivity activity;

    ShopCartRefreshListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadingLayout.showLoading();
        this.activity.refresh();
    }
}
