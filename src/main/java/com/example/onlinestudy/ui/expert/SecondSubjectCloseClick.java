/*
 * Closes the second-subject popup with the drop-out-to-right animation, leaving all filter fields
 * and labels as they were.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class SecondSubjectCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    SecondSubjectCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.secondSubjectPopup.setVisibility(View.GONE);
        fragment.secondSubjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
