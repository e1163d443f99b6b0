/*
 * Adds a picked tag's keywords as a label on the add-label screen, records the tag in selectedTags
 * and makes the label area visible.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.model.Tag;

 class AddLabelSelectListener implements AddLableActivity.OnTagSelectedListener {
        AddLabelSelectListener(AddLableActivity activity) {
            this.activity = activity;
        }

        final AddLableActivity activity;

        @Override
        public void onTagSelected(Tag item) {
            // A keyword already among the labels is skipped, so picking it again adds no second
            // label and no duplicate tag.
            if (!activity.containsLabel(activity.labelView.getLabels(), item.getKeywords())) {
                activity.labelView.addLabel(item.getKeywords());
                activity.selectedTags.add(item);
                activity.labelLayout.setVisibility(View.VISIBLE);
            }
        }
    }
