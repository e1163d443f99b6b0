/*
 * Click handler for the cart's delete button. It delegates to the shared adapter's delGoods and
 * keeps no state of its own.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class DeleteGoodsClickListener implements View.OnClickListener {
    final ShopCartActivity activity;

    DeleteGoodsClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.adapter.delGoods();
    }
}
