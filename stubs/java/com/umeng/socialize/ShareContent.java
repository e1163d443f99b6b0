package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

/**
 * Stand-in for Umeng share's ShareContent (com.umeng.socialize, not served on Maven Central): what
 * is shared to one platform.
 */
public class ShareContent {

    public String mText;
    public String mTitle;
    public String mTargetUrl;
    public BaseMediaObject mMedia;
}
