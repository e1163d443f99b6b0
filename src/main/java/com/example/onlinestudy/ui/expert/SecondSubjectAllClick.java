/*
 * Hides the second-subject popup with the drop-out-to-right animation and sets no filter field or
 * label.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class SecondSubjectAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    SecondSubjectAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.secondSubjectPopup.setVisibility(View.GONE);
        fragment.secondSubjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
