/*
 * Fills TypeFragment's subject list from the server. With code 0 the reply data replaces subjects
 * and is handed to subjectAdapter; with any other code the list stays as it was.
 */
package com.example.onlinestudy.ui.expert;

import android.util.Log;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.model.JsonSubjectList;
import com.example.onlinestudy.util.LoadingDialog;
import com.squareup.okhttp.Request;

class TypeSubjectCallback extends JsonCallback<JsonSubjectList> {
    final TypeFragment typeFragment;

    TypeSubjectCallback(TypeFragment typeFragment) {
        this.typeFragment = typeFragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        Log.e("TypeFragment", "onError" + e.getMessage() + request);
        LoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(JsonSubjectList jsonSubject) {
        if (jsonSubject.getCode() == 0) {
            typeFragment.subjects = jsonSubject.getData();
            typeFragment.subjectAdapter.setData(typeFragment.subjects);
            Log.e("TypeFragment", jsonSubject + String.valueOf(typeFragment.subjects));
        }
        // This runs after both the success and the non-zero-code path, so the loading dialog
        // closes whatever code comes back.
        LoadingDialog.dismiss();
    }
}
