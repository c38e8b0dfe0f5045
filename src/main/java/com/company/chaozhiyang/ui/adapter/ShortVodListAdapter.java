/*
 * Shows a list of short videos: each row gets the item's title, its start time formatted as a
 * date, and an image loaded from the item's path under a fixed host. Tapping a row opens
 * WebActivity, either at the item's own reference link or at a page built from its index id.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.ShortVodListResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShortVodListAdapter extends MyRecyclerViewAdapter<ShortVodListResItem, ShortVodListAdapter.ViewHolder> {

    public ShortVodListAdapter(Context context) {
        super(context);
    }

    @Override
    public ShortVodListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShortVodListAdapter.ViewHolder(parent, R.layout.item_short_vod);
    }

    @Override
    public void onBindViewHolder(ShortVodListAdapter.ViewHolder holder, int position) {
        final ShortVodListResItem item = getData().get(position);

        holder.mTxTitle.setText(item.getTitle());

        // The start date is a millisecond count since the epoch held as a string; a value that is
        // not a plain number throws NumberFormatException here.
        long time = Long.parseLong(item.getStartdate());

        // Formatted in the device's default time zone, so 0 shows as 1970-01-01 00:00 only where
        // that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String serverTime = sdf.format(new Date(time));

        holder.mTxTime.setText(serverTime);

        ImageLoader.loadImage(holder.mImage, "https://api.vodsite.example/" + item.getWebimg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isref equal to "1" means the item links elsewhere; otherwise, for index id 12,
                // the page name ends in vod_12.html.
                if (item.getIsref() != null && item.getIsref().equals("1"))
                    WebActivity.start(getContext(), item.getRef());
                else
                    WebActivity.start(getContext(), "http://www.vodsite.example/news/vod_" + item.getIndexid() + ".html");
            }
        });

    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.short_vod_text_view)
        TextView mTxTitle;
        @BindView(R.id.short_vod_text_view_2)
        TextView mTxTime;
        @BindView(R.id.short_vod_image)
        ImageView mImage;

        ViewHolder(ViewGroup parent, @LayoutRes int id) {
            super(parent, id);
        }
    }
}
