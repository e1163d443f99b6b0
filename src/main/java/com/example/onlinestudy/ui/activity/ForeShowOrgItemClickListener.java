/*
 * Applies an organization picked from the fore-show screen's sorted list: it stores the
 * organization's ID as the filter, shows its name in colorPrimary on the label and closes the
 * panel.
 */
package com.example.onlinestudy.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;
import com.example.onlinestudy.util.AnimUtil;

 class ForeShowOrgItemClickListener implements AdapterView.OnItemClickListener {
   private final ForeShowActivity activity;

   ForeShowOrgItemClickListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      //这里要利用adapter.getItem(position)来获取当前position所对应的对象
      Orgnazition orgnazition = (Orgnazition) activity.sortAdapter.getItem(position);
      activity.organizationId = orgnazition.getID();
      activity.organizationDataText.setText(orgnazition.getOrgName());
      activity.organizationDataText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
      activity.orgLayout.setVisibility(View.GONE);
      activity.orgLayout.startAnimation(AnimUtil.getDropOutToRightAnim(activity));
   }
}
