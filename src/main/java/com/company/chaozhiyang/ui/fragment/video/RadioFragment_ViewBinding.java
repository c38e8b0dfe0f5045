/*
 * Binds RadioFragment's SmartRefreshLayout and RecyclerView from an inflated view by id, and
 * clears both on unbind. The constructor must run before the fragment uses either field. unbind
 * works only once, because it nulls target and throws on any later call.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks the id or the view there has a different
    // type.
    target.radio_list_refreshLayout = Utils.findRequiredViewAsType(source, R.id.radio_list_refreshLayout, "field 'radio_list_refreshLayout'", SmartRefreshLayout.class);
    target.radio_list_rcy = Utils.findRequiredViewAsType(source, R.id.radio_list_rcy, "field 'radio_list_rcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_list_refreshLayout = null;
    target.radio_list_rcy = null;
  }
}
