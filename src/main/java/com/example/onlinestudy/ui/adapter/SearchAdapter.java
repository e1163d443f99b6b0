/*
 * Serves type-ahead suggestions to a list that also asks for a Filter. getView reuses convertView
 * and its tagged SuggestionHolder, so only the first inflation of a row looks up suggestion_text.
 * Counts and items come from data, which starts empty, so nothing shows until data is filled.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.onlinestudy.R;

import java.util.ArrayList;

/**
 * Suggestions under a search box. typeAheadData keeps every suggestion and data holds the rows
 * shown, which SearchFilter replaces with the suggestions that start with the typed text.
 */
public class SearchAdapter extends BaseAdapter implements Filterable {
    ArrayList<String> data;
    /**
     * Every suggestion, given at construction and not changed in this class.
     */
    String[] typeAheadData;
    LayoutInflater inflater;

    public SearchAdapter(Context context, String[] typeAheadData) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.typeAheadData = typeAheadData;
    }

    @Override
    public Filter getFilter() {
        // A new SearchFilter is built on each call and given this adapter.
        return new SearchFilter(this);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, as rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.suggest_item, parent, false);
            holder = new SuggestionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionHolder) convertView.getTag();
        }
        holder.text.setText(data.get(position));
        return convertView;
    }

    private static class SuggestionHolder {
        TextView text;

        SuggestionHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.suggestion_text);
        }
    }
}
