/*
 * Handles taps on the image grid of PickerActivity. The position is first shifted past the camera
 * cell when that cell is shown; then the select mode decides. Mode 1 passes the index to
 * singleSelect. Mode 0 either opens CropActivity with the picture path, or, without crop, makes
 * that picture the only selection and finishes.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final boolean cropEnabled;
    final PickerActivity activity;
    PickerItemClickListener(final PickerActivity activity,final boolean cropEnabled){
            super();
            this.activity=activity;
            this.cropEnabled=cropEnabled;
        }

    @Override
    public void onItemClick(final AdapterView<?> parent,final View view,int position,final long id){
            // the camera entry takes the first grid cell
            if(activity.imagePicker.isShowCamera()){
                // With the camera cell shown, grid position 3 becomes image index 2.
                position=--position;
            }
            if(activity.imagePicker.getSelectMode()==1){
                activity.singleSelect(position);
            }
            else if(activity.imagePicker.getSelectMode()==0){
                if(cropEnabled){
                    Intent cropIntent=new Intent();
                    cropIntent.setClass(activity,CropActivity.class);
                    cropIntent.putExtra("key_pic_path",activity.imagePicker.getImageItems().get(position).path);
                    // The crop screen is started for a result with request code 1431.
                    activity.startActivityForResult(cropIntent,1431);
                }
                else{
                    // Clearing first leaves exactly one selected image.
                    activity.imagePicker.clearSelectedImages();
                    activity.imagePicker.addSelectedImage(position,activity.imagePicker.getImageItems().get(position));
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1);
                    activity.finish();
                }
            }
        }
}
