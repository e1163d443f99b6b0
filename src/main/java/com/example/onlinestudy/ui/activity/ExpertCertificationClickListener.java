/*
 * Click handler that calls ExpertCertificationActivity.loadExpertInfo whenever the view it is
 * attached to is tapped.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;

class ExpertCertificationClickListener implements View.OnClickListener {
    final ExpertCertificationActivity activity;

    ExpertCertificationClickListener(ExpertCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadExpertInfo();
    }
}
