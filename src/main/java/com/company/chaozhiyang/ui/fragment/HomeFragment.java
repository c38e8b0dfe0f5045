/*
 * Builds the home screen from one ViewPager and two tab rows. A fixed top row of three titles maps
 * to pages 0–2, and a lower row of catalog titles maps to pages 3 onward. The Presenter callbacks
 * getDataSuccess and getDataFail pick a catalog list (saved order, server list or bundled
 * sortList.json) and pass it to getListTop(list), which rebuilds tabs, pages and listeners every
 * time. When a tab or page is picked, cleanTabLayout is run on the other row, so at most one row
 * shows a selection. A cached "style" JSON recolours the bars, tabs and status bar unless its
 * grayscale value is 1.
 */
package com.company.chaozhiyang.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.base.BaseFragmentAdapter;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.DarkThemeUtil;
import com.company.chaozhiyang.helper.LongTestData;
import com.company.chaozhiyang.http.bean.HomeCatalogRes;
import com.company.chaozhiyang.http.bean.HomeCatalogResItem;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.SearchActivity;
import com.company.chaozhiyang.ui.activity.SortActivity;
import com.company.chaozhiyang.ui.adapter.CustomMadeViewPagerAdapter;
import com.company.chaozhiyang.ui.fragment.home.NewsFragment;
import com.company.chaozhiyang.ui.fragment.home.NewsListFragment;
import com.company.chaozhiyang.ui.fragment.video.ChanneFragment;
import com.company.chaozhiyang.ui.fragment.video.LiveFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LoginBlock.View so that the Presenter built in getListTop() reports back through
 * getDataSuccess and getDataFail.
 */
