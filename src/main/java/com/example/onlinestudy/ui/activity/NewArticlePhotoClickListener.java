/*
 * Opens SelectorPreviewActivity on the whole photoList, starting at the tapped photo. The index is
 * the ImageView's position in layout, read at click time so it follows removals. It matches
 * photoList only while the container's children line up one-to-one with that list.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * @类描述	点击照片预览
 */
 class NewArticlePhotoClickListener implements View.OnClickListener {
        NewArticlePhotoClickListener(NewArticleActivity activity, LinearLayout layout, ImageView imageView) {
            this.activity = activity;
            this.layout = layout;
            this.imageView = imageView;
        }

        final NewArticleActivity activity;
        final LinearLayout layout;
        final ImageView imageView;

        @Override
        public void onClick(View v) {
            int index = layout.indexOfChild(imageView);
            SelectorPreviewActivity.start(activity, activity.photoList, index, true);
        }
    }
