/*
 * Lists the publishers the signed-in user subscribes to, filtered by the term in the intent's
 * "search" extra. initData shows the term and then does one of two things. With a cached token it
 * requests page 1 with 10 items; without one it opens login and finishes. It also tints the title
 * bar and search bar from a cached style unless grayscale is 1. Each reply builds a fresh adapter,
 * and tapping a row opens SubListActivity for that publisher. Tapping the search text opens the
 * search screen and closes this one.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.MaxRecyclerView;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.http.bean.MysubscribePackage;
import com.company.chaozhiyang.http.bean.MysubscribeReq;
import com.company.chaozhiyang.http.bean.StyleRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.toast.ToastUtils;
import com.company.chaozhiyang.ui.activity.SearchCzyActivity;
import com.company.chaozhiyang.ui.adapter.MysubscribeListAdapter;
import com.google.gson.Gson;

public class MysubscribeActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.rv_mysubscribe)
    MaxRecyclerView rv_mysubscribe;
    @BindView(R.id.tv_subscribe_search)
    TextView tv_subscribe_search;
    @BindView(R.id.Rl_subscribe_search)
    RelativeLayout Rl_subscribe_search;

    Presenter presenter;
    ACache aCache;
    /**
     * Comes from the launching intent and may be null, in which case the TextView shows empty
     * text.
     */
    String search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysubscribe;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_mysubscribe.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tv_subscribe_search.setOnClickListener(v -> {
            startActivity(SearchCzyActivity.class);
            // This screen is closed, so returning from the search screen does not come back here.
            finish();
        });
    }

    @Override
    protected void initData() {
        aCache = ACache.get(this);
        search=getIntent().getStringExtra("search");
        tv_subscribe_search.setText(search);
        // The token is read straight from the cache here, while the request itself uses
        // ACacheString.getToken.
        if(!TextUtils.isEmpty(aCache.getAsString("token"))){
            Getsubscribe(1,10);
        }else {
            startActivity(LoginActivity.class);
            // finish does not return from initData, so the style code below still runs on this
            // closing instance.
            finish();
        }
        //判断是否中心颜色
        String jsonbean = aCache.getAsString("style");
        if(!TextUtils.isEmpty(jsonbean)){
            StyleRes styleRes = new Gson().fromJson(jsonbean,StyleRes.class);
            // Any grayscale value other than 1 applies the colour. Color.parseColor throws
            // IllegalArgumentException if the stored colour string cannot be parsed.
            if (styleRes.getGrayscale()!=1) {
                TitleBar titleBar = getTitleBar();
                if (titleBar !=null){
                    titleBar.setBackgroundColor(Color.parseColor(styleRes.getColor()));//设置背景色
                }
                Rl_subscribe_search.setBackgroundColor(Color.parseColor(styleRes.getColor()));//设置背景色
            }
        }
    }

    private void Getsubscribe(int page, int size) {
        presenter = new Presenter(new Model(), this,SchedulerProvider.getInstance());
        String msgId="1";
        String cmdid="app/publisher/mysubscribe";
        // The keyword is read back from the displayed TextView, so it matches what the user sees.
        MysubscribePackage mysubscribePackage = new MysubscribePackage(page, size,tv_subscribe_search.getText().toString());
        Gson gson=new Gson();
        String packageJson=gson.toJson(mysubscribePackage);
        String sign = NetWorkManager.getSign(cmdid, msgId, packageJson);
        MysubscribeReq req = new MysubscribeReq(cmdid,msgId,mysubscribePackage,sign);
        presenter.Mysubscribe(ACacheString.getToken(),req);
    }

    @Override
    public void getDataSuccess(Object t) {
        if(t instanceof MysubResList){
            MysubResList res= (MysubResList) t;
            // Every reply replaces the previous adapter, so the list shows only the latest page.
            MysubscribeListAdapter mysubscribeListAdapter=new MysubscribeListAdapter(this,res);
            mysubscribeListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                    // The row position indexes res directly, so the adapter's row order must match
                    // the order of res.
                    String Pubname=res.get(position).getPubname();
                    String headimg=res.get(position).getHeadimg();
                    String indexid=res.get(position).getIndexid();
                    Intent intent=new Intent(MysubscribeActivity.this,SubListActivity.class);
                    intent.putExtra("Pubname",Pubname);
                    intent.putExtra("headimg",headimg);
                    intent.putExtra("indexid",indexid);
                    // Marks the origin for SubListActivity as this subscription list.
                    intent.putExtra("type","MysubResList");
                    startActivity(intent);
                }
            });
            rv_mysubscribe.setAdapter(mysubscribeListAdapter);
        }

    }

    @Override
    public void getDataFail(Throwable e) {
        // The cast assumes every failure is an ApiException.
        ToastUtils.show(((ApiException)e).getDisplayMessage());
    }
}
