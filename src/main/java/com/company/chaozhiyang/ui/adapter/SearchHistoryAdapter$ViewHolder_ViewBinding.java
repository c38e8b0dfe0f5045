/*
 * Assigns the single history TextView of a SearchHistoryAdapter row to the holder and clears it in
 * unbind. unbind may run only once, since a second call throws IllegalStateException.
 */
package com.company.chaozhiyang.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ViewHolder target;

  public SearchHistoryAdapter$ViewHolder_ViewBinding(SearchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws IllegalStateException if history_search is missing under source or is not a
    // TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
