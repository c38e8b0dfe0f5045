/*
 * Binds a vodListRes to item_videolist rows, each showing the entry's title and a Glide image
 * loaded from a fixed host prefix plus its webimg path.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.vodListRes;

public class VideomoreListAdapter  extends MyRecyclerViewAdapter<String, VideomoreListAdapter.ViewHolder> {

    public boolean ischeck=false;
    public vodListRes mData;

    /**
     * The source must be non-null, since getItemCount and binding read it with no check.
     */
    public VideomoreListAdapter( Context context,vodListRes data) {
        super(context);
        mData = data;
    }


    @Override
    public int getItemCount() {
        // The row count is the source's size, so an empty vodListRes shows no rows.
        return mData.size()   ;
    }



    /**
     * Changing the flag triggers notifyDataSetChanged, so every visible row rebinds.
     */
    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideomoreListAdapter.ViewHolder(parent, R.layout.item_videolist);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the title and image are bound; the item_videolist containers that VideoListAdapter
        // hides are left as the layout defines them.
        holder.videolist_textview.setText(mData.get(position).getTitle());
        Glide.with(getContext())
                .load("https://api.tvportal.example/"+mData.get(position).getWebimg())
                .placeholder(R.mipmap.icon_error_nerwork)
                .into(holder.videolist_image)
        ;

    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView videolist_textview;
        ImageView videolist_image;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            videolist_textview=itemView.findViewById(R.id.videolist_textview);
            videolist_image=itemView.findViewById(R.id.videolist_image);
        }



    }
}
