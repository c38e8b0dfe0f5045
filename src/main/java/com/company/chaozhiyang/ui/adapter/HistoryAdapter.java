/*
 * Shows history entries as rows with a title, a thumbnail and a selection checkbox, and opens the
 * entry's page when a row is tapped. Each bind reads the item at the same position from getData
 * and loads its image. It shows or hides the checkbox according to the host activity's ischeck
 * field and mirrors the item's own clicked flag into the box. Ticking a box flips that flag on the
 * item and redraws the whole list.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.MyhistoryRes;
import com.company.chaozhiyang.ui.activity.MineAcy.HistoryActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;

public class HistoryAdapter extends MyRecyclerViewAdapter<MyhistoryRes, HistoryAdapter.ViewHolder> {
    /**
     * Host activity, kept so that binding can read its ischeck field.
     */
    HistoryActivity historyActivity;

    public boolean ischeck = false;

    public HistoryAdapter(HistoryActivity context) {
        super(context);
        this.historyActivity = context;
    }

    /**
     * Stores the flag and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void isIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }


    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {

        @BindView(R.id.collect_textview)
        TextView collect_textview;

        @BindView(R.id.collect_cb)
        CheckBox collect_cb;

        @BindView(R.id.collect_image)
        ImageView collect_image;


        ViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_collect);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // There is no header offset: adapter position and data index are the same.
        final MyhistoryRes item = getData().get(position);
        holder.collect_textview.setText(item.getTitle());

        holder.collect_cb.setVisibility(View.GONE);
        Glide.with(getContext()).load("https://api.newsportal.example/"+item.getWebimg()).placeholder(R.mipmap.icon_error_nerwork).into(holder.collect_image);

        if (!historyActivity.ischeck) {
            //关闭checkBox
            holder.collect_cb.setVisibility(View.GONE);

        } else {
            //打开checkBox
            holder.collect_cb.setVisibility(View.VISIBLE);
        }
        // Rows are recycled, so both states are set here; otherwise a reused checkbox would keep
        // the previous item's tick.
        if (item.isCLick()) {

            holder.collect_cb.setChecked(true);
        } else {
            holder.collect_cb.setChecked(false);

        }

        //checkbox点击事件
        holder.collect_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection lives on the item rather than on the view, so it survives
                // recycling and the next bind redraws it.
                item.setCLick(!item.isCLick());
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An isref of "1" opens ref as given. Anything else, including null, builds the
                // article address; for example, url "abc" and newsid "42" give
                // .../news/abc_42.html.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getContext(), item.getRef());
                } else {
                    WebActivity.start(getContext(), "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getNewsid() +".html");

                }

            }
        });

    }


}
