/*
 * Click handler that closes TypeFragment's city popup with the same hide animation and also resets
 * the area filter. It clears areaId and puts the city label back to "全部" in the main gray colour.
 */
package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class ResetFilterClickListener implements View.OnClickListener {
    final TypeFragment typeFragment;

    ResetFilterClickListener(TypeFragment typeFragment) {
        this.typeFragment = typeFragment;
    }

    @Override
    public void onClick(View v) {
        typeFragment.cityPopup.setVisibility(View.GONE);
        typeFragment.cityPopup.startAnimation(AnimUtil.getDropOutToRightAnim(typeFragment.getActivity()));
        typeFragment.areaId = "";
        typeFragment.cityText.setText("全部");
        typeFragment.cityText.setTextColor(ContextCompat.getColor(typeFragment.getActivity(), R.color.font_main_gray));
    }
}
