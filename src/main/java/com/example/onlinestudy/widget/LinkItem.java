package com.example.onlinestudy.widget;

/**
 * 可跳转URL链接
 */
public interface LinkItem {
    /**
     * URL文字显示
     */
    String getTitle();

    /**
     * URL显示真实链接
     */
    String getShowUrl();


    /**
     * URL打开真实链接
     */
    String getOpenUrl();
}
