/*
 * Resets the type filter. It clears typeId, hides the type popup, makes it unclickable and shows
 * 全部 in grey. If department mode was on, the secondary filters are shown again and reset before
 * departmentMode is cleared.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class TypeAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    TypeAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typeId = "";
        fragment.typePopupLayout.setVisibility(View.GONE);
        fragment.typePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.typePopupLayout.setClickable(false);
        fragment.typeText.setText("全部");
        fragment.typeText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.font_main_gray));
        // The secondary filters change only when leaving department mode. A repeated pick outside
        // that mode leaves them alone.
        if (fragment.departmentMode) {
            fragment.showSecondFilters();
            fragment.resetFilters();
        }
        fragment.departmentMode = false;
    }
}
