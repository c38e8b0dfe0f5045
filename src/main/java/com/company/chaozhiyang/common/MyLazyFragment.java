/*
 * Fragment base class that defers initView and initData until the fragment first reaches onResume
 * after its view is created. mLazyLoad is reset in onCreateView, so a recreated view is
 * initialised again at its next resume. With BaseFragmentAdapter, pages that are not selected are
 * never resumed, which delays their setup until they are shown. EventBus registration spans
 * onCreate to onDestroy, which outlasts the view.
 */
package com.company.chaozhiyang.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.other.EventBusManager;
import com.company.chaozhiyang.toast.ToastUtils;

/**
 *    desc   : 懒加载 Fragment 基类：第一次显示（onResume）时才 initView 和 initData
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment {

    private A mActivity;
    private View mRootView;
    private boolean mLazyLoad;
    private Unbinder mButterKnife;

    protected abstract int getLayoutId();

    /** 标题栏 id，0 表示没有标题栏 */
    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A's erasure is MyActivity, so a host activity that does not extend MyActivity throws
        // ClassCastException here.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resetting here makes each new view get its own initView and initData.
        mLazyLoad = false;
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mButterKnife = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLazyLoad) {
            mLazyLoad = true;
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        // After this, findViewById throws NullPointerException and getTitleBar returns null until
        // the view is recreated.
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    public A getBindingActivity() {
        // Null before onAttach and after onDetach.
        return mActivity;
    }

    @Nullable
    public TitleBar getTitleBar() {
        if (getTitleBarId() > 0 && mRootView != null) {
            return mRootView.findViewById(getTitleBarId());
        }
        return null;
    }

    public <V extends View> V findViewById(int id) {
        // Valid only between onCreateView and onDestroyView.
        return mRootView.findViewById(id);
    }

    /**
     * 是否在 Fragment 使用沉浸式
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 所在的 ViewPager 滚动时调用
     */
    public void onPageScrolled() {
    }

    protected void onRestart() {
    }

    /**
     * Activity 把按键事件分发给当前页，返回 true 表示已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void finish() {
        // Does nothing while the fragment is detached.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
