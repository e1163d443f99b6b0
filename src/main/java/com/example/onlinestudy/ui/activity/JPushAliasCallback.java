/*
 * Receives the result of the push alias registration started after login and only logs it. The
 * result code is always logged, the alias only when non-empty, and the tag set only when non-null.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.example.onlinestudy.util.StringUtil;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {
    final LoginCallback loginCallback;

    JPushAliasCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        Log.d("LoginActivity", "int i===" + i);
        if (!StringUtil.isEmptyOrNull(s))
            Log.d("LoginActivity", "String s===" + s);
        if (set != null)
            Log.d("LoginActivity", "Set<String> set===" + set.toString());
    }
}
