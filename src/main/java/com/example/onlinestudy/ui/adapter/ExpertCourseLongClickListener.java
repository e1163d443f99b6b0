/*
 * Forwards a long press on a course card to the adapter's onItemLongClick3 with the card's root
 * view and its bound position. It returns true to mark the press as handled, so no ordinary click
 * follows it.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

class ExpertCourseLongClickListener implements View.OnLongClickListener {
    final ExpertCourseAdapter adapter;
    final ExpertCourseAdapter.ExpertCourseViewHolder holder;
    final int position;

    ExpertCourseLongClickListener(ExpertCourseAdapter expertCourseAdapter, ExpertCourseAdapter.ExpertCourseViewHolder expertCourseViewHolder, int i) {
        this.adapter = expertCourseAdapter;
        this.holder = expertCourseViewHolder;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.listener.onItemLongClick3(this.holder.itemView, this.position);
        return true;
    }
}
