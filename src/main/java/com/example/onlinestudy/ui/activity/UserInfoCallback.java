/*
 * Handles the user info request. An error or a nonzero code shows the error view. Code 0 shows the
 * content view and passes the returned MyInfo to showUserInfo.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonMyInfo;
import com.example.onlinestudy.model.MyInfo;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

class UserInfoCallback extends OkHttpCallbacks.JsonCallback<JsonMyInfo> {
    final UserInfoActivity activity;

    UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.loadingLayout.showError();
    }

    @Override
    public void onSuccess(JsonMyInfo response) {
        // Any other code shows the error view.
        if (response.getCode() == 0) {
            // The content view is shown before showUserInfo fills it.
            activity.loadingLayout.showContent();
            MyInfo info = response.getData();
            activity.showUserInfo(info);
        } else {
            activity.loadingLayout.showError();
        }
    }
}
