package com.example.onlinestudy.base;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.example.onlinestudy.model.AppRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with a Toolbar. Each screen installs its own Toolbar (R.id.super_toolbar in
 * its layout) with setSupportActionBar and turns the back arrow on; the arrow is handled here.
 */
public class BaseToolBarActivity extends AppCompatActivity {

    private final List<AppRequest> requests = new ArrayList<>();

    /**
     * Keeps a request the screen started; those marked so are cancelled when the screen closes.
     */
    public void addRequest(AppRequest request) {
        requests.add(request);
    }

    @Override
    protected void onDestroy() {
        for (AppRequest request : requests) {
            if (request.isCancelOnDestroy() && request.getRequest() != null) {
                request.getRequest().cancel();
            }
        }
        requests.clear();
        super.onDestroy();
    }

    /**
     * The toolbar's back arrow (android.R.id.home) goes back like the back key. Screens that
     * override this fall back to it through super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a short message at the bottom of the screen's content.
     */
    public void showSnackbar(@StringRes int resId) {
        View content = findViewById(android.R.id.content);
        Snackbar.make(content, resId, Snackbar.LENGTH_SHORT).show();
    }
}
