/*
 * Shows video rows in the shared item_videolist layout from either a vodListRes or a
 * vodmoreListRes, whichever the constructor set. vodListRes rows hide videomorelist_li and get a
 * title and image, while vodmoreListRes rows hide videolist_li and get only an image. Both load
 * through Glide with a fixed host prefix before the webimg path.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.vodListRes;
import com.company.chaozhiyang.http.bean.vodmoreListRes;

public class VideoListAdapter extends MyRecyclerViewAdapter<String, VideoListAdapter.ViewHolder> {

    public boolean ischeck=false;
    public vodListRes mData;
    public vodmoreListRes mVodmoreData;

    /**
     * Each constructor sets exactly one source. There is no data-less constructor, and
     * getItemCount needs one of the two to be set.
     */
    public VideoListAdapter( Context context,vodListRes data) {
        super(context);
        mData = data;
    }
    public VideoListAdapter( Context context,vodmoreListRes data) {
        super(context);
        mVodmoreData = data;
    }

    /**
     * The count comes from mData if set, otherwise from mVodmoreData, which must then be non-null.
     */
    @Override
    public int getItemCount() {
        return mData!=null?mData.size():mVodmoreData.size()  ;
    }



    /**
     * Changing the flag redraws all visible rows through notifyDataSetChanged rather than a single
     * position.
     */
    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoListAdapter.ViewHolder(parent, R.layout.item_videolist);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Branching on mData matches getItemCount, so the count and the source read here agree.
        if (mData!=null){
            holder.videomorelist_li.setVisibility(View.GONE);
            holder.videolist_textview.setText(mData.get(position).getTitle());
            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+mData.get(position).getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.videolist_image)
            ;
        }else {
            // No title is set in this mode; only the image view of the more-list container is
            // filled.
            holder.videolist_li.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+mVodmoreData.get(position).getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.videomorelist_image)
            ;

        }

    }

    /**
     * Keeps the views of both modes; videolist_li and videomorelist_li are the containers hidden
     * per source.
     */
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView videolist_textview;
        ImageView videolist_image;
        ImageView videomorelist_image;
        LinearLayout videolist_li;
        LinearLayout videomorelist_li;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            videolist_textview=itemView.findViewById(R.id.videolist_textview);
            videomorelist_li=itemView.findViewById(R.id.videomorelist_li);
            videolist_li=itemView.findViewById(R.id.videolist_li);
            videomorelist_image=itemView.findViewById(R.id.videomorelist_image);
            videolist_image=itemView.findViewById(R.id.videolist_image);
        }



    }
}
