/*
 * Activity base class with a fixed onCreate sequence. It registers with the activity stack, locks
 * to portrait, inflates and binds the layout, hooks up the title bar, runs initView and initData,
 * and registers with EventBus. onDestroy undoes each step. A shared main-thread Handler runs
 * delayed tasks, each tagged with the posting activity so only its own tasks are cancelled. It
 * also provides toast and startActivity helpers, swipe-back support, and a gray mode driven by a
 * cached server style.
 */
package com.company.chaozhiyang.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.company.chaozhiyang.bar.OnTitleBarListener;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ActivityStackManager;
import com.company.chaozhiyang.helper.CommonDarkThemeUtil;
import com.company.chaozhiyang.helper.DarkThemeUtil;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.other.EventBusManager;
import com.company.chaozhiyang.toast.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

/**
 *    desc   : 项目中的 Activity 基类：setContentView → 绑定 View → initView → initData，
 *             标题栏点击、EventBus 注册、吐司和跳转
 */
public abstract class MyActivity extends AppCompatActivity
        implements OnTitleBarListener, BGASwipeBackHelper.Delegate {

    /**
     * One Handler is shared by every activity. Posts are tagged with the activity as their token,
     * so removeCallbacksAndMessages removes only that activity's pending tasks.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Unbinder mButterKnife;
    private ImmersionBar mImmersionBar;

    /** 布局 id */
    protected abstract int getLayoutId();

    /** 标题栏 id，0 表示没有标题栏 */
    protected abstract int getTitleId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().onActivityCreated(this);
        initOrientation();
        // A layout id of 0 or less skips both setContentView and the ButterKnife binding.
        // mButterKnife then stays null, and onDestroy checks for that.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mButterKnife = ButterKnife.bind(this);
        }
        // Runs after setContentView because the title bar is looked up in the content view.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        initView(savedInstanceState);
        initData();
        // Registration comes last, so the subscriber methods receive no events until initView and
        // initData have run.
        EventBusManager.register(this);
    }

    /**
     * 屏幕方向：竖屏
     */
    protected void initOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 状态栏沉浸（ImmersionBar），调用 init() 后生效
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    @Nullable
    public TitleBar getTitleBar() {
        // A title id of 0 means no title bar, and callers get null.
        if (getTitleId() > 0) {
            return findViewById(getTitleId());
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Keeps the title bar text in step with the activity title.
            titleBar.setTitle(title);
        }
    }

    public MyActivity getActivity() {
        return this;
    }

    /**
     * 灰色模式：服务器样式 grayscale 为 1 时整个界面变灰，状态栏变灰
     */
    public void refreshDarkThemeSite() {
        String style = ACache.get(this).getAsString("style");
        // Without a cached style, the window is left unchanged.
        if (TextUtils.isEmpty(style)) {
            return;
        }
        StyleRes styleRes = new Gson().fromJson(style, StyleRes.class);
        // Only the value 1 turns gray mode on. Color.parseColor in the other branch throws
        // IllegalArgumentException if the style's color string, for example "#FF0000", is
        // malformed.
        if (styleRes.getGrayscale() == 1) {
            CommonDarkThemeUtil.setGrayColorFilter(getWindow().getDecorView());
            DarkThemeUtil.setStatusBarColorWhenDarkSite(this);
        } else {
            // Sets the decor view's layer type to none with no paint.
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
            DarkThemeUtil.setStatusBarColorWhenDarkSite(this, Color.parseColor(styleRes.getColor()));
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is on for every subclass unless it overrides this.
        return true;
    }

    /**
     * 标题栏左边的返回按钮
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 跳转并关闭当前界面
     */
    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        finish();
    }

    /**
     * 延迟执行，界面销毁时取消
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0, so a delay of -50 runs as soon as possible. The
        // activity token lets onDestroy cancel the task. The result is false if the main looper is
        // exiting.
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    @Override
    protected void onDestroy() {
        EventBusManager.unregister(this);
        // Removes only the tasks posted with this activity's token.
        HANDLER.removeCallbacksAndMessages(this);
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        ActivityStackManager.getInstance().onActivityDestroyed(this);
        super.onDestroy();
    }
}
