/*
 * Fills the search row holder's image, title and time fields from the source view at construction
 * and sets all three back to null on unbind. Each lookup throws if the id is missing or the view
 * has the wrong type, naming the field in the message.
 */
package com.company.chaozhiyang.ui.adapter.czy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class SearchCzyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCzyAdapter.ViewHolder target;

  public SearchCzyAdapter$ViewHolder_ViewBinding(SearchCzyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.quickImage, "field 'mImage'", ImageView.class);
    target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.quickTitle, "field 'mTxTitle'", TextView.class);
    target.mTxTime = Utils.findRequiredViewAsType(source, R.id.quickTime, "field 'mTxTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCzyAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTxTitle = null;
    target.mTxTime = null;
  }
}
