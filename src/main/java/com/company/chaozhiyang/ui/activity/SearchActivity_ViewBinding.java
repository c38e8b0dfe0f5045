/*
 * Connects SearchActivity's annotated fields to the views with matching ids and forwards editor
 * actions from the search field to SearchActivity.onEditorAction. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is missing or a view has the wrong type, and the message
 * names the field. unbind reverses the wiring and may run only once; a second call throws
 * IllegalStateException.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can still detach the editor listener after target.searchText has been nulled.
   */
  private View view7f08025f;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onEditorAction'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", EditText.class);
    view7f08025f = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.history = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'history'", RecyclerView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.searched_dietitians_list, "field 'searchResultList'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.default_search_layout, "field 'historyLayout'", LinearLayout.class);
    target.searchedLayout = Utils.findRequiredViewAsType(source, R.id.searched_layout, "field 'searchedLayout'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.searchText = null;
    target.history = null;
    target.searchResultList = null;
    target.historyLayout = null;
    target.searchedLayout = null;
    target.cancel = null;

    ((TextView) view7f08025f).setOnEditorActionListener(null);
    view7f08025f = null;
  }
}
