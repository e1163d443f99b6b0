package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.util.AnimUtil;

class OrgAllClick implements View.OnClickListener {
    final TypeFragment fragment;

    OrgAllClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.orgPopup.setVisibility(View.GONE);
        fragment.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
        // An empty orgId means no organisation filter. The grey label colour marks that no filter
        // is set.
        fragment.orgId = "";
        fragment.orgText.setText("全部");
        fragment.orgText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.font_main_gray));
    }
}
