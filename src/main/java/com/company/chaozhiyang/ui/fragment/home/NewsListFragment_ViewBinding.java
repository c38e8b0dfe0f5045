/*
 * Finds NewsListFragment's refresh layout and linear layout in the inflated view and assigns them
 * to its fields, then sets those fields back to null in unbind.
 */
package com.company.chaozhiyang.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
  private NewsListFragment target;

  public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.homeFragment_Layout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListFragment target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mLinearLayout = null;
  }
}
