/*
 * Binds LiveFragment's SmartRefreshLayout and RecyclerView from an inflated view by id, and clears
 * both on unbind. The constructor must run before the fragment uses either field. unbind works
 * only once, because it nulls target and throws on any later call.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view there has a different
    // type.
    target.short_live_refreshLayout = Utils.findRequiredViewAsType(source, R.id.short_live_refreshLayout, "field 'short_live_refreshLayout'", SmartRefreshLayout.class);
    target.video_rcy = Utils.findRequiredViewAsType(source, R.id.live_rcy, "field 'video_rcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.short_live_refreshLayout = null;
    target.video_rcy = null;
  }
}
