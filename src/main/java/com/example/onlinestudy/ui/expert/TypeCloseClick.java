/*
 * Hides the type popup with its exit animation and makes it unclickable, leaving typeId, the type
 * label and departmentMode as they were.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class TypeCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    TypeCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.typePopupLayout.setVisibility(View.GONE);
        fragment.typePopupLayout.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        fragment.typePopupLayout.setClickable(false);
    }
}
