/*
 * JPush TagAliasCallback kept with a RegisterActivity reference. It only logs the response code,
 * the alias when it is not empty, and the tag set when it is non-null.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.example.onlinestudy.util.StringUtil;

import java.util.Set;

class RegisterTagAliasCallback implements TagAliasCallback {
    final RegisterActivity registerActivity;

    RegisterTagAliasCallback(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        Log.d("RegisterActivity", "int i===" + i);
        if (!StringUtil.isEmptyOrNull(s)) {
            Log.d("RegisterActivity", "String s===" + s);
        }
        if (set != null) {
            Log.d("RegisterActivity", "Set<String> set===" + set.toString());
        }
    }

}
