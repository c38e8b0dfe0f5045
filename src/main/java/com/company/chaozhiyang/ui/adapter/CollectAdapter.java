/*
 * Lists the user's favourites for CollectActivity, each with an image, a title and a selection
 * checkbox. The checkbox is shown only while the activity's ischeck flag is true. Its checked
 * state mirrors the item's isCLick flag, which a tap on the box toggles. Tapping the row stores
 * the favourite as JSON in HistoryData under its newsid and opens it in WebActivity.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.bean.MyfavRes;
import com.company.chaozhiyang.ui.activity.MineAcy.CollectActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectAdapter extends MyRecyclerViewAdapter<MyfavRes, CollectAdapter.ViewHolder> {
    /**
     * Set through isIscheck. onBindViewHolder reads the activity's ischeck instead, so the rows
     * follow the activity's flag.
     */
    public boolean ischeck = false;
    /**
     * Kept as the concrete activity type so binding can read its public ischeck field.
     */
    CollectActivity collectActivity;

    public CollectAdapter(CollectActivity context) {
        super(context);
        collectActivity = context;
    }

    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        // Rebinds every row so checkbox visibility is recomputed.
        notifyDataSetChanged();
    }

    @Override
    public CollectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectAdapter.ViewHolder(parent, R.layout.item_collect);
    }

    @Override
    public void onBindViewHolder(CollectAdapter.ViewHolder holder, final int position) {
        final MyfavRes res = getData().get(position);
        holder.collect_textview.setText(res.getTitle());
        holder.collect_cb.setVisibility(View.GONE);
        // Loads the image from the fixed host prefix plus webimg, with a placeholder shown while
        // it loads.
        Glide.with(getContext())
                .load("https://api.mediaportal.example/" + res.getWebimg()).placeholder(R.mipmap.icon_error_nerwork)
                .into(holder.collect_image);
        // the checkbox is only shown while the activity is in edit mode
        if (!collectActivity.ischeck) {
            holder.collect_cb.setVisibility(View.GONE);
        } else {
            holder.collect_cb.setVisibility(View.VISIBLE);
        }
        // The checked state is set on every bind because recycled holders keep the previous row's
        // state.
        if (res.isCLick()) {
            holder.collect_cb.setChecked(true);
        } else {
            holder.collect_cb.setChecked(false);
        }
        holder.collect_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap flips the model flag and rebinds all rows, so the box is redrawn from
                // isCLick rather than from its own toggle.
                res.setCLick(!res.isCLick());
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", res.getTitle());
                    jsonObject.put("webimg", res.getWebimg());
                    jsonObject.put("isref", res.getIsref());
                    jsonObject.put("ref", res.getRef());
                    jsonObject.put("url", res.getUrl());
                    jsonObject.put("newsid", res.getNewsid());
                    // Unlike the other list adapters here, the stored entry also carries "check"
                    // set to false.
                    jsonObject.put("check", false);
                } catch (JSONException e) {

                }
                HistoryData.setData(getContext(), res.getNewsid(), jsonObject.toString());
                // Comparing with "1".equals tolerates a null isref, which then falls through to
                // the built page path.
                if ("1".equals(res.getIsref())) {
                    WebActivity.start(getContext(), res.getRef());
                } else {
                    WebActivity.start(getContext(), "http://www.mediaportal.example/news/" + res.getUrl() + "_" + res.getNewsid() + ".html");
                }
            }
        });
    }

    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.collect_cb)
        CheckBox collect_cb;
        @BindView(R.id.collect_image)
        ImageView collect_image;
        @BindView(R.id.collect_textview)
        TextView collect_textview;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
    }

}
