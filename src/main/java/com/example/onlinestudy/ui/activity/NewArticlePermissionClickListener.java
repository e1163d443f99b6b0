package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.view.View;

/**
 * @类描述	点击事件，请求打开相册权限
 */
 class NewArticlePermissionClickListener implements View.OnClickListener {
        NewArticlePermissionClickListener(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onClick(View v) {
            // Each tap builds a new chain with request code 100, READ_EXTERNAL_STORAGE and the
            // activity's permissionCallback.
            com.d.a.a_2.a(activity)
                    .a(100)
                    .a(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .a(activity.permissionCallback)
                    .a();
        }
    }
