/*
 * On click, requests READ_EXTERNAL_STORAGE through the PermissionRequest builder with request code
 * 100. The activity's permissionCallback is the rationale listener, and send is called last after
 * the builder is set up.
 */
package com.example.onlinestudy.ui.activity;

import android.Manifest;
import android.view.View;
import com.permission.request.PermissionRequest;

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
            PermissionRequest.with(activity)
                    .requestCode(100)
                    .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .rationale(activity.permissionCallback)
                    .send();
        }
    }
