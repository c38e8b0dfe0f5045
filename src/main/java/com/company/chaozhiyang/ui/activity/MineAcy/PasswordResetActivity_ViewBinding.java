/*
 * Binds PasswordResetActivity's three password EditTexts and its commit button into the activity's
 * fields, and sends commit clicks to onClick through a debouncing listener. unbind clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View commitView;

  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // Looks up views in the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the layout lacks the id or the view has the
    // wrong type.
    target.mOldpassword = Utils.findRequiredViewAsType(source, R.id.et_password_reset_oldpassword, "field 'mOldpassword'", EditText.class);
    target.mNewpassword = Utils.findRequiredViewAsType(source, R.id.et_password_reset_newpassword, "field 'mNewpassword'", EditText.class);
    target.mNewpassword2 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_newpassword2, "field 'mNewpassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_password_reset_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_reset_commit, "field 'mCommitView'", Button.class);
    commitView = view;
    // Repeated quick taps are filtered before they reach onClick, so one press starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordResetActivity target = this.target;
    // Guards against a second unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldpassword = null;
    target.mNewpassword = null;
    target.mNewpassword2 = null;
    target.mCommitView = null;

    // Detaching the listener releases its reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
