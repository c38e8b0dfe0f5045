/*
 * Binds TvTlistItem rows from the base adapter's getData() to a layout showing a title, a
 * formatted start time and a Glide image fetched from a fixed host prefix plus the item's webimg
 * path. A tap records the item as JSON through HistoryData under its index id, then opens
 * WebActivity on either the item's ref link or a news page address built from url and index id.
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
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.bean.TvTlistItem;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TvListActAdapter extends MyRecyclerViewAdapter<TvTlistItem, TvListActAdapter.ViewHolder> {

    public TextView tv_content;
    public boolean ischeck=false;
    public LinearLayout rv_title;
    ACache aCache;
    Context context;

    public TvListActAdapter( Context context) {
        super(context);
        aCache = ACache.get(context);
        this.context = context;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvListActAdapter.ViewHolder(parent, R.layout.item_tvlist_act);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows come from getData(). A null entry leaves the holder as it was last bound, so it
        // keeps its old text, image and click listener.
        TvTlistItem item= getData().get(position);
        if (item!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", item.getTitle());
                        jsonObject.put("webimg", item.getWebimg());
                        jsonObject.put("isref", item.getIsref());
                        jsonObject.put("ref", item.getRef());
                        jsonObject.put("url", item.getUrl());
                        jsonObject.put("newsid", item.getIndexid());
                        // History is saved before WebActivity starts. A JSONException thrown by
                        // any put above skips both the save and the navigation.
                        HistoryData.setData(context, item.getIndexid(), jsonObject.toString());
                        // Only the exact string "1" selects the ref link. Null or any other value
                        // falls through to the built address: for example, url "abc" and index id
                        // 42 give a path ending in news/abc_42.html.
                        if (item.getIsref() != null&&item.getIsref().equals("1")) {
                            WebActivity.start(context, item.getRef());
                        } else {
                            WebActivity.start(context, "http://www.tvportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                        }
                    } catch (JSONException e) {
                    }
                }
            });
            // startdate must be a decimal string of milliseconds since the epoch, or parseLong
            // throws NumberFormatException. SimpleDateFormat uses the device's default time zone,
            // so 60000 shows as 1970-01-01 00:01 only where that zone is UTC.
            long time = Long.parseLong(item.getStartdate()) ;
            String serverTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(time));
            holder.tvtime_textview.setText(""+serverTime);
            holder.tvlist_textview.setText(item.getTitle());
            Glide.with(getContext())
                    .load("https://api.tvportal.example/"+item.getWebimg())
                    .placeholder(R.mipmap.icon_error_nerwork)
                    .into(holder.tvlist_image)
            ;
        }
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        TextView tvlist_textview;
        TextView tvtime_textview;
        XCRoundRectImageView tvlist_image;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            tvlist_textview=itemView.findViewById(R.id.tvlist_textview);
            tvtime_textview=itemView.findViewById(R.id.tvtime_textview);
            tvlist_image=itemView.findViewById(R.id.tvlist_image);

        }



    }
}
