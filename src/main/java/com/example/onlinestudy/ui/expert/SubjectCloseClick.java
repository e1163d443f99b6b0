/*
 * Dismisses the subject popup with the drop-out-to-right animation, leaving subjectId and the
 * course label unchanged.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class SubjectCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    SubjectCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.subjectPopup.setVisibility(View.GONE);
        fragment.subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
