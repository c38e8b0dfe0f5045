/*
 * Lists short videos as rows that hold only a rounded thumbnail, and opens the video's page when a
 * row is tapped. Each bind takes the item at the same position in getData.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.helper.SetRadiusUtils;
import com.company.chaozhiyang.http.bean.ShortVodListResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

public class ListVideoAdapter extends MyRecyclerViewAdapter<ShortVodListResItem, ListVideoAdapter.ViewHolder> {

    public ListVideoAdapter(Context context) {
        super(context);
    }


    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.videomorelist_image)
        ImageView mImage;

        ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_video_list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShortVodListResItem item = getData().get(position);
        // startdate must parse as a long; Long.parseLong throws on null or non-digit text, which
        // fails the bind.
        long time = Long.parseLong(item.getStartdate());
        // The image is requested with radius 10, and the view's own radius is then set to 10 as
        // well.
        ImageLoader.loadRoundImage(holder.mImage, "https://api.newsportal.example/" + item.getWebimg(), 10);
        new SetRadiusUtils().setRadius(holder.mImage, 10);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An isref of "1" opens ref as given. Otherwise the page is built from the index
                // id alone; for example, index id "7" gives .../news/vod_7.html.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getContext(), item.getRef());
                }else {
                    WebActivity.start(getContext(), "http://www.newsportal.example/news/vod_" + item.getIndexid()  + ".html");
                }

            }
        });

    }


}
