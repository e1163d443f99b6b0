/*
 * Forwards each click to whatever onMainClickListener the layout holds at click time, so a
 * listener set later still takes effect; if it is null, the click is ignored.
 */
package com.example.onlinestudy.widget;

import android.view.View;

class LoadingLayoutMainClickListener implements View.OnClickListener {
    final LoadingLayout layout;

    LoadingLayoutMainClickListener(LoadingLayout loadingLayout) {
        layout = loadingLayout;
    }

    @Override
    public void onClick(View v) {
        if (layout.onMainClickListener != null) {
            layout.onMainClickListener.onClick(v);
        }
    }
}
