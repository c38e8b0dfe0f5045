/*
 * Shows quick news items as rows with a rounded thumbnail, a title and a formatted publish time. A
 * row tap records a JSON snapshot of the item through HistoryData, keyed by indexid, before
 * navigating. It then opens WebActivity on the item's ref when isref is "1", or otherwise on an
 * article address assembled from url and indexid.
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
import com.company.chaozhiyang.http.bean.QuickItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickAdapter extends MyRecyclerViewAdapter<QuickItem,QuickAdapter.ViewHolder>{

    public QuickAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent,R.layout.item_news_quickly);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the listener set below can capture this row's item. Rebinding sets
        // a fresh listener, so a recycled row always opens its current item.
        final QuickItem item = getData().get(position);
        ImageLoader.loadRoundImage(holder.mImage,"https://api.newsportal.example/" + item.getWebimg(),10.0F);
        // This uses the same 10.0F radius as the image load above, so change both together when
        // adjusting corners.
        new SetRadiusUtils().setRadius(holder.mImage,10.0F);
        holder.mTxTitle.setText(item.getTitle());
        // adddate is parsed as epoch milliseconds, and non-numeric or null text throws
        // NumberFormatException. Formatting uses the device time zone, so 0 shows as "1970-01-01
        // 00:00" on a UTC device.
        long time = Long.parseLong(item.getAdddate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String serverTime = simpleDateFormat.format(new Date(time));
        holder.mTxTime.setText(serverTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A null value drops its key from the object, and any JSONException is
                    // ignored, so whatever was put is still stored.
                    jsonObject.put("title",item.getTitle());
                    jsonObject.put("webimg",item.getWebimg());
                    jsonObject.put("isref",item.getIsref());
                    jsonObject.put("ref",item.getRef());
                    jsonObject.put("url",item.getUrl());
                    jsonObject.put("newsid",item.getIndexid());
                } catch (JSONException e) {

                }
                HistoryData.setData(getContext(),item.getIndexid(),jsonObject.toString());
                // The null check comes first because equals on a null isref would throw. Any value
                // other than "1" builds the address, so url "local" with indexid "7" ends in
                // "news/local_7.html".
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
