/*
 * Handles the result of uploading the ID photo for ExpertCertificationActivity. On code 0 the
 * returned data is kept in idPicPath and loaded into idPicImage with Glide. Otherwise a toast
 * shows the server message or code_fail.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class PhotoUploadCallback extends JsonCallback<JsonUpload> {
    final ExpertCertificationActivity activity;

    PhotoUploadCallback(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonUpload result) {
        if (result.getCode() == 0) {
            // The field keeps the value the server returned, and Glide loads that same value, so
            // the image shown is the one the server returned.
            activity.idPicPath = result.getData();
            Glide.with(activity).load(activity.idPicPath).into(activity.idPicImage);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }
}
