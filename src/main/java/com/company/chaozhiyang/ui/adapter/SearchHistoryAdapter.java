/*
 * Shows past search strings one per row in a single TextView, taken in order from the base class's
 * data list.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;

public class SearchHistoryAdapter extends MyRecyclerViewAdapter<String,SearchHistoryAdapter.ViewHolder>{

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.list_item_search_history);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String historyItem = getData().get(position);
        holder.textView.setText(historyItem);
        // Every row gets the same constant tag, so the tag marks the view as a history row rather
        // than identifying which entry it holds.
        holder.itemView.setTag("searchHistory");
    }
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder{
        @BindView(R.id.history_search)
        TextView textView;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }
}
