/*
 * Fills TvActivity's three view fields from a root view and clears them again on unbind.
 */
package com.company.chaozhiyang.ui.activity.videoAcy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TvActivity_ViewBinding implements Unbinder {
  private TvActivity target;

  public TvActivity_ViewBinding(TvActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TvActivity_ViewBinding(TvActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // with the field named in the message.
    target.rv_tvlist = Utils.findRequiredViewAsType(source, R.id.rv_tvlist, "field 'rv_tvlist'", RecyclerView.class);
    target.tv_tvlist_refreshLayout = Utils.findRequiredViewAsType(source, R.id.tv_tvlist_refreshLayout, "field 'tv_tvlist_refreshLayout'", SmartRefreshLayout.class);
    target.tb_tv_title = Utils.findRequiredViewAsType(source, R.id.tb_tv_title, "field 'tb_tv_title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    TvActivity target = this.target;
    // A second unbind throws. The target reference is dropped first, so the activity is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tvlist = null;
    target.tv_tvlist_refreshLayout = null;
    target.tb_tv_title = null;
  }
}
