/*
 * Stores the fetched tag list in tagList and opens the tag selector only when the list has at
 * least one entry. A request error only shows a toast.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.model.JsonTagList;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

/**
 * @类描述	获取标签列表回调
 */
 class NewArticleTagCallback extends OkHttpCallbacks.JsonCallback<JsonTagList> {

        NewArticleTagCallback(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            ToastUtil.showToast("别慌，请稍后再试！");
        }

        @Override
        public void onResponse(JsonTagList jsonTagList) {
            // A null body leaves tagList as it was. A non-null body replaces it even with null or
            // empty data, and in that case the selector stays closed.
            if (jsonTagList != null) {
                activity.tagList = jsonTagList.getData();
                if (activity.tagList != null && activity.tagList.size() > 0) {
                    activity.showTagSelector();
                }
            }
        }
    }
