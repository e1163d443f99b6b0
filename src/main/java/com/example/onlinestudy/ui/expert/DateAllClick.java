/*
 * Resets the date filter. It hides the date popup with its exit animation and shows 全部 in grey on
 * the time label. It then clears startTime, endTime and departmentId to empty strings.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class DateAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    DateAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.datePopup.setVisibility(View.GONE);
        fragment.datePopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.timeText.setText("全部");
        fragment.timeText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.font_main_gray));
        fragment.startTime = "";
        fragment.endTime = "";
        // departmentId is cleared here as well, so resetting the dates also drops any department
        // choice.
        fragment.departmentId = "";
    }
}
