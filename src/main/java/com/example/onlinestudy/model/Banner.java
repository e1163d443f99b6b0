package com.example.onlinestudy.model;

import com.example.onlinestudy.widget.LinkItem;

/**
 * 首页Banner: the picture shown (ShowUrl), its title and the link a tap opens (OpenUrl).
 */
public class Banner implements LinkItem {

    private String Title;
    private String ShowUrl;
    private String OpenUrl;

    @Override
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String getShowUrl() {
        return ShowUrl;
    }

    public void setShowUrl(String showUrl) {
        ShowUrl = showUrl;
    }

    @Override
    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
    }
}
