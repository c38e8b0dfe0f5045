/*
 * Shows search results held by the base adapter as rows with a rounded image, a title and a
 * formatted time, and opens the article when a row is tapped. On each tap the item's fields are
 * packed into a JSON string and passed to HistoryData.setData with the item's index id.
 * WebActivity is then started with either the item's ref address or a page address built from its
 * url and index id.
 */
package com.company.chaozhiyang.ui.adapter.czy;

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

public class SearchCzyAdapter extends MyRecyclerViewAdapter<SearchResItem, SearchCzyAdapter.ViewHolder> {

    public SearchCzyAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchCzyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchCzyAdapter.ViewHolder(parent, R.layout.item_news_quickly);
    }

    @Override
    public void onBindViewHolder(SearchCzyAdapter.ViewHolder holder, int position) {
        final SearchResItem item = getData().get(position);
        ImageLoader.loadRoundImage(holder.mImage, "https://api.newsapp.example/" + item.getWebimg(),5);
        new SetRadiusUtils().setRadius(holder.mImage,5);
        holder.mTxTitle.setText(item.getTitle());
        // Parsed as epoch milliseconds for Date; a null or non-numeric adddate makes parseLong
        // throw while binding.
        long time = Long.parseLong(item.getAdddate());
        // Formats in the device's default time zone and locale, to minute precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String serverTime = format.format(new Date(time));
        holder.mTxTime.setText(serverTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title",item.getTitle());
                    jsonObject.put("webimg",item.getWebimg());
                    jsonObject.put("isref",item.getIsref());
                    jsonObject.put("ref",item.getRef());
                    jsonObject.put("url",item.getUrl());
                    jsonObject.put("newsid",item.getIndexid());
                } catch (JSONException ignored) {
                }
                HistoryData.setData(getContext(), item.getIndexid(), jsonObject.toString());
                // Only an isref of exactly "1" opens ref; null or any other value builds the page
                // address from url and index id.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getContext(), item.getRef());
                } else {
                    WebActivity.start(getContext(), "http://www.newsapp.example/news/"+item.getUrl()+"_"+item.getIndexid()+".html");
                }
            }
        });
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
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
