/*
 * Shows each of the three outcomes of a share as a short toast, with the SHARE_MEDIA platform name
 * in front of it; the throwable given to onError is not shown. ShareUtil.createShareListener
 * builds it with the caller's context.
 */
package com.example.onlinestudy.util;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

//用Toast提示分享结果
final class ToastShareListener implements UMShareListener{
    final Context context;

    ToastShareListener(Context context) {
        this.context = context;
    }



    //分享成功
    @Override
    public void onResult(SHARE_MEDIA media) {
        Toast.makeText(context, media + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    //分享取消
    @Override
    public void onCancel(SHARE_MEDIA media) {
        Toast.makeText(context, media + " 分享取消了", Toast.LENGTH_SHORT).show();
    }

    //分享失败
    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        Toast.makeText(context, media + " 分享失败啦", Toast.LENGTH_SHORT).show();
    }
}
