/*
 * Shows entries of a MysubResList as RecyclerView rows, each with a publisher name and a circular
 * head image. The image is loaded from the entry's headimg path joined to a fixed base address.
 * The adapter's view fields are written by each new holder and again by each bind, so they hold
 * only the last row touched.
 */
package com.company.chaozhiyang.ui.adapter.czy;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.image.ImageLoader;

public class CzysubListAdapter extends MyRecyclerViewAdapter<String, CzysubListAdapter.ViewHolder> {
    public boolean ischeck = false;
    public ImageView czy_sub_image ;
    public TextView czy_sub_textview;
    public Button guess_subscribe;
    public MysubResList mData;

    public CzysubListAdapter(Context context,MysubResList data) {
        super(context);
        mData = data;
    }
    @Override
    public int getItemCount() {
        // A null data object gives no rows.
        return mData != null ? mData.size() : 0;
    }
    @Override
    public CzysubListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CzysubListAdapter.ViewHolder(parent, R.layout.item_czy_sub);
    }

    @Override
    public void onBindViewHolder(CzysubListAdapter.ViewHolder holder, final int position) {
        if (mData != null) {
            // recycled holders are rebound without being recreated, so take the views from this holder
            czy_sub_image = holder.itemView.findViewById(R.id.czy_sub_image);
            czy_sub_textview = holder.itemView.findViewById(R.id.czy_sub_textview);
            czy_sub_textview.setText(mData.get(position).getPubname());
            ImageLoader.loadCircleImage(czy_sub_image, "https://api.newsapp.example/" + mData.get(position).getHeadimg());
        }
    }
    /**
     * Inner class, so the constructor can store the looked-up views in the adapter's shared
     * fields.
     */
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            czy_sub_image = itemView.findViewById(R.id.czy_sub_image);
            czy_sub_textview = itemView.findViewById(R.id.czy_sub_textview);
        }
    }
}
