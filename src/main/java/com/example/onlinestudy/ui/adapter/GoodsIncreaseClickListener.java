/*
 * Handles the plus button of a goods row. It asks ShopCartBiz for the increased count, shows the
 * loading dialog and sends that count to the cart update endpoint. IncreaseGoodsCallback applies
 * the count to the row only if the server accepts it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.util.LoadingDialog;

class GoodsIncreaseClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final ShopCart.Goods goods;
    final ShopCartAdapter.ChildViewHolder holder;

    GoodsIncreaseClickListener(ShopCartAdapter adapter, ShopCart.Goods goods, ShopCartAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The displayed and stored counts are not changed here; num is only what gets sent, and
        // the callback writes it once the server accepts it.
        int num = ShopCartBiz.addOrReduceGoodsNum(true,goods,holder.count, adapter.mContext);
        LoadingDialog.show(adapter.mContext);
        ApiRequest call = OnlineStudyApi.updateCartItem(adapter.mContext, "/api/OperateBuyCar", goods.getID(), 2, num, new IncreaseGoodsCallback(this,num));
        // The request is handed to the change listener under the tag "addReq".
        adapter.mChangeListener.onError(call,"addReq");
    }
}
