/*
 * Stores the signed-in user's session and profile in the private preferences file named by
 * prefsName. Login results come in through saveUserInfo and saveToken, later profile data through
 * saveMyInfo, and callers read single values back with typed getters that fall back to defaults.
 * isLoggedIn only checks that a token is present, while isTokenValid compares the saved expiry, in
 * epoch seconds, against the clock plus a five-day window.
 */
package com.example.onlinestudy.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.onlinestudy.base.CustomApplication;
import com.example.onlinestudy.model.MyInfo;
import com.example.onlinestudy.model.UserInfo;

/**
 * 用户信息
 */
public class UserPrefs extends BasePreferences {
	
	/** token过期提前刷新, 时间窗口 */
	private final static long TOKEN_REFRESH_WINDOW_SECONDS = 5 * 24 * 3600; // 提前5天

	// 登录相关

	public static final String KEY_TOKEN = "token";
	public static final String KEY_REFRESH_TOKEN = "rf_token";
	/**
	 * Expiry in epoch seconds, since isTokenValid divides currentTimeMillis by 1000 before
	 * comparing.
	 */
	public static final String KEY_TOKEN_EXPIRE = "token_expire";

	// 用户相关
	public static final String KEY_ID = "id";//用户id
	public static final String KEY_USER_NO = "userNo";//用户编号
	public static final String KEY_USER_NAME = "UserName";
	public static final String KEY_NICKNAME = "nickname";//用户昵称 
	public static final String KEY_HEAD_PORTRAIT = "headprotrait"; //头像
	public static final String KEY_ORGANIZATION = "oganaization"; //机构
	public static final String KEY_IDENTITY_TYPE = "identityType";//身份类型
	public static final String KEY_IS_VERIFIED = "isverfify";
	
	public static final String KEY_SEX = "Sex";

	public static final String KEY_PHONE = "phone";//手机号码
	public static final String KEY_SIGNATURE = "signature";//用户签名
	 
	public static final String KEY_USER_TYPE = "userType";//用户类型
	public static final int USER_TYPE_CODE_A = 2;
    public static final int USER_TYPE_CODE_C = 3;
    public static final int USER_TYPE_CODE_B = 7;
    
    public static final String KEY_EMAIL = "email"; //邮箱
    public static final String KEY_USER_PIC = "userPic"; // 头像
    public static final String KEY_COMPANY = "company";  //工作单位
    public static final String KEY_CARD_NO = "CardNo";  //证件编号
    /**
     * Differs from KEY_IDENTITY_TYPE only in case; preference keys are case-sensitive, so the two
     * hold separate values, and saveMyInfo writes only this one.
     */
    public static final String KEY_IDENTITY_TYPE_UPPER = "IdentityType";//身份类型
    public static final String KEY_IDENTITY_STATUS = "IdentityStatus"; // 身份状态
    
	public static final String KEY_PUSH_ENABLED = "isOpenPush"; // 是否接收推送

	/**
	 * Public and mutable; changing it switches the file that getPreferences opens from then on.
	 */
	public String prefsName = "24hmb_userinfo";

