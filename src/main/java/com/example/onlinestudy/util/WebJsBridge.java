/*
 * Each call from page JavaScript to FileDownload posts a WebFileEvent with the given URL on the
 * default EventBus, and the download is left to its subscribers.
 */
package com.example.onlinestudy.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.example.onlinestudy.model.event.WebFileEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于JAVASCRIPT调用安卓
 */

public class WebJsBridge {

    private Context context;

    public WebJsBridge(Context context) {
        this.context = context;
    }

    /**
     * The annotation makes the method callable from page scripts on API 17 and above.
     */
    @JavascriptInterface
    public void FileDownload(String downloadUrl){
        EventBus.getDefault().post(new WebFileEvent(downloadUrl));
    }

}
