/*
 * ImageView that loads a remote image from an address into itself through Glide and caches the
 * transformed result on disk.
 */
package com.example.onlinestudy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 按地址加载网络图片的 ImageView（朋友圈单图、九宫格）
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 缩放方式按调用方设置的 ScaleType
     */
    public void setImageUrl(String url) {
        // Glide binds the request to this view, so a new call replaces a pending load; the scale
        // type set by the caller decides how the image is fitted.
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(this);
    }
}
