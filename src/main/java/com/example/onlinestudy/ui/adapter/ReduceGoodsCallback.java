/*
 * Applies the result of a count decrease to the goods row that requested it. The new count is
 * written to the view and the model only when the server returns code 0.
 */
package com.example.onlinestudy.ui.adapter;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ReduceGoodsCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
    final GoodsReduceClickListener owner;
    final int  count;

    ReduceGoodsCallback(GoodsReduceClickListener owner,int count) {
        this.owner = owner;
        this.count=count;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        // On network failure the row keeps its old count and only an error toast is shown.
        ToastUtil.showToast(owner.adapter.mContext.getString(R.string.register_error));
    }

    @Override
    public void onResponse(BaseResult response) {
        // Text, model and totals are all updated together, so the row and the settle sum stay in
        // step.
        if (response.getCode()== 0) {
            owner.holder.count.setText(String.valueOf(count));
            owner.goods.setCount(count);
            owner.adapter.setSettleInfo();
        } else {
            // A null server message falls back to the register_error string.
            ToastUtil.showToast(response.getMessage() == null ? owner.adapter.mContext.getString(R.string.register_error) : response.getMessage());
        }
        LoadingDialog.dismiss();
    }
}
