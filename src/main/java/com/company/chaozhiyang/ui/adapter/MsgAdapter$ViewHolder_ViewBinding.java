/*
 * Wires the three TextViews of a MsgAdapter row into the holder's fields and clears them again in
 * unbind. The constructor looks up each id under the given source view, and unbind may run only
 * once for each instance.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.ViewHolder target;

  public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // under source or the view found is not a TextView.
    target.msg_content_textview = Utils.findRequiredViewAsType(source, R.id.msg_content_textview, "field 'msg_content_textview'", TextView.class);
    target.msg_pubname_textview = Utils.findRequiredViewAsType(source, R.id.msg_pubname_textview, "field 'msg_pubname_textview'", TextView.class);
    target.msg_delete = Utils.findRequiredViewAsType(source, R.id.msg_delete, "field 'msg_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_content_textview = null;
    target.msg_pubname_textview = null;
    target.msg_delete = null;
  }
}
