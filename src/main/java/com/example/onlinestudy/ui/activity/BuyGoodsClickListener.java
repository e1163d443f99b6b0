/*
 * Click handler for the cart's buy button. It delegates to the shared cart adapter's buyGoods and
 * keeps no state of its own.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class BuyGoodsClickListener implements View.OnClickListener {
    final ShopCartActivity activity;

    BuyGoodsClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.adapter.buyGoods();
    }
}
