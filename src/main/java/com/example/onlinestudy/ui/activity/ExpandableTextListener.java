package com.example.onlinestudy.ui.activity;

import android.widget.TextView;

import com.example.onlinestudy.widget.ExpandableTextView;

/**
 * Expand and collapse changes are accepted and ignored; no state is kept.
 */
class ExpandableTextListener implements ExpandableTextView.OnExpandListener {
    ExpandableTextListener(ExpertDetailActivity expertDetailActivity) {
        this.activity = expertDetailActivity;
    }

    final ExpertDetailActivity activity;

    @Override
    public void onExpandChange(TextView view, boolean isExpanded) {
    }
}
