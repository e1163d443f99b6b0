package com.example.okhttp;

/**
 * How a request may use the last answer kept for its url. A request without a CacheType always
 * goes to the network and keeps nothing.
 */
public enum CacheType {
    /**
     * Asks the network and keeps the answer; when the network fails, the kept answer is used.
     */
    NETWORK_ELSE_CACHED
}
