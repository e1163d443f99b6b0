/*
 * Routes clicks from the home screen's shortcut entries and section labels to their screens by
 * switching on the clicked view's id. MainFragment shares one instance across every view it binds,
 * so each bound view id needs its own case here; an id without a case does nothing. Several ids
 * open the same screen, and the two meeting labels differ only in the meetingType extra they pass.
 */
package com.example.onlinestudy.ui.expert;

import android.content.Intent;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ui.activity.ExpertCoursesActivity;
import com.example.onlinestudy.ui.activity.ExpertListActivity;
import com.example.onlinestudy.ui.activity.ForeShowActivity;
import com.example.onlinestudy.ui.activity.MeetingOnOffLineActivity;
import com.example.onlinestudy.ui.activity.OrganizationActivity;
import com.example.onlinestudy.ui.activity.TrainsActivity;

class MainClickListener implements View.OnClickListener {
    final MainFragment fragment;

    MainClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_trailer:
                fragment.startActivity(new Intent(fragment.getActivity(), ForeShowActivity.class));
                break;
            case R.id.tv_institution:
                fragment.startActivity(new Intent(fragment.getActivity(), OrganizationActivity.class));
                break;
            case R.id.tv_expert:
                fragment.startActivity(new Intent(fragment.getActivity(), ExpertListActivity.class));
                break;
            case R.id.tv_course:
                fragment.startActivity(new Intent(fragment.getActivity(), ExpertCoursesActivity.class));
                break;
            case R.id.tv_train:
                fragment.startActivity(new Intent(fragment.getActivity(), TrainsActivity.class));
                break;

            // Both meeting labels open the same activity; the meetingType extra, 1 here and 2 in
            // the next case, is the only thing that separates them.
            case R.id.tv_list_online: {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), MeetingOnOffLineActivity.class);
                intent.putExtra("meetingType", 1);
                fragment.startActivity(intent);
                break;
            }

            case R.id.tv_list_offline: {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), MeetingOnOffLineActivity.class);
                intent.putExtra("meetingType", 2);
                fragment.startActivity(intent);
                break;
            }
            // The lower section labels open the same training, expert and course screens as the
            // shortcut entries above, so the same screen can be reached from either place.
            case R.id.tv_list_train:
                fragment.startActivity(new Intent(fragment.getActivity(), TrainsActivity.class));
                break;
            case R.id.tv_list_expert:
                fragment.startActivity(new Intent(fragment.getActivity(), ExpertListActivity.class));
                break;
            case R.id.tv_list_course:
                fragment.startActivity(new Intent(fragment.getActivity(), ExpertCoursesActivity.class));
                break;
        }
    }
}
