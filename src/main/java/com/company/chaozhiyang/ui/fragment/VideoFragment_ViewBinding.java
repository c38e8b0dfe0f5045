/*
 * Binds the fragment's tab layout field to its view in the given root and clears it on unbind;
 * unbind works once, because the target reference is cleared first and a second call throws.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.google.android.material.tabs.TabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.video_tab_layout, "field 'tl'", TabLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
  }
}
