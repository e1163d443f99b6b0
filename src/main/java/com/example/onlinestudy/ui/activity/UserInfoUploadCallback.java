/*
 * Reports upload failures: a request error toasts register_error, a nonzero code toasts the server
 * message or code_fail, and a null response is ignored.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * Handles the avatar upload. Code 0 stores the returned URL in localAvatar and loads it,
 * circle-cropped, into avatarImage.
 */
class UserInfoUploadCallback extends OkHttpCallbacks.JsonCallback<JsonUpload> {
    final UserInfoActivity activity;

    UserInfoUploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonUpload response) {
        // A null response returns with no toast and keeps the previous localAvatar.
        if (response == null) {
            return;
        }

        if (response.getCode() == 0) {
            // localAvatar is set before the image load starts, so it holds the new URL even if
            // loading the image fails.
            activity.localAvatar = response.getData();
            // Glide.with(activity) ties the image request to the activity's lifecycle; transform
            // takes an array, here holding one CircleTransformation.
            Glide.with(activity).load(activity.localAvatar).transform(new BitmapTransformation[]{new CircleTransformation(activity)}).into(activity.avatarView);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(response.getMessage()) ? activity.getString(R.string.code_fail) : response.getMessage());
        }
    }
}
