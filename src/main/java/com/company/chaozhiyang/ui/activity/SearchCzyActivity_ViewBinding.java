/*
 * Connects SearchCzyActivity's fields to the views with matching ids, including the history delete
 * button, and forwards editor actions from the search field to SearchCzyActivity.onEditorAction. A
 * missing id or wrong view type makes the Utils lookups throw, with the quoted field name in the
 * message. unbind nulls every bound field and removes the editor listener. It may run only once: a
 * second call throws IllegalStateException.
 */
package com.company.chaozhiyang.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class SearchCzyActivity_ViewBinding implements Unbinder {
  private SearchCzyActivity target;

  /**
   * Holds the search field so unbind can still remove its listener after target.searchText is
   * cleared.
   */
  private View view7f080256;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  public SearchCzyActivity_ViewBinding(SearchCzyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCzyActivity_ViewBinding(final SearchCzyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_czy_text, "field 'searchText' and method 'onEditorAction'");
    target.searchText = Utils.castView(view, R.id.search_czy_text, "field 'searchText'", EditText.class);
    view7f080256 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history_search_czy, "field 'history'", RecyclerView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.searched_czy_dietitians_list, "field 'searchResultList'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.default_search_czy_layout, "field 'historyLayout'", LinearLayout.class);
    target.searchedLayout = Utils.findRequiredViewAsType(source, R.id.searched_czy_layout, "field 'searchedLayout'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.search_czy_cancel, "field 'cancel'", TextView.class);
    target.history_del = Utils.findRequiredViewAsType(source, R.id.history_del_search_czy, "field 'history_del'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCzyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any second unbind fails the check above.
    this.target = null;

    target.searchText = null;
    target.history = null;
    target.searchResultList = null;
    target.historyLayout = null;
    target.searchedLayout = null;
    target.cancel = null;
    target.history_del = null;

    ((TextView) view7f080256).setOnEditorActionListener(null);
    view7f080256 = null;
  }
}
