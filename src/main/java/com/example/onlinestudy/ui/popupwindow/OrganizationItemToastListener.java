/*
 * Shows a short toast with the organization name of the tapped row, taking the item from the
 * popup's adapter at that position.
 */
package com.example.onlinestudy.ui.popupwindow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.onlinestudy.model.Orgnazition;

class OrganizationItemToastListener implements AdapterView.OnItemClickListener {
    final OrganizationPopu popup;

    OrganizationItemToastListener(OrganizationPopu popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //这里要利用adapter.getItem(position)来获取当前position所对应的对象
        Toast.makeText(popup.mContext, ((Orgnazition) popup.adapter.getItem(position)).getOrgName(), Toast.LENGTH_SHORT).show();
    }
}
