/*
 * Binds a CollectAdapter row holder's title text, checkbox and image from the row view, and clears
 * them on unbind.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.ViewHolder target;

  public CollectAdapter$ViewHolder_ViewBinding(CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are required, so item_collect must hold each id with the matching view
    // type, or the constructor throws.
    target.collect_textview = Utils.findRequiredViewAsType(source, R.id.collect_textview, "field 'collect_textview'", TextView.class);
    target.collect_cb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'collect_cb'", CheckBox.class);
    target.collect_image = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collect_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_textview = null;
    target.collect_cb = null;
    target.collect_image = null;
  }
}
