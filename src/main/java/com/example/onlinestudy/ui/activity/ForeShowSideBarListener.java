/*
 * Keeps the fore-show organization list in step with the side bar: sortAdapter turns the touched
 * letter into a position, which countryList then selects.
 */
package com.example.onlinestudy.ui.activity;

import com.example.onlinestudy.widget.SideBar;

 class ForeShowSideBarListener implements SideBar.OnLetterChangedListener {
   private final ForeShowActivity activity;

   ForeShowSideBarListener(ForeShowActivity activity) {
      this.activity = activity;
   }

   @Override public void onLetterChanged(String s) {
      // 该字母首次出现的位置
      int position = activity.sortAdapter.getPositionForSection(s.charAt(0));
      // -1 means no entry has that letter, so the list is left as it is.
      if (position != -1) {
         activity.countryList.setSelection(position);
      }
   }
}
