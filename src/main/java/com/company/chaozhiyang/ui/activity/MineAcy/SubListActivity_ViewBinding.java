/*
 * Connects SubListActivity to its layout. Five views are found under a root view and stored in the
 * activity's fields, and btn_sublist also gets a debounced listener that forwards to onClick.
 * unbind clears the fields and the listener, and throws if called twice.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SubListActivity_ViewBinding implements Unbinder {
  private SubListActivity target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View btnSublistView;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window.
   */
  public SubListActivity_ViewBinding(SubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubListActivity_ViewBinding(final SubListActivity target, View source) {
    this.target = target;

    target.image_sublist_icon = Utils.findRequiredViewAsType(source, R.id.image_sublist_icon, "field 'image_sublist_icon'", ImageView.class);
    target.tv_sublist_name = Utils.findRequiredViewAsType(source, R.id.tv_sublist_name, "field 'tv_sublist_name'", TextView.class);
    View view;
    // The button is both stored on the activity and wired for clicks; a missing id or a view that
    // is not a Button throws here.
    view = Utils.findRequiredView(source, R.id.btn_sublist, "field 'btn_sublist' and method 'onClick'");
    target.btn_sublist = Utils.castView(view, R.id.btn_sublist, "field 'btn_sublist'", Button.class);
    btnSublistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.czy_subnewslist_rcy = Utils.findRequiredViewAsType(source, R.id.czy_subnewslist_rcy, "field 'czy_subnewslist_rcy'", RecyclerView.class);
    target.czy_subnewslist_refreshLayout = Utils.findRequiredViewAsType(source, R.id.czy_subnewslist_refreshLayout, "field 'czy_subnewslist_refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_sublist_icon = null;
    target.tv_sublist_name = null;
    target.btn_sublist = null;
    target.czy_subnewslist_rcy = null;
    target.czy_subnewslist_refreshLayout = null;

    // Cleared after the activity fields, so the listener, which captured target, no longer links
    // the button to the activity.
    btnSublistView.setOnClickListener(null);
    btnSublistView = null;
  }
}
