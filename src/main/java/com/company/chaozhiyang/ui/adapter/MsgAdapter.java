/*
 * Shows message rows. Each row holds the message content, then the publisher name with a month-day
 * stamp appended, plus a delete control. Tapping delete reports the row's bound position to the
 * listener given to setOnItemClickListener, so that listener must be set before any delete tap.
 * parseTime turns the stored date text into the stamp.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyRecyclerViewAdapter;
import com.company.chaozhiyang.http.bean.MymsgRes;
import com.company.chaozhiyang.ui.activity.MsgActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MsgAdapter extends MyRecyclerViewAdapter<MymsgRes,MsgAdapter.ViewHolder>{
    public boolean ischeck=false;
    MsgAdapter.OnItemClickListener listener;
    MsgActivity msgActivity;
    /**
     * Callback for the delete control; it receives the position the row had when it was last
     * bound.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(MsgAdapter.OnItemClickListener listener) {
        this.listener=listener;
    }
    public MsgAdapter(MsgActivity context) {
        super(context);
        msgActivity=context;
    }



    public MsgAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgAdapter.ViewHolder(parent,R.layout.item_msg);
    }

    public void onBindViewHolder(MsgAdapter.ViewHolder holder, int position) {
        MymsgRes item = getData().get(position);
        holder.msg_content_textview.setText(item.getContent());
        // No separator is inserted, so a pubname of "Desk" with a date of 5 March gives
        // "Desk03-05".
        holder.msg_pubname_textview.setText(item.getPubname()+parseTime(item.getAdddate()));
        holder.msg_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. Each rebind replaces this listener
                // with one that holds the new position.
                listener.onItemClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }


    class ViewHolder extends MyRecyclerViewAdapter.ViewHolder{
        @BindView(R.id.msg_content_textview)
        TextView msg_content_textview;
        @BindView(R.id.msg_delete)
        TextView msg_delete;
        @BindView(R.id.msg_pubname_textview)
        TextView msg_pubname_textview;




        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

    }
    // Turns a JavaScript-style date string into "MM-dd"; falls back to the current date if it can't be parsed
    public String parseTime(String dateText){
        // The GMT offset and the zone name in quotes are literal text. They must match exactly and
        // are not applied, so the date is read in the device's default time zone. For example,
        // "Tue Mar 05 2019 14:30:00 " followed by the quoted suffix parses to 5 March.
        SimpleDateFormat sdf=new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT+0800 (中国标准时间)'", Locale.US);
        Date date=new Date();
        try {

            date=sdf.parse(dateText);
        } catch (ParseException e) {
        }
        // Output uses the device's default locale, so the example above gives "03-05".
        sdf=new SimpleDateFormat("MM-dd");
        return sdf.format(date);
    }
}
