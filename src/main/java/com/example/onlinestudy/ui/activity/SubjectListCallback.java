/*
 * Loads the subject list for ForeShowActivity. A 0 code stores the data in subjects and passes it
 * to subjectAdapter. The loading dialog is dismissed whether the request succeeds, fails or
 * returns another code.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonSubjectList;
import com.example.onlinestudy.util.LoadingDialog;
import com.squareup.okhttp.Request;

class SubjectListCallback extends JsonCallback<JsonSubjectList> {
    final ForeShowActivity activity;

    SubjectListCallback(ForeShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("ForeShowActivity", "onError" + e.getMessage() + request);
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(JsonSubjectList jsonSubjectList) {
        // A nonzero code leaves subjects and the adapter unchanged.
        if (jsonSubjectList.getCode() == 0) {
            activity.subjects = jsonSubjectList.getData();
            activity.subjectAdapter.setData(activity.subjects);
            Log.e("ForeShowActivity", jsonSubjectList + String.valueOf(activity.subjects));
        }
        LoadingDialog.dismiss();
    }
}
