/*
 * Listens for expand and collapse events from an ExpandableTextView on ExpertDetailActivity and
 * does nothing in response to them.
 */
package com.example.onlinestudy.ui.activity;

import android.widget.TextView;

import com.example.onlinestudy.widget.ExpandableTextView;

class ExpandableTextListener implements ExpandableTextView.OnExpandStateChangeListener {
    ExpandableTextListener(ExpertDetailActivity expertDetailActivity) {
        this.activity = expertDetailActivity;
    }

    final ExpertDetailActivity activity;

    @Override
    public void onExpandStateChanged(TextView view, boolean isExpanded) {
    }
}
