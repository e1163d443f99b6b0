package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class NewArticleSubmitCallback extends OkHttpCallbacks.JsonCallback<BaseResult> {
        NewArticleSubmitCallback(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            // On a network error the temp folder is left in place and the screen stays open.
            LoadingDialog.dismiss();
            ToastUtil.showToast("网络异常，请重试");
        }

        @Override
        public void onResponse(BaseResult baseResult) {
            LoadingDialog.dismiss();
            ToastUtil.showToast(baseResult.getMessage());
            // The temp folder is deleted for any response code. Only code 0 sets RESULT_PUBLISHED and
            // closes the screen.
            FileUtil.deleteDirectory(activity.tempFilePath);
            if (baseResult.getCode() == 0) {
                activity.setResult(NewArticleActivity.RESULT_PUBLISHED);
                activity.finish();
            }
        }
    }
