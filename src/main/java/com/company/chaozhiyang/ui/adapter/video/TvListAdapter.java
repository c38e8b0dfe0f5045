/*
 * Fills one item_tvlist layout from one of two sources, chosen by which field is non-null. A
 * tvListRes fills the upper-case TV views, with images loaded as given; a TvlivelistRes fills the
 * lower-case views, with images under a fixed host prefix. mData rows hide tvlist_li2 and the
 * header, while live rows hide tvlist_li. In the live mode, row 0 also shows the source's title
 * and content, and a tap on tvlist_li2 reports the bound position through OnitemClick.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.common.XCRoundRectImageView;
import com.company.chaozhiyang.http.bean.TvlivelistRes;
import com.company.chaozhiyang.http.bean.tvListRes;

public class TvListAdapter extends MyRecyclerViewAdapter<String, TvListAdapter.ViewHolder> {

    /**
     * Stays null with the first two constructors; the click handler checks it before each call.
     */
    public OnitemClick onitemClick;

    public boolean ischeck=false;
    public tvListRes mData;
    public TvlivelistRes mTvliveData;

    /**
     * Both sources stay null until set from outside.
     */
    public TvListAdapter(Context context) {
        super(context);
    }

    public TvListAdapter(Context context, tvListRes data) {
        super(context);
        mData = data;
    }


    public TvListAdapter(Context context, TvlivelistRes data, OnitemClick onitemClick) {
        super(context);
        mTvliveData = data;
        this.onitemClick = onitemClick;
    }

    /**
     * Itemclic receives the position captured when the row was bound, which is also the index into
     * mTvliveData.getList().
     */
    public interface OnitemClick{
        void Itemclic(int position);
    }

    /**
     * mData wins when set. Otherwise mTvliveData and its list must be non-null, and the count is the
     * length of that list.
     */
    @Override
    public int getItemCount() {
        return mData!=null?mData.size():mTvliveData.getList().size() ;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvListAdapter.ViewHolder(parent, R.layout.item_tvlist);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mData is checked first, so when both sources are set the tvListRes branch wins, matching
        // getItemCount.
        if (mData!=null){
            holder.tvlist_li2.setVisibility(View.GONE);
            holder.rv_title.setVisibility(View.GONE);
            holder.TVlist_textview.setText(mData.get(position).getTitle());
            Glide.with(getContext())
                    .load(mData.get(position).getImages())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.TVlist_image)
            ;
        }else {

            // Only row 0 shows the title and content header; a recycled header row hides it again.
            if (position==0){
                holder.rv_title.setVisibility(View.VISIBLE);
                holder.tv_title.setText(mTvliveData.getTitle());
                holder.tv_content.setText(mTvliveData.getContent());
            } else {
                holder.rv_title.setVisibility(View.GONE);
            }



            holder.tvlist_li.setVisibility(View.GONE);
            // The listener is replaced on each bind and captures this call's position, so a tap
            // reports the row last bound into this holder.
            holder.tvlist_li2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onitemClick!=null){
                        onitemClick.Itemclic(position);
                    }
                }
            });
            // Row 0 also shows list entry 0, so the header sits above the first entry rather than
            // taking its place, and the count stays the list length.
            holder.tvlist_textview.setText(mTvliveData.getList().get(position).getTitle());
            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+mTvliveData.getList().get(position).getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.tvlist_image)
            ;
        }
    }


    /**
     * Holds the views for both modes; names that differ only in case belong to different modes:
     * TV-prefixed views are filled from mData, lower-case ones from mTvliveData.
     */
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView tvlist_textview;
        TextView TVlist_textview;
        TextView tv_title;
        TextView tv_content;
        XCRoundRectImageView tvlist_image;
        LinearLayout tvlist_li;
        LinearLayout tvlist_li2;
        LinearLayout rv_title;
        XCRoundRectImageView TVlist_image;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            tvlist_textview=itemView.findViewById(R.id.tvlist_textview);
            TVlist_textview=itemView.findViewById(R.id.TVlist_textview);
            tvlist_li=itemView.findViewById(R.id.tvlist_li);
            tvlist_li2=itemView.findViewById(R.id.tvlist_li2);
            TVlist_image=itemView.findViewById(R.id.TVlist_image);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_content=itemView.findViewById(R.id.tv_content);
            rv_title=itemView.findViewById(R.id.rv_title);
            tvlist_image=itemView.findViewById(R.id.tvlist_image);
        }



    }
}
