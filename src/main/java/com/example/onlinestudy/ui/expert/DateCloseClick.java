/*
 * Dismisses the date popup with the drop-out-to-right animation without touching the time label or
 * the start and end times.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class DateCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    DateCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.datePopup.setVisibility(View.GONE);
        fragment.datePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
