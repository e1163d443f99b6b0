/*
 * Tracks the article text against a 500-character limit and shows the remaining count in
 * contentCountView.
 */
package com.example.onlinestudy.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.ToastUtil;

/**
 * @类描述	文章文本内容监听
 */
 class NewArticleTextWatcher implements TextWatcher {
        NewArticleTextWatcher(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // This check sees the text before the edit, so the warning appears only on edits made
            // after the length already exceeds 500. Nothing here truncates the text.
            if (s.toString().length() > 500) {
                ToastUtil.showToast(activity.getString(R.string.more_than_words));
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 480 characters give 20, and 520 give -20, which is shown as 0.
            int count = 500 - s.toString().length();
            activity.showCountTip(activity.contentCountView, activity.getString(R.string.tv_count_tip), count <= 0 ? 0 : count);
        }
    }
