/*
 * A RecyclerView adapter whose rows are mHeaderCount headers, then the data list, then
 * mBottomCount footers. getItemViewType decides which band a position falls in. onCreateViewHolder
 * then calls the matching abstract factory. mBottomCount has no setter in this class; subclasses
 * set it directly.
 */
package com.company.chaozhiyang.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 带头部和底部的 RecyclerView 适配器：mHeaderCount 个头部，然后是数据，最后 mBottomCount 个底部
 */
public abstract class BaseRecyclerMoreViewAdapter<T, VH extends BaseRecyclerMoreViewAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * The ordinals of these constants serve as the view type ints: header 0, content 1, bottom 2.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEADER,
        ITEM_TYPE_CONTENT,
        ITEM_TYPE_BOTTOM
    }

    private final Context mContext;
    private List<T> mDataSet;
    protected int mHeaderCount;
    protected int mBottomCount;

    public BaseRecyclerMoreViewAdapter(Context context) {
        mContext = context;
    }

    public abstract VH onCreateHeaderView(ViewGroup parent);

    public abstract VH onCreateContentView(ViewGroup parent);

    public abstract VH onCreateBottomView(ViewGroup parent);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            return onCreateHeaderView(parent);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            return onCreateBottomView(parent);
        }
        // Any view type other than header or bottom gets a content holder.
        return onCreateContentView(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 header, 3 items and 1 footer, position 0 is a header, positions 1 to 3 are
        // content, position 4 is the footer, and the count is 5.
        if (position < mHeaderCount) {
            return ITEM_TYPE.ITEM_TYPE_HEADER.ordinal();
        } else if (position >= mHeaderCount + getContentCount()) {
            return ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal();
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentCount() + mBottomCount;
    }

    private int getContentCount() {
        // A null list counts as no content rows, so only headers and footers show.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public void setHeaderCount(int count) {
        mHeaderCount = count;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // A list passed to setData may be fixed-size or unmodifiable. It is copied into an
        // ArrayList before addAll, so getData then returns the copy and not the caller's list.
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        } else if (!(mDataSet instanceof ArrayList)) {
            mDataSet = new ArrayList<>(mDataSet);
        }
        // New rows go after the headers and existing items. With 1 header and 3 items, adding 2
        // inserts at positions 4 and 5, and the footers move down.
        int start = mHeaderCount + mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public Context getContext() {
        return mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
