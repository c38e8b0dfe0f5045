/*
 * Fills the three view fields of a HistoryAdapter.ViewHolder from the row's root view by id, and
 * clears them again. The constructor looks up each id under source and throws if a required view
 * is absent. unbind nulls both its own target reference and the holder's fields.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.collect_textview = Utils.findRequiredViewAsType(source, R.id.collect_textview, "field 'collect_textview'", TextView.class);
    target.collect_cb = Utils.findRequiredViewAsType(source, R.id.collect_cb, "field 'collect_cb'", CheckBox.class);
    target.collect_image = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collect_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_textview = null;
    target.collect_cb = null;
    target.collect_image = null;
  }
}
