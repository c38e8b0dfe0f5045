/*
 * Binds LiveActivity's refresh layout and RecyclerView fields to their views by id, and nulls
 * those fields again on unbind.
 */
package com.company.chaozhiyang.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // With no view given, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.short_live_refreshLayout = Utils.findRequiredViewAsType(source, R.id.short_live_refreshLayout, "field 'short_live_refreshLayout'", SmartRefreshLayout.class);
    target.live_rcy = Utils.findRequiredViewAsType(source, R.id.live_rcy, "field 'live_rcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.short_live_refreshLayout = null;
    target.live_rcy = null;
  }
}
