/*
 * Signs a user up in two steps. Tapping the countdown view requests an SMS code for the phone
 * number. The commit button checks four fields in order and sends a signed register command with
 * the code, the nickname and the hashed password. The phone and password are remembered when it is
 * sent, so that a LoginRes reply can be stored with them in ACache before HomeActivity opens.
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
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.InputTextHelper;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.LoginReqPackage;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.RegistPackage;
import com.company.chaozhiyang.http.bean.RegistReq;
import com.company.chaozhiyang.http.bean.VerifyReq;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.widget.CountdownView;
import com.google.gson.Gson;

/**
 * 注册: phone, SMS code, nickname and password; a successful registration logs the user in.
 */
public class RegisterActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_register_nickname)
    EditText mNicknameView;
    @BindView(R.id.et_register_password)
    EditText mPasswordView;
    @BindView(R.id.btn_register_commit)
    Button mCommitView;

    /**
     * Assigned in initData; getCode and register call it, so it is null before then.
     */
    Presenter presenter;
    ACache aCache;

    /**
     * Set in register and read in getDataSuccess when the LoginRes arrives.
     */
    String phone;
    String userpass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_register_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new InputTextHelper.Builder(this)
                .setMain(mCommitView)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mNicknameView)
                .addView(mPasswordView)
                .build();
    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
    }

    @OnClick({R.id.cv_register_countdown, R.id.btn_register_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_register_countdown:
                // Exactly 11 characters are required; on failure the countdown view is reset and
                // no code is requested.
                if (mPhoneView.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    toast(getString(R.string.phone_input_error));
                } else {
                    getCode(mPhoneView.getText().toString());
                    // The toast comes right after the request is sent, not after a server reply.
                    toast(getString(R.string.countdown_code_send_succeed));
                }
                break;
            case R.id.btn_register_commit:
                // The checks run in order: phone, code, nickname, password; e.g. an empty code
                // with an empty nickname shows only register_send_code.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(getString(R.string.phone_input_error));
                } else if (mCodeView.getText().toString().length() == 0) {
                    toast(getString(R.string.register_send_code));
                } else if (mNicknameView.getText().toString().length() == 0) {
                    toast(getString(R.string.name_input_error));
                } else if (mPasswordView.getText().toString().length() == 0) {
                    toast(getString(R.string.password_input_error));
                } else {
                    register(mPhoneView.getText().toString(), mPasswordView.getText().toString(),
                            mCodeView.getText().toString(), mNicknameView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取注册验证码
     */
    private void getCode(String mobile) {
        // Uses the same verifycode command as the password reset screen, with only the phone in
        // the package.
        String cmdId = "verifycode", msgId = "1";
        LoginReqPackage loginReqPackage = new LoginReqPackage(mobile);
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(loginReqPackage));
        presenter.verify(new VerifyReq(cmdId, msgId, loginReqPackage, sign));
    }

    /**
     * 注册: the password goes as its SHA-256 hash, as login sends it.
     */
    private void register(String mobile, String password, String code, String nickname) {
        // Kept before sending because the reply carries what aCache.login needs but not these two
        // values.
        phone = mobile;
        userpass = password;
        String cmdId = "register", msgId = "1";
        // The signature below covers this package's JSON, so its fields must be final before
        // getSign runs.
        RegistPackage registPackage = new RegistPackage(mobile, Sha256.getSHA256(password), code, nickname);
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(registPackage));
        presenter.Regist(new RegistReq(cmdId, msgId, registPackage, sign));
    }

    @Override
    public void getDataSuccess(Object bean) {
        // An OnlyStringRes only shows its message; a LoginRes means registration succeeded.
        if (bean instanceof OnlyStringRes) {
            toast(((OnlyStringRes) bean).getMsg());
        } else if (bean instanceof LoginRes) {
            // The session is saved with the phone and password entered here before HomeActivity is
            // started.
            aCache.login((LoginRes) bean, phone, userpass);
            startActivityFinish(HomeActivity.class);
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
