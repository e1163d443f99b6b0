/*
 * Fills the subject filter list: a reply's subjects replace subjectList and go to subjectAdapter.
 * A failed request is only logged.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonSubjectList;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

class SubjectListCallback2 extends ResultCallback<JsonSubjectList> {
    final MeetingOnOffLineActivity activity;

    SubjectListCallback2(MeetingOnOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonSubjectList data) {
        // Only code 0 stores the subjects. Any other code leaves the list unchanged. The loading
        // dialog is dismissed for any code.
        if(data.getCode() == 0) {
            this.activity.subjectList = data.getData();
            this.activity.subjectAdapter.setData(this.activity.subjectList);
            Log.e("MeetOnOffLineActivity", data + String.valueOf(this.activity.subjectList));
        }
        LoadingDialog.dismiss();

    }

    @Override
    public void onError(Request request, Exception e) {
        // No toast is shown on error, unlike the province callback, and subjectList keeps what it
        // held before. The dialog is still dismissed so the screen is not left blocked.
        Log.e("MeetOnOffLineActivity", "onError" + e.getMessage() + request);
        LoadingDialog.dismiss();
    }
}
