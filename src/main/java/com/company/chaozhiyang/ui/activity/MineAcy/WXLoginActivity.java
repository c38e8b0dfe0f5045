/*
 * Binds a WeChat or QQ account to the logged-in user, starting from two buttons. The WeChat button
 * sends an SDK authorization request; the code comes back as a BindEvent, then becomes an access
 * token, then a profile, then a signed bindwechat request. The QQ button starts a Tencent login
 * whose result reaches loginListener through onActivityResult; it becomes a profile, then a signed
 * bindqq request. Every presenter reply lands in getDataSuccess, which chooses the next step by
 * the reply's type. A LoginRes is stored in aCache and opens HomeActivity; initData creates both
 * aCache and presenter, which the callbacks rely on.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseDialog;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.BindEvent;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.BindQQReq;
import com.company.chaozhiyang.http.bean.BindwechatReq;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.QQProfileRes;
import com.company.chaozhiyang.http.bean.TencentObject;
import com.company.chaozhiyang.http.bean.WxAccessTokenRes;
import com.company.chaozhiyang.http.bean.bindQQPackage;
import com.company.chaozhiyang.http.bean.bindwechatPackage;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.request.WXProfile;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.other.TencentHelper;
import com.company.chaozhiyang.toast.ToastUtils;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.umeng.Platform;
import com.company.chaozhiyang.umeng.UmengLogin;
import com.company.chaozhiyang.wxapi.WXConstants;
import com.company.chaozhiyang.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

 /*第三方登陆*/

public class WXLoginActivity extends MyActivity implements UmengLogin.OnLoginListener, LoginBlock.View {


    /**
     * Carries every network request; onLoginSuccess swaps in a fresh instance before asking for
     * the WeChat access token.
     */
    Presenter presenter;




    @BindView(R.id.iv_login_logo)
    ImageView mLogoView;

    @BindView(R.id.iv_login_wx)
    TextView iv_login_wx;
    @BindView(R.id.iv_login_qq)
    TextView iv_login_qq;

    /**
     * Parsed QQ login response, passed on to getQQProfile.
     */
    TencentObject tencentObject;
    QQProfileRes qqProfileRes;

    ACache aCache;



    BaseDialog dialog;


    String phone;
    String userpass;


