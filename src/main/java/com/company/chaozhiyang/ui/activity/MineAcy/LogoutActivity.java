/*
 * Screen for deleting the signed-in account, where the user enters a phone number, a password and
 * a verification code. Tapping the countdown view requests a code for the phone number. The commit
 * button sends the SHA-256 of the password together with the code, signed and carrying the cached
 * token. Each request uses a fresh Presenter, whose reply arrives in getDataSuccess or
 * getDataFail. Both callbacks can clear the cached login through aCache and open the home screen,
 * so they rely on initData having set aCache first.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;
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
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.InputTextHelper;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.DeletUserPackage;
import com.company.chaozhiyang.http.bean.DeleteUserReq;
import com.company.chaozhiyang.http.bean.LoginReqPackage;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.VerifyReq;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.toast.ToastUtils;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.widget.CountdownView;
import com.google.gson.Gson;

public class LogoutActivity extends MyActivity implements LoginBlock.View{

    @BindView(R.id.et_logout_phone)
    EditText mPhoneView;

    @BindView(R.id.et_logout_password)
    EditText mPasswordView;
    @BindView(R.id.et_logout_code)
    EditText et_logout_code;

    @BindView(R.id.btn_logout_commit)
    Button mCommitView;

    @BindView(R.id.cv_logout_countdown)
    CountdownView cv_logout_countdown;

    /**
     * Replaced by a new Presenter on every request, so this holds only the one for the latest
     * request.
     */
    Presenter presenter;
    /**
     * Set in initData and read by both result callbacks to clear the stored login.
     */
    ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_logout_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 给这个 View 添加一个输入规则
        new InputTextHelper.Builder(this)
                .setMain(mCommitView)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .build();
    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action leads to registration instead of deletion.
        startActivity(RegisterActivity.class);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 获取注冊驗證碼
     */
    private void GetRegisterCode() {
        // The phone number is read as typed; onClick has already checked that it has 11
        // characters.
        String mobile=mPhoneView.getText().toString();
        presenter = new Presenter(new Model(), this,SchedulerProvider.getInstance());
        String msgId="1";
        String cmdid="verifycode";
        LoginReqPackage loginReqPackage = new LoginReqPackage(mobile);
        // Unlike Logout, this sign is a fixed value and is not computed with
        // NetWorkManager.getSign, and no token is passed with the request.
        String sign= "6f9fa6b045c6f92adea775a07363ab69e87dbc7e65e687e6ddd1f979c83df767";

        VerifyReq req = new VerifyReq(cmdid,msgId,loginReqPackage,sign);
        presenter.verify(req);
    }

    /**
     * 注销账户
     */
    public void Logout(String pwdStr, String codeStr) {
        presenter = new Presenter(new Model(), this,SchedulerProvider.getInstance());
        String msgId="1";
        String cmdid="app/userinfo/deleteuser";
        // The password is hashed with Sha256.getSHA256 before it is packed, while the code is sent
        // as typed.
        DeletUserPackage deletUserPackage = new DeletUserPackage(Sha256.getSHA256(pwdStr), codeStr);
        Gson gson=new Gson();
        String packageJson=gson.toJson(deletUserPackage);
        // The sign is computed over cmdid, msgId and this exact JSON, so the package must not
        // change between serializing and sending.
        String sign = NetWorkManager.getSign(cmdid, msgId, packageJson);
        DeleteUserReq req = new DeleteUserReq(cmdid,msgId,deletUserPackage,sign);
        presenter.deleteuser(ACacheString.getToken(),req);

    }


    @Override
    public void getDataSuccess(Object t) {
        // Replies are told apart first by class and then, for OnlyStringRes, by the type string.
        // Any other reply type is ignored.
        if(t instanceof OnlyStringRes){
            OnlyStringRes bean= (OnlyStringRes) t;
            if(bean.getType().equals("deleteuser")){
                ToastUtils.show(bean.getMsg());
                // The cached login is cleared before leaving, so the home screen starts signed
                // out.
                aCache.loginOut();
                startActivityFinish(HomeActivity.class);
            }else if(bean.getType().equals("login")){
                ToastUtils.show(bean.getMsg());
            }
        }else if(t instanceof LoginRes){
            LoginRes bean= (LoginRes) t;
            ToastUtils.show(bean.getNickname());
        }

    }

    @Override
    public void getDataFail(Throwable e) {
        // The cast requires every failure to be an ApiException. If the display message equals the
        // deletion-success text, the login is cleared and home opens, and that message is still
        // shown by the toast below.
        if (((ApiException)e).getDisplayMessage().equals("账户注销成功。")){
            aCache.loginOut();
            startActivityFinish(HomeActivity.class);
        }
        toast(((ApiException)e).getDisplayMessage());
    }

    @OnClick({R.id.btn_logout_commit,R.id.cv_logout_countdown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_logout_countdown:
                // Only the length is checked, so any 11 characters pass. On failure the countdown
                // is reset so it does not run while no code was requested.
                if (mPhoneView.getText().toString().length() != 11){
                    cv_logout_countdown.resetState();
                    toast(getString(R.string.phone_input_error));
                }else {
                    GetRegisterCode();
                    // This toast is shown as soon as the request is issued, before any reply has
                    // arrived.
                    toast(getString(R.string.countdown_code_send_succeed));
                }
                break;
            case R.id.btn_logout_commit:
                // Checks run in a fixed order (phone length, then password, then code), and only
                // the first failure is reported.
                if (mPhoneView.getText().toString().length()!=11){
                    toast(getString(R.string.phone_input_error));
                }else if (mPasswordView.getText().toString().length()==0){
                    toast(getString(R.string.password_input_error));
                }else if(et_logout_code.getText().toString().length()==0){
                    toast(getString(R.string.register_send_code));
                }else {
                    // The home screen opens once the deletion succeeds; a failure stays here.
                    Logout(mPasswordView.getText().toString(),et_logout_code.getText().toString());
                }
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
