/*
 * Image screen that puts a picker fragment in R.id.container and passes the key_pic_path string
 * from the intent as the fragment's argument. The done menu item asks the fragment for a Bitmap
 * via a(120), finishes, and passes that bitmap on through the picker library. Home simply
 * finishes.
 */
package com.example.onlinestudy.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;

public class CropActivity extends BaseToolBarActivity implements View.OnClickListener {
    private final String TAG = CropActivity.class.getSimpleName();
    /**
     * The fragment is kept as a field so the menu handler can read the bitmap from it later.
     */
    com.pizidea.imagepicker.b.a_2 pickerFragment;
    String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("选择图片");
        picPath=getIntent().getStringExtra("key_pic_path");
        pickerFragment=new com.pizidea.imagepicker.b.a_2();
        Bundle bundle = new Bundle();
        // The same key_pic_path key is used for the intent extra and the fragment argument, so the
        // path passes through unchanged.
        bundle.putString("key_pic_path", picPath);

        pickerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,pickerFragment).commit();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_preview_done, menu);
        // Returning true makes the inflated menu_preview_done items visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();

        // Home finishes without handing any bitmap on.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_settings) {
            // The bitmap is read before finish(). finish() only schedules the teardown, so the
            // call that follows still has this activity to pass along.
            Bitmap result=pickerFragment.a(120);
            finish();

            com.pizidea.imagepicker.a_2.a().a(result,0,this);

        } else {
            // The flag stays true for the two handled items, and any other item's result comes
            // from the base class.
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public void onClick(View v) {

    }
}
