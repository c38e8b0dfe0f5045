/*
 * Binds seven views of a TestFragmentA's layout, namely the app bar, collapsing toolbar, toolbar,
 * title bar, two text views and a banner, to the fragment's fields. It sets no click handlers.
 * unbind sets every one of those fields back to null and throws if the bindings were already
 * cleared.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.widget.XCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

public class TestFragmentA_ViewBinding implements Unbinder {
  private TestFragmentA target;

  /**
   * Each lookup is a required one, so the layout passed as source must contain all seven ids. Each
   * view must also be of the declared class, or binding fails.
   */
  public TestFragmentA_ViewBinding(TestFragmentA target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_test_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl_test_bar, "field 'mCollapsingToolbarLayout'", XCollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.t_test_title, "field 'mToolbar'", Toolbar.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_test_a_bar, "field 'mTitleBar'", TitleBar.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'mAddressView'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.tv_test_search, "field 'mSearchView'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    TestFragmentA target = this.target;
    // Because this.target is set to null just below, any call after the first hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment's view fields are null, so fragment code running later must
    // check them before use.
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mTitleBar = null;
    target.mAddressView = null;
    target.mSearchView = null;
    target.banner = null;
  }
}
