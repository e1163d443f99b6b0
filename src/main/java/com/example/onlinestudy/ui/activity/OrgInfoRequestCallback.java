/*
 * Fills the header of OrgInfoActivity from the organization-detail response. The data is stored in
 * activity.organization. When it is not null, the logo, name, three counts, description and follow
 * button are set from it. A network error is logged and shown as a toast without touching the
 * page.
 */
package com.example.onlinestudy.ui.activity;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.okhttp.callback.JsonCallback;
import com.example.onlinestudy.R;
import com.example.onlinestudy.model.JsonOrganization;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.CircleTransformation;
import com.squareup.okhttp.Request;

class OrgInfoRequestCallback extends JsonCallback<JsonOrganization>{
    final OrgInfoActivity activity;
    OrgInfoRequestCallback(final OrgInfoActivity activity){
            super();
            this.activity=activity;
        }

    @Override
    public void onError(Request request,Exception e){
            Log.e("OrgInfoActivity","onError"+e.getMessage()+request);
            ToastUtil.showToast("别慌，请稍后再试！");
        }

    @Override
    public void onResponse(JsonOrganization response){
            Log.e("OrgInfoActivity","response>>>"+response.getData());
            // organization is replaced even when the data is null. Then the field is cleared but
            // the views keep showing the earlier values.
            activity.organization=response.getData();
            if(activity.organization!=null){
                // The logo is drawn round through CircleTransformation, and details_icon_jigou
                // shows until it has loaded.
                Glide.with(activity).load(activity.organization.getLogo()).transform(new BitmapTransformation[]{new CircleTransformation(activity)}).placeholder(R.drawable.details_icon_jigou).into(activity.logoView);
                activity.orgNameView.setText(activity.organization.getOrgName());
                // Each count is joined with an empty string so setText gets text; an int argument
                // would be taken as a string resource id.
                activity.meetCountView.setText(activity.organization.getMeetCount()+"");
                activity.trainingCountView.setText(activity.organization.getTrainingCount()+"");
                activity.followCountView.setText(activity.organization.getFollowCount()+"");
                activity.orgDescView.setText(activity.organization.getOrgDesc());
                // isFollow picks the button state: when followed, cancel_follow in gray on a gray
                // outline; otherwise add_follow in colorPrimary with a green stroke.
                if(activity.organization.isFollow()){
                    activity.followView.setText(activity.getString(R.string.cancel_follow));
                    activity.followView.setTextColor(activity.getResources().getColor(R.color.font_user_center_gray));
                    activity.followView.setBackgroundResource(R.drawable.gray_transparent_corners);
                }
                else{
                    activity.followView.setText(activity.getString(R.string.add_follow));
                    activity.followView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                    activity.followView.setBackgroundResource(R.drawable.green_stroke_cornerslrs);
                }
            }
        }
}
