/*
 * Handles the course-list response for MyCourseActivity. Code 0 stores the products and passes
 * them to listHelper as page 0 with the server's record count. A request error or any other code
 * reports a load error to listHelper.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonProductList;
import com.example.onlinestudy.util.StringUtil;
import com.example.onlinestudy.util.ToastUtil;
import com.example.okhttp.OkHttpCallbacks;
import com.squareup.okhttp.Request;

 class MyCourseCallback extends OkHttpCallbacks.JsonCallback<JsonProductList> {

        MyCourseCallback(MyCourseActivity activity) {
            this.activity = activity;
        }

        final MyCourseActivity activity;

        @Override
        public void onError(Request request, Exception e) {
            activity.listHelper.onLoadError(1);
        }

        @Override
        public void onResponse(JsonProductList jsonProductList) {
            // A null body returns early, so neither onPageLoaded nor onLoadError is called and
            // listHelper keeps its current state.
            if (jsonProductList == null) {
                return;
            }

            if (jsonProductList.getCode() == 0) {
                activity.products = jsonProductList.getData();
                activity.listHelper.onPageLoaded(0, activity.products, jsonProductList.getRecordCount());
            } else {
                // An empty or null server message falls back to the code_fail string resource.
                ToastUtil.showToast(StringUtil.isEmptyOrNull(jsonProductList.getMessage()) ? activity.getString(R.string.code_fail) : jsonProductList.getMessage());
                activity.listHelper.onLoadError(1);
            }
        }
    }
