package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.common.XCRoundRectImageView;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.bean.tvListRes;

/**
 * Adapter for the radio list, backed by either a liveListRes or a tvListRes.
 */
public class RadioListAdapter extends MyRecyclerViewAdapter<String, RadioListAdapter.ViewHolder> {

    public boolean ischeck=false;
    public liveListRes mData;
    public tvListRes mTvData;

    public RadioListAdapter(Context context, liveListRes data) {
        super(context);
        mData = data;
    }

    /**
     * Backs the list with tvListRes entries.
     */
    public RadioListAdapter(Context context, tvListRes data) {
        super(context);
        mTvData = data;
    }



    /**
     * The count comes from mData when it is set, otherwise from mTvData, which must then be
     * non-null.
     */
    @Override
    public int getItemCount() {
        return mData!=null?mData.size():mTvData.size()  ;
    }



    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RadioListAdapter.ViewHolder(parent, R.layout.item_radiolist);
    }



    /**
     * Rows get a title and image from the source in use. An mTvData image URL is loaded as given,
     * with no host prefix; an mData (live) one is a path on the TV host, as in LiveListAdapter.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mTvData!=null){

            holder.radio_textview.setText(mTvData.get(position).getTitle());

            Glide.with(getContext())
                    .load(mTvData.get(position).getImages())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.radiolist_image)
            ;

        } else if (mData != null) {
            holder.radio_textview.setText(mData.get(position).getTitle());
            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+mData.get(position).getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.radiolist_image)
            ;
        }

    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView radio_textview;
        XCRoundRectImageView radiolist_image;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            radio_textview=itemView.findViewById(R.id.radiolist_textview);
            radiolist_image=itemView.findViewById(R.id.radiolist_image);

        }



    }
}
