/*
 * Resets the subject filter. It clears subjectId to an empty string, hides the subject popup with
 * its exit animation and shows 全部 in grey on the course label.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class SubjectAllClick implements  View.OnClickListener {
    final TypeFragment fragment;

    SubjectAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.subjectPopup.setVisibility(View.GONE);
        fragment.subjectPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        // The label updated here is courseText, even though the value cleared is subjectId.
        fragment.subjectId = "";
        fragment.courseText.setText("全部");
        fragment.courseText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.font_main_gray));
    }
}
