/*
 * Hides the department popup with the drop-out-to-right animation, leaving departmentId and the
 * department selection unchanged.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class DepartmentCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    DepartmentCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.departmentPopup.setVisibility(View.GONE);
        fragment.departmentPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
