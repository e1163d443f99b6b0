package com.example.onlinestudy.util;

import android.content.Context;

import com.umeng.socialize.UMShareListener;

//分享工具类
public class ShareUtil {
    /**
     * Returns a new listener that reports each share result as a toast on the given context.
     */
    public static UMShareListener createShareListener(Context context) {
        return new ToastShareListener(context);
    }

    /**
     * 创建一张要分享的图片
     *
     * @param context context
     * @param imageUrl 图片地址
     * @return 图片分享对象
     */
    public static com.umeng.socialize.media.UMImage createImageShareMedia(Context context, String imageUrl) {
        return new com.umeng.socialize.media.UMImage(context, imageUrl);
    }

    /**
     * 创建一个网页要分享的链接
     *
     * @param url url
     * @return 网页分享对象
     */
    public static com.umeng.socialize.media.UMWeb createWebShareMedia(String url) {
        return new com.umeng.socialize.media.UMWeb(url);
    }

    /**
     * 创建一首要分享的音乐
     *
     * @param context context
     * @param url url
     * @return 音乐分享对象
     */
    public static com.umeng.socialize.media.UMusic createMusicShareMedia(Context context, String url) {
        return new com.umeng.socialize.media.UMusic(url);
    }
}
