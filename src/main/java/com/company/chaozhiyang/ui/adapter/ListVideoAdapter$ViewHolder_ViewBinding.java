/*
 * Fills ListVideoAdapter.ViewHolder's mImage from the row's root view by id, throwing if that view
 * is missing, and clears it again on unbind.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class ListVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListVideoAdapter.ViewHolder target;

  @UiThread
  public ListVideoAdapter$ViewHolder_ViewBinding(ListVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.videomorelist_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVideoAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
