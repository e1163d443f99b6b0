/*
 * Completes a third-party login after the server checks the account. Code 0 with user data saves
 * the user in the user prefs, sets a JPush alias built from the user ID and closes the login
 * activity. Code 1 opens BindMobileActivity with the third-party name, open ID, avatar URL and
 * login type. Other codes and a null reply only dismiss the loading dialog. The activity is
 * reached through authListener.activity.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.util.AppUtils;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;

import java.util.Map;

class ThirdPartyLoginCallback extends ResultCallback<JsonUserInfo> {
    final ThirdPartyAuthListener authListener;
    /**
     * This map is read only for "screen_name" and "profile_image_url", each cast to String.
     */
    final Map thirdPartyInfo;

    ThirdPartyLoginCallback(ThirdPartyAuthListener authListener, Map thirdPartyInfo) {
        this.authListener = authListener;
        this.thirdPartyInfo = thirdPartyInfo;
    }

    @Override
    public void onResponse(JsonUserInfo data) {
        LoadingDialog.dismiss();
        if(data != null) {
            if(data.getCode() == 0) {
                // The success toast appears even when the reply has no user data; in that case
                // nothing is saved and the activity stays open.
                ToastUtil.showToast(this.authListener.activity.getString(R.string.login_success));
                if(data.getData() != null) {
                    ConfigProvider.getUserPrefs().saveUserInfo(data.getData());
                    Log.d("LoginActivity", "MyJPushReceiver========" + JPushInterface.getRegistrationID(this.authListener.activity));
                    // The user ID goes through AppUtils.toUnderscoreName before becoming the
                    // alias. The alias result is only logged by JPushAliasCallback2.
                    String alias = AppUtils.toUnderscoreName(data.getData().getID());
                    JPushInterface.setAlias(this.authListener.activity, alias, new JPushAliasCallback2(this));
                    // finish() runs right after setAlias is started, without waiting for the alias
                    // result.
                    this.authListener.activity.finish();
                }
            } else if(data.getCode() == 1) {
                // Account not bound yet: continue with mobile binding
                Intent intent = new Intent(this.authListener.activity, BindMobileActivity.class);
                intent.putExtra(ExtraKeys.thirdName, (String)this.thirdPartyInfo.get("screen_name"));
                // The open ID and login type come from the login activity's loginValue and
                // loginType, not from the map.
                intent.putExtra(ExtraKeys.openId, this.authListener.activity.loginValue);
                intent.putExtra(ExtraKeys.thirdHead, (String)this.thirdPartyInfo.get("profile_image_url"));
                intent.putExtra(ExtraKeys.thirdType, this.authListener.activity.loginType);
                this.authListener.activity.startActivity(intent);
            }
        }

    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(this.authListener.activity.getString(R.string.register_error));
    }
}
