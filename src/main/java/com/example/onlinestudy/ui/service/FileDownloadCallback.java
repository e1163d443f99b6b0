/*
 * Receives the result of the download request FileDownloadService starts: on error it shows a
 * download-failed toast, and on success it passes the response's string form to
 * IntentUtils.buildOpenFileIntent and starts the returned intent from the service.
 */
package com.example.onlinestudy.ui.service;

import android.content.Intent;
import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.IntentUtils;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class FileDownloadCallback extends JsonCallback<Object> {
    final FileDownloadService service;

    FileDownloadCallback(FileDownloadService service) {
        this.service = service;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.d("FileDownloadService","error");
        ToastUtil.showToast(service.getString(R.string.download_fail));
    }

    @Override
    public void onSuccess(Object response) {
        // A null response is ignored without any message.
        if(response != null) {
            Intent intent = IntentUtils.buildOpenFileIntent(service, response.toString());
            service.startActivity(intent);
            Log.d("FileDownloadService","response-----" + response.toString());
        }
    }
}
