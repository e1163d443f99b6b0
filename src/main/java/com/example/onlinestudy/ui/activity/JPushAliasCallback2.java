/*
 * Receives the result of the JPush setAlias call made after a third-party login and only logs it
 * under the LoginActivity tag. It logs the result code, the string when non-empty and the set when
 * non-null. No state changes and no retry happen.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.example.onlinestudy.util.StringUtil;

import java.util.Set;

class JPushAliasCallback2 implements TagAliasCallback {
    final ThirdPartyLoginCallback loginCallback;

    JPushAliasCallback2(ThirdPartyLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        Log.d("LoginActivity", "int i===" + i);
        if (!StringUtil.isEmptyOrNull(s)) {
            Log.d("LoginActivity", "String s===" + s);
        }

        if (set != null) {
            Log.d("LoginActivity", "Set<String> set===" + set.toString());
        }

    }
}
