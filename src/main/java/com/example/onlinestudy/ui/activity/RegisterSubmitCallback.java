/*
 * Handles the result of the registration request. Failure re-enables the submit button and sets
 * the progress bar to -1; success passes the parsed user info to
 * RegisterActivity.handleRegisterResult.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.JsonUserInfo;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

class RegisterSubmitCallback extends JsonCallback<JsonUserInfo> {
    final RegisterSubmitListener submitListener;

    RegisterSubmitCallback(RegisterSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        submitListener.registerActivity.setButtonEnabled(true);
        // Setting -1 replaces the 50 that RegisterSubmitListener set on the progress bar when it
        // submitted.
        submitListener.registerActivity.progressBar.setProgress(-1);
        Log.i("RegisterActivity", request.toString());

    }

    @Override
    public void onSuccess(JsonUserInfo jsonUserInfo) {
        Log.e("RegisterActivity", jsonUserInfo.toString());
        RegisterActivity.handleRegisterResult(submitListener.registerActivity, jsonUserInfo);
    }
}
