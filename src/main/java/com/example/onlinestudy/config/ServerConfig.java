/*
 * Persists which server base URL the app talks to, together with a display name, in a private
 * preferences file of its own; getBaseUrl falls back to LIVE_BASE_URL and getBaseUrlName to the
 * online-server label until saveBaseUrls has stored a pair.
 */
package com.example.onlinestudy.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.onlinestudy.base.CustomApplication;

public class ServerConfig extends BasePreferences {

	
    public static final String DEV_PREFS_NAME = "24hmb_devpre";

    public static final String DEV_BASE_URL = "http://192.168.1.218";

    public static final String BETA_BASE_URL = "http://beta.example";

    public static final String LIVE_BASE_URL = "http://api.example";


    public static final String BASE_URL_STR_KEY = "base_url_str";
    public static final String ONLINE_SERVER_LABEL = "线上服务器";

    public static final String BASE_URL_KEY = "base_url";




    public static final String DEFAULT_BASE_URL = LIVE_BASE_URL;

   
    /**
     * Writes the address and its label together so the name shown stays paired with the URL in
     * use.
     */
    public void saveBaseUrls(String baseUrl, String baseUrlName) {
        put(BASE_URL_KEY, baseUrl);
        put(BASE_URL_STR_KEY, baseUrlName);
    }

    public String getBaseUrl() {
        return get(BASE_URL_KEY, DEFAULT_BASE_URL);
    }

  
    public String getBaseUrlName() {
        return get(BASE_URL_STR_KEY, ONLINE_SERVER_LABEL);
    }


    /**
     * Opens the file through the application instance, so it can be read without an activity
     * context.
     */
    @Override
    public SharedPreferences getPreferences() {
        return CustomApplication.getInstance().getSharedPreferences(DEV_PREFS_NAME, Context.MODE_PRIVATE);
    }
}
