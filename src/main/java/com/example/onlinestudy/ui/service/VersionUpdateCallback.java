/*
 * Handles the result of the update download for VersionUpdateService: an error shows a
 * download-failed toast, and success takes the response's string form as a file path and hands
 * that File to the service's installApk.
 */
package com.example.onlinestudy.ui.service;

import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

import java.io.File;

class VersionUpdateCallback extends JsonCallback<Object> {
    final VersionUpdateService service;

    VersionUpdateCallback(VersionUpdateService service) {
        this.service = service;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.d("VersionUpdateService","error");
        ToastUtil.showToast(service.getString(R.string.download_fail));

    }

    @Override
    public void onSuccess(Object response) {
        Log.d("VersionUpdateService","response-----" + response.toString());
        File file = new File(response.toString());
        service.installApk(file);
    }
}
