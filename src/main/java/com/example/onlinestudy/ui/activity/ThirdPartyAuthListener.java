/*
 * Handles the user info fetched from a social platform and turns it into a third-party login
 * request. The platform's account value and a numeric type go into a ParamsMap, a loading dialog
 * is shown, and the request is sent with a ThirdPartyLoginCallback that gets this listener and the
 * full info map. Errors and cancels dismiss the dialog and show a toast.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
    final LoginActivity activity;

    ThirdPartyAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info_map) {
        if (info_map != null) {
            Log.d("LoginActivity", "获取用户信息成功======");
            ParamsMap paramsMap1 = new ParamsMap();
            // Each platform uses its own key and type: SINA reads "uid" with type 2, WEIXIN reads
            // "openid" with type 3, and QQ reads "openid" with type 1. The same values are also
            // kept in the activity's loginValue and loginType.
            if (platform == SHARE_MEDIA.SINA) {
                Log.i("LoginActivity", "sina_info:" + info_map.keySet());
                activity.loginValue = info_map.get("uid");
                activity.loginType = 2;
                paramsMap1.put("Thr_account", activity.loginValue);
                paramsMap1.put("thr_type", activity.loginType);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                Log.i("LoginActivity", "weixin_info:" + info_map.keySet());
                activity.loginValue = info_map.get("openid");
                activity.loginType = 3;
                paramsMap1.put("Thr_account", activity.loginValue);
                paramsMap1.put("thr_type", activity.loginType);
            } else if (platform == SHARE_MEDIA.QQ) {
                Log.i("LoginActivity", "tencent_info:" + info_map.keySet());
                activity.loginValue = info_map.get("openid");
                activity.loginType = 1;
                paramsMap1.put("Thr_account", activity.loginValue);
                paramsMap1.put("thr_type", activity.loginType);
            }

            // For any other platform the map stays empty and the request is still sent. A null
            // info_map sends no request and shows no dialog.
            LoadingDialog.show(activity);
            OnlineStudyApi.getUserInfoByMap(activity, "/api/ThirdLogin", paramsMap1,
                    new ThirdPartyLoginCallback(this, info_map));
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
