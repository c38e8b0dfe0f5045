/*
 * Finds VideoNewsFragment's banner and list view in the inflated view and assigns them to its
 * fields, then sets those fields back to null in unbind.
 */
package com.company.chaozhiyang.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;

public class VideoNewsFragment_ViewBinding implements Unbinder {
  private VideoNewsFragment target;

  public VideoNewsFragment_ViewBinding(VideoNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.videoBanner = Utils.findRequiredViewAsType(source, R.id.banner_video_content, "field 'videoBanner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoNewsFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoBanner = null;
    target.recyclerView = null;
  }
}
