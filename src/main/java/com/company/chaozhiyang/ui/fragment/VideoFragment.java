/*
 * Hosts tabbed video pages. initView first applies a colour style cached as JSON. It then attaches
 * a ViewPager2 backed by FragmentAdapter to the TabLayout through a TabLayoutMediator, which
 * labels each tab by its position.
 */
package com.company.chaozhiyang.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.DarkThemeUtil;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

public class VideoFragment extends MyLazyFragment<HomeActivity> {

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_video_title;
    }

    @BindView(R.id.video_tab_layout)
    TabLayout tl;

    @Override
    protected void initData() {
    }

    private void setStyle() {
        // The style is a JSON string cached under the key "style". When it is absent or empty, the
        // default colours stay.
        String style = ACache.get(getBindingActivity()).getAsString("style");
        if (!TextUtils.isEmpty(style)) {
            StyleRes styleRes = new Gson().fromJson(style, StyleRes.class);
            // When getGrayscale returns 1, nothing is recoloured; any other value applies getColor
            // to the title bar and status bar.
            if (styleRes.getGrayscale() != 1) {
                TitleBar titleBar = getTitleBar();
                if (titleBar != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so getColor must return a colour string such as "#RRGGBB".
                    titleBar.setBackgroundColor(Color.parseColor(styleRes.getColor()));
                }
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(styleRes.getColor()));
                DarkThemeUtil.setStatusBarColorWhenDarkSite(getBindingActivity(), Color.parseColor(styleRes.getColor()));
            }
        }
    }

    @Override
    protected void initView() {
        setStyle();
        ViewPager2 viewPager2 = findViewById(R.id.video_view_pager);
        // ViewPager2 keeps two pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setAdapter(new FragmentAdapter(this.getActivity()));
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tl, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Only positions 0 to 3 get a label, so any further page the adapter provides
                // shows a tab with no text.
                switch (position) {
                    case 0:
                        tab.setText("电视");
                        break;
                    case 1:
                        tab.setText("广播");
                        break;
                    case 2:
                        tab.setText("专题");
                        break;
                    case 3:
                        tab.setText("直播");
                        break;
                }
            }
        });
        // attach needs the ViewPager2 adapter set above, since TabLayoutMediator throws
        // IllegalStateException when attaching to a pager without one.
        tabLayoutMediator.attach();

    }
}
