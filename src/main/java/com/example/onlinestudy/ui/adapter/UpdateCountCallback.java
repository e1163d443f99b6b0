/*
 * Applies a count confirmed in the quantity dialog once the server accepts it. It reaches the
 * adapter and the row positions through CountInputListener and then GoodsCountClickListener,
 * writes the count to the goods model and refreshes the rows and totals.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class UpdateCountCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final CountInputListener owner;
    final String count;

    UpdateCountCallback(CountInputListener owner,String count) {
        this.owner = owner;
        this.count=count;
    }

    @Override
    public void onError(Request request, Exception e) {
        // On network failure only an error toast is shown; the goods keep their old count.
        ToastUtil.showToast(owner.owner.adapter.mContext.getString(R.string.register_error));
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(BaseResult response) {
        // A null response only closes the loading dialog.
        if (response != null) {
            if (response.getCode() == 0) {
                // The goods are looked up again by the group and child positions captured when the
                // count button was clicked.
                ShopCart.Goods goods = owner.owner.adapter.mListGoods.get(owner.owner.groupPosition).getGoods().get(owner.owner.childPosition);
                // The string was already parsed as a number when the request was sent, so the same
                // value is stored here.
                goods.setCount(Integer.parseInt(count));
                // The whole list is redrawn rather than one text view, because this callback holds
                // no row holder.
                owner.owner.adapter.notifyDataSetChanged();
                owner.owner.adapter. setSettleInfo();
            } else {
                // A null server message falls back to the register_error string.
                ToastUtil.showToast(response.getMessage() == null ? owner.owner.adapter.mContext.getString(R.string.register_error) : response.getMessage());
            }
        }
        LoadingDialog.dismiss();

    }
}
