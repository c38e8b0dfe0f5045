/*
 * Butter Knife view binding for NewsActivity. The constructor looks up the list, banner and
 * content text views in a root view and writes them into the activity's fields. unbind sets those
 * fields back to null and may run once per binding.
 */
package com.company.chaozhiyang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // With no root given, the decor view of the activity's window is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listTopImg = Utils.findRequiredViewAsType(source, R.id.banner_news_content, "field 'listTopImg'", BGABanner.class);
    target.tv_news_content = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listTopImg = null;
    target.tv_news_content = null;
  }
}
