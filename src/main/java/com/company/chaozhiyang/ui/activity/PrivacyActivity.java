/*
 * Shows the privacy layout with the shared title bar; it makes no requests and sets no views or
 * data of its own.
 */
package com.company.chaozhiyang.ui.activity;

import android.os.Bundle;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;

public class PrivacyActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
