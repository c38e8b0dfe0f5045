/*
 * Shows a list of short videos under a screen title supplied by the caller. start passes the title
 * text as an extra. initView sets that text as the title, asks Presenter for the list with
 * shortVodList(false) and attaches ShortVodListAdapter. getDataSuccess then hands a
 * ShortVodListRes to that adapter.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.http.bean.ShortVodListRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.ShortVodListAdapter;

public class ShortVodActivity extends MyActivity implements LoginBlock.View{

    ShortVodListAdapter adapter ;
    Presenter presenter;

    @BindView(R.id.short_vod_recyclerView)
    RecyclerView recyclerView ;

    /**
     * Used as the Intent extra key, so start and initView both rely on this one value.
     */
    static String  TAG = "TAG" ;

    /**
     * The type string becomes the screen title when initView reads it back.
     */
    public static void start(Context context, String type) {
        context.startActivity(new Intent(context, ShortVodActivity.class)
                .putExtra(TAG, type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_vod_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_short_vod_title ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra(TAG));
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        presenter.shortVodList(false);
        adapter = new ShortVodListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() { }

    @Override
    public void getDataSuccess(Object bean) {
        // Beans of any other type are ignored, which leaves the list as it was.
        if(bean instanceof ShortVodListRes){
            ShortVodListRes shortVodListRes = (ShortVodListRes) bean ;
            adapter.setData(shortVodListRes);
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {

    }
}
