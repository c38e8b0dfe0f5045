/*
 * Backs an editable, drag-sortable grid of catalog entries. It keeps its own copy of the entries
 * and reports long presses, delete taps and row taps to a SortAdapterListener, while drag code
 * calls back through DragListener to move entries, hide the dragged row and look up positions.
 * Entries whose canedit flag is 0 are fixed: drawn highlighted, with no delete button and no tap
 * action. setEdit switches the other rows between delete mode and tap mode.
 */
package com.company.chaozhiyang.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.http.bean.HomeCatalogResItem;
import com.company.chaozhiyang.ui.drag.DragListener;

import java.util.ArrayList;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> implements DragListener {

    /**
     * Owned copy of the entries; its order is the display order, and drag moves reorder it in
     * place.
     */
    ArrayList<HomeCatalogResItem> lists = new ArrayList<>();
    SortAdapterListener listener;

    /**
     * Entry currently being dragged; while set, its row is laid out as GONE. Matched by identity,
     * not equals.
     */
    private HomeCatalogResItem dragItem = null;
    Context context;
    boolean isEdit = false;

    /**
     * Null or empty input leaves the adapter empty; otherwise the entries are copied, so later
     * changes to the caller's list are not seen.
     */
    public SortAdapter(Context context, ArrayList<HomeCatalogResItem> lists, SortAdapterListener listener, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;
        this.listener = listener;
        if (lists != null && lists.size() > 0)
            this.lists.addAll(lists);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Full refresh because every editable row's delete button and click listener depend on
        // this flag.
        notifyDataSetChanged();
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter, parent, false);
        return new SortViewHolder(view, new SortViewHolder.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                // The position comes from getAdapterPosition, which is -1 (NO_POSITION) while
                // layout is pending; such a press starts no drag.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onStartDrag(view, lists.get(position));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(SortViewHolder holder, int i) {
        // canedit 0 marks a fixed entry; any other value is treated as editable.
        if (lists.get(i).getCanedit() == 0) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.editText.setBackgroundResource(R.drawable.image_round5);
            holder.editText.setText("" + lists.get(i).getStitle());
            holder.editText.setTextColor(Color.parseColor("#F5BA46"));
            holder.editDelete.setVisibility(View.GONE);
            // A reused holder may carry an editable row's click listener.
            holder.itemView.setOnClickListener(null);
        } else {
            // Row visibility and text colour must be set in both branches because holders are
            // reused; otherwise a hidden drag row could stay hidden, or a fixed row's colour stay.
            holder.itemView.setVisibility(dragItem == lists.get(i) ? View.GONE : View.VISIBLE);
            holder.editText.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.editText.setText("" + lists.get(i).getStitle());
            if (isEdit) {
                holder.editDelete.setVisibility(View.VISIBLE);
                holder.editDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position now, not the one bound: a drag moves rows without a rebind.
                        int position = holder.getAdapterPosition();
                        listener.onDeleteClick(v, lists.get(position), position);
                    }
                });
                holder.itemView.setOnClickListener(null);
            } else {
                holder.editDelete.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        listener.onItemClick(v, lists.get(position), position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public boolean onMoveItem(int fromPosition, int toPosition) {
        // Remove then insert at the target index: for [A,B,C,D] moving 0 to 2 gives [B,C,D] then
        // [B,C,A,D], matching the single notifyItemMoved; every move is reported as accepted.
        lists.add(toPosition, lists.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Nothing to do when a drag ends; the new order is already stored in lists.
     */
    @Override
    public void onDragEnd(int position) {
    }

    @Override
    public void notifyItemChange(int position, HomeCatalogResItem dragItem) {
        this.dragItem = dragItem;
        notifyItemChanged(position);
    }

    @Override
    public int getPosition(Object object) {
        // Uses equals on the entries and gives -1 when the object is not in the list.
        return lists.indexOf(object);
    }

    public interface SortAdapterListener {
        void onStartDrag(View view, HomeCatalogResItem homeCatalogResItem);
        void onDeleteClick(View view, HomeCatalogResItem homeCatalogResItem, int position);
        void onItemClick(View view, HomeCatalogResItem homeCatalogResItem, int position);
    }

    /**
     * Holds the row's text and delete views and forwards long presses, with the row's current
     * adapter position, to the listener the adapter supplies.
     */
    static class SortViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        private OnLongClickListener listener;
        private TextView editText;
        private ImageView editDelete;

        public SortViewHolder(View itemView, OnLongClickListener listener) {
            super(itemView);
            this.listener = listener;
            editText = itemView.findViewById(R.id.edit_text);
            editDelete = itemView.findViewById(R.id.edit_delete);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClick(v, getAdapterPosition());
            // Returning true consumes the long press so no click also fires.
            return true;
        }

        interface OnLongClickListener {
            void onLongClick(View view, int position);
        }
    }
}
