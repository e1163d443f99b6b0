package com.example.onlinestudy.ui.expert;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

class OrgItemClickListener implements AdapterView.OnItemClickListener {
    final TypeFragment fragment;

    OrgItemClickListener(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from sortAdapter by the clicked position, so the list view must show
        // exactly sortAdapter's rows.
        Orgnazition org = (Orgnazition) fragment.sortAdapter.getItem(position);
        fragment.orgId = org.getID();
        fragment.orgText.setText(org.getOrgName());
        // The primary colour marks an active filter, in contrast to the grey used for 全部.
        fragment.orgText.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
        fragment.orgPopup.setVisibility(View.GONE);
        fragment.orgPopup.startAnimation(AnimUtil.getDropOutToRightAnim(fragment.getActivity()));
    }
}
