/*
 * Hands out one shared instance each of UserPrefs, ServerConfig and LocalSettings, creating each
 * lazily on the first getter call and returning that same object on every later call.
 */
package com.example.onlinestudy.config;

public class ConfigProvider {

    /**
     * Null until the matching getter first runs.
     */
    static ServerConfig serverConfig;
    static UserPrefs userPrefs;
    static LocalSettings localSettings;

   
    public static UserPrefs getUserPrefs() {
        if (userPrefs == null) {
            userPrefs = new UserPrefs();
        }
        return userPrefs;
    }

    
    public static ServerConfig getServerConfig() {
        if (serverConfig == null) {
            serverConfig = new ServerConfig();
        }
        return serverConfig;
    }

  
    public static LocalSettings getLocalSettings() {
        if (localSettings == null) {
            localSettings = new LocalSettings();
        }
        return localSettings;
    }
}
