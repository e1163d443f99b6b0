package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Expert;

/**
 * Click handler for a follow button. It passes the expert and holder captured at bind time to
 * toggleFollow.
 */
class ExpertFollowClickListener implements View.OnClickListener {
    final ExpertAdapter2 adapter;
    final Expert expert;
    final ExpertAdapter2.ExpertHolder holder;

    ExpertFollowClickListener(ExpertAdapter2 expertAdapter, Expert expert2, ExpertAdapter2.ExpertHolder holder2) {
        this.adapter = expertAdapter;
        this.expert = expert2;
        this.holder = holder2;
    }

    @Override
    public void onClick(View view) {
        this.adapter.toggleFollow(this.expert, this.holder);
    }
}
