package com.example.onlinestudy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.model.Orgnazition;

import java.util.ArrayList;
import java.util.List;

/**
 * Organizations sorted by their first letter, for a ListView with a letter side bar. The first row
 * of each letter shows that letter above the name. The list must already be sorted, for example
 * with OrgnazitionComparator.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<Orgnazition> list = new ArrayList<>();
    private LayoutInflater inflater;

    public SortAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given, already sorted list.
     */
    public void updateListView(List<Orgnazition> list) {
        this.list = list == null ? new ArrayList<Orgnazition>() : list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list shown. The caller's list passed to updateListView is left alone.
     */
    public void clear() {
        this.list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sort, parent, false);
            holder = new SortHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortHolder) convertView.getTag();
        }
        Orgnazition org = list.get(position);
        int section = getSectionForPosition(position);
        // The letter is shown only on the first row of its section.
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(org.getFirstCode().substring(0, 1));
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(org.getOrgName());
        return convertView;
    }

    /**
     * The section of a row is the char of its first letter, '#' for names without one.
     */
    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getFirstCode().charAt(0);
    }

    /**
     * The first row whose letter is section, or -1 when no row has it.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            char first = list.get(i).getFirstCode().toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    private static class SortHolder {
        TextView letter;
        TextView name;

        SortHolder(View convertView) {
            letter = (TextView) convertView.findViewById(R.id.tv_sort_letter);
            name = (TextView) convertView.findViewById(R.id.tv_sort_name);
        }
    }
}
