/*
 * Butter Knife-style binder for LogoutActivity. It finds the three EditTexts, the commit button
 * and the countdown view by id and stores them in the activity's fields. Clicks on the button and
 * on the countdown view are routed to LogoutActivity.onClick through debouncing listeners. unbind
 * nulls those fields and detaches both listeners, and it may run only once.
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

public class LogoutActivity_ViewBinding implements Unbinder {
    private LogoutActivity target;

    private View commitView;
    private View countdownView;

    public LogoutActivity_ViewBinding(LogoutActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        this.target = target;

        target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.et_logout_phone, "field 'mPhoneView'", EditText.class);
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_logout_password, "field 'mPasswordView'", EditText.class);
        target.et_logout_code=Utils.findRequiredViewAsType(source,R.id.et_logout_code,"field 'et_logout_code'",EditText.class);
        // findRequiredView throws if the id is absent, and the description string only appears in
        // that error.
        View view = Utils.findRequiredView(source, R.id.btn_logout_commit, "field 'mCommitView' and method 'onClick'");
        target.mCommitView = Utils.castView(view, R.id.btn_logout_commit, "field 'mCommitView'", Button.class);
        // The view is kept here so unbind can still detach the listener after the activity's field
        // is cleared.
        commitView = view;
        // The debouncing listener ignores a click that follows another before it resets, which
        // cuts down on double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_logout_countdown, "field 'cv_logout_countdown' and method 'onClick'");
        target.cv_logout_countdown= Utils.castView(view, R.id.cv_logout_countdown, "field 'cv_logout_countdown'", CountdownView.class);
        countdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoutActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneView = null;
        target.mPasswordView = null;
        target.et_logout_code=null;
        target.mCommitView = null;
        target.cv_logout_countdown=null;

        commitView.setOnClickListener(null);
        commitView = null;
        countdownView.setOnClickListener(null);
        countdownView=null;
    }
}
