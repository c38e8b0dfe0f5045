/*
 * Shows the splash screen and then opens HomeActivity. initData starts requests for the welcome
 * image and the style color, plus a password login if a phone number is cached. Their replies
 * arrive in getDataSuccess, which shows the image, caches the style JSON that HomeActivity reads,
 * and caches the login data. When the timing animation ends, storage permission is requested, and
 * granting it opens Home. Both the login reply and the permission grant can open Home, so each
 * checks isFinishing and only the first one acts.
 */
package com.company.chaozhiyang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.LoginPackage;
import com.company.chaozhiyang.http.bean.LoginPwdReq;
import com.company.chaozhiyang.http.bean.LoginRes;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.http.bean.WelComeRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.permissions.OnPermission;
import com.company.chaozhiyang.permissions.Permission;
import com.company.chaozhiyang.permissions.XXPermissions;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;

import java.util.List;

public class LauncherActivity extends MyActivity
        implements OnPermission,
        Animation.AnimationListener, LoginBlock.View{

    @BindView(R.id.iv_launcher_bg)
    ImageView mImageView;

    private static final int ANIM_TIME = 2000;
    Presenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initStartAnim();
        getStatusBarConfig().fullScreen(true).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).transparentNavigationBar()
                .init();

    }

    @Override
    protected void initData() {
        presenter = new Presenter(new Model(),LauncherActivity.this, SchedulerProvider.getInstance());
        presenter.welcomeAdv();
        presenter.style();
        ACache aCache = ACache.get(this);
        // Auto-login reuses the phone and password cached under "phone" and "userpass".
        if (!TextUtils.isEmpty(aCache.getAsString("phone"))){
            String cmdId = "login", msgId = "1";
            LoginPackage loginPackage = new LoginPackage(aCache.getAsString("phone"), aCache.getAsString("userpass"));
            Gson gson = new Gson();
            String packageStr = gson.toJson(loginPackage);
            // The sign is computed over the exact Gson JSON of loginPackage. The same package
            // object goes into the request beside it.
            String sign = NetWorkManager.getSign(cmdId, msgId, packageStr);
            LoginPwdReq loginReq = new LoginPwdReq(cmdId, msgId, loginPackage, sign);
            presenter.loginPwd(loginReq);
        }

    }


    private void initStartAnim() {
        // 透明度不变的动画，仅用于启动页停留计时
        AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
        // The 4000 ms duration is how long the splash stays before onAnimationEnd asks for storage
        // permission.
        animation.setDuration(4000);
        animation.setAnimationListener(this);
        // 启动这个动画
        mImageView.startAnimation(animation);
    }

    private void requestFilePermission() {
        // The outcome comes back to hasPermission or noPermission on this activity.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(this);
    }

    // OnPermission

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // The auto-login's reply may have opened Home already.
        if (!isFinishing()) {
            // Neither argument is read, which lets onRestart pass null.
            startActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // quick counts as a permanent denial and sends the user to system settings, and onRestart
        // checks again on return. Otherwise a hint is shown and the request repeats every 2000 ms
        // while the user keeps refusing.
        if (quick) {
            toast("没有权限访问文件，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.gotoPermissionSettings(this, true);
        } else {
            toast("请先授予文件读写权限");
            getWindow().getDecorView().postDelayed(this::requestFilePermission, 2000);
        }
    }



    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从设置页返回后重新检查存储权限
        if (XXPermissions.isHasPermission(this, Permission.Group.STORAGE)) {
            hasPermission(null, true);
        } else {
            requestFilePermission();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        requestFilePermission();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    @Override
    protected void initOrientation() {

    }

    @Override
    public void getDataSuccess(Object bean) {
        // Only a non-empty welcome list is used. Its first entry's image path is appended to the
        // server host and loaded as the splash background.
        if (bean instanceof WelComeRes && !((WelComeRes) bean).isEmpty()) {
            WelComeRes welComeRes = (WelComeRes) bean;
            ImageLoader.loadImage(mImageView, "https://api.app-host.example" + welComeRes.get(0).getWebimg());
        }
        if (bean instanceof StyleRes) {
            StyleRes styleRes = (StyleRes) bean;
            ACache aCache = ACache.get(this);
            Gson gson = new Gson();
            // HomeActivity.initView reads this "style" JSON back to color its tabs.
            aCache.put("style",gson.toJson(styleRes));
        }
        if (bean instanceof LoginRes) {
            LoginRes loginRes = (LoginRes) bean;
            ACache aCache = ACache.get(this);
            aCache.put("token",loginRes.getToken());
            aCache.put("Nickname",loginRes.getNickname());
            aCache.put("Userid",loginRes.getUserid());
            aCache.put("headimg",loginRes.getHeadimg());
            aCache.put("rndcode",loginRes.getRndcode());
            // Home may have been opened already once the storage permission was granted.
            if (!isFinishing()) {
                startActivityFinish(HomeActivity.class);
            }
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // 请求出错

    }
}
