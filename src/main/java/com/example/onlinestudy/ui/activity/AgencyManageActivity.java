/*
 * Organisation management hub: it sets up a toolbar with an up arrow and three tappable text rows.
 * A tap on a row opens the matching screen: the organisation meeting list, the organisation
 * training list, or the transaction query screen. One click handler serves all three rows by
 * switching on the view id.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;

public class AgencyManageActivity extends BaseToolBarActivity implements View.OnClickListener{
	private static final String TAG = AgencyManageActivity.class.getSimpleName();
	TextView meetingView;
	TextView trainView;
	TextView dealQueryView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agency_manage);
		Toolbar superToolbar = (Toolbar) findViewById(R.id.super_toolbar);
		setSupportActionBar(superToolbar);
		setTitle("机构管理中心");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Despite its name, this only looks up the three rows and makes this activity their click
		// listener. It must run after setContentView, because findViewById returns null until the
		// layout is inflated.
		cancelMatchingRequests();
	}

	private void cancelMatchingRequests(){
		meetingView=(TextView)findViewById(R.id.agency_meeting);
		trainView=(TextView)findViewById(R.id.agency_train);
		dealQueryView=(TextView)findViewById(R.id.deal_query);

		meetingView.setOnClickListener(this);
		trainView.setOnClickListener(this);
		dealQueryView.setOnClickListener(this);
	}

    @Override
    public void onClick(View v) {
            // Ids other than the three registered rows fall through to default and do nothing.
            switch (v.getId()){
                case R.id.agency_meeting:
                    Intent toAgencyMeeting=new Intent(AgencyManageActivity.this,AgencyMeetingActivity.class);
                    startActivity(toAgencyMeeting);
                    break;
                case R.id.agency_train:
                    Intent toAgencyTrain=new Intent(AgencyManageActivity.this, AgencyTrainActivity.class);
                    startActivity(toAgencyTrain);
                    break;
                case R.id.deal_query:
                    //交易查询
                    TransactionQueryActivity.launch(this,1);
                    break;
                default:
                    break;
            }
    }
}
