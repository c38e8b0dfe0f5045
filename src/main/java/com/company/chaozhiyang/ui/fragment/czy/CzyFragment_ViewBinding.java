/*
 * Connects CzyFragment to its layout: the constructor finds six required views and assigns them to
 * the fragment's fields, then attaches a debounced click listener to the czy_sub_textview view
 * that forwards to the fragment's onClick. unbind undoes this by nulling the fields, detaching the
 * listener and dropping the stored view. It works only once, because the target is cleared first
 * and a second call throws.
 */
package com.company.chaozhiyang.ui.fragment.czy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.helper.MaxRecyclerView;

public class CzyFragment_ViewBinding implements Unbinder {
  private CzyFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f0800de;

  public CzyFragment_ViewBinding(final CzyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately, naming the quoted field, if the view is missing or has the
    // wrong type.
    target.czy_guess_rcy = Utils.findRequiredViewAsType(source, R.id.czy_guess_rcy, "field 'czy_guess_rcy'", MaxRecyclerView.class);
    target.czy_sub_rcy = Utils.findRequiredViewAsType(source, R.id.czy_sub_rcy, "field 'czy_sub_rcy'", MaxRecyclerView.class);
    target.czy_mynewslist_rcy = Utils.findRequiredViewAsType(source, R.id.czy_mynewslist_rcy, "field 'czy_mynewslist_rcy'", MaxRecyclerView.class);
    target.czy_sub_layout_linear = Utils.findRequiredViewAsType(source, R.id.czy_sub_rcy_linear_layout, "field 'czy_sub_layout_linear'", LinearLayout.class);
    target.czy_guess_layout_linear = Utils.findRequiredViewAsType(source, R.id.czy_guess_rcy_linear_layout, "field 'czy_guess_layout_linear'", LinearLayout.class);
    target.tv_czy_search = Utils.findRequiredViewAsType(source, R.id.tv_czy_search, "field 'tv_czy_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.czy_sub_textview, "method 'onClick'");
    view7f0800de = view;
    // Debouncing drops rapid repeat clicks, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CzyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.czy_guess_rcy = null;
    target.czy_sub_rcy = null;
    target.czy_mynewslist_rcy = null;
    target.czy_sub_layout_linear = null;
    target.czy_guess_layout_linear = null;
    target.tv_czy_search = null;

    // Detached before the reference is dropped, so the view no longer calls into the unbound
    // fragment.
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}
