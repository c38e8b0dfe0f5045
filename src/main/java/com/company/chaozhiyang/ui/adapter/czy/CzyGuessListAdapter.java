/*
 * Shows entries of a guessListRes as RecyclerView rows, each with a publisher name, a circular
 * head image and a subscribe button. onBindViewHolder looks up the row's views, fills them from
 * the entry at that position and attaches two click handlers. These handlers pass the holder and
 * position to the listeners set through setOnImageClickListener and setOnItemClickListener. The
 * adapter's view fields are shared by all rows and hold whichever holder was last created or
 * bound, so they point at one row at a time.
 */
package com.company.chaozhiyang.ui.adapter.czy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.guessListRes;
import com.company.chaozhiyang.http.bean.vodmoreListRes;
import com.company.chaozhiyang.image.ImageLoader;

public class CzyGuessListAdapter extends MyRecyclerViewAdapter<String, CzyGuessListAdapter.ViewHolder> {
    public boolean ischeck = false;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Set from each holder when it is created and again from the holder being bound.
     */
    public Button guess_subscribe;
    public ImageView guesslist_image;
    public TextView guesslist_textview;
    public guessListRes mData;
    public vodmoreListRes mVodmoreData;

    public OnImageClickListener mOnImageClickListener;

    public CzyGuessListAdapter(Context context,guessListRes data) {
        super(context);
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.mOnImageClickListener = onImageClickListener;
    }
    @Override
    public int getItemCount() {
        // A null data object gives an empty list; otherwise the count is whatever
        // guessListRes.size reports.
        return mData != null ? mData.size() : 0;
    }
    @Override
    public CzyGuessListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CzyGuessListAdapter.ViewHolder(parent, R.layout.item_guesslist);
    }

    @Override
    public void onBindViewHolder(CzyGuessListAdapter.ViewHolder holder, final int position) {
        if (mData != null) {
            // recycled holders are rebound without being recreated, so take the views from this holder
            guess_subscribe = holder.itemView.findViewById(R.id.guess_subscribe);
            guesslist_image = holder.itemView.findViewById(R.id.guesslist_image);
            guesslist_textview = holder.itemView.findViewById(R.id.guesslist_textview);
            guesslist_textview.setText(mData.get(position).getPubname());
            // Headimg is a relative path, joined to a fixed base address and then loaded as a
            // circle.
            ImageLoader.loadCircleImage(guesslist_image, "https://api.newsapp.example/" + mData.get(position).getHeadimg());
            // The position is captured at bind time, so a tap reports the position this row had
            // when it was last bound.
            guesslist_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the listener without a null check, so a tap before
                    // setOnImageClickListener throws.
                    mOnImageClickListener.onItemClick(holder, position);
                }
            });
            guess_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The subscribe button reports to the item listener, not the image listener;
                    // both callbacks get the same holder and position.
                    mOnItemClickListener.onItemClick(holder, position);
                }
            });
        }
    }

    /**
     * Inner (non-static) class, so its constructor can write the adapter's shared view fields as
     * each row is inflated.
     */
    public class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            guess_subscribe  = itemView.findViewById(R.id.guess_subscribe);
            guesslist_image = itemView.findViewById(R.id.guesslist_image);
            guesslist_textview = itemView.findViewById(R.id.guesslist_textview);
        }
    }

    /**
     * Receives taps on a row's subscribe button.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }

    /**
     * Receives taps on a row's head image.
     */
    public interface OnImageClickListener {
        void onItemClick(ViewHolder holder, int position);
    }
}
