/*
 * When the permission library asks for a rationale, shows a confirm dialog saying photos cannot be
 * picked without file-read permission, and hands the Rationale to that dialog. The requestCode is
 * ignored, so every request using this listener gets the same dialog.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.util.DialogUtils;
import com.permission.core.Rationale;
import com.permission.core.RationaleListener;

/**
 * @类描述	打开相册权限申请
 */
 class NewArticlePermissionRationale implements RationaleListener {

        NewArticlePermissionRationale(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onShowRationale(int requestCode, Rationale rationale) {
            DialogUtils.showConfirmDialog(activity, "友好提醒", "没有读取文件权限无法选择照片，请把权限赐予我吧！", rationale);
        }
    }
