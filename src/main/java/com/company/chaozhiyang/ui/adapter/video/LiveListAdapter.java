package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.bean.vodmoreListRes;

/**
 * Adapter for the live list, backed by either a liveListRes or a vodmoreListRes. Exactly one of
 * mData and mVodmoreData is expected to be set by the constructor used.
 */
public class LiveListAdapter  extends MyRecyclerViewAdapter<String, LiveListAdapter.ViewHolder> {

    public boolean ischeck=false;
    public liveListRes mData;
    public vodmoreListRes mVodmoreData;



    /**
     * Backs the list with live entries; onBindViewHolder fills rows only for this source.
     */
    public LiveListAdapter( Context context,liveListRes data) {
        super(context);
        mData = data;
    }

    /**
     * Backs the list with vodmoreListRes entries. Rows are counted from this source, but
     * onBindViewHolder writes no content for them.
     */
    public LiveListAdapter( Context context,vodmoreListRes data) {
        super(context);
        mVodmoreData = data;
    }

    /**
     * Leaves both sources null, so getItemCount needs one of them assigned before the list is laid
     * out.
     */
    public LiveListAdapter(Context context) {
        super(context);

    }



    /**
     * mData takes priority; only when it is null is the count read from mVodmoreData, which must then be
     * non-null.
     */
    @Override
    public int getItemCount() {
        return mData!=null?mData.size():mVodmoreData.size()  ;
    }



    /**
     * Stores the flag and redraws every row with notifyDataSetChanged.
     */
    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveListAdapter.ViewHolder(parent, R.layout.item_livelist);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData!=null){

            holder.live_textview.setText(mData.get(position).getTitle());

            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+mData.get(position).getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.livelist_image)
            ;
        }

    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView live_textview;
        ImageView livelist_image;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            live_textview=itemView.findViewById(R.id.livelist_textview);
            livelist_image=itemView.findViewById(R.id.livelist_image);

        }



    }
}
