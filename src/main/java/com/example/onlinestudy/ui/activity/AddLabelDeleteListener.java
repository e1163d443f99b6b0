/*
 * Removes a tag from the activity's selected tags when its label is deleted in AutoLabelUI,
 * matching the label's text against each tag's keywords rather than using the index.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.model.Tag;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.example.onlinestudy.widget.Label;

import java.util.Iterator;

class AddLabelDeleteListener implements AutoLabelUI.AutoLabelDeleteListener {
    final AddLableActivity addLabelActivity;

    AddLabelDeleteListener(AddLableActivity addLabelActivity) {
        this.addLabelActivity = addLabelActivity;
    }

    @Override
    public void onDelete(View view, int index) {
        for (Iterator<Tag> it = addLabelActivity.selectedTags.iterator(); it.hasNext();) {
            Tag tag = it.next();
            // Every tag whose keywords equal the label text is removed. Removing through the
            // iterator avoids the ConcurrentModificationException that removing from the list
            // inside this loop would throw.
            if (tag.getKeywords().equals(((Label) view).getText())) {
                it.remove();
            }
        }
    }
}
