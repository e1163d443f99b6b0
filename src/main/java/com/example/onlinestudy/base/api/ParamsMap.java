package com.example.onlinestudy.base.api;

import java.util.LinkedHashMap;

/**
 * The parameters of one API request, in the order they were put. Numbers are kept as their
 * decimal text, the form in which they go out as query or form fields.
 */
public class ParamsMap extends LinkedHashMap<String, String> {

    public String put(String key, int value) {
        return put(key, String.valueOf(value));
    }
}
