/*
 * Connects WXLoginActivity's annotated fields and click handler to its views. The constructor
 * finds the logo, WeChat and QQ views in source, casts them to the field types and sends clicks on
 * both buttons to target.onClick through debouncing listeners. unbind clears those fields and
 * listeners, and works only once.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View view7f08017c;

  private View view7f08017a;

  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    // The window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mLogoView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'iv_login_wx' and method 'onClick'");
    target.iv_login_wx = Utils.castView(view, R.id.iv_login_wx, "field 'iv_login_wx'", TextView.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'iv_login_qq' and method 'onClick'");
    target.iv_login_qq = Utils.castView(view, R.id.iv_login_qq, "field 'iv_login_qq'", TextView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    WXLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoView = null;
    target.iv_login_wx = null;
    target.iv_login_qq = null;

    // Clearing the listeners drops their references to the activity.
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
  }
}
