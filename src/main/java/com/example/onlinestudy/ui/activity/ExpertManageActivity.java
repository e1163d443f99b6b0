/*
 * Expert management hub with three text entries in the layout, each opening its own screen: the
 * expert's courses, the expert's literature and a transaction query. onCreate sets up the toolbar
 * and finds the three views, then initViews registers the activity as their shared click listener.
 * onClick picks the target screen by view id.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;

public class ExpertManageActivity extends BaseToolBarActivity implements View.OnClickListener{
    private static final String TAG ="ExpertManageActivity";
    TextView lessonText;
    TextView literatureText;
    TextView dealQueryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_manage);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        setTitle("专家管理中心");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lessonText = (TextView) findViewById(R.id.expert_lesson);
        literatureText = (TextView) findViewById(R.id.expert_literature);
        dealQueryText = (TextView) findViewById(R.id.deal_query);
        // Must come after the three findViewById calls above, because initViews attaches listeners
        // to those fields.
        initViews();
    }
    private void initViews(){
        lessonText.setOnClickListener(this);
        literatureText.setOnClickListener(this);
        dealQueryText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.expert_lesson:
                Intent intent1 = new Intent(this ,ExpertCourseActivity.class);
                startActivity(intent1);
                break;
            case R.id.expert_literature:
                Intent intent2 = new Intent(this ,ExpertLiteratureActivity.class);
                startActivity(intent2);
                break;
            case R.id.deal_query:
                // Transaction queries open through that activity's launch helper instead of a bare
                // Intent, with 2 passed as given.
                TransactionQueryActivity.launch(this, 2);
                break;
            default:
                break;
        }
    }
}
