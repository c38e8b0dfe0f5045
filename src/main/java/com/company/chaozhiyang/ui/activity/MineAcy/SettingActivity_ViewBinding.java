/*
 * Connects SettingActivity to its layout. Each id is looked up under a root view. Four views are
 * stored into the activity's fields, and thirteen views get a debounced click listener that
 * forwards every click to the activity's single onClick. The thirteen clickable views are also
 * kept in this object's own fields, because unbind needs them to detach the listeners. The
 * constructor runs before unbind, and unbind may run only once; a second call throws.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.widget.SettingBar;
import com.company.chaozhiyang.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private SettingActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the same object may also sit in an
   * activity field, as this one does in mCleanCacheView.
   */
  private View sbSettingCacheView;

  private View sbSettingAutoView;

  private View sbSettingLanguageView;

  private View sbSettingUpdateView;

  private View sbSettingAgreementView;

  private View sbSettingAboutView;

  private View sbSettingIconView;

  private View tvSettingExitView;

  private View tvSettingDeletView;

  private View sbSettingPasswordView;

  private View sbSettingNicknameView;

  private View sbSettingWxView;

  private View sbSettingBackView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window, which must already hold the inflated layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id absent from source makes the Utils lookup throw with the quoted description, which
   * names the field or method, so the layout and the activity must stay in step.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sb_setting_cache, "field 'mCleanCacheView' and method 'onClick'");
    // castView checks that the found view is a SettingBar before storing it, so a view of another
    // type fails here instead of at first use.
    target.mCleanCacheView = Utils.castView(view, R.id.sb_setting_cache, "field 'mCleanCacheView'", SettingBar.class);
    sbSettingCacheView = view;
    // The debouncing listener drops repeated clicks that arrive before its reset runs, so a fast
    // double tap calls onClick once. Every listener passes the clicked view, and onClick must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_auto, "field 'mAutoLoginView' and method 'onClick'");
    target.mAutoLoginView = Utils.castView(view, R.id.sb_setting_auto, "field 'mAutoLoginView'", SettingBar.class);
    sbSettingAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and the head image are bound as fields only, with no listener, so this class
    // keeps no reference to them for unbind.
    target.mAutoSwitchView = Utils.findRequiredViewAsType(source, R.id.sb_setting_switch, "field 'mAutoSwitchView'", SwitchButton.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.user_info_pic, "field 'headImage'", ImageView.class);
    // From here on, views are bound for clicks only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.sb_setting_language, "method 'onClick'");
    sbSettingLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_update, "method 'onClick'");
    sbSettingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_agreement, "method 'onClick'");
    sbSettingAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_about, "method 'onClick'");
    sbSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_icon, "method 'onClick'");
    sbSettingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_exit, "method 'onClick'");
    tvSettingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_delet, "method 'onClick'");
    tvSettingDeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_password, "method 'onClick'");
    sbSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_nickname, "method 'onClick'");
    sbSettingNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_wx, "method 'onClick'");
    sbSettingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_setting_back, "method 'onClick'");
    sbSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the activity's fields. The check turns a second call into an IllegalStateException.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCleanCacheView = null;
    target.mAutoLoginView = null;
    target.mAutoSwitchView = null;
    target.headImage = null;

    // Removing each listener drops the anonymous object that captured target, so the view no
    // longer reaches the activity through it.
    sbSettingCacheView.setOnClickListener(null);
    sbSettingCacheView = null;
    sbSettingAutoView.setOnClickListener(null);
    sbSettingAutoView = null;
    sbSettingLanguageView.setOnClickListener(null);
    sbSettingLanguageView = null;
    sbSettingUpdateView.setOnClickListener(null);
    sbSettingUpdateView = null;
    sbSettingAgreementView.setOnClickListener(null);
    sbSettingAgreementView = null;
    sbSettingAboutView.setOnClickListener(null);
    sbSettingAboutView = null;
    sbSettingIconView.setOnClickListener(null);
    sbSettingIconView = null;
    tvSettingExitView.setOnClickListener(null);
    tvSettingExitView = null;
    tvSettingDeletView.setOnClickListener(null);
    tvSettingDeletView = null;
    sbSettingPasswordView.setOnClickListener(null);
    sbSettingPasswordView = null;
    sbSettingNicknameView.setOnClickListener(null);
    sbSettingNicknameView = null;
    sbSettingWxView.setOnClickListener(null);
    sbSettingWxView = null;
    sbSettingBackView.setOnClickListener(null);
    sbSettingBackView = null;
  }
}
