/*
 * Lists the names from the Tip list given at construction, which is held without copying. Changes
 * the caller makes to that list show after the next refresh. Its filter returns the whole list for
 * any typed text and then refreshes the rows.
 */
package com.company.chaozhiyang.ui.adapter.Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.company.chaozhiyang.R;

import java.util.List;

/**
 * Drop-down of AMap input tips under the keyword field; the tips are already matched by AMap, so
 * the filter passes them through unchanged; the field itself puts a picked row's name (getItem) in.
 */
public class LocationEditTextAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<Tip> tips;

    public LocationEditTextAdapter(Context context, List<Tip> tips, AutoCompleteTextView textView) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so no row is asked for.
        return tips != null ? tips.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is replaced.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_location_list_history, parent, false);
        TextView name = view.findViewById(R.id.location_textview);
        name.setText(tips.get(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = tips;
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Rows are read from tips directly, so results is not used here.
                notifyDataSetChanged();
            }
        };
    }
}
