/*
 * Shows three service entries (office hall, payment and breaking), and each one requires a stored
 * user id. initView applies a cached theme color unless grayscale is set, onResume reloads the
 * user id, and initData requests the office-hall and toll-hall links, which getDataSuccess stores
 * in fields. onClick reads those fields, so the two web entries do nothing if tapped before their
 * links arrive or after a failed request.
 */
package com.company.chaozhiyang.ui.fragment.serrv;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.company.chaozhiyang.http.bean.officehallRes;
import com.company.chaozhiyang.http.bean.tollhallRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.SerrvAcy.BreakingActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.google.gson.Gson;

public class SerrvFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    @BindView(R.id.serrv_layout)
    RelativeLayout serView;
    @BindView(R.id.office_hall_serrv)
    TextView office_hall_serrv;
    @BindView(R.id.payment_serrv)
    TextView payment_serrv;
    @BindView(R.id.breaking_serrv)
    TextView breaking_serrv;
    /**
     * Read from the cache on every resume rather than once, so a user id saved while another
     * screen was showing is picked up on return.
     */
    String Userid;
    ACache aCache;
    Presenter presenter;
    tollhallRes tollhallRes;
    officehallRes officehallRes;

    public static SerrvFragment newInstance() {
        return new SerrvFragment();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_serrv;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {
        // The cached style is JSON parsed with Gson; an empty or missing entry leaves the default
        // colors.
        String style = ACache.get(getBindingActivity()).getAsString("style");
        if (!TextUtils.isEmpty(style)) {
            StyleRes styleRes = new Gson().fromJson(style, StyleRes.class);
            // A grayscale value of 1 skips all three color changes. Color.parseColor throws
            // IllegalArgumentException if the cached color is not a valid color string.
            if (styleRes.getGrayscale() != 1) {
                TitleBar titleBar = getTitleBar();
                if (titleBar != null) {
                    titleBar.setBackgroundColor(Color.parseColor(styleRes.getColor()));
                }
                serView.setBackgroundColor(Color.parseColor(styleRes.getColor()));
                DarkThemeUtil.setStatusBarColorWhenDarkSite(
                        getBindingActivity(), Color.parseColor(styleRes.getColor()));

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        aCache = ACache.get(getBindingActivity());
        Userid = aCache.getAsString("Userid");

    }

    @Override
    protected void initData() {
        // Each request gets its own presenter. The field ends up holding the second one, and
        // getDataSuccess tells the two results apart by type.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        presenter.officehall();
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        presenter.tollhall();
    }

    @OnClick({R.id.breaking_serrv, R.id.office_hall_serrv, R.id.payment_serrv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.office_hall_serrv:
                // All three entries check the user id first and show a registration prompt when it
                // is empty.
                if (TextUtils.isEmpty(Userid)) {
                    toast("请先注册");
                    return;
                } else {
                    // Nothing opens if the office-hall response has not arrived or carries an
                    // empty url.
                    if (officehallRes != null && !TextUtils.isEmpty(officehallRes.getUrl())) {
                        WebActivity.start(getContext(), officehallRes.getUrl());
                    }
                }
                break;
            case R.id.breaking_serrv:
                if (TextUtils.isEmpty(Userid)) {
                    toast("请先注册");
                    return;
                } else {
                    startActivity(BreakingActivity.class);

                }

                break;
            case R.id.payment_serrv:

                if (TextUtils.isEmpty(Userid)) {
                    toast("请先注册");
                    return;
                } else {
                    // The payment entry uses the same guard with the toll-hall url.
                    if (tollhallRes != null && !TextUtils.isEmpty(tollhallRes.getUrl())) {
                        WebActivity.start(getContext(), tollhallRes.getUrl());
                    }
                }

                break;
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // A later response of the same type overwrites the stored one.
        if (bean instanceof officehallRes) {
            officehallRes = (officehallRes) bean;
        } else if (bean instanceof tollhallRes) {
            tollhallRes = (tollhallRes) bean;
        }

    }

    @Override
    public void getDataFail(Throwable throwable) {

    }


}