    @Override
    protected void initData() {

        aCache=ACache.get(this);
        presenter=new Presenter(new Model(),this,SchedulerProvider.getInstance());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_login_wx_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
     @Override
    public void onRightClick(View v) {
        startActivity(SettingActivity.class);
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * The package is serialized with Gson and signed together with the command id and message id
     * "1", so the package given to BindwechatReq must be the same one that was signed; the cached
     * token authorizes the call.
     */
    public void bindWechat(String unionId) {
        bindwechatPackage wechatPackage=new bindwechatPackage(unionId);
        String cmdId="app/userinfo/bindwechat";
        String msgId="1";
        String json=new Gson().toJson(wechatPackage);
        String sign=NetWorkManager.getSign(cmdId,msgId,json);
        BindwechatReq bindwechatReq=new BindwechatReq(cmdId,msgId,wechatPackage,sign);
        presenter.Bindwechat(ACacheString.getToken(),bindwechatReq);
    }
    /**
     * Same signing scheme as bindWechat, with the QQ openid as payload and the bindqq command.
     */
    public void bindQQ(String openid) {
        bindQQPackage qqPackage=new bindQQPackage(openid);
        String cmdId="app/userinfo/bindqq";
        String msgId="1";
        String json=new Gson().toJson(qqPackage);
        String sign=NetWorkManager.getSign(cmdId,msgId,json);
        BindQQReq bindQQReq=new BindQQReq(cmdId,msgId,qqPackage,sign);
        presenter.BindQQ(ACacheString.getToken(),bindQQReq);
    }

    /**
     * Single callback for all presenter requests: the dialog closes first, then the runtime class
     * of bean picks the branch, so each reply triggers the next step of its chain.
     */
    @Override
    public void getDataSuccess(Object bean) {

        if (dialog!=null){
            dialog.dismiss();
        }


        if (bean instanceof QQProfileRes) {
            qqProfileRes=(QQProfileRes) bean;
            bindQQ(qqProfileRes.getOpenid());

        }
       else if (bean instanceof OnlyStringRes) {
            OnlyStringRes onlyStringRes=(OnlyStringRes) bean;

            // Only messages of type "login" are shown; other OnlyStringRes replies pass without
            // feedback.
            if (onlyStringRes.getType().equals("login")){

                ToastUtils.show(onlyStringRes.getMsg());
            }




        } else if (bean instanceof LoginRes) {
            LoginRes loginRes = (LoginRes) bean;

            // Session values are cached under these keys; the catalog is stored as JSON text
            // rather than as an object.
            aCache.put("token", loginRes.getToken());
            aCache.put("Nickname", loginRes.getNickname());
            aCache.put("Userid", loginRes.getUserid());
            aCache.put("headimg", loginRes.getHeadimg());
            aCache.put("rndcode", loginRes.getRndcode());

            aCache.put("phone", phone);
            aCache.put("catalog", new Gson().toJson(loginRes.getUsercatalog()));
            aCache.put("userpass", userpass);


            startActivityFinish(HomeActivity.class);

        }else if (bean instanceof WxAccessTokenRes){
            WxAccessTokenRes wxAccessTokenRes=(WxAccessTokenRes)bean;
            // Second WeChat step: the token and openid fetch the profile, which returns here as a
            // WXProfile.
            presenter.getWXProfile(wxAccessTokenRes.getAccess_token(),wxAccessTokenRes.getOpenid());

        }else if (bean instanceof WXProfile){
            WXProfile wxProfile=(WXProfile)bean;

            // Binding uses the unionId, not the openid from the token reply.
            bindWechat(wxProfile.getUnionId());

        }


    }

    @Override
    public void getDataFail(Throwable throwable) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // Only ApiException shows a message; any other failure just closes the dialog.
        if(throwable instanceof  ApiException){
            toast(""+((ApiException)throwable).getDisplayMessage());
        }
    }


    @OnClick({R.id.iv_login_wx,R.id.iv_login_qq})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_login_wx) {


            //用于获取微信key
            IWXAPI api = WXConstants.getApi();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The SDK returns state with the authorization reply, linking it to the session begun
            // here.
            req.state = WXEntryActivity.Session.beginBindSession();
            api.sendReq(req);
        } else if(view.getId() == R.id.iv_login_qq){
            // A Tencent login starts only when the current session is not valid; a valid session
            // makes this click do nothing.
            if (!(TencentHelper.getTencentInstance().isSessionValid())) {
                TencentHelper.getTencentInstance().logout(this);
                TencentHelper.getTencentInstance().login(this, "all", loginListener);
            }
        }

    }

    /**
     * Turns the QQ login JSON into TencentObject and requests the profile;
     * BaseUiListener.onComplete has already dropped null and empty responses.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            tencentObject= new Gson().fromJson(values.toString(), TencentObject.class);
            presenter.getQQProfile(tencentObject);

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Intent data可以得到QQ登陆返回的结果
        Log.d("onActivityResult", "-->onActivityResult " + requestCode
                + " resultCode=" + resultCode);
        // Request code -1 goes to handleResultData and codes 10102 and 11101 go to
        // onActivityResultData, both reporting to loginListener; any other code only reaches
        // super.
        if (requestCode == -1) {
            Tencent.handleResultData(data, loginListener);
        }else if (requestCode == 10102 || requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);//登陆回调
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*微信回调*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(BindEvent msg) {
       // Events of type "WXEntryActivity" carry the WeChat code; the access token reply then
       // arrives in getDataSuccess.
       if (msg.getType().equals("WXEntryActivity")){

           presenter=new Presenter(new Model(),this,SchedulerProvider.getInstance());
           presenter.getWXAccessToken(msg.getCode());


       }


    }



    /**
     * {@link UmengLogin.OnLoginListener}
     */

    @Override
    public void onStart(Platform platform) {

    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
        // All three platforms break out of the switch, so each is handled the same way below.
        switch (platform) {
            case QQ:
            case WEIXIN:
            case SINA:
                break;
        }
        ImageLoader.loadCircleImage(mLogoView, data.getIcon());
        toast("昵称：" + data.getName() + "\n性别：" + data.getSex());
        toast("id：" + data.getId());
        toast("token：" + data.getToken());
    }

    @Override
    public void onError(Platform platform, Throwable t) {
        toast("第三方登录出错：" + t.getMessage());
    }

    @Override
    public void onCancel(Platform platform) {
        toast("取消第三方登录");
    }



    /**
     * Adapter for Tencent callbacks: onComplete ignores null or empty JSON and hands the rest to
     * doComplete, which loginListener overrides; errors and cancellations are ignored.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                return;
            }
            doComplete((JSONObject) response);
        }


        protected void doComplete(JSONObject values) {

        }


        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

    }


}
