/*
 * Holds the string names under which screens put and read Intent extras, each constant's value
 * equal to its own name. The sending and the receiving screen must use the same constant for an
 * extra to arrive.
 */
package com.example.onlinestudy.base;

/**
 * Names of the intent extras that screens hand to each other.
 */
public final class ExtraKeys {

    /**
     * Constants only, no instances.
     */
    private ExtraKeys() {
    }

    /**
     * Values carry no package prefix, so they must differ from any other extra put on the same
     * Intent.
     */
    public static final String alertTime = "alertTime";
    public static final String code = "code";
    public static final String fileUrl = "fileUrl";
    public static final String fromWap = "fromWap";
    public static final String imagePosition = "imagePosition";
    public static final String isCrop = "isCrop";
    public static final String isFree = "isFree";
    public static final String isNeedPurchase = "isNeedPurchase";
    public static final String meetType = "meetType";
    public static final String mobile = "mobile";
    public static final String openId = "openId";
    public static final String orderDetailId = "orderDetailId";
    public static final String orderId = "orderId";
    public static final String orderNo = "orderNo";
    public static final String price = "price";
    public static final String reviewCode = "reviewCode";
    public static final String singleChoice = "singleChoice";
    public static final String thirdHead = "thirdHead";
    public static final String thirdName = "thirdName";
    public static final String thirdType = "thirdType";
    public static final String transType = "transType";
    public static final String updateTime = "updateTime";
    public static final String userId = "userId";
    public static final String userNo = "userNo";
    public static final String videoId = "videoId";
    public static final String videoUrl = "videoUrl";
    public static final String webViewUrl = "webViewUrl";
}
