/*
 * Shows search results as rows with a rounded thumbnail, a title and a publish time. Tapping a row
 * first hands a JSON snapshot of the result to HistoryData under its index id. It then opens
 * WebActivity on the result's ref when isref is exactly "1", or otherwise on an article page built
 * from url and indexid.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.helper.SetRadiusUtils;
import com.company.chaozhiyang.http.bean.SearchResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends MyRecyclerViewAdapter<SearchResItem,SearchAdapter.ViewHolder>{

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_news_quickly);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final for capture by the click listener. Because every bind replaces that
        // listener, a recycled row opens only the result it currently shows.
        final SearchResItem item = getData().get(position);
        ImageLoader.loadRoundImage(holder.mImage,"https://api.newsportal.example/" + item.getWebimg(),10.0F);
        // The radius matches the 10.0F given to loadRoundImage, so keep the two values in step.
        new SetRadiusUtils().setRadius(holder.mImage,10.0F);
        holder.mTxTitle.setText(item.getTitle());
        // adddate must hold epoch milliseconds as decimal text, or parseLong throws
        // NumberFormatException. For example, 86400000 shows as "1970-01-02 00:00" on a UTC
        // device.
        long time = Long.parseLong(item.getAdddate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String serverTime = simpleDateFormat.format(new Date(time));
        holder.mTxTime.setText(serverTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Keys whose value is null are left out, and the empty catch lets the snapshot
                    // be stored even after a failed put.
                    jsonObject.put("title",item.getTitle());
                    jsonObject.put("webimg",item.getWebimg());
                    jsonObject.put("isref",item.getIsref());
                    jsonObject.put("ref",item.getRef());
                    jsonObject.put("url",item.getUrl());
                    jsonObject.put("newsid",item.getIndexid());
                } catch (JSONException e) {

                }
                HistoryData.setData(getContext(),item.getIndexid(),jsonObject.toString());
                // Only "1" selects the external ref. Otherwise url "tech" with indexid "15" yields
                // an address ending in "news/tech_15.html".
                if (item.getIsref() != null && item.getIsref().equals("1")){
                    WebActivity.start(getContext(),item.getRef());
                }else {
                    WebActivity.start(getContext(),"http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                }
            }
        });
    }
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder{
        @BindView(R.id.quickImage)
        ImageView mImage;
        @BindView(R.id.quickTitle)
        TextView mTxTitle;
        @BindView(R.id.quickTime)
        TextView mTxTime;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

    }
}
