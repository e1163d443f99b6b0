package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonSubjectList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * Fills subjectList and its adapter from the server response.
 */
class TrainsSubjectCallback extends OkHttpCallbacks.JsonCallback<JsonSubjectList> {
    final TrainsActivity activity;

    TrainsSubjectCallback(TrainsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("TrainsActivity", "onError" + e.getMessage() + request);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonSubjectList response) {
        // Only code 0 updates the list; any other code leaves it as it was. The loading dialog is
        // dismissed for any code.
        if (response.getCode() == 0) {
            activity.subjects = response.getData();
            activity.subjectAdapter.setData(activity.subjects);
            Log.e("TrainsActivity", response + String.valueOf(activity.subjects));
        }
        LoadingDialog.dismiss();
    }
}
