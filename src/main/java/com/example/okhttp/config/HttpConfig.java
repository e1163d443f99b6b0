package com.example.okhttp.config;

/**
 * The server the HTTP layer talks to. A request url that is only a path ("/api/Login") is sent to
 * the base URL kept here; the app sets it from its saved server choice.
 */
public class HttpConfig {

    private static final HttpConfig INSTANCE = new HttpConfig();

    private volatile String baseUrl;
    private volatile String serverName;

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        return INSTANCE;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpConfig setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * A url with its own scheme is used as it is; any other is taken as a path on the base URL.
     */
    public String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = baseUrl;
        if (base == null) {
            throw new IllegalStateException("No base URL set for " + url);
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return url.startsWith("/") ? base + url : base + "/" + url;
    }
}
