/*
 * Handles the minus button of a goods row. It asks ShopCartBiz for the reduced count, shows the
 * loading dialog and sends that count to the cart update endpoint. ReduceGoodsCallback applies the
 * count to the row only if the server accepts it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.util.LoadingDialog;

class GoodsReduceClickListener implements View.OnClickListener {
    final ShopCartAdapter adapter;
    final ShopCart.Goods goods;
    final ShopCartAdapter.ChildViewHolder holder;

    GoodsReduceClickListener(ShopCartAdapter adapter, ShopCart.Goods goods, ShopCartAdapter.ChildViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Passing false selects the reducing branch; the displayed count stays unchanged until the
        // callback succeeds.
        int num = ShopCartBiz.addOrReduceGoodsNum(false,goods,holder.count,adapter.mContext);
        LoadingDialog.show(adapter.mContext);
        ApiRequest call = OnlineStudyApi.updateCartItem(adapter.mContext, "/api/OperateBuyCar", goods.getID(), 2,num, new ReduceGoodsCallback(this,num));
        // The request is handed to the change listener under the tag "reduceReq".
        adapter.mChangeListener.onError(call,"reduceReq");
    }
}
