package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 /**
  * Handles the result of the change-password request started by PasswordSubmitListener.
  */
 class ModifyPasswordCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
        ModifyPasswordCallback(PasswordSubmitListener owner) {
            this.owner = owner;
        }

        final PasswordSubmitListener owner;

        @Override
        public void onError(Request request, Exception e) {
            // -1 ends the busy state set at submission.
            owner.activity.commitButton.setProgress(-1);
            Log.e("ModifyPasswordActivity", request.toString());
        }

        @Override
        public void onResponse(BaseResult responseBody) {
            if (responseBody != null) {
                // Any code but 0 counts as failure, and the server message is shown. Code 0
                // counts as success and closes the screen. A null body changes nothing, so the
                // button stays at 50.
                if (responseBody.getCode() != 0) {
                    owner.activity.commitButton.setProgress(-1);
                    ToastUtil.showToast(responseBody.getMessage());
                } else {
                    owner.activity.commitButton.setProgress(100);
                    ToastUtil.showToast("修改成功！");
                    owner.activity.finish();
                }
            }
        }
    }
