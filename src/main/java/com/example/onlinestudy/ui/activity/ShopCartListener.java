/*
 * Receives cart adapter events for ShopCartActivity. It syncs the select-all box, reacts to an
 * empty cart, shows the formatted total and queues failed requests on the activity.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.ShopCartCallback;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.util.BigDecimalUtils;

import java.util.List;

class ShopCartListener implements ShopCartCallback {
    final ShopCartActivity activity;

    ShopCartListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAllChecked(boolean isAllChecked) {
        ShopCartBiz.checkItem(isAllChecked, this.activity.selectAllCheckBox);
    }

    @Override
    public void showShopCarts(List<ShopCart> carts) {
        // A null or empty list sends handler message 4, which puts the screen into the empty
        // state. A non-empty list needs no action here.
        if (carts == null || carts.size() == 0) {
            this.activity.sendHandlerMessage(4);
        }
    }

    @Override
    public void onResult(String priceVolume, String priceTotal) {
        // Only priceTotal is displayed, and priceVolume is not used. The total is formatted by
        // BigDecimalUtils and then inserted into the count_money string.
        String remainZero = BigDecimalUtils.formatTwoDecimals(priceTotal);
        priceTotal = String.format(this.activity.getResources().getString(R.string.count_money), new Object[]{remainZero});
        this.activity.totalMoneyView.setText(priceTotal);
    }

    @Override
    public void onError(ApiRequest apiRequest, String errorMsg) {
        // The failed ApiRequest is wrapped with this activity's class and the error text, then
        // handed to the activity's addRequest.
        this.activity.addRequest(new AppRequest(ShopCartActivity.class, apiRequest, true, errorMsg));
    }
}
