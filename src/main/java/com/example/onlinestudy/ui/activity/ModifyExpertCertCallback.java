/*
 * Handles a certificate image upload for ModifyExpertInfoActivity: code 0 keeps the returned data
 * as localCertificateUrl and loads it into the certificate view without cropping. Any other code
 * shows a toast with the server message or the code_fail text.
 */
package com.example.onlinestudy.ui.activity;

import com.bumptech.glide.Glide;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonUpload;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class ModifyExpertCertCallback extends JsonCallback<JsonUpload> {
    final ModifyExpertInfoActivity activity;

    ModifyExpertCertCallback(ModifyExpertInfoActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // A network failure shows a toast and leaves localCertificateUrl unchanged.
        ToastUtil.showToast(activity.getString(R.string.register_error));
    }

    @Override
    public void onResponse(JsonUpload json) {
        if (json.getCode() == 0) {
            activity.localCertificateUrl = json.getData();
            Glide.with(activity)
                    .load(activity.localCertificateUrl)
                    .into(activity.certificatePicView);
        } else {
            ToastUtil.showToast(StringUtil.isEmptyOrNull(json.getMessage()) ?
                    activity.getString(R.string.code_fail) : json.getMessage());
        }
    }
}
