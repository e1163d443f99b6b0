/*
 * Listens to the social-login authorization step. On completion it dismisses the loading dialog
 * and requests the platform user info; on error or cancel it dismisses the dialog and shows a
 * toast.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    final LoginActivity activity;

    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info_map) {
        LoadingDialog.dismiss();
        if (info_map != null) {
            Log.i("LoginActivity", "info_map:" + info_map.keySet());
            // Uses the activity's shareMedia and authCallback rather than the platform argument,
            // so those fields must be set before authorization starts. A null info_map stops here.
            activity.shareApi.getPlatformInfo(activity, activity.shareMedia, activity.authCallback);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.auth_fail));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(activity.getString(R.string.cancel_auth));
    }
}
