/*
 * Closes the city-level popup with the drop-out-to-right animation and leaves every selected
 * filter as it was.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class CityPopupCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    CityPopupCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cityLevelPopup.setVisibility(View.GONE);
        fragment.cityLevelPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
