/*
 * Positions run headers first, then the wrapped adapter's rows, then footers. Each header and
 * footer view gets its own view type key, which onCreateViewHolder uses to return that same view
 * in a plain holder; other types go to the wrapped adapter. An observer registered while attached
 * forwards the wrapped adapter's changes with the header count added. Adding or removing a header
 * or footer triggers a full refresh.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and shows header views before its rows and footer views after them. Changes
 * the wrapped adapter reports are passed on, shifted past the headers.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer type keys start at these values and grow by one per added view; a wrapped
     * adapter using the same numbers would clash.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 10000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 20000000;

    private final RecyclerView.Adapter mAdapter;
    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFooterViews = new SparseArray<>();
    /**
     * Keys are never reused after a removal, so each added view gets a new type.
     */
    private int mHeaderKey = BASE_ITEM_TYPE_HEADER;
    private int mFooterKey = BASE_ITEM_TYPE_FOOTER;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions shift by the header count: with 2 headers, a change at inner 0
            // becomes position 2.
            notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView reports moves one item at a time, so only the shifted from and to
            // positions are passed on.
            notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
        }
    };

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            // keyAt follows ascending key order and keys grow as views are added, so headers
            // appear in the order they were added.
            return mHeaderViews.keyAt(position);
        }
        int inner = position - headers;
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        // For 1 header, 3 rows and 1 footer, position 4 gives inner 3, which is footer index 0.
        return mFooterViews.keyAt(inner - mAdapter.getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header or footer type maps to its stored View, and that same instance goes into the
        // holder, so each such type can back only one holder.
        View fixed = mHeaderViews.get(viewType);
        if (fixed == null) {
            fixed = mFooterViews.get(viewType);
        }
        if (fixed != null) {
            return new RecyclerView.ViewHolder(fixed) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - mHeaderViews.size();
        // Header and footer holders are not bound; their views are shown as given.
        if (inner >= 0 && inner < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The observer is registered only while attached and removed in
        // onDetachedFromRecyclerView, so a detached wrapper stops forwarding.
        mAdapter.registerAdapterDataObserver(mObserver);
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    public void addHeaderView(View view) {
        // A view already present is ignored, so adding it twice does not show it twice.
        if (mHeaderViews.indexOfValue(view) < 0) {
            mHeaderViews.put(mHeaderKey++, view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (mFooterViews.indexOfValue(view) < 0) {
            mFooterViews.put(mFooterKey++, view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOfValue(view);
        if (index >= 0) {
            // removeAt keeps the other keys, so the remaining views keep their types and order.
            mHeaderViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        int index = mFooterViews.indexOfValue(view);
        if (index >= 0) {
            mFooterViews.removeAt(index);
            notifyDataSetChanged();
        }
    }
}
