/*
 * Picks type "2". It hides the type popup, makes it unclickable and shows 培训 in the primary
 * colour. When coming from department mode, it brings back the secondary filters and resets them.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TypeTrainClick implements View.OnClickListener {
    final TypeFragment fragment;

    TypeTrainClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typeId = "2";
        fragment.typePopupLayout.setVisibility(View.GONE);
        fragment.typePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.typePopupLayout.setClickable(false);
        fragment.typeText.setText("培训");
        fragment.typeText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
        // The filters are reset only on leaving department mode. Picking a non-course type twice
        // in a row keeps the current secondary filter values.
        if (fragment.departmentMode) {
            fragment.showSecondFilters();
            fragment.resetFilters();
        }
        fragment.departmentMode = false;
    }
}
