/*
 * Opens the detail screen for the one expert captured when this listener was built, passing its ID
 * and user ID; fillExperts builds one listener for each expert avatar.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.ui.activity.ExpertDetailActivity;

class ExpertClickListener implements View.OnClickListener {
    final MainFragment fragment;
    final Expert expert;

    ExpertClickListener(MainFragment fragment, Expert expert) {
        this.fragment = fragment;
        this.expert = expert;
    }

    @Override
    public void onClick(View v) {
        ExpertDetailActivity.start(fragment.getActivity(), expert.getID(), expert.getUserID());
    }
}
