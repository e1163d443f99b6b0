/*
 * Handles an image upload for ModifyOrgInfoActivity: code 0 keeps the returned data in newIdPicUrl
 * and loads it into idPicView without cropping. Any other code shows a toast with the server
 * message or the code_fail text.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyOrgLogoCallback extends JsonCallback<JsonUpload> {
    final ModifyOrgInfoActivity activity;

    ModifyOrgLogoCallback(ModifyOrgInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A network failure only shows a toast, so newIdPicUrl keeps its earlier value.
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonUpload json) {
        if (json.getCode() == 0) {
            activity.newIdPicUrl = json.getData();
            Glide.with(activity)
                    .load(activity.newIdPicUrl)
                    .into(activity.idPicView);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
