package com.example.onlinestudy.ui.adapter;

import android.view.View;

import com.example.onlinestudy.model.Personnel;

/**
 * Hands the participant of this row to the adapter's listener; nothing happens without one.
 */
class SignClickListener implements View.OnClickListener {
    final PersonnelAdapter adapter;
    final Personnel personnel;

    SignClickListener(PersonnelAdapter adapter, Personnel personnel) {
        this.adapter = adapter;
        this.personnel = personnel;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSignClick(personnel);
        }
    }
}
