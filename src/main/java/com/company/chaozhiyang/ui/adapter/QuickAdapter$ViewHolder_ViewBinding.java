/*
 * Assigns the image, title and time views of a QuickAdapter row to the holder's fields and
 * releases them in unbind. unbind clears its target first, so a second call throws
 * IllegalStateException.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class QuickAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickAdapter.ViewHolder target;

  public QuickAdapter$ViewHolder_ViewBinding(QuickAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view is not of the requested class.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.quickImage, "field 'mImage'", ImageView.class);
    target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.quickTitle, "field 'mTxTitle'", TextView.class);
    target.mTxTime = Utils.findRequiredViewAsType(source, R.id.quickTime, "field 'mTxTime'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTxTitle = null;
    target.mTxTime = null;
  }
}
