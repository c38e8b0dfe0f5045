/*
 * Shows entries of a newListRes as RecyclerView rows with a title, a publisher name and an
 * optional rounded image. Each bind looks up the two text views again and sets them from the entry
 * at that position. The image is shown only when the entry has a web image path.
 */
package com.company.chaozhiyang.ui.adapter.czy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.common.XCRoundRectImageView;
import com.company.chaozhiyang.http.bean.newListRes;
import com.company.chaozhiyang.image.ImageLoader;

public class CzynewsListAdapter extends MyRecyclerViewAdapter<String, CzynewsListAdapter.ViewHolder> {

    public boolean ischeck = false;
    public TextView newslist_textview, pub_newslist_textview;
    public XCRoundRectImageView newslist_image;
    public newListRes mData;

    public CzynewsListAdapter(Context context,newListRes data) {
        super(context);
        mData = data;
    }
    @Override
    public int getItemCount() {
        // A null data object gives no rows.
        return mData != null ? mData.size() : 0;
    }
    @Override
    public CzynewsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CzynewsListAdapter.ViewHolder(parent, R.layout.item_newslist);
    }

    @Override
    public void onBindViewHolder(CzynewsListAdapter.ViewHolder holder, int position) {
        if (mData != null) {
            // recycled holders are rebound without being recreated, so take the views from this holder
            newslist_textview = holder.itemView.findViewById(R.id.newslist_textview);
            pub_newslist_textview = holder.itemView.findViewById(R.id.pub_newslist_textview);
            newslist_textview.setText(mData.get(position).getTitle());
            pub_newslist_textview.setText(mData.get(position).getPubname());
            // TextUtils.isEmpty treats null and empty alike, so either one hides the image; a
            // non-empty path is joined to a fixed base address and loaded.
            if (!TextUtils.isEmpty(mData.get(position).getWebimg())){
                holder.newslist_image.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(holder.newslist_image, "https://api.newsapp.example/" + mData.get(position).getWebimg());
            }else {
                // INVISIBLE keeps the image's space, so rows without a picture keep the same
                // layout, and it resets holders reused from rows that had one.
                holder.newslist_image.setVisibility(View.INVISIBLE);
            }
        }
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        /**
         * Filled by CzynewsListAdapter$ViewHolder_ViewBinding, not by this constructor; bind reads
         * it through the holder, unlike the text views.
         */
        @BindView(R.id.newslist_image)
        XCRoundRectImageView newslist_image;
        ViewHolder(ViewGroup parent, int layoutId) {
             super(parent, layoutId);
            newslist_textview = itemView.findViewById(R.id.newslist_textview);
            pub_newslist_textview = itemView.findViewById(R.id.pub_newslist_textview);
        }
    }
}
