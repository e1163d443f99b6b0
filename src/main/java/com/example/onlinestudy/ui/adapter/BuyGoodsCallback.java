/*
 * Handles the server's reply to a purchase of the cart's selected goods, working on the
 * ShopCartAdapter it is given: its shared goods list, its change listener and its settle totals.
 * The loading dialog is closed on every outcome. On success the bought goods leave the list before
 * the screen is refreshed. The order confirmation screen opens only when the reply carries a
 * non-empty order ID.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonOrderDetail;
import com.example.onlinestudy.model.OrderDetail;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.ui.activity.ConfirmOrderActivity;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class BuyGoodsCallback extends OkHttpCallbacks.JsonCallback<JsonOrderDetail> {
    final ShopCartAdapter adapter;

    BuyGoodsCallback(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast("购买请求失败");
        // On failure the list is left as it was, but the totals are recomputed and the rows
        // redrawn so they match the goods list.
        adapter. setSettleInfo();
        adapter. notifyDataSetChanged();
    }

    @Override
    public void onResponse( JsonOrderDetail response) {
        LoadingDialog.dismiss();
        if (response != null) {
            // The server message is shown for every non-null reply, whether or not the code means
            // success.
            ToastUtil.showToast(response.getMessage());
            if (response.getCode()== 0) {//购买成功，移除界面已经购买的item
                ShopCartBiz.deleteGoods(adapter.mListGoods);
                // Totals and redraw come after deleteGoods so they reflect only the goods left,
                // and the listener then gets the shortened list.
                adapter. setSettleInfo();
                adapter. notifyDataSetChanged();
                adapter.mChangeListener.showShopCarts(adapter.mListGoods);
                OrderDetail orderDetail = response.getData();
                if (orderDetail != null) {
                    String orderId = orderDetail.getID();
                    if (!StringUtil.isEmptyOrNull(orderId)) {
                        ConfirmOrderActivity.start(adapter.mContext, orderId);
                    }
                }
            }
        }
    }
}
