/*
 * Returns true when a non-empty token is stored; otherwise it opens LoginActivity and returns
 * false, so callers should stop the guarded action.
 */
package com.example.onlinestudy.util;

import android.content.Context;

import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.ui.activity.LoginActivity;

public class LoginChecker {
	public static boolean checkLogin(Context context) {
		boolean isLoggedIn = true;
		if (!ConfigProvider.getUserPrefs().isLoggedIn()){
			isLoggedIn = false;
			LoginActivity.launch(context);
		}
		return isLoggedIn;
	}
}
