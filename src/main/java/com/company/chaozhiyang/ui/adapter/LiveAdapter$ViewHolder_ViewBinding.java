/*
 * Fills LiveAdapter.ViewHolder's title, time and image fields from the row's root view by id, and
 * clears them on unbind. Each lookup throws if its view is absent. unbind can run only once,
 * because it nulls target and a repeat call throws.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.XCRoundRectImageView;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  @UiThread
  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.short_vod_text_view, "field 'mTxTitle'", TextView.class);
    target.mTxTime = Utils.findRequiredViewAsType(source, R.id.short_vod_text_view_2, "field 'mTxTime'", TextView.class);
    // The image view is cast to XCRoundRectImageView, so the layout must use that class for this
    // id.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.short_vod_image, "field 'mImage'", XCRoundRectImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxTitle = null;
    target.mTxTime = null;
    target.mImage = null;
  }
}
