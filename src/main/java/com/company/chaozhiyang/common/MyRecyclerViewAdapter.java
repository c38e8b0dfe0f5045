/*
 * A RecyclerView adapter whose ViewHolder inflates its item layout from an id and binds
 * ButterKnife fields on the holder. Click handling comes from BaseRecyclerViewAdapter.
 */
package com.company.chaozhiyang.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;

/**
 *    desc   : 项目中 RecyclerView 适配器基类：ViewHolder 按布局 id 创建条目并绑定 View
 */
public abstract class MyRecyclerViewAdapter<T, VH extends MyRecyclerViewAdapter.ViewHolder>
        extends BaseRecyclerViewAdapter<T, VH> {

    public MyRecyclerViewAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

        public ViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            // Binding runs after the base constructor has inflated the view and hooked up the
            // click listener, so annotated fields in the subclass holder can find their views.
            ButterKnife.bind(this, itemView);
        }
    }
}
