/*
 * Accepts expand-state changes from ExpandableTextView on OrgInfoActivity. The callback body is
 * empty, so a change has no effect here.
 */
package com.example.onlinestudy.ui.activity;

import android.widget.TextView;

import com.example.onlinestudy.widget.ExpandableTextView;

 class OrgInfoExpandListener implements ExpandableTextView.OnExpandStateChangeListener {
        OrgInfoExpandListener(OrgInfoActivity activity) {
            this.activity = activity;
        }

        final OrgInfoActivity activity;

        @Override
        public void onExpandStateChanged(TextView view, boolean isExpanded) {
        }
    }
