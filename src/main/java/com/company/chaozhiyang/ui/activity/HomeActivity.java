/*
 * Runs the main screen: a ViewPager of five fragments kept in step with a four-item bottom bar.
 * initData builds the pages and starts a version check, whose reply comes back to getDataSuccess.
 * Swipes update the bar through onPageSelected, and bar taps move the pager through
 * onNavigationItemSelected. When a style color is cached, colorRes holds it, and each tab change
 * recolors the selected icon while the other icons go back to their "_off" images. Back and other
 * key events go first to the current fragment, and EventBus push messages can open a web page.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseFragmentAdapter;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ActivityStackManager;
import com.company.chaozhiyang.helper.DoubleClickHelper;
import com.company.chaozhiyang.helper.MsgEvent;
import com.company.chaozhiyang.http.bean.CheckversionRes;
import com.company.chaozhiyang.http.bean.JPushMsgEventRes;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.dialog.UpdateDialog;
import com.company.chaozhiyang.ui.fragment.HomeFragment;
import com.company.chaozhiyang.ui.fragment.MineFragment;
import com.company.chaozhiyang.ui.fragment.czy.CzyFragment;
import com.company.chaozhiyang.ui.fragment.VideoFragment;
import com.company.chaozhiyang.ui.fragment.serrv.SerrvFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends MyActivity
        implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener, LoginBlock.View {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    /**
     * Holds the pages in the order added in initData, so page index equals adapter position. It is
     * created in initData, so the forwarding methods below assume that has run.
     */
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;
    /**
     * The cached theme color as ARGB. 0 means no style was cached, and then the default icons and
     * text colors are kept. A color that parses to fully transparent black also gives 0.
     */
    int colorRes = 0;
    Drawable db;
    /**
     * Runs on the main thread for each posted MsgEvent. Gson parses the event's extra text as a
     * push payload, and type "1" opens its url in WebActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgSuccess(MsgEvent event) {
        Gson gson = new Gson();
        JPushMsgEventRes jPushMsgEventRes = gson.fromJson(event.getExtra(), JPushMsgEventRes.class);
        if (jPushMsgEventRes.getType().equals("1")){
            WebActivity.start(getActivity(), jPushMsgEventRes.getUrl());
        }else if (jPushMsgEventRes.getType().equals("2")){

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes each scroll tick to whichever fragment the adapter reports as current.
        mPagerAdapter.getCurrentFragment().onPageScrolled();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        // The JSON comes from LauncherActivity's style reply. If nothing is cached, colorRes stays
        // 0. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        String str = ACache.get(this).getAsString("style");
        if (!TextUtils.isEmpty(str)){
            Gson gson = new Gson();
            StyleRes styleRes = gson.fromJson(str, StyleRes.class);
            colorRes = Color.parseColor(styleRes.getColor());
        }
        if (colorRes != 0){
            // Splits the color into 0..255 channels. Because >> binds tighter than &, 0xFF3F51B5
            // gives r 63, g 81 and b 181.
            float r = (colorRes >> 16 & 0xff);
            float g = (colorRes >> 8 & 0xff);
            float b = (colorRes & 0xff);
            // Page 0 shows first, so the home icon is the one recolored.
            Bitmap bitmap = changeDrawable(r,g,b,R.mipmap.tab_ico_home);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            mBottomNavigationView.getMenu().getItem(0).setIcon(drawable);
            mBottomNavigationView.getMenu().getItem(1).setIcon(R.mipmap.tab_ico_found_off);
            mBottomNavigationView.getMenu().getItem(2).setIcon(R.mipmap.tab_ico_message_off);
            mBottomNavigationView.getMenu().getItem(3).setIcon(R.mipmap.tab_ico_me_off);
            setHomeStyleItemTextColor();
        }
        mViewPager.addOnPageChangeListener(this);
        // 不使用图标默认变色
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        //检测更新
        Getcheckversion();
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(VideoFragment.newInstance());
        mPagerAdapter.addFragment(SerrvFragment.newInstance());
        mPagerAdapter.addFragment(MineFragment.newInstance());
        mPagerAdapter.addFragment(CzyFragment.newInstance());// 潮之阳号: the page after Mine (onNavigationItemSelected's "== 4")
        // The offscreen limit equals the page count, which is 5, so every fragment stays alive
        // instead of being rebuilt when the user leaves it.
        mViewPager.setAdapter(mPagerAdapter);
        // 限制页面数量
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
    }

    /**
     * The Presenter gets this activity as its LauncherBlock-style view and sends the result back
     * through getDataSuccess or getDataFail.
     */
    private void Getcheckversion() {
        //apk版本检测
        Presenter presenter = new Presenter(new Model(), HomeActivity.this, SchedulerProvider.getInstance());
        presenter.checkversion();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair is passed on, and only to the fragment that
        // is currently shown.
        if (requestCode == 10011 && resultCode == 10012) {
            mPagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Returns a new ARGB_8888 bitmap the size of the resource. The first three matrix rows have
     * zero weights and only an offset, so every pixel's RGB becomes the given values. The last row
     * copies alpha, so the icon keeps its shape. For example, (63, 81, 181) paints the icon in
     * that color wherever it is opaque.
     */
    public Bitmap changeDrawable(float newRed, float newGreen, float newBlue, int resId) {
        Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), resId);

        //最终 newRed 换成目标色值的r, newGreen 换成目标色值的g, newBlue 换成目标色值的b
        float[] colorTransform = {
                0f, 0f, 0f, 0f, newRed,
                0f, 0f, 0f, 0f, newGreen,
                0f, 0f, 0f, 0f, newBlue,
                0f, 0f, 0f, 1f, 0f};

        ColorMatrixColorFilter colorFilter
                = new ColorMatrixColorFilter(colorTransform);

        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg.getWidth()
                , bitmapOrg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bitmapOrg, 0, 0, paint);

        return bitmap;
    }
    /**
     * Blocks the calling thread until Glide has loaded and decoded the image. On
     * ExecutionException or InterruptedException it prints the trace and returns null.
     */
    public Drawable getDrawableGlide(String icon) {
        Drawable drawable = null;
        try {
            drawable = Glide.with(this).load(icon).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return drawable;
    }
    @Override
    public void onPageSelected(int position) {
        // setSelectedItemId marks the matching tab. With a cached color, the new tab's icon is
        // recolored, the other three get their "_off" images, and the label colors are applied
        // again. Any other position leaves the bar unchanged.
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                if (colorRes != 0){
                    float r = (colorRes >> 16 & 0xff);
                    float g = (colorRes >> 8 & 0xff);
                    float b = (colorRes & 0xff);
                    Bitmap bitmap = changeDrawable(r,g,b,R.mipmap.tab_ico_home);
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mBottomNavigationView.getMenu().getItem(0).setIcon(drawable);
                    mBottomNavigationView.getMenu().getItem(1).setIcon(R.mipmap.tab_ico_found_off);
                    mBottomNavigationView.getMenu().getItem(2).setIcon(R.mipmap.tab_ico_message_off);
                    mBottomNavigationView.getMenu().getItem(3).setIcon(R.mipmap.tab_ico_me_off);
                    setHomeStyleItemTextColor();
                }
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_found);
                if (colorRes != 0){
                    float r = (colorRes >> 16 & 0xff);
                    float g = (colorRes >> 8 & 0xff);
                    float b = (colorRes & 0xff);
                    Bitmap bitmap = changeDrawable(r,g,b,R.mipmap.tab_ico_found);
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mBottomNavigationView.getMenu().getItem(0).setIcon(R.mipmap.tab_ico_home_off);
                    mBottomNavigationView.getMenu().getItem(1).setIcon(drawable);
                    mBottomNavigationView.getMenu().getItem(2).setIcon(R.mipmap.tab_ico_message_off);
                    mBottomNavigationView.getMenu().getItem(3).setIcon(R.mipmap.tab_ico_me_off);
                    setHomeStyleItemTextColor();
                }
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.home_message);
                if (colorRes != 0){
                    float r = (colorRes >> 16 & 0xff);
                    float g = (colorRes >> 8 & 0xff);
                    float b = (colorRes & 0xff);
                    Bitmap bitmap = changeDrawable(r,g,b,R.mipmap.tab_ico_message);
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mBottomNavigationView.getMenu().getItem(0).setIcon(R.mipmap.tab_ico_home_off);
                    mBottomNavigationView.getMenu().getItem(1).setIcon(R.mipmap.tab_ico_found_off);
                    mBottomNavigationView.getMenu().getItem(2).setIcon(drawable);
                    mBottomNavigationView.getMenu().getItem(3).setIcon(R.mipmap.tab_ico_me_off);
                    setHomeStyleItemTextColor();
                }
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                if (colorRes != 0){
                    float r = (colorRes >> 16 & 0xff);
                    float g = (colorRes >> 8 & 0xff);
                    float b = (colorRes & 0xff);
                    Bitmap bitmap = changeDrawable(r,g,b,R.mipmap.tab_ico_me);
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    mBottomNavigationView.getMenu().getItem(0).setIcon(R.mipmap.tab_ico_home_off);
                    mBottomNavigationView.getMenu().getItem(1).setIcon(R.mipmap.tab_ico_found_off);
                    mBottomNavigationView.getMenu().getItem(2).setIcon(R.mipmap.tab_ico_message_off);
                    mBottomNavigationView.getMenu().getItem(3).setIcon(drawable);
                    setHomeStyleItemTextColor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置NavigationItem的文字颜色
     */
    private void setHomeStyleItemTextColor() {
        // ColorStateList uses the first state set that matches. The checked entry must come before
        // StateSet.NOTHING, which matches every state, or every label would get the hint color.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = StateSet.NOTHING;
        int[] colors = new int[2];
        colors[0] = colorRes;
        colors[1] = ContextCompat.getColor(this, R.color.textColorHint);
        ColorStateList colorStateList = new ColorStateList(states, colors);
        mBottomNavigationView.setItemTextColor(colorStateList);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each tab maps to a fixed page. Smooth scrolling is used only when the target page is
        // next to the current one: page 2 to 3 slides, while 0 to 3 jumps. Returning true marks
        // the item as selected, and unknown ids return false.
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0, mViewPager.getCurrentItem() == 1);
                return true;
            case R.id.home_found:
                mViewPager.setCurrentItem(1, mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 2);
                return true;
            case R.id.home_message:
                mViewPager.setCurrentItem(2, mViewPager.getCurrentItem() == 1 || mViewPager.getCurrentItem() == 3);
                return true;
            case R.id.home_me:
                mViewPager.setCurrentItem(3, mViewPager.getCurrentItem() == 2 || mViewPager.getCurrentItem() == 4);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 因为 ViewPager 嵌套 Fragment 之后无法分发返回键事件给 Fragment
        // 所以要在 Activity 中通过代码的方式分发给 Fragment 进行处理
        if (mPagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            // The fragment consumed the key, so the activity's default handling is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint. On a repeated press, everything is torn down
        // 300 ms after the task has moved to the back.
        if (DoubleClickHelper.isOnDoubleClick()) {
            // 移动到上一个任务栈，避免侧滑引起的不良反应
            moveTaskToBack(false);
            postDelayed(() -> {
                // 进行内存优化，销毁掉所有的界面
                ActivityStackManager.getInstance().finishAllActivities();
                // 销毁进程（重要）
                System.exit(0);
            }, 300);
        } else {
            toast(getResources().getString(R.string.home_exit_hint));
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners and the adapter are detached before super.onDestroy, so the pager and the bar
        // keep no callbacks into this activity.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // 不使用侧滑功能
        return false;
    }

    @Override
    public void getDataSuccess(Object bean) {
        if (bean instanceof CheckversionRes){
            CheckversionRes checkversionRes= (CheckversionRes) bean;
            try {
                int vc = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                // getIsskip is compared with the installed versionCode. With versionCode 12, a
                // reply of 13 shows the optional update dialog, and 12 or less shows nothing. If
                // the package lookup fails, no dialog appears.
                if (checkversionRes.getIsskip()> vc){//仅支持升级次代号版本上去的
                    new UpdateDialog.Builder(this)
                            // 版本名
                            .setVersionName(checkversionRes.getVer())
                            // 文件大小
                            .setFileSize("")
                            // 是否强制更新
                            .setForceUpdate(false)
                            // 更新日志
                            .setUpdateLog(checkversionRes.getTitle())
                            // 下载 Url
                            .setDownloadUrl(checkversionRes.getUrl())
                            .show();
                }

            } catch (PackageManager.NameNotFoundException e) {

            }


        }
    }

    /**
     * A failed version check changes nothing on screen.
     */
    @Override
    public void getDataFail(Throwable throwable) {
        // 请求出错

    }
}
