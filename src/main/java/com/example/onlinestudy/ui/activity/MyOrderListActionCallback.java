/*
 * Handles the response to an order action on MyOrderListActivity. The loading dialog is dismissed
 * on both error and response, and code 0 reloads the list through refresh.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyOrderListActionCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
        MyOrderListActionCallback(MyOrderListActivity activity) {
            this.activity = activity;
        }

        final MyOrderListActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            LoadingDialog.dismiss();
            // A request error shows the register_error string, not any text from the server.
            ToastUtil.showToast(activity.getString(R.string.register_error));
        }

        @Override
        public void onResponse(BaseResult baseResult) {
            LoadingDialog.dismiss();
            if (baseResult != null) {
                if (baseResult.getCode() == 0) {
                    activity.refresh();
                }

                // The server message is shown for success and failure alike. A null body shows
                // nothing and does not refresh.
                ToastUtil.showToast(baseResult.getMessage());
            }
        }
    }
