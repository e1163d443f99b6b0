/*
 * Click handler that closes TypeFragment's city popup by hiding the panel and playing the
 * drop-out-to-right animation; the current area filter is left as it is.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class HidePanelClickListener implements View.OnClickListener {
    final TypeFragment typeFragment;

    HidePanelClickListener(TypeFragment typeFragment) {
        this.typeFragment = typeFragment;
    }

    @Override
    public void onClick(View v) {
        typeFragment.cityPopup.setVisibility(View.GONE);
        typeFragment.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(typeFragment.getActivity()));
    }
}
