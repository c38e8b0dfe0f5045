/*
 * Binds TvFragment's RecyclerView and SmartRefreshLayout by the same ids that ChanneFragment uses,
 * and clears both on unbind. The constructor must run before the fragment uses either field.
 * unbind works only once, because it nulls target and throws on any later call.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TvFragment_ViewBinding implements Unbinder {
  private TvFragment target;

  public TvFragment_ViewBinding(TvFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view there has a different
    // type.
    target.tv_rcy = Utils.findRequiredViewAsType(source, R.id.channel_rcy, "field 'tv_rcy'", RecyclerView.class);
    target.short_channel_refreshLayout = Utils.findRequiredViewAsType(source, R.id.short_channel_refreshLayout, "field 'short_channel_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rcy = null;
    target.short_channel_refreshLayout = null;
  }
}
