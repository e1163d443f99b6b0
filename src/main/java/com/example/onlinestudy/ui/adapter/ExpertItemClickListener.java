/*
 * Handles a tap on an expert's avatar by passing the expert, the avatar view and the bound
 * position to the ExpertAdapter's listener. That listener is read at tap time.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Expert;

class ExpertItemClickListener implements View.OnClickListener {
    final ExpertAdapter adapter;
    final Expert expert;
    final ExpertAdapter.ExpertViewHolder holder;
    final int position;

    ExpertItemClickListener(ExpertAdapter expertAdapter, Expert expert2, ExpertAdapter.ExpertViewHolder expertViewHolder, int i) {
        this.adapter = expertAdapter;
        this.expert = expert2;
        this.holder = expertViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.expert, this.holder.avatar, this.position);
    }
}
