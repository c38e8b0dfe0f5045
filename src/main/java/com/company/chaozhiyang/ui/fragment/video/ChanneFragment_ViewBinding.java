/*
 * Binds ChanneFragment's RecyclerView and SmartRefreshLayout from an inflated view by id, and
 * clears both on unbind. The constructor must run before the fragment touches either field. unbind
 * works only once, because it nulls target and throws on any later call.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChanneFragment_ViewBinding implements Unbinder {
  private ChanneFragment target;

  public ChanneFragment_ViewBinding(ChanneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view there has a different
    // type.
    target.channe_rcy = Utils.findRequiredViewAsType(source, R.id.channel_rcy, "field 'channe_rcy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.short_channel_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChanneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channe_rcy = null;
    target.smartRefreshLayout = null;
  }
}
