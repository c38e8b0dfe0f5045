/*
 * Binds MsgActivity's sliding message list, refresh layout and empty-state layout to their views
 * by id, and nulls those fields again on unbind.
 */
package com.company.chaozhiyang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", SlideRecyclerView.class);
    target.message_refresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'message_refresh'", SmartRefreshLayout.class);
    target.li_no_msg = Utils.findRequiredViewAsType(source, R.id.li_no_msg, "field 'li_no_msg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.message_refresh = null;
    target.li_no_msg = null;
  }
}
