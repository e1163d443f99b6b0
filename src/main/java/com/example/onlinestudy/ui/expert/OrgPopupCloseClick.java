/*
 * Dismisses the organisation popup with the drop-out-to-right animation, leaving orgId and the
 * organisation label unchanged.
 */
package com.example.onlinestudy.ui.expert;

import android.view.View;

import com.example.onlinestudy.util.AnimUtil;

class OrgPopupCloseClick implements View.OnClickListener {
    final TypeFragment fragment;

    OrgPopupCloseClick(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.orgPopup.setVisibility(View.GONE);
        fragment.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
