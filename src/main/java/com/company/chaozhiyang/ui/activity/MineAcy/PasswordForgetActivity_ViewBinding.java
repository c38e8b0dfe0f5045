/*
 * Connects a PasswordForgetActivity to its layout by finding the phone, code and password
 * EditTexts, the countdown view and the commit button by id and storing them in the activity's
 * fields. Clicks on the countdown view and the commit button both go to the activity's onClick
 * through debouncing listeners. unbind undoes this by clearing the fields and detaching the
 * listeners, and it can run only once per binding.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.widget.CountdownView;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  /**
   * Kept so unbind can detach the listeners later, after the activity's own fields have been
   * nulled.
   */
  private View countdownView;
  private View commitView;

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails here with the quoted
    // field name, not later at first use.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_password_forget_code, "field 'mCodeView'", EditText.class);
    target.et_password_reset_password1 = Utils.findRequiredViewAsType(source, R.id.et_password_reset_password1, "field 'et_password_reset_password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_password_forget_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_password_forget_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownView = view;
    // The debouncing listener drops rapid repeat taps instead of passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view shares onClick with the countdown view, so onClick has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.btn_password_forget_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_password_forget_commit, "field 'mCommitView'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordForgetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mCodeView = null;
    target.et_password_reset_password1 = null;
    target.mCountdownView = null;
    target.mCommitView = null;

    // Removing the listeners drops their references to the activity, so a view that outlives the
    // activity does not keep it alive.
    countdownView.setOnClickListener(null);
    countdownView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
