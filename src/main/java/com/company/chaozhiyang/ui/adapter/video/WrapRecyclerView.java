/*
 * A RecyclerView that wraps any adapter it is given in a WrapRecyclerAdapter and forwards header
 * and footer additions and removals to that wrapper. setAdapter must be called first; until then
 * the four header and footer methods do nothing.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WrapRecyclerView extends RecyclerView {

    private WrapRecyclerAdapter mWrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);

    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every call makes a new wrapper, and later header and footer calls go to the newest one.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        //创建包装Adapter
        mWrapAdapter = new WrapRecyclerAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 添加RecyclerView 顶部布局
     */
    public void addHeaderView(View view) {
        // The wrapper is null until setAdapter runs, so an early call is dropped without error.
        if (mWrapAdapter != null) {
            mWrapAdapter.addHeaderView(view);
        }
    }

    /**
     * 添加RecyclerView 底部布局
     */
    public void addFooterView(View view) {
        if (mWrapAdapter != null) {
            mWrapAdapter.addFooterView(view);
        }
    }

    /**
     * 删除RecyclerView 顶部布局
     */
    public void removeHeaderView(View view) {
        if (mWrapAdapter != null) {
            mWrapAdapter.removeHeaderView(view);
        }
    }

    /**
     * 删除RecyclerView 底部布局
     */
    public void removeFooterView(View view) {
        if (mWrapAdapter != null) {
            mWrapAdapter.removeFooterView(view);
        }
    }


}
