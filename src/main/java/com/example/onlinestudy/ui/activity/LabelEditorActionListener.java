/*
 * Turns text typed into the label field into a new label when the keyboard's Done action fires:
 * the text is added to the activity's label view, recorded as a Tag in selectedTags, the label
 * layout is shown and the field is cleared.
 */
package com.example.onlinestudy.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.onlinestudy.model.Tag;

class LabelEditorActionListener implements TextView.OnEditorActionListener {
    final AddLableActivity activity;

    LabelEditorActionListener(AddLableActivity a) {
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty text and text already among the shown labels are skipped, so typing "java"
            // twice adds one label.
            if (!activity.containsLabel(activity.labelView.getLabels(), v.getText().toString()) &&
                    !TextUtils.isEmpty(v.getText().toString())) {
                activity.labelView.addLabel(v.getText().toString());
                Tag tag = new Tag();
                tag.setKeywords(v.getText().toString());
                activity.selectedTags.add(tag);
                activity.labelLayout.setVisibility(View.VISIBLE);
                v.setText("");
            }
            // Done is consumed even when nothing was added; any other action returns false and
            // gets default handling.
            handled = true;
        }
        return handled;
    }
}
