package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

/**
 * Binds HistoryActivity's views and routes its three clickable views to onClick.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View view7f080186;
  private View btnHistoryDelallView;
  private View btnHistoryDelView;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rv_collect = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_collect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_history_del, "field 'btn_collect_del' and method 'onClick'");
    target.btn_collect_del = Utils.castView(view, R.id.btn_history_del, "field 'btn_collect_del'", Button.class);
    btnHistoryDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_delall, "field 'btn_collect_delall' and method 'onClick'");
    target.btn_collect_delall = Utils.castView(view, R.id.btn_history_delall, "field 'btn_collect_delall'", Button.class);
    btnHistoryDelallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.li_collect_del = Utils.findRequiredViewAsType(source, R.id.li_history_del, "field 'li_collect_del'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131231110, "method 'onClick'");
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect = null;
    target.btn_collect_del = null;
    target.btn_collect_delall = null;
    target.li_collect_del = null;

    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    btnHistoryDelallView.setOnClickListener(null);
    btnHistoryDelallView = null;
    btnHistoryDelView.setOnClickListener(null);
    btnHistoryDelView = null;
  }
}
