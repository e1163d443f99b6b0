/*
 * Opens the comment popup for one circle: a click passes the clicked view, the circle's ID and the
 * position captured at construction to CircleAdapter.showCommentPopup.
 */
package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Circle;

class CircleClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final Circle circle;
    final int position;

    CircleClickListener(CircleAdapter adapter, Circle circle, int position) {
        this.adapter = adapter;
        this.circle = circle;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showCommentPopup(view, this.circle.getID(), this.position);
    }
}
