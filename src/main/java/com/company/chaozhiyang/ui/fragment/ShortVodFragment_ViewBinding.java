/*
 * Binds the RecyclerView and SmartRefreshLayout of a ShortVodFragment's view to its fields, and
 * nulls them again in unbind.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShortVodFragment_ViewBinding implements Unbinder {
  private ShortVodFragment target;

  public ShortVodFragment_ViewBinding(ShortVodFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.short_vod_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vod_refreshLayout = Utils.findRequiredViewAsType(source, R.id.short_vod_refreshLayout, "field 'vod_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShortVodFragment target = this.target;
    // Nulling this.target first means a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vod_refreshLayout = null;
  }
}
