/*
 * Offers two login paths plus links to registration and password reset. The phone path checks the
 * fields, hashes the password, signs a login command and sends it through the Presenter. The
 * WeChat path starts with a SendAuth request, and the reply comes back later as a LoginEvent.
 * Every network result, whatever its step, arrives in getDataSuccess, which picks the next action
 * from the result's class. A finished login of either kind stores the session in ACache and closes
 * the screen.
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
import com.company.chaozhiyang.helper.LoginEvent;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.LoginPackage;
import com.company.chaozhiyang.http.bean.LoginPwdReq;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.LoginWechatReq;
import com.company.chaozhiyang.http.bean.LoginWxRes;
import com.company.chaozhiyang.http.bean.WxAccessTokenRes;
import com.company.chaozhiyang.http.bean.WxLoginPackage;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.request.WXProfile;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.wxapi.WXConstants;
import com.company.chaozhiyang.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: phone number and password; the title bar's right button opens registration.
 */
public class LoginActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.et_login_phone)
    EditText mPhoneView;
    @BindView(R.id.et_login_password)
    EditText mPasswordView;
    @BindView(R.id.btn_login_commit)
    Button mCommitView;

    /**
     * Assigned in initData; onClick and onLoginSuccess call it, so it is null until initData has
     * run.
     */
    Presenter presenter;
    ACache aCache;

    /**
     * Saved when a login is sent so that getDataSuccess can give them to aCache.login once the
     * LoginRes arrives.
     */
    String phone;
    String userpass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_login_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        new InputTextHelper.Builder(this)
                .setMain(mCommitView)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .build();
    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
    }

    @Override
    public void onRightClick(View v) {
        startActivity(RegisterActivity.class);
    }

    @OnClick({R.id.btn_login_commit, R.id.tv_login_forget, R.id.iv_login_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget:
                startActivity(PasswordForgetActivity.class);
                break;
            case R.id.iv_login_wx: {
                // 微信登录: WeChat answers through wxapi.WXEntryActivity, which posts a LoginEvent
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state value goes out with the request, and WeChat returns it with its
                // response.
                req.state = WXEntryActivity.Session.beginLoginSession();
                WXConstants.getApi().sendReq(req);
                break;
            }
            case R.id.btn_login_commit:
                // Only the length is checked: exactly 11 characters of any kind; e.g. a
                // 10-character entry is rejected with phone_input_error and nothing is sent.
                if (mPhoneView.getText().toString().length() != 11) {
                    toast(getString(R.string.phone_input_error));
                } else if (mPasswordView.getText().toString().length() == 0) {
                    toast(getString(R.string.password_input_error));
                } else {
                    login(mPhoneView.getText().toString(), mPasswordView.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 账号密码登录: the password goes as its SHA-256 hash, as the launcher's auto-login sends it.
     */
    private void login(String mobile, String password) {
        phone = mobile;
        userpass = password;
        // msgId is fixed at "1" for this command.
        String cmdId = "login", msgId = "1";
        LoginPackage loginPackage = new LoginPackage(mobile, Sha256.getSHA256(password));
        // The signature covers cmdId, msgId and the Gson JSON of this exact package, so every
        // field must be set before this call.
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(loginPackage));
        presenter.loginPwd(new LoginPwdReq(cmdId, msgId, loginPackage, sign));
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Dispatch is by runtime type, so each step of the WeChat chain and the password login
        // share this one callback.
        if (bean instanceof LoginRes) {
            // phone and userpass hold the values from the most recent login call.
            aCache.login((LoginRes) bean, phone, userpass);
            finish();
        } else if (bean instanceof WxAccessTokenRes) {
            WxAccessTokenRes token = (WxAccessTokenRes) bean;
            // Each WeChat step starts the next; the profile request's result comes back here as a
            // WXProfile.
            presenter.getWXProfile(token.getAccess_token(), token.getOpenid());
        } else if (bean instanceof WXProfile) {
            loginWechat((WXProfile) bean);
        } else if (bean instanceof LoginWxRes) {
            LoginWxRes loginWxRes = (LoginWxRes) bean;
            // phone and userpass are not set on this path, so the session is written field by
            // field from the response instead of through aCache.login.
            aCache.put("token", loginWxRes.getToken());
            aCache.put("Nickname", loginWxRes.getNickname());
            aCache.put("Userid", loginWxRes.getUserid());
            aCache.put("headimg", loginWxRes.getHeadimg());
            aCache.put("rndcode", loginWxRes.getRndcode());
            aCache.put("phone", loginWxRes.getMobile());
            finish();
        }
    }

    /**
     * 微信登录: the WeChat profile's fields, signed like every other command.
     */
    private void loginWechat(WXProfile profile) {
        String cmdId = "loginwechat", msgId = "1";
        WxLoginPackage wxLoginPackage = new WxLoginPackage(profile.getCity(), profile.getHeadimgurl(),
                profile.getNickname(), profile.getProvince(), profile.getSex(), 0, profile.getUnionId());
        // Signed the same way as the password login: over cmdId, msgId and the package's JSON.
        String sign = NetWorkManager.getSign(cmdId, msgId, new Gson().toJson(wxLoginPackage));
        presenter.loginWechat(new LoginWechatReq(cmdId, msgId, wxLoginPackage, sign));
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Any other throwable is dropped without a message.
        if (throwable instanceof ApiException) {
            toast(((ApiException) throwable).getDisplayMessage());
        }
    }

    /**
     * 微信登录回调: WeChat's code → access token → profile → loginWechat
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
        // Events of any other type are ignored, so only WeChat's reply starts the token exchange.
        if ("WXEntryActivity".equals(event.getType())) {
            presenter.getWXAccessToken(event.getCode());
        }
    }
}
