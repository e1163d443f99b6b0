/*
 * Click listener that PageLoader attaches to the loading layout's main view; its onClick body is
 * empty, so clicks have no effect.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ListMainClickListener implements View.OnClickListener{
    final PageLoader controller;

    ListMainClickListener(PageLoader controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {

    }
}
