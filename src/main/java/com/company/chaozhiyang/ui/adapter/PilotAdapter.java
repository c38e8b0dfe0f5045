/*
 * Shows pilot news items as rows with a rounded thumbnail, a title and a publish time. Tapping a
 * row first hands a JSON snapshot of the item to HistoryData under its index id. It then opens
 * WebActivity, either on the item's own ref link or on an article page built from url and indexid.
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
import com.company.chaozhiyang.http.bean.PilotResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PilotAdapter extends MyRecyclerViewAdapter<PilotResItem,PilotAdapter.ViewHolder>{
    public PilotAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PilotAdapter.ViewHolder(parent,R.layout.item_news_quickly);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the click listener below can capture the item bound to this row.
        // Each rebind replaces that listener, so a recycled row never opens its previous item.
        final PilotResItem item = getData().get(position);
        ImageLoader.loadRoundImage(holder.mImage,"https://api.newsportal.example/" + item.getWebimg(),5.0F);
        new SetRadiusUtils().setRadius(holder.mImage,5.0F);
        holder.mTxTitle.setText(item.getTitle());
        // adddate must be a decimal count of epoch milliseconds, or parseLong throws
        // NumberFormatException. It is shown in the device's default time zone, so 3600000 appears
        // as "1970-01-01 01:00" on a UTC device.
        long time = Long.parseLong(item.getAdddate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String serverTime = simpleDateFormat.format(new Date(time));
        holder.mTxTime.setText(serverTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // org.json leaves out a key whose value is null, and the empty catch means the
                    // snapshot is stored even if a put fails.
                    jsonObject.put("title",item.getTitle());
                    jsonObject.put("webimg",item.getWebimg());
                    jsonObject.put("isref",item.getIsref());
                    jsonObject.put("ref",item.getRef());
                    jsonObject.put("url",item.getUrl());
                    jsonObject.put("newsid",item.getIndexid());
                } catch (JSONException e) {

                }
                HistoryData.setData(getContext(),item.getIndexid(),jsonObject.toString());
                // Only the exact string "1" counts as an external reference. null or any other
                // value falls through to the built address, so url "sports" with indexid "42" ends
                // in "news/sports_42.html".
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
