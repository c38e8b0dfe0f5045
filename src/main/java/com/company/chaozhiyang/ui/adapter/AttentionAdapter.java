/*
 * Lists followed news items, each row showing an image, a title and a formatted time. Tapping a
 * row records the item as JSON in HistoryData under its indexid. It then opens WebActivity, either
 * on the item's ref link or on a news page path built from url and indexid.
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
import com.company.chaozhiyang.http.bean.AttentionItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionAdapter extends MyRecyclerViewAdapter<AttentionItem, AttentionAdapter.ViewHolder> {

    public AttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public AttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionAdapter.ViewHolder(parent, R.layout.item_news_attention);
    }

    @Override
    public void onBindViewHolder(AttentionAdapter.ViewHolder holder, int position) {
        final AttentionItem item = getData().get(position);
        // The image path from the item is appended to a fixed host prefix.
        ImageLoader.loadImage(holder.mImage, "https://api.mediaportal.example/" + item.getWebimg());
        holder.mTxTitle.setText(item.getTitle());
        // adddate holds epoch milliseconds as text, and a non-numeric value makes parseLong throw
        // during binding. Example: "0" formats as 1970-01-01 00:00 in UTC, shifted by the device
        // time zone.
        long time = Long.parseLong(item.getAdddate());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String serverTime = sdf.format(new Date(time));
        holder.mTxTime.setText(serverTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored JSON keeps the item's indexid under the key "newsid". If a put
                // throws, the fields added so far are still stored.
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("title", item.getTitle());
                    jsonObject.put("webimg", item.getWebimg());
                    jsonObject.put("isref", item.getIsref());
                    jsonObject.put("ref", item.getRef());
                    jsonObject.put("url", item.getUrl());
                    jsonObject.put("newsid", item.getIndexid());
                } catch (JSONException e) {

                }
                HistoryData.setData(getContext(), item.getIndexid(), jsonObject.toString());
                // An isref of "1" opens ref directly. A null or any other value builds the page
                // path; for example, url "abc" and indexid "42" give abc_42.html.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getContext(), item.getRef());
                } else {
                    WebActivity.start(getContext(), "http://www.mediaportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                }
            }
        });
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.attentionImage)
        ImageView mImage;
        @BindView(R.id.attentionTitle)
        TextView mTxTitle;
        @BindView(R.id.attentionTime)
        TextView mTxTime;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

}
