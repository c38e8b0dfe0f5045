/*
 * Connects CollectActivity's five view fields to their views and releases them again. The
 * one-argument constructor uses the window's decor view as the root to search. The other
 * constructor looks up each id under the given root and casts it to the field's type, failing if a
 * required view is missing. unbind clears every field and the target reference.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Requires the activity's content to be set already, so that the decor view contains the views
    // being looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.rv_collect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rv_collect'", RecyclerView.class);
    target.btn_collect_del = Utils.findRequiredViewAsType(source, R.id.btn_collect_del, "field 'btn_collect_del'", Button.class);
    target.btn_collect_delall = Utils.findRequiredViewAsType(source, R.id.btn_collect_delall, "field 'btn_collect_delall'", Button.class);
    target.li_collect_del = Utils.findRequiredViewAsType(source, R.id.li_collect_del, "field 'li_collect_del'", LinearLayout.class);
    target.tv_collect_refreshLayout = Utils.findRequiredViewAsType(source, R.id.tv_collect_refreshLayout, "field 'tv_collect_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect = null;
    target.btn_collect_del = null;
    target.btn_collect_delall = null;
    target.li_collect_del = null;
    target.tv_collect_refreshLayout = null;
  }
}
