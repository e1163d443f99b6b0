/*
 * Click check for the select checkbox of PreviewActivity. When the box is checked while the
 * selected count is above the picker limit, the click is undone and a toast names the limit.
 */
package com.example.onlinestudy.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.example.onlinestudy.R;

class SelectLimitClickListener implements View.OnClickListener {
    final PreviewActivity activity;
    SelectLimitClickListener(final PreviewActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onClick(final View view){
            // Example: with a limit of 9 and a count of 10, 10 > 9, so the checkbox is toggled
            // back off.
            if(activity.imagePicker.getSelectedCount()>activity.imagePicker.getSelectLimit()&&activity.selectCheckBox.isChecked()){
                activity.selectCheckBox.toggle();
                String desStr=activity.getResources().getString(R.string.you_have_a_select_limit,activity.imagePicker.getSelectLimit());
                Toast.makeText(activity,desStr,Toast.LENGTH_SHORT).show();
            }
        }
}
