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
    public void onError(Request paramRequest, Exception paramException) {
        Log.e("TrainsActivity", "onError" + paramException.getMessage() + paramRequest);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonSubjectList paramUser) {
        // Only code 0 updates the list; any other code leaves it as it was. The loading dialog is
        // dismissed for any code.
        if (paramUser.getCode() == 0) {
            activity.subjects = paramUser.getData();
            activity.subjectAdapter.setData(activity.subjects);
            Log.e("TrainsActivity", paramUser + String.valueOf(activity.subjects));
            LoadingDialog.dismiss();
        } else {
            LoadingDialog.dismiss();
        }
    }
}
