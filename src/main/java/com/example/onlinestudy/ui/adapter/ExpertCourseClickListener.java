/*
 * Forwards a tap on a course card to the adapter's onItemClick3 with the card's root view and its
 * bound position. The listener is read from the adapter at tap time.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class ExpertCourseClickListener implements View.OnClickListener {
    final ExpertCourseAdapter adapter;
    final ExpertCourseAdapter.ExpertCourseViewHolder holder;
    final int position;

    ExpertCourseClickListener(ExpertCourseAdapter expertCourseAdapter, ExpertCourseAdapter.ExpertCourseViewHolder expertCourseViewHolder, int i) {
        this.adapter = expertCourseAdapter;
        this.holder = expertCourseViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick3(this.holder.itemView, this.position);
    }
}
