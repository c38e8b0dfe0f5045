/*
 * Lists subscribed publishers from the MysubResList in mData rather than from the base class's
 * data. Each row shows the publisher's name and a circular head image loaded from the API host.
 * getItemCount and onBindViewHolder both read mData, so replacing that public field changes what
 * is shown. The holder and the binder write the current row's views into adapter-level fields that
 * all rows share.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.image.ImageLoader;

public class MysubscribeListAdapter  extends MyRecyclerViewAdapter<String,MysubscribeListAdapter.ViewHolder>{

    public Button guess_subscribe;

    public ImageView sublist_image;
    public TextView sublist_textview;
    public boolean ischeck=false;


    public MysubResList mData;

    public MysubscribeListAdapter(Context context,MysubResList mData) {
        super(context);
        this.mData=mData;
    }



    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder{

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // ViewHolder is an inner class, so these assignments overwrite the adapter's own
            // fields. Once several holders exist, these fields point at the views of the last
            // holder created.
            sublist_image=itemView.findViewById(R.id.sublist_image);
            sublist_textview=itemView.findViewById(R.id.sublist_textview);

        }

    }

    @Override
    public int getItemCount() {
        // A null mData yields an empty list rather than an exception.
        return mData!=null?mData.size():0;
    }

    @Override
    public MysubscribeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MysubscribeListAdapter.ViewHolder(parent,R.layout.item_sublist);
    }

    public void onBindViewHolder(MysubscribeListAdapter.ViewHolder holder, int position) {
        if (mData!=null){
            // recycled holders are rebound without being recreated, so take the views from this holder
            sublist_image=holder.itemView.findViewById(R.id.sublist_image);
            sublist_textview=holder.itemView.findViewById(R.id.sublist_textview);
            sublist_textview.setText(mData.get(position).getPubname());
            // getHeadimg is appended directly to the host prefix, which already ends in a slash,
            // so the stored path must be relative to that host.
            ImageLoader.loadCircleImage(sublist_image,"https://api.newsportal.example/"+mData.get(position).getHeadimg());

        }

    }
}
