/*
 * Receives the tag list for AddLableActivity. On success it stores the tags in the activity's
 * allTags and passes the same list to its suggestion adapter. On either outcome it closes the
 * shared loading dialog, so a failed request does not leave the dialog showing.
 */
package com.example.onlinestudy.ui.activity;

import com.example.okhttp.OkHttpCallbacks;
import com.example.onlinestudy.model.JsonTagList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class AddLabelCallback extends OkHttpCallbacks.JsonCallback<JsonTagList> {
    final AddLableActivity activity;

    AddLabelCallback(AddLableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast("别慌，请稍后再试！");
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonTagList jsonLabelList) {
        this.activity.allTags = jsonLabelList.getData();
        this.activity.suggestionAdapter.setTags(this.activity.allTags);
        LoadingDialog.dismiss();
    }
}
