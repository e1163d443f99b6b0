/*
 * When a label in the AutoLabelUI is clicked, its text followed by two spaces is handed to
 * NewArticleActivity.insertTag.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;

 class NewArticleLabelClickListener implements AutoLabelUI.AutoLabelClickListener {
        NewArticleLabelClickListener(NewArticleActivity activity) {
            this.activity = activity;
        }

        final NewArticleActivity activity;

        @Override
        public void onLabelClick(View v) {
            // The clicked view is cast to Label to read its text.
            String labelString = ((Label) v).getText() + "  ";
            activity.insertTag(labelString);
        }
    }
