/*
 * Binds a list of AMap PoiItem search results to RecyclerView rows, optionally preceded by one row
 * for a current location held in a LocationHis. onCreateViewHolder inflates each row and registers
 * the adapter itself as that row's click listener. onBindViewHolder fills the holder's two text
 * views and its check mark. onClick maps the tapped view back to its adapter position and passes
 * it to the listener set through setOnItemClick. When the current-location row is present,
 * reported positions count it, so position 1 refers to list element 0.
 */
package com.company.chaozhiyang.ui.adapter.Location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.company.chaozhiyang.R;

import java.util.List;

public class LocationRecycleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * Held only so onClick can ask it for the position of a tapped row view; it should be the
     * RecyclerView showing these rows, or positions come from the wrong view.
     */
    private RecyclerView recyclerView;
    /**
     * Not copied: the adapter reads the caller's list at count and bind time, so changes to it
     * appear after a notify call.
     */
    private List<PoiItem> list;
    private Context context;
    private LayoutInflater layoutInflater;
    private LocationRecyOnItemClickListener recyOnItemClickListener;
    private LocationRecyOnClickListener recyOnClickListener;
    private LocationHis currentLocation;

    //构造函数
    public LocationRecycleViewAdapter(Context context, RecyclerView recyclerView, List<PoiItem> list) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.context = context;
        //LayoutInflater是用来找res/layout/下的xml布局文件，并且实例化
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * With currentLocation set, row 0 is the current position and every PoiItem shifts down
     * by one row.
     */
    public LocationRecycleViewAdapter(Context context, RecyclerView recyclerView, List<PoiItem> list, LocationHis currentLocation) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.context = context;
        this.currentLocation = currentLocation;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = layoutInflater.inflate(R.layout.item_location_list, parent, false);
        //通过inflate方法将自定义的布局(res/layout/item_location_list.xml)转化成视图，传入onCreateViewHolder(ViewGroup parent, int viewType)方法中的parent已经是RecyclerView
        //inflate(int resource, ViewGroup root, boolean attachToRoot),第三个表示是否添上根节点（parent），这个只能传false，否则报错。
        LocationRecyclerViewHolder mViewHolder = new LocationRecyclerViewHolder(mView);
        mView.setOnClickListener(this);
        //创建了所实例的布局的ViewHolder，这样相当于实现了对布局的复用。同时设置了监听器
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationRecyclerViewHolder viewHolder = (LocationRecyclerViewHolder) holder;
        // With a current location, row 0 shows its address name, a fixed label and a visible check
        // mark. Other rows show a POI title and one line of province, city, ad name and snippet
        // joined with no separator, with the check hidden.
        if (currentLocation != null) {
            if (position == 0) {
                viewHolder.online_user_list_item_textview.setText(currentLocation.getAddress_name());
                viewHolder.online_user_list_item_textview2.setText("[当前位置]");
                viewHolder.checkImg.setVisibility(View.VISIBLE);
            } else {
                // Shifted by one for the extra row: with a current location, adapter position 3
                // shows list element 2.
                PoiItem poiItem = list.get(position - 1);
                viewHolder.online_user_list_item_textview.setText(poiItem.getTitle());
                viewHolder.online_user_list_item_textview2.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                // Set INVISIBLE explicitly because holders are reused; a holder last bound as row
                // 0 would otherwise keep its check mark.
                viewHolder.checkImg.setVisibility(View.INVISIBLE);
            }
        } else {
            PoiItem poiItem = list.get(position);
            viewHolder.online_user_list_item_textview.setText(poiItem.getTitle());
            viewHolder.online_user_list_item_textview2.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            viewHolder.checkImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the extra current-location row: 5 POIs give 6 rows with a location
        // and 5 without.
        if (currentLocation != null){
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (recyOnItemClickListener != null) {
            // This is the adapter position, so with a current location row 0 is that location and
            // position n is list element n-1.
            int itemPosition = recyclerView.getChildPosition(v);
            //getChildPosition是RecyclerView获取子View的位置
            recyOnItemClickListener.onItemClick(v, itemPosition);
        }
    }

    //提供给外部调用的接口，这样外部的activity就可以通过接口来set点击与监听事件
    public void setOnItemClick(LocationRecyOnItemClickListener onItemClick) {
        this.recyOnItemClickListener = onItemClick;
    }

    public void setOnRecyClick(LocationRecyOnClickListener onClick) {
        this.recyOnClickListener = onClick;
    }

    /**
     * Callback for row taps, receiving the tapped row view and its adapter position.
     */
    public interface LocationRecyOnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface LocationRecyOnClickListener {
        void OnRecyClick(View view, int position);
    }

}
