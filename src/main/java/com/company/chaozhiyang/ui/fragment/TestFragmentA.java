package com.company.chaozhiyang.ui.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.widget.XCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The page that TestFragmentA_ViewBinding binds: a collapsing title bar over a banner. Nothing hosts it.
 */
public class TestFragmentA extends MyLazyFragment<HomeActivity> {

    @BindView(R.id.abl_test_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ctl_test_bar)
    XCollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.t_test_title)
    Toolbar mToolbar;
    @BindView(R.id.tb_test_a_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_test_address)
    TextView mAddressView;
    @BindView(R.id.tv_test_search)
    TextView mSearchView;
    @BindView(R.id.banner_guide_content)
    BGABanner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_a;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_test_a_bar;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
