/*
 * Binds the views of a MineFragment's inflated layout to the fragment's fields and sends clicks on
 * six views to its single onClick method. The constructor looks up each id in source with
 * ButterKnife's required lookups, so the layout must contain every listed id with a matching type.
 * Views that only carry a click handler are kept in fields of this class so that unbind can detach
 * their listeners later. unbind clears everything and may be called only once; a second call
 * throws.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each View field holds a view whose listener was set in the constructor, so unbind can remove
   * it; liMineNameView is the same object as target.li_mine_name.
   */
  private View liMineNameView;

  private View llMineMsgView;

  private View llMineHistoryView;

  private View llMineSubView;

  private View llMineCollectionView;

  private View llMineSettingView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The name row both fills a fragment field and gets a click handler, so it is looked up once,
    // cast for the field, and also kept in liMineNameView.
    view = Utils.findRequiredView(source, R.id.li_mine_name, "field 'li_mine_name' and method 'onClick'");
    target.li_mine_name = Utils.castView(view, R.id.li_mine_name, "field 'li_mine_name'", LinearLayout.class);
    liMineNameView = view;
    // The debouncing listener filters rapid repeated taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineHeadView = Utils.findRequiredViewAsType(source, R.id.mine_head_img_relative_layout, "field 'mineHeadView'", RelativeLayout.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'headImg'", ImageView.class);
    // The remaining five rows are bound only for clicks, so onClick receives the tapped view and
    // must tell the rows apart by its id.
    view = Utils.findRequiredView(source, R.id.ll_mine_msg, "method 'onClick'");
    llMineMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_history, "method 'onClick'");
    llMineHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_sub, "method 'onClick'");
    llMineSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_collection, "method 'onClick'");
    llMineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "method 'onClick'");
    llMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and this.target nulled first, so a second unbind call reaches the null
    // check and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so any fragment code that runs after
    // unbinding must check them before use.
    target.li_mine_name = null;
    target.mineHeadView = null;
    target.tv_mine_name = null;
    target.headImg = null;

    // Each anonymous listener captures target, so detaching the listeners leaves the views with no
    // reference back to the fragment.
    liMineNameView.setOnClickListener(null);
    liMineNameView = null;
    llMineMsgView.setOnClickListener(null);
    llMineMsgView = null;
    llMineHistoryView.setOnClickListener(null);
    llMineHistoryView = null;
    llMineSubView.setOnClickListener(null);
    llMineSubView = null;
    llMineCollectionView.setOnClickListener(null);
    llMineCollectionView = null;
    llMineSettingView.setOnClickListener(null);
    llMineSettingView = null;
  }
}
