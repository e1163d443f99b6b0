/*
 * Completes the third-party bind request sent by BindMobileSubmitListener. Inputs are unlocked on
 * every reply and on failure. On code 0 the returned user info is saved to the user prefs, the
 * progress button is set to 100, and MainActivity replaces this screen. A failure or a nonzero
 * code sets the progress to -1.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;

import com.example.onlinestudy.R;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

//第三方登录之绑定手机
class BindMobileSubmitCallback extends JsonCallback<JsonUserInfo> {
    final BindMobileSubmitListener owner;

    BindMobileSubmitCallback(BindMobileSubmitListener owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.showToast(owner.activity.getString(R.string.register_error));
        owner.activity.setInputsEnabled(true);
        owner.activity.findButton.setProgress(-1);
    }

    @Override
    public void onResponse(JsonUserInfo response) {
        // A null reply only unlocks the inputs, leaving the button at the 50 that the listener
        // set.
        owner.activity.setInputsEnabled(true);
        if (response != null) {
            ToastUtil.showToast(response.getMessage());
            if (response.getCode() == 0) {
                //保存用户信息
                ConfigProvider.getUserPrefs().saveUserInfo(response.getData());
                owner.activity.findButton.setProgress(100);
                // 登录绑定成功，进入主页
                Intent intent = new Intent(owner.activity, MainActivity.class);
                owner.activity.startActivity(intent);
                // finish() removes the bind screen, so going back from the main screen does not
                // return to it.
                owner.activity.finish();
            } else {
                owner.activity.findButton.setProgress(-1);
            }
        }
    }
}
