/*
 * Handles the MyInfo reply for UserFragment. A failed request or a non-zero code falls back to the
 * locally cached profile, and a null reply changes nothing.
 */
package com.example.onlinestudy.ui.expert;

import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonMyInfo;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.squareup.okhttp.Request;

class MyInfoCallback extends JsonCallback<JsonMyInfo> {
    final UserFragment userFragment;

    MyInfoCallback(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        userFragment.showLocalUserInfo();
    }

    @Override
    public void onSuccess(JsonMyInfo jsonMyInfo) {
        if (jsonMyInfo != null) {
            // With code 0 the profile is saved and then bound. bindMyInfo must run before the
            // badge and identity updates, because it sets the news count, user type and identity
            // fields that those two read.
            if (jsonMyInfo.getCode() == 0) {
                // 登录后用户信息入库
                ConfigProvider.getUserPrefs().saveMyInfo(jsonMyInfo.getData());
                userFragment.bindMyInfo(jsonMyInfo.getData());
                userFragment.updateNewsBadge();
                userFragment.updateIdentityViews();
            } else {
                userFragment.showLocalUserInfo();
                ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonMyInfo.getMessage()) ?
                        userFragment.getString(R.string.code_fail) : jsonMyInfo.getMessage());
            }
        }
    }
}
