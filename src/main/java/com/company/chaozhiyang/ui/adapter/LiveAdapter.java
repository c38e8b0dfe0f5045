/*
 * Lists live entries as rows with a title, a start time and a cover image, and opens the entry's
 * page on tap. Each bind reads the item at the same position in getData, formats its startdate as
 * a date and time, and loads the image from the API host.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.common.XCRoundRectImageView;
import com.company.chaozhiyang.http.bean.liveListResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveAdapter extends MyRecyclerViewAdapter<liveListResItem, LiveAdapter.ViewHolder> {

    public LiveAdapter(Context context) {
        super(context);
    }


    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.short_vod_text_view)
        TextView mTxTitle;
        @BindView(R.id.short_vod_text_view_2)
        TextView mTxTime;
        @BindView(R.id.short_vod_image)
        XCRoundRectImageView mImage;


        ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_short_vod);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final liveListResItem item = getData().get(position);
        holder.mTxTitle.setText(item.getTitle());
        // startdate is taken as milliseconds since the epoch; a null or non-numeric value throws
        // and fails the bind.
        long time = Long.parseLong(item.getStartdate());
        // Uses the device's default time zone; for example, 1000000000000 in UTC shows 2001-09-09
        // 01:46.
        String serverTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        holder.mTxTime.setText(serverTime);
        // Loaded without a radius argument, unlike the other adapters here; the view itself is an
        // XCRoundRectImageView.
        ImageLoader.loadImage(holder.mImage, "https://api.newsportal.example/" + item.getWebimg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same route as the video list: an isref of "1" opens ref, and anything else opens
                // the vod_ page for the index id.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getContext(), item.getRef());
                }else {
                    WebActivity.start(getContext(), "http://www.newsportal.example/news/vod_" + item.getIndexid()  + ".html");
                }

            }
        });

    }


}
