/*
 * Runs a two-step password reset. Tapping the countdown view asks the server for an SMS code for
 * the phone number, and the commit button sends the phone, that code and the hashed new password.
 * Both requests are signed over their package JSON and go through the Presenter. The replies come
 * back to getDataSuccess, which tells them apart by type and either shows a message or confirms
 * the reset and closes.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.InputTextHelper;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.ForgetPackage;
import com.company.chaozhiyang.http.bean.ForgetPwdReq;
import com.company.chaozhiyang.http.bean.LoginReqPackage;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.VerifyReq;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.widget.CountdownView;
import com.google.gson.Gson;

/**
 * 忘记密码: phone, SMS code and a new password; success returns to the login screen.
 */
public class PasswordForgetActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.et_password_reset_password1)
    EditText et_password_reset_password1;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    /**
     * Assigned in initData; both request methods call it, so it is null before then.
     */
    Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_password_forget_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new InputTextHelper.Builder(this)
                .setMain(mCommitView)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(et_password_reset_password1)
                .build();
    }

    @Override
    protected void initData() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
    }

    @OnClick({R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                // Only a length of exactly 11 passes; otherwise the countdown view is reset and no
                // request goes out.
                if (mPhoneView.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    toast(getString(R.string.phone_input_error));
                } else {
                    getCode(mPhoneView.getText().toString());
                    // The success toast appears as soon as the request is sent, before any reply;
                    // a later failure still shows its ApiException message.
                    toast(getString(R.string.countdown_code_send_succeed));
                }
                break;
            case R.id.btn_password_forget_commit:
                // Checked in order (phone, then code, then password), and only the first failing
                // check shows its toast.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(getString(R.string.phone_input_error));
                } else if (mCodeView.getText().toString().length() == 0) {
                    toast(getString(R.string.register_send_code));
                } else if (et_password_reset_password1.getText().toString().length() == 0) {
                    toast(getString(R.string.password_input_error));
                } else {
                    forgetPwd(mPhoneView.getText().toString(), et_password_reset_password1.getText().toString(),
                            mCodeView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String mobile) {
        // Only the phone number is sent; msgId is fixed at "1".
        String cmdId = "verifycode", msgId = "1";
        LoginReqPackage loginReqPackage = new LoginReqPackage(mobile);
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(loginReqPackage));
        presenter.verify(new VerifyReq(cmdId, msgId, loginReqPackage, sign));
    }

    /**
     * 重置密码: the new password goes as its SHA-256 hash, as login sends it.
     */
    private void forgetPwd(String mobile, String password, String code) {
        String cmdId = "forgetpwd", msgId = "1";
        // Only the new password is hashed; the phone and code go as typed.
        ForgetPackage forgetPackage = new ForgetPackage(mobile, Sha256.getSHA256(password), code);
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(forgetPackage));
        presenter.ForgetPwd(new ForgetPwdReq(cmdId, msgId, forgetPackage, sign));
    }

    @Override
    public void getDataSuccess(Object bean) {
        // An OnlyStringRes only shows its message, while a String result shows the reset-success
        // text and closes the screen.
        if (bean instanceof OnlyStringRes) {
            toast(((OnlyStringRes) bean).getMsg());
        } else if (bean instanceof String) {
            toast(getString(R.string.password_forget_succeed));
            finish();
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Throwables that are not ApiException show nothing.
        if (throwable instanceof ApiException) {
            toast(((ApiException) throwable).getDisplayMessage());
        }
    }
}
