/*
 * Looks up the short video RecyclerView by id and stores it in ShortVodActivity.recyclerView,
 * throwing if the view is missing or of another type. unbind clears that field once and throws
 * IllegalStateException on a second call.
 */
package com.company.chaozhiyang.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class ShortVodActivity_ViewBinding implements Unbinder {
  private ShortVodActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public ShortVodActivity_ViewBinding(ShortVodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVodActivity_ViewBinding(ShortVodActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.short_vod_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
