/*
 * Shows the profile page. The header is coloured from the cached style, the name and avatar are
 * refreshed from ACache login state on every resume, and the entries open their screens. Every
 * entry except subscriptions sends a logged-out user to LoginActivity instead.
 */
package com.company.chaozhiyang.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.DarkThemeUtil;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.CollectActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.HistoryActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.LoginActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.MysubscribeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.SettingActivity;
import com.company.chaozhiyang.ui.activity.MsgActivity;
import com.google.gson.Gson;

/**
 * Shares the style rule used by HomeFragment: a grayscale value of 1 leaves the default colours.
 */
public class MineFragment extends MyLazyFragment<HomeActivity> {
    @BindView(R.id.mine_head_img_relative_layout)
    RelativeLayout mineHeadView;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.mine_head_img)
    ImageView headImg;
    @BindView(R.id.li_mine_name)
    LinearLayout li_mine_name;

    /**
     * Assigned in onResume; onClick reads it for the login check.
     */
    ACache aCache;
    String token;
    public static MineFragment newInstance() {
        return new MineFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_home_title;
    }

    @Override
    protected void initView() {
        // Styling is read once, in initView, so a style change shows on this page only after the
        // view is rebuilt.
        String styleStr = ACache.get(getBindingActivity()).getAsString("style");
        if (!TextUtils.isEmpty(styleStr)) {
            StyleRes res = new Gson().fromJson(styleStr, StyleRes.class);
            if (res.getGrayscale() != 1) {
                TitleBar bar = getTitleBar();
                if (bar != null) {
                    bar.setBackgroundColor(Color.parseColor(res.getColor()));
                }
                mineHeadView.setBackgroundColor(Color.parseColor(res.getColor()));
                DarkThemeUtil.setStatusBarColorWhenDarkSite(getBindingActivity(), Color.parseColor(res.getColor()));
            }
        }
    }

    @Override
    protected void initData() {

    }
    /**
     * The name row and the settings row share one branch below and open SettingActivity when
     * logged in.
     */
    @OnClick({R.id.ll_mine_collection, R.id.ll_mine_history, R.id.ll_mine_msg,R.id.ll_mine_setting,R.id.ll_mine_sub,R.id.li_mine_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_history:
                if (aCache.isLogin()) {
                    startActivity(HistoryActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.li_mine_name:
            case R.id.ll_mine_setting: {
                if (aCache.isLogin()) {
                    startActivity(SettingActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            }
            case R.id.ll_mine_msg:
                if (aCache.isLogin()) {
                    startActivity(MsgActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_collection:
                if (aCache.isLogin()) {
                    startActivity(CollectActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Subscriptions open with no login check.
            case R.id.ll_mine_sub:
                startActivity(MysubscribeActivity.class);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so coming back from login or settings shows the current name
        // and avatar.
        aCache = ACache.get(getBindingActivity());
        if (aCache.isLogin()) {
            tv_mine_name.setText(aCache.getAsString("Nickname"));
            if(!TextUtils.isEmpty(aCache.getAsString("headimg"))){
                // The cached headimg value is a relative path appended to a fixed base address and
                // loaded as a circle.
                ImageLoader.loadCircleImage(headImg,"https://api.media-host.example/" +aCache.getAsString("headimg"));
            }else { headImg.setImageResource( R.mipmap.default_headimg);}
        } else {
            // A logged-out user gets the login/register label and the default avatar.
            tv_mine_name.setText("登录/注册");
            headImg.setImageResource( R.mipmap.default_headimg);
        }
    }

    /**
     * Returns the opposite of whatever MyLazyFragment returns for this setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

}
