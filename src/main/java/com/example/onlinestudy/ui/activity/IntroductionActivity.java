/*
 * Shows a fixed introduction layout under a toolbar with a back arrow and the title 功能介绍. start()
 * builds the Intent and opens this screen from any given Context.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;

/**
 * The introduction of the app's features, opened from the about screen.
 */
public class IntroductionActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        // getSupportActionBar() returns the toolbar only after setSupportActionBar on the line
        // above, so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("功能介绍");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        context.startActivity(intent);
    }
}