	@Override
	public SharedPreferences getPreferences() {
		return CustomApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	/**
	 * Null input writes nothing. Push is set back to enabled on each save, overriding an earlier
	 * setPushEnabled(false).
	 */
	public void saveUserInfo(UserInfo userinfo) {
		if (userinfo != null) {
			put(KEY_TOKEN, userinfo.getToken());
			put(KEY_ID, userinfo.getID());
			put(KEY_NICKNAME, userinfo.getNickName());
			put(KEY_HEAD_PORTRAIT, userinfo.getHeadprotrait());
			put(KEY_USER_PIC, userinfo.getUserPic());
			put(KEY_ORGANIZATION, userinfo.getOganaization());
			put(KEY_USER_TYPE, userinfo.getUserType());

			put(KEY_IS_VERIFIED, userinfo.isverfify());

			put(KEY_USER_NAME, userinfo.getUserName());
			put(KEY_SEX, userinfo.getSex());
			put(KEY_PHONE, userinfo.getPhone());
            put(KEY_SIGNATURE, userinfo.getSignature());
            put(KEY_USER_NO, userinfo.getUserNo());
            
			put(KEY_PUSH_ENABLED, true);
		}
	}

    /**
     * Shares several keys with saveUserInfo (user name, nickname, picture, sex, signature), so
     * whichever save runs last wins for those; the token and id are left untouched.
     */
    public void saveMyInfo(MyInfo userinfo) {
        if (userinfo != null) {
            put(KEY_USER_TYPE, userinfo.getUserType());
            put(KEY_EMAIL, userinfo.getEmail());
            put(KEY_USER_NAME, userinfo.getUserName());
            put(KEY_NICKNAME, userinfo.getNickName());
            put(KEY_USER_PIC, userinfo.getUserPic());
            put(KEY_COMPANY, userinfo.getCommpany());
            put(KEY_USER_TYPE, userinfo.getUserType());
            put(KEY_SEX, userinfo.getSex());
            put(KEY_CARD_NO, userinfo.getCardNo());
            put(KEY_IDENTITY_TYPE_UPPER, userinfo.getIdentityType());
            put(KEY_IDENTITY_STATUS, userinfo.getIdentityStatus());
            put(KEY_SIGNATURE, userinfo.getSignature());
        }
    }

	public void setPushEnabled(boolean enabled) {
		put(KEY_PUSH_ENABLED, enabled);
	}
	
	public boolean isPushEnabled() {
		// Defaults to true, so push counts as on until it is explicitly turned off.
		return get(KEY_PUSH_ENABLED, true);
	}

	public void clear() {
		clearAll();
	}

	/**
	 * expire must be in epoch seconds to match isTokenValid; an expiry thirty days ahead passes
	 * that check, one four days ahead fails it.
	 */
	public void saveToken(String token, String refreshToken, long expire) {
		put(KEY_TOKEN, token);
		put(KEY_REFRESH_TOKEN, refreshToken);
		put(KEY_TOKEN_EXPIRE, expire);
	}

	/**
	 * 判断是否登录
	 *
	 * @return 是否登录
	 */
	public boolean isLoggedIn() {
        // Any non-empty token counts; its expiry is not checked here.
        String token = get(KEY_TOKEN, null);
		return !TextUtils.isEmpty(token);
	}
	
	public String getToken() {
		return get(KEY_TOKEN, null);
	}
	
	public String getRefreshToken() {
		return get(KEY_REFRESH_TOKEN, null);
	}
	
	public String getUserId() {
		return get(KEY_ID, null);
	}
	
	public String getNickname() {
		return get(KEY_NICKNAME, null);
	}
	/**
	 * Unlike the other string getters, falls back to an empty string instead of null.
	 */
	public String getUserNo(){
	    return get(KEY_USER_NO, "");
	}

	/**
	 * 判断token是否仍有效（距过期超过刷新窗口）
	 *
	 * @return 是否有效
	 */
	public boolean isTokenValid() {
		// 0 when no expiry was saved, which always fails the comparison below.
		Long tokenExpireTime = get(KEY_TOKEN_EXPIRE, 0L);
		// Valid only while at least five days (432,000 s) remain: with now at 1,000,000 s, an
		// expiry of 1,432,000 passes and 1,431,999 fails.
		return (System.currentTimeMillis() / 1000L + TOKEN_REFRESH_WINDOW_SECONDS <= tokenExpireTime);
	}

	public UserInfo getUserInfo() {
        UserInfo userinfo = new UserInfo();
        getPreferences();
        return userinfo;
    }
	
	public int getUserType() {
		// -1 when no user type is stored.
		return get(KEY_USER_TYPE, -1);
	}
}
