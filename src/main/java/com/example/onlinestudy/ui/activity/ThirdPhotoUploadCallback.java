/*
 * Handles the upload of the avatar photo for ExpertCertificationActivity. On code 0 the returned
 * data is stored in avatarPath and shown in avatarImage through Glide. Otherwise a toast shows the
 * server message, or code_fail when that message is empty.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.squareup.okhttp.Request;

class ThirdPhotoUploadCallback extends JsonCallback<JsonUpload> {
    final ExpertCertificationActivity activity;

    ThirdPhotoUploadCallback(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonUpload result) {
        if (result.getCode() == 0) {
            activity.avatarPath = result.getData();
            // Unlike the ID and certificate uploads, this image goes through a
            // CircleTransformation, built with the activity, before it is placed in avatarImage.
            Glide.with(activity).load(activity.avatarPath).transform(new BitmapTransformation[]{new CircleTransformation(activity)}).into(activity.avatarImage);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }
}
