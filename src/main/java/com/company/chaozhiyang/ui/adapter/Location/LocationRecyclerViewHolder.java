/*
 * Holds a location row's title text, detail text and check-mark image, looked up once from the
 * inflated item view so the adapter can fill them on each bind.
 */
package com.company.chaozhiyang.ui.adapter.Location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;

public class LocationRecyclerViewHolder extends RecyclerView.ViewHolder {

    public TextView online_user_list_item_textview;

    public TextView online_user_list_item_textview2;

    public ImageView checkImg;//当前位置的选中标记
    public LocationRecyclerViewHolder(View itemView) {
        super(itemView);
        online_user_list_item_textview = itemView.findViewById(R.id.online_user_list_item_textview);
        online_user_list_item_textview2 = itemView.findViewById(R.id.online_user_list_item_textview2);
        checkImg = itemView.findViewById(R.id.checkImg);
    }
}
