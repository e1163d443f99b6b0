/*
 * Handles the upload of the certificate photo for ExpertCertificationActivity. On code 0 the
 * returned data goes into certificatePath and Glide shows it in certificateImage. Otherwise a
 * toast shows the server message or code_fail.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class SecondPhotoUploadCallback extends JsonCallback<JsonUpload> {
    final ExpertCertificationActivity activity;

    SecondPhotoUploadCallback(ExpertCertificationActivity expertCertificationActivity) {
        this.activity = expertCertificationActivity;
    }

    @Override
    public void onError(Request request, Exception ex) {
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onSuccess(JsonUpload result) {
        if (result.getCode() == 0) {
            // This follows the same pattern as PhotoUploadCallback, but it uses a different field
            // and view, so each upload fills only its own slot.
            activity.certificatePath = result.getData();
            Glide.with(activity).load(activity.certificatePath).into(activity.certificateImage);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(result.getMessage()) ? activity.getString(R.string.code_fail) : result.getMessage());
        }
    }
}
