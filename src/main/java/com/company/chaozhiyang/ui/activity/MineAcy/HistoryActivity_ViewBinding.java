/*
 * Looks up HistoryActivity's views under a source view, assigns them to the activity's fields, and
 * attaches debounced click listeners that all forward to the one target.onClick, which tells the
 * views apart. The clickable views are also held here, so unbind can detach their listeners and
 * drop every reference. unbind may run only once per binding.
 */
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
  /**
   * Set to null first thing in unbind; a null here marks the binding as already released.
   */
  private HistoryActivity target;

  private View view7f080186;
  private View btnHistoryDelallView;
  private View btnHistoryDelView;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    // findRequiredView throws if the id is absent; the description string is the text used in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_history_del, "field 'btn_history_del' and method 'onClick'");
    target.btn_history_del = Utils.castView(view, R.id.btn_history_del, "field 'btn_history_del'", Button.class);
    btnHistoryDelView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_delall, "field 'btn_history_delall' and method 'onClick'");
    target.btn_history_delall = Utils.castView(view, R.id.btn_history_delall, "field 'btn_history_delall'", Button.class);
    btnHistoryDelallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.li_history_del = Utils.findRequiredViewAsType(source, R.id.li_history_del, "field 'li_history_del'", LinearLayout.class);
    // This view has no field on the activity, only the click handler, so view7f080186 is its only
    // reference and is needed to clear the listener later.
    view = Utils.findRequiredView(source, R.id.tv_history_title_right, "method 'onClick'");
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.btn_history_del = null;
    target.btn_history_delall = null;
    target.li_history_del = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    btnHistoryDelallView.setOnClickListener(null);
    btnHistoryDelallView = null;
    btnHistoryDelView.setOnClickListener(null);
    btnHistoryDelView = null;
  }
}