public class HomeFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    @BindView(R.id.tool_bar_fl)
    RelativeLayout searchButton;
    @BindView(R.id.home_tab_layout_cage)
    ImageView tabButton;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_home_title;
    }

    @BindView(R.id.tool_bar_relative)
    RelativeLayout tool_bar_relative;
    @BindView(R.id.home_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.home_top_one)
    TabLayout tabLayoutTop;
    @BindView(R.id.home_view_pager)
    ViewPager viewPager;
    /**
     * Page order is fixed: three top pages, then NewsListFragment at page 3 for catalog item 0,
     * then one NewsFragment per catalog item from index 1. So catalog item i, lower tab i and page
     * i+3 all line up.
     */
    BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;
    Presenter presenter;
    String[] mTitles;
    String[] mTitlesTop;
    ACache aCache;
    String token;
    /**
     * The list the tabs were last built from, replaced on each call to getListTop(list).
     */
    ArrayList<HomeCatalogResItem> catalogResItemArrayList;
    /**
     * The server catalog before the saved-order filter in getDataSuccess is applied.
     */
    ArrayList<HomeCatalogResItem> catalogResAllItemArrayList;
    /**
     * Set from the SortActivity result and consumed, then nulled, at the end of the next
     * getListTop(list).
     */
    String sortIndexId;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code passed to startActivityForResult by the tab button in
        // getListTop(list).
        if (requestCode == 10011){
            try {
                // The tapped tab's indexid; getListTop(list) opens it once the tabs are rebuilt.
                sortIndexId = data.getStringExtra("indexId");
            }catch (Exception e){

            }
            // Reloads even when data is null. The read above then throws, the exception is
            // swallowed, and sortIndexId keeps its last value.
            getListTop();
        }
    }
    /**
     * 自己设置 tablayout 属性indicator的，长度
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public  void setIndicator (TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private "slidingTabIndicator" field by reflection; that LinearLayout
        // holds the tab views.
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dips to pixels with the system display metrics; for example, 10 dip at density
        // 2.0 gives 20 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
        }

        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab child = tabs.getTabAt(i);
            TabLayout.TabView tab=child.view;
            tab.setPadding(0, 0, 0, 0);
            // Every tab gets the same params with weight 1, so the tabs share the strip's spare
            // width equally, with the converted margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20,20, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
        // The height passed here is overridden to 30 px two lines below; the margins also go on
        // the TabLayout itself.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 20, 0);
        params.leftMargin = left;
        params.height = 30;
        params.rightMargin = right;
        tabs.setLayoutParams(params);
        tabs.invalidate();
    }



    @Override
    protected void initView() {
        // Styling runs before the click listener is set and reads only cached data, so no network
        // result is needed here.
        setStyle();

        searchButton.setOnClickListener(v -> startActivity(SearchActivity.class));
    }

    private void setStyle() {
        // Reads the same "style" cache key that getListTop(list) and cleanTabLayout read later.
        String styleStr = ACache.get(getBindingActivity()).getAsString("style");
        if (!TextUtils.isEmpty(styleStr)) {
            StyleRes res = new Gson().fromJson(styleStr, StyleRes.class);
            // A grayscale value of 1 leaves every view in its layout colours.
            if (res.getGrayscale() != 1) {
                TitleBar bar = getTitleBar();
                if (bar != null) {
                    bar.setBackgroundColor(Color.parseColor(res.getColor()));
                }
                searchButton.setBackgroundColor(Color.parseColor(res.getColor()));
                tool_bar_relative.setBackgroundColor(Color.parseColor(res.getColor()));
                tabButton.setBackgroundColor(Color.parseColor(res.getColor()));
                ColorDrawable colorDrawable=new ColorDrawable(Color.parseColor(res.getColor()));
                tabLayout.setBackground(colorDrawable);
                tabLayoutTop.setBackground(colorDrawable);

                // StateSet.NOTHING matches any state, and both entries use the style colour, so
                // the ripple is that colour whether or not the tab is checked.
                int[][] states  = new int[][]{

                        new int[]{android.R.attr.state_checked }, //开关选中

                        StateSet.NOTHING                          //开关未选中
                };

                int[] thumbColors = new int[]{
                        Color.parseColor(res.getColor()),Color.parseColor(res.getColor())
                };
                ColorStateList colorStateList = new ColorStateList(states,thumbColors);
                tabLayout.setTabRippleColor(colorStateList);
                tabLayoutTop.setTabRippleColor(colorStateList);

                // Unselected text is white and selected text is orange in both rows, matching what
                // cleanTabLayout gives the selected row.
                tabLayoutTop.setTabTextColors(ContextCompat.getColor(getBindingActivity(), R.color.white), ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));
                tabLayout.setTabTextColors(ContextCompat.getColor(getBindingActivity(), R.color.white), ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));
                tabLayoutTop.setSelectedTabIndicatorColor(ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));
                DarkThemeUtil.setStatusBarColorWhenDarkSite(getBindingActivity(), Color.parseColor(res.getColor()));

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // First catalog load when the lazy fragment initialises its data.
        getListTop();
    }

    /**
     * Rebuilds both tab rows, the page adapter and all listeners from list. It then moves to the
     * page of sortIndexId if one is set. list must not be null, because size() is read before the
     * try block.
     */
    private void getListTop(ArrayList<HomeCatalogResItem> list) {
        aCache = ACache.get(getBindingActivity());
        catalogResItemArrayList = list;
        token = aCache.getAsString("token");
        // One lower title per list item, in list order; CustomMadeViewPagerAdapter receives only
        // these titles.
        mTitles = new String[list.size()];
        mTitlesTop = new String[]{"短视频", "直播","专题"};
        for (int i = 0; i < list.size(); i++) {
            mTitles[i] = list.get(i).getStitle();
        }
        // Tabs are cleared first so a reload replaces the old rows instead of appending;
        // addTab(..., false) adds each tab unselected.
        tabLayoutTop.removeAllTabs();
        tabLayout.removeAllTabs();
        for (String mTitle : mTitlesTop){
            tabLayoutTop.addTab(tabLayoutTop.newTab().setText(mTitle),false);
        }
        for (String mTitle : mTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(mTitle),false);
        }
        // Any exception from here on is caught and ignored, so every later step in the build is
        // skipped.
        try {
            mPagerAdapter = new BaseFragmentAdapter<>(getBindingActivity());
            ShortVodFragment shortVodFragment = ShortVodFragment.newInstance();
            LiveFragment liveFragment = LiveFragment.newInstance();
            ChanneFragment channeFragment = ChanneFragment.newInstance();
            // NewsListFragment takes catalog item 0, which is why the loop below starts at index
            // 1.
            NewsListFragment newsListFragment = NewsListFragment.newInstance();
            mPagerAdapter.addFragment(shortVodFragment);
            mPagerAdapter.addFragment(liveFragment);
            mPagerAdapter.addFragment(channeFragment);
            mPagerAdapter.addFragment(newsListFragment);
            // For example, 5 items give 3 fixed pages, NewsListFragment and 4 NewsFragments, 8
            // pages in all.
            for (int i = 1; i < catalogResItemArrayList.size(); i++) {
                NewsFragment newsFragment = NewsFragment.newInstance();
                newsFragment.setData(catalogResItemArrayList.get(i) .getIndexid(), catalogResItemArrayList.get(i) .getUrl());
                mPagerAdapter.addFragment(newsFragment);
            }
            CustomMadeViewPagerAdapter mViewPagerAdapter = new CustomMadeViewPagerAdapter(getChildFragmentManager(), mTitles, mPagerAdapter);
            viewPager.setAdapter(mViewPagerAdapter);
            // Read once and captured by the listeners below, so a style change takes effect only
            // on the next rebuild.
            String styleStr = ACache.get(getBindingActivity()).getAsString("style");
            // Opens on page 3, the first catalog item.
            viewPager.setCurrentItem(3);
            // The limit is list.size()+3. With 5 items that is 8, more than the 7 neighbours of
            // any page, so every page stays alive.
            viewPager.setOffscreenPageLimit(list.size()+3);
            // Leaves the top row cleared and gives the lower row the selected colours, matching
            // page 3.
            cleanTabLayout(styleStr,tabLayoutTop,mTitlesTop,tabLayout);
            // A reload replaces the listeners of the last build instead of adding to them.
            tabLayoutTop.clearOnTabSelectedListeners();
            tabLayout.clearOnTabSelectedListeners();
            viewPager.clearOnPageChangeListeners();
            tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    // Clears the lower row and gives the top row the orange colours before paging.
                    cleanTabLayout(styleStr,tabLayout,mTitles,tabLayoutTop);
                    // Top tab positions 0–2 are page numbers as they stand.
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(@NonNull TabLayout.Tab tab) {

                }
            });
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(@NonNull TabLayout.Tab tab) {
                    // Clears the top row and gives the lower row the orange colours.
                    cleanTabLayout(styleStr,tabLayoutTop,mTitlesTop,tabLayout);
                    // Lower tab p shows page p+3; for example, tab 2 shows page 5.
                    viewPager.setCurrentItem(tab.getPosition()+3);
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(@NonNull TabLayout.Tab tab) {

                }
            });
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Pages 0–2 move the top row's indicator and later pages move the lower row's,
                    // shifted by 3. For example, page 5 scrolls lower tab 2.
                    if (position >=0&&position<=2)
                        tabLayoutTop.setScrollPosition(position, positionOffset, true, true);
                    else
                        tabLayout.setScrollPosition(position-3, positionOffset, true, true);
                }

                @Override
                public void onPageSelected(int position) {
                    // Clears whichever row does not own the new page, so swiping keeps the
                    // highlight in step with tab taps.
                    if (position >=0&&position<=2)
                    cleanTabLayout(styleStr, tabLayout, mTitles, tabLayoutTop);
                    else
                        cleanTabLayout(styleStr, tabLayoutTop, mTitlesTop, tabLayout);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

            // The listener is set again on each rebuild and opens SortActivity; its result is
            // handled in onActivityResult.
            tabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(getBindingActivity(), SortActivity.class);
                    startActivityForResult(intent,10011);
                }
            });
            // After SortActivity: lower tab i (of the rebuilt tabs) is page i+3.
            for (int i = 0; i < list.size(); i++) {
                // A null sortIndexId matches nothing; if several items match, the last one decides
                // the page.
                if (list.get(i).getIndexid().equals(sortIndexId)) {
                    viewPager.setCurrentItem(i + 3);
                }
            }
            // Cleared so that later reloads do not jump to the same page again.
            sortIndexId = null;
        } catch (Exception e) {

        }
    }

    /**
     * Makes a new Presenter on each call and requests both catalog and homeList. Only the catalog
     * reply is handled in getDataSuccess, but a failure of either one reaches getDataFail.
     */
    private void getListTop() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        presenter.catalog();
        presenter.homeList();
    }

    /**
     * Removes all tabs from layout and re-adds them unselected, with both text colours white. This
     * leaves no visible selection. selectedLayout gets white and orange text with an orange indicator.
     */
    private void cleanTabLayout(String styleStr,TabLayout layout,String[] titles,TabLayout selectedLayout) {
        layout.removeAllTabs();
        for (String mTitle : titles) {
            layout.addTab(layout.newTab().setText(mTitle),false);
        }
        // The cleared row's indicator takes the style colour, unless grayscale is 1.
        if (!TextUtils.isEmpty(styleStr)) {
            StyleRes res = new Gson().fromJson(styleStr, StyleRes.class);
            if (res.getGrayscale() != 1) {
                layout.setSelectedTabIndicatorColor(Color.parseColor(res.getColor()));
            }
        }
        layout.setTabTextColors(ContextCompat.getColor(getBindingActivity(), R.color.white), ContextCompat.getColor(getBindingActivity(), R.color.white));
        // selectedLayout's tabs are not rebuilt, so whatever tab it has selected stays selected.
        selectedLayout.setTabTextColors(ContextCompat.getColor(getBindingActivity(), R.color.white), ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));
        selectedLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getBindingActivity(), R.color.colorOrange));


    }

    @Override
    public void getDataSuccess(Object bean) {
        // Any other bean type, such as a homeList reply, is ignored here.
        if (bean instanceof HomeCatalogRes) {
            HomeCatalogRes res = (HomeCatalogRes) bean;
            String catalogJson = ACache.get(getBindingActivity()).getAsString("catalog");
            // Keeps the unfiltered catalog.
            catalogResAllItemArrayList = res;
            List<String> catalog;
            // A saved "catalog" list of indexids picks the server items in its own order, and an
            // indexid listed twice adds its item twice.
            if (!TextUtils.isEmpty(catalogJson)) {
                // A Guava TypeToken supplies the generic type, which Gson accepts as a Type.
                catalog = new Gson().fromJson(catalogJson, new TypeToken<List<String>>() {
                }.getType());
                ArrayList<HomeCatalogResItem> newList = new ArrayList<>();
                // For example, saved ["b","a"] with server items a, b and c gives [b, a]: c is
                // dropped, and saved ids the server lacks are skipped. A saved "[]" gives an empty
                // list, which leaves only pages 0–3.
                for (String indexid : catalog) {
                    for (HomeCatalogResItem item : res) {
                        if (item.getIndexid().equals(indexid)) {
                            newList.add(item);
                        }
                    }

                }
                getListTop(newList);
            } else {
                // A null or empty server catalog falls back to the bundled sortList.json.
                if (res != null && res.size() > 0) {
                    getListTop(res);
                } else {
                    String sortList = new LongTestData().getJson(getBindingActivity(), "sortList.json");
                    ArrayList<HomeCatalogResItem> list = new Gson().fromJson(sortList, new TypeToken<ArrayList<HomeCatalogResItem>>() {
                    }.getType());
                    getListTop(list);
                }

            }
        }

    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Any failed request rebuilds the tabs from the bundled sortList.json, replacing whatever
        // was shown.
        String sortList = new LongTestData().getJson(getBindingActivity(), "sortList.json");
        ArrayList<HomeCatalogResItem> list = new Gson().fromJson(sortList, new TypeToken<ArrayList<HomeCatalogResItem>>() {
        }.getType());
        getListTop(list);
    }

}
