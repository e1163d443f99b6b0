/*
 * Hides the fragment's city-level popup with the drop-out-to-right animation and changes no filter
 * value or label.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CityAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    CityAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cityLevelPopup.setVisibility(View.GONE);
        fragment.cityLevelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
