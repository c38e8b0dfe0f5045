/*
 * Shows a list of topic news items with image, title and add date. A tap first saves the item's
 * main fields as a JSON string through HistoryData, then opens WebActivity at the item's reference
 * link or at a page built from its url and index id.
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
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.bean.SpecialResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialAdapter extends MyRecyclerViewAdapter<SpecialResItem, SpecialAdapter.ViewHolder> {

    public SpecialAdapter(Context context) {
        super(context);
    }

    @Override
    public SpecialAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialAdapter.ViewHolder(parent, R.layout.item_news_attention);
    }

    @Override
    public void onBindViewHolder(SpecialAdapter.ViewHolder holder, int position) {

        final SpecialResItem item = getData().get(position);

        ImageLoader.loadImage(holder.mImage, "https://api.vodsite.example/" + item.getWebimg());
        holder.mTxTitle.setText(item.getTitle());
        // The add date is milliseconds since the epoch stored as text; a non-numeric value throws
        // NumberFormatException.
        long time = Long.parseLong(item.getAdddate());

        // Uses the device's default time zone, so the same stored value can show a different hour
        // on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        String serverTime = sdf.format(new Date(time));
        holder.mTxTime.setText(serverTime);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record holds title, webimg, isref, ref, url and the index id under the key
                // newsid.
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
                // Called on every tap, before the navigation, with the index id and the full JSON
                // text.
                HistoryData.setData(getContext(), item.getIndexid() , jsonObject.toString());
                // isref "1" opens the item's own link; otherwise url "abc" with index id "12"
                // gives a page name of abc_12.html.
                if (item.getIsref() != null && item.getIsref().equals("1"))
                    WebActivity.start(getContext(), item.getRef());
                else
                    WebActivity.start(getContext(), "http://www.vodsite.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
            }
        });
    }

    /**
     * Its three views are assigned by SpecialAdapter$ViewHolder_ViewBinding from these IDs.
     */
    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.attentionImage)
        ImageView mImage;
        @BindView(R.id.attentionTitle)
        TextView mTxTitle;
        @BindView(R.id.attentionTime)
        TextView mTxTime;

        ViewHolder(ViewGroup parent, @LayoutRes int id) {
            super(parent, id);
        }
    }
}
