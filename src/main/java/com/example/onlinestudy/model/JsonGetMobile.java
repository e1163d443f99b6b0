package com.example.onlinestudy.model;

/**
 * The mobile number bound to a user number.
 */
public class JsonGetMobile extends JsonBaseResult {
}
