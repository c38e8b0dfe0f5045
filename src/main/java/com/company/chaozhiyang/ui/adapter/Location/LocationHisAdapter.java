/*
 * Feeds a list widget with plain strings, one row per entry, each row inflated from the history
 * item layout with its text set to that string; getCount caps the rows at ten, so getView only
 * sees positions 0 to 9 and any later entries are never shown.
 */
package com.company.chaozhiyang.ui.adapter.Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.company.chaozhiyang.R;

import java.util.ArrayList;
import java.util.List;

public class LocationHisAdapter extends BaseAdapter {

    Context context;
    List<String> histories = new ArrayList<>();
    public LocationHisAdapter(Context context, List<String> mData) {
        this.context = context;
        this.histories = mData;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows; 14 entries give 10 rows and 6 entries give 6.
        if (histories != null) {
            if (this.histories.size()>10){
               return 10 ;
            }
            return histories.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_list_history, null);
        TextView location_textview = view.findViewById(R.id.location_textview);
        if (histories != null) {
            String his = histories.get(position);
            location_textview.setText(his);
        }
        return view;
    }
}
