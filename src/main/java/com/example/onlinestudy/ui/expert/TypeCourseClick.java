/*
 * Picks type "3". It hides the type popup, makes it unclickable and shows 课程 in the primary
 * colour. It then switches on department mode, hides the secondary filters and resets the course
 * filter. Unlike the other type choices, this runs whether or not department mode was already on.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TypeCourseClick implements View.OnClickListener {
    final TypeFragment fragment;

    TypeCourseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typeId = "3";
        fragment.typePopupLayout.setVisibility(View.GONE);
        fragment.typePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.typePopupLayout.setClickable(false);
        fragment.typeText.setText("课程");
        fragment.typeText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
        fragment.departmentMode = true;
        fragment.hideSecondFilters();
        fragment.resetCourseFilter();
    }
}
