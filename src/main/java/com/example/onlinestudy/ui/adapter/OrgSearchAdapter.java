/*
 * Adapter for organization suggestions that renders rows from data, a working list that starts
 * empty, while the source list passed in is held in orgNameList. Filtering is delegated to an
 * OrgNameFilter, built fresh on each getFilter call and given this adapter, so rows appear only
 * once data has been filled. Each row shows the organization name in a recycled suggestion item
 * view.
 */
package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchAdapter extends BaseAdapter implements Filterable {
    /**
     * Rows currently shown; getCount, getItem and getView read only this list, never orgNameList.
     */
    ArrayList<Orgnazition> data;
    LayoutInflater inflater;
    List<Orgnazition> orgNameList;
    private Drawable suggestionIcon;

    private class ViewHolder {
        TextView text;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.suggestion_text);
        }
    }

    public OrgSearchAdapter(Context context, List<Orgnazition> rawData) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        // Stored by reference rather than copied, so later changes to the caller's list are seen
        // here.
        this.orgNameList = rawData;
    }

    public OrgSearchAdapter(Context context, List<Orgnazition> rawData, Drawable icon) {
        this.inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.orgNameList = rawData;
        this.suggestionIcon = icon;
    }

    public Filter getFilter() {
        return new OrgNameFilter(this);
    }

    public int getCount() {
        return this.data.size();
    }

    public Object getItem(int position) {
        return this.data.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and cache the holder only for a new row; a recycled view reuses the holder kept
        // in its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.org_suggest_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(((Orgnazition) this.data.get(position)).getOrgName());
        return convertView;
    }
}
