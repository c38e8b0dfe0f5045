/*
 * Adapter base class that holds a data list and an optional item-click listener. addData appends
 * and notifies only the inserted range. The inner ViewHolder reads the adapter's listener and its
 * attached RecyclerView, so clicks report the RecyclerView, the item view and the position.
 * onAttachedToRecyclerView and onDetachedFromRecyclerView keep that RecyclerView reference
 * current.
 */
package com.company.chaozhiyang.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : RecyclerView 适配器基类：数据列表和条目点击
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private List<T> mDataSet;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置新的数据（null 清空）；传入的列表被直接持有，不会增删
     */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // A fixed-size or unmodifiable list from setData is first copied into an ArrayList so
        // addAll cannot fail. After that, getData returns the copy.
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        } else if (!(mDataSet instanceof ArrayList)) {
            mDataSet = new ArrayList<>(mDataSet);
        }
        // With 5 items and 3 added, this notifies an insert of 3 at position 5.
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        // Throws if the data is null or the position is out of range.
        return mDataSet.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach, so a click arriving afterwards would report a null RecyclerView.
        mRecyclerView = null;
    }

    /**
     * 设置条目点击监听（在创建条目之前设置）
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is checked only when the holder is built. Holders created before
            // setOnItemClickListener never respond to clicks.
            if (mItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // getLayoutPosition is negative (NO_POSITION) while the item is being removed or laid
            // out, and such clicks are dropped.
            if (mItemClickListener != null && position >= 0) {
                mItemClickListener.onItemClick(mRecyclerView, v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
