/*
 * Handles the invoice detail request. A 0 code with data hands the invoice to the activity's
 * fillInvoice, a nonzero code shows the server message, and a network error shows the
 * register_error string.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonInvoice;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class InvoiceDetailCallback extends JsonCallback<JsonInvoice> {
    final InvoiceDetailActivity activity;

    InvoiceDetailCallback(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonInvoice jsonInvoice) {
        if (jsonInvoice != null) {
            if (jsonInvoice.getCode() == 0) {
                if (jsonInvoice.getData() != null) {
                    activity.fillInvoice(jsonInvoice.getData());
                }
            } else {
                // Falls back to the code_fail string when the server message is empty or null. A
                // null body shows nothing at all.
                ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonInvoice.getMessage()) ? activity.getString(R.string.code_fail) : jsonInvoice.getMessage());
            }
        }
    }
}
