/*
 * Settings screen that shows the cached avatar and the cache size, opens sub-screens, clears
 * caches, uploads a new avatar and logs out. A picked image with request code 1 goes to
 * presenter.headimgUri. A HeadImgRes reply stores the returned path under headimg and reloads the
 * avatar. Logout shows a wait dialog and sends a signed request; an OnlyStringRes of type Exit
 * clears the login and closes the screen. The dialog field marks that logout has started, and
 * getDataFail picks its branch by it.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseDialog;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.dialog.WaitDialog;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.CacheDataManager;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.ExitPackage;
import com.company.chaozhiyang.http.bean.ExitReq;
import com.company.chaozhiyang.http.bean.HeadImgRes;
import com.company.chaozhiyang.http.bean.OnlyStringRes;
import com.company.chaozhiyang.http.bean.RequestHeader;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.widget.SettingBar;
import com.company.chaozhiyang.widget.SwitchButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 *  设置界面
 */
public class SettingActivity extends MyActivity implements SwitchButton.OnCheckedChangeListener, LoginBlock.View{


    @BindView(R.id.user_info_pic)
    ImageView headImage;
    @BindView(R.id.sb_setting_auto)
    SettingBar mAutoLoginView;
    @BindView(R.id.sb_setting_cache)
    SettingBar mCleanCacheView;
    @BindView(R.id.sb_setting_switch)
    SwitchButton mAutoSwitchView;
    Presenter presenter;
    /**
     * Set only when logout starts and never reset, so after one logout attempt every later failure
     * also takes the credential-clearing branch.
     */
    BaseDialog dialog;
    /**
     * Assigned in initData; GetExit and the logout branches of both callbacks use this field.
     */
    ACache aCache;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_setting_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter must exist before onActivityResult or a logout can use it.
        initPresenter();
    }

    @Override
    protected void initData() {
        // 获取缓存大小，格式化并且显示出来
        mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(this));
        aCache = ACache.get(this);
        // headimg holds a server-relative path, as written by getDataSuccess, so the host is
        // prefixed here.
        ImageLoader.loadCircleImage(headImage,"https://api.sample-host.example/"+aCache.getAsString("headimg"));
        // Every switch change, including one caused by tapping the auto-login row, reaches
        // onCheckedChanged.
        mAutoSwitchView.setOnCheckedChangeListener(this);
    }

    private void initPresenter() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
    }

    @OnClick({R.id.sb_setting_nickname, R.id.sb_setting_password, R.id.sb_setting_auto, R.id.sb_setting_switch, R.id.sb_setting_cache, R.id.sb_setting_about, R.id.sb_setting_agreement, R.id.sb_setting_cancel, R.id.sb_setting_wx, R.id.sb_setting_icon, R.id.tv_setting_delet, R.id.sb_setting_back, R.id.tv_setting_exit})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sb_setting_nickname:
                startActivity(NameResetActivity.class);
                break;
            case R.id.sb_setting_back:
                startActivity(SetBreakingActivity.class);
                break;
            case R.id.sb_setting_password:
                startActivity(PasswordResetActivity.class);
                break;
            // The row flips the switch, which in turn fires onCheckedChanged; the switch's own id
            // is ignored below.
            case R.id.sb_setting_auto:
                // 自动登录
                mAutoSwitchView.setChecked(!mAutoSwitchView.isChecked());
                break;
            case R.id.sb_setting_switch:
                break;
            case R.id.sb_setting_cache:
                // 清除图片缓存
                ImageLoader.clear(this);
                // 清除本地缓存
                CacheDataManager.clearAllCache(this);
                // 重新获取并且显示
                mCleanCacheView.setRightText(CacheDataManager.getTotalCacheSize(this));
                break;
            case R.id.sb_setting_about:
                WebActivity.start(this, "https://api.sample-host.example/pages/aboutus.html");
                break;
            case R.id.sb_setting_agreement:
                WebActivity.start(this, "https://api.sample-host.example/pages/privacy.html");
                break;
            case R.id.sb_setting_cancel:
                break;
            case R.id.tv_setting_exit:
                // The dialog must exist before GetExit runs, so that a failure can be recognised
                // as a logout failure.
                dialog = new WaitDialog.Builder(this)
                        .setMessage("加载中...")
                        .show();
                GetExit();
                break;
            case R.id.sb_setting_wx:
                startActivity(WXLoginActivity.class);
                break;
            case R.id.tv_setting_delet:
                startActivity(LogoutActivity.class);
                break;
            case R.id.sb_setting_icon:
                Intent getimg = new Intent(Intent.ACTION_GET_CONTENT);
                getimg.addCategory(Intent.CATEGORY_OPENABLE);
                getimg.setType("image/*");
                // Request code 1 is the only code onActivityResult handles.
                startActivityForResult(getimg,1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            case 1:
                Uri uri = Uri.parse(data.getDataString());
                List<Uri> images = new ArrayList<>();
                images.add(uri);
                ACache aCache = ACache.get(this);
                RequestHeader token = new RequestHeader(aCache.getAsString("rndcode"), aCache.getAsString("token"), aCache.getAsString("Userid"));
                // The upload's reply arrives in getDataSuccess as a HeadImgRes.
                presenter.headimgUri(getActivity(), ACacheString.getToken(),  images);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 退出部分
     */
    private void GetExit() {
        // Signs the action, the fixed id "1" and the package JSON, then sends the request; unlike
        // the feedback request, no header is passed.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String UniqueID = "1";
        final String ACTION = "logout";
        String userId = aCache.getAsString("Userid");
        ExitPackage exitPackage = new ExitPackage(userId);
        String strpackage = new Gson().toJson(exitPackage);
        String sign = NetWorkManager.getSign(ACTION, UniqueID, strpackage);
        ExitReq postBody = new ExitReq(ACTION, UniqueID, exitPackage, sign);
        presenter.Exit(postBody);
    }

    @Override
    public void getDataSuccess(Object o) {
        // Any reply closes the logout dialog if one was shown.
        if (dialog != null) {
            dialog.dismiss();
        }

        //判断接口返回类型
        if (o instanceof OnlyStringRes) {
            //判断操作
            OnlyStringRes entity = (OnlyStringRes) o;
            // Only an OnlyStringRes of type Exit ends the session; other types are ignored.
            if (entity.getType().equals("Exit")) {
                toast(entity.getMsg());
                aCache.loginOut();
                finish();
            }
        }else if(o instanceof  HeadImgRes){
            HeadImgRes headImgRes = (HeadImgRes)o;
           aCache = ACache.get(this);
           // The new path replaces the cached one, so the next initData shows the new avatar.
           aCache.put("headimg",headImgRes.getUrl());
           toast("修改头像成功!");
            ImageLoader.loadCircleImage(headImage,"https://api.sample-host.example/"+aCache.getAsString("headimg"));
        }
    }

    @Override
    public void getDataFail(Throwable e) {
        // Stored credentials are wiped only when a dialog exists, which is when logout was
        // started. An image upload failure with no dialog shows its message.
        if (dialog != null) {
            // In this branch each stored credential is set to an empty string rather than removed,
            // and the screen closes without showing the error.
            dialog.dismiss();
            aCache.put("token", "");
            aCache.put("Nickname", "");
            aCache.put("Userid", "");
            aCache.put("headimg", "");
            aCache.put("rndcode", "");
            aCache.put("userpass", "");
            finish();
        } else {
            toast(e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
         // Shows the new on or off state as a toast; nothing is saved.
         toast(checked);
    }
}
