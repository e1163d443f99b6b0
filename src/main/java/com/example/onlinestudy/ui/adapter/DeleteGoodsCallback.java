/*
 * Handles the server's reply to deleting goods from the cart. It closes the loading dialog and
 * shows the server message for any non-null reply. On code 0 it removes the deleted goods from the
 * adapter's shared list and refreshes the listener, the totals and the rows.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.holder.ShopCartBiz;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class DeleteGoodsCallback extends OkHttpCallbacks.JsonCallback<BaseResult>  {
    final ShopCartAdapter adapter;

    DeleteGoodsCallback(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast("删除请求失败");
        // On failure the list stays as it was; totals and rows are still refreshed.
        adapter. setSettleInfo();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(BaseResult response) {
        LoadingDialog.dismiss();
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            if (response.getCode()== 0) {//全部删除成功，移除界面已经删除的item
                // ShopCartBiz.deleteGoods works on the whole shared list in place, and the
                // listener is given that same list afterwards.
                ShopCartBiz.deleteGoods(adapter.mListGoods);
                adapter. mChangeListener.showShopCarts(adapter.mListGoods);
                adapter. setSettleInfo();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
