/*
 * Fills the news row holder's newslist_image field from the source view and clears it on unbind.
 * The lookup throws if the id is missing or the view is not an XCRoundRectImageView.
 */
package com.company.chaozhiyang.ui.adapter.czy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.XCRoundRectImageView;

public class CzynewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CzynewsListAdapter.ViewHolder target;

  public CzynewsListAdapter$ViewHolder_ViewBinding(CzynewsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.newslist_image = Utils.findRequiredViewAsType(source, R.id.newslist_image, "field 'newslist_image'", XCRoundRectImageView.class);
  }

  @Override
  public void unbind() {
    CzynewsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newslist_image = null;
  }
}
