/*
 * Lists quick-news items in two row shapes: a text-only row when the item has no image, and
 * otherwise an image row with a rounded picture and a formatted time. getItemViewType and
 * onBindViewHolder apply the same emptiness test on webimg, so the layout a holder was created
 * with matches the branch that binds it. Either row, when tapped, records the item as JSON in
 * HistoryData under its indexid. It then opens WebActivity on the ref link or on a page path built
 * from url and indexid.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.helper.SetRadiusUtils;
import com.company.chaozhiyang.http.bean.FasNewsItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FastNewsAdapter extends MyRecyclerViewAdapter<FasNewsItem, FastNewsAdapter.ViewHolder> {

    public FastNewsAdapter(Context context) {
        super(context);
    }

    // 1: text-only item without image, 0: item with image
    @Override
    public int getItemViewType(int position) {
        final FasNewsItem item = getData().get(position);
        // TextUtils.isEmpty treats null and "" alike, so both give type 1.
        if (TextUtils.isEmpty(item.getWebimg())) {
            return 1;
        }
        return 0;
    }

    @Override
    public FastNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates item_news; every other value inflates item_news_img.
        if (viewType == 1) {
            return new FastNewsAdapter.ViewHolder(parent, R.layout.item_news);
        }
        return new FastNewsAdapter.ViewHolder(parent, R.layout.item_news_img);
    }

    @Override
    public void onBindViewHolder(FastNewsAdapter.ViewHolder holder, int position) {
        final FasNewsItem item = getData().get(position);
        // This test must agree with getItemViewType. If the two differed, a row could be bound as
        // an image row on a holder built from the text-only layout.
        if (TextUtils.isEmpty(item.getWebimg())) {
            // Text rows set only the title; the time and image keep whatever the layout gives
            // them.
            holder.mTxTitle.setText(item.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    if (item.getIsref() != null && item.getIsref().equals("1")) {
                        WebActivity.start(getContext(), item.getRef());
                    } else {
                        WebActivity.start(getContext(), "http://www.mediaportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                    }
                }
            });
        } else {
            holder.mTxTitle.setText(item.getTitle());
            // Both the rounded image load and SetRadiusUtils apply the same 10f radius to this
            // image view.
            ImageLoader.loadRoundImage(holder.mImage,"https://api.mediaportal.example/" + item.getWebimg(),10f);
            new SetRadiusUtils().setRadius(holder.mImage,10f);
            // adddate is epoch milliseconds as text, and parseLong throws on a non-numeric value.
            // Example: "60000" shows as 1970-01-01 00:01 in UTC, shifted to the device zone.
            long time = Long.parseLong(item.getAdddate());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String serverTime = sdf.format(new Date(time));
            holder.mTxTime.setText(serverTime);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same handler as in the text-only branch: a failed put leaves a
                    // partial object, which is still stored under indexid.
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
                    // An isref of "1" opens ref. A null or any other value opens the path built as
                    // url + "_" + indexid + ".html"; for example, url "abc" and indexid "42" give
                    // abc_42.html.
                    if (item.getIsref() != null && item.getIsref().equals("1")) {
                        WebActivity.start(getContext(), item.getRef());
                    } else {
                        WebActivity.start(getContext(), "http://www.mediaportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                    }
                }
            });
        }


    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.fastNewTextView)
        TextView mTxTitle;
        @BindView(R.id.fastNewTextQuickTime)
        TextView mTxTime;
        @BindView(R.id.fastNewQuickImage)
        ImageView mImage;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

}
