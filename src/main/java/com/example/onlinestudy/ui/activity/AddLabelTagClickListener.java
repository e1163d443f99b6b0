package com.example.onlinestudy.ui.activity;

import android.view.View;

import com.example.onlinestudy.model.Tag;

/**
 * Forwards a click on one tag view to the adapter's listener, with the tag bound at
 * creation.
 */
class AddLabelTagClickListener implements View.OnClickListener {
    final AddLableActivity.TagAdapter adapter;
    final Tag tag;

    AddLabelTagClickListener(AddLableActivity.TagAdapter adapter, Tag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onTagSelected(tag);
    }
}
