/*
 * Finds RegisterActivity's five inputs and commit button under a source view and assigns them to
 * its fields. The countdown view and the commit button are kept here as well, and each gets a
 * debounced listener that forwards to target.onClick. unbind clears all six activity fields, then
 * removes both listeners, and it can run only once.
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

/**
 * Binds RegisterActivity's fields; the countdown and the commit button go to onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These two references exist only so unbind can detach their listeners.
   */
  private View countdownView;
  private View commitView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The text inputs take no clicks, so they are only found and cast.
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mPhoneView'", EditText.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mCodeView'", EditText.class);
    // The countdown is both a field, used for resetState, and a click target, so it is cast and
    // also gets a listener.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownView = view;
    // Debouncing makes a rapid double tap reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNicknameView = Utils.findRequiredViewAsType(source, R.id.et_register_nickname, "field 'mNicknameView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'mCommitView' and method 'onClick'");
    target.mCommitView = Utils.castView(view, R.id.btn_register_commit, "field 'mCommitView'", Button.class);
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneView = null;
    target.mCodeView = null;
    target.mCountdownView = null;
    target.mNicknameView = null;
    target.mPasswordView = null;
    target.mCommitView = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    countdownView.setOnClickListener(null);
    countdownView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
