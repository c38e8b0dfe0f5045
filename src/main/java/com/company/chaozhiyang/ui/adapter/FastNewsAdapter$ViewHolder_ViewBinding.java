/*
 * Binds a FastNewsAdapter holder's title, time and image views from the row view, and clears them
 * on unbind.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class FastNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FastNewsAdapter.ViewHolder target;

  public FastNewsAdapter$ViewHolder_ViewBinding(FastNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are required, so whichever row layout the holder is built from must hold
    // all three ids with these view types, or the constructor throws.
    target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.fastNewTextView, "field 'mTxTitle'", TextView.class);
    target.mTxTime = Utils.findRequiredViewAsType(source, R.id.fastNewTextQuickTime, "field 'mTxTime'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fastNewQuickImage, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastNewsAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxTitle = null;
    target.mTxTime = null;
    target.mImage = null;
  }
}
