package com.example.onlinestudy.base;

import android.app.Application;

import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.config.ServerConfig;
import com.example.onlinestudy.util.SystemUtil;

import org.litepal.LitePal;

/**
 * The application: keeps the instance that the preferences and toasts use, and sets up the
 * libraries and the HTTP layer at start.
 */
public class CustomApplication extends Application {

    private static CustomApplication instance;

    public static CustomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SystemUtil.init(this);
        LitePal.initialize(this);
        ServerConfig serverConfig = ConfigProvider.getServerConfig();
        HttpConfig.getInstance().setBaseUrl(serverConfig.getBaseUrl()).setServerName(serverConfig.getBaseUrlName());
    }
}
