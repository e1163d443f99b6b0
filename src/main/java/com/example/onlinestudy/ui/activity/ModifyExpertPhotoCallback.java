/*
 * Handles an ID card image upload for ModifyExpertInfoActivity: code 0 keeps the returned data as
 * localCardImageUrl and loads it into the ID card view. Any other code shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyExpertPhotoCallback extends JsonCallback<JsonUpload> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertPhotoCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonUpload json) {
        // A null body returns quietly and keeps the previous image and URL.
        if (json == null) {
            return;
        }
        if (json.getCode() == 0) {
            activity.localCardImageUrl = json.getData();
            Glide.with(activity)
                    .load(activity.localCardImageUrl)
                    .into(activity.idCardPicView);
        } else {
            // A null or empty message falls back to the code_fail text.
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
