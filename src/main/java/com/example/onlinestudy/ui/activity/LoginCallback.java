/*
 * Handles the password login reply and reaches the activity through the LoginClickListener that
 * created it. Views are re-enabled on every outcome. A 0 code saves the user info, registers a
 * push alias from the user ID and closes the activity; errors and nonzero codes set the button
 * progress to -1.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.model.UserInfo;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class LoginCallback extends JsonCallback<JsonUserInfo> {
    final LoginClickListener loginListener;

    LoginCallback(LoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.i("LoginActivity", request.toString());
        loginListener.activity.setViewsEnabled(true);
        loginListener.activity.loginButton.setProgress(-1);
    }

    @Override
    public void onResponse(JsonUserInfo jsonInfo) {
        // Re-enabling runs before the null check, so even a null body leaves the form usable,
        // though the progress then stays at the 50 set when the request was sent.
        loginListener.activity.setViewsEnabled(true);
        if (jsonInfo != null) {
            ToastUtil.showToast(jsonInfo.getMessage());
            if (jsonInfo.getCode() == 0) {
                loginListener.activity.loginButton.setProgress(100);

                UserInfo userInfo = jsonInfo.getData();
                // If data is null, the activity stays open with the progress at 100.
                if (userInfo != null) {
                    ConfigProvider.getUserPrefs().saveUserInfo(userInfo);

                    Log.d("LoginActivity",
                            "MyJPushReceiver========" + JPushInterface.getRegistrationID(loginListener.activity));

                    String aliasValue = AppUtils.toUnderscoreName(userInfo.getID());

                    JPushInterface.setAlias(loginListener.activity, aliasValue, new JPushAliasCallback(this));

                    loginListener.activity.finish();
                }
            } else {
                loginListener.activity.loginButton.setProgress(-1);
            }
        }
    }
}
