/*
 * Finds NameResetActivity's name field and commit button under a source view and stores them on
 * the activity. A debounced listener on the button forwards to target.onClick. unbind clears both
 * fields and detaches that listener, and it can run once.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

/**
 * Binds NameResetActivity's name field and its commit button, which is routed to onClick.
 */
public class NameResetActivity_ViewBinding implements Unbinder {
  private NameResetActivity target;

  private View commitView;

  public NameResetActivity_ViewBinding(NameResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameResetActivity_ViewBinding(final NameResetActivity target, View source) {
    this.target = target;

    View view;
    target.et_name_reset = Utils.findRequiredViewAsType(source, R.id.et_name_reset, "field 'et_name_reset'", EditText.class);
    // findRequiredView throws if the button id is absent; castView then checks that it is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_name_reset_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_name_reset_commit, "field 'mCommitView'", Button.class);
    commitView = view;
    // Debouncing makes a rapid double tap reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameResetActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name_reset = null;
    target.mCommitView = null;

    // The listener captures target, so it is removed to let the activity be released.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
