/*
 * Shows a list of TV entries for the channel id passed in the launching intent, with pull-down
 * refresh and pull-up paging. initData builds the Presenter and issues the first request. Both
 * refresh listeners set loadMore before calling GetData, and the Presenter answers through
 * getDataSuccess or getDataFail from LoginBlock.View. On a refresh, the list is replaced and the
 * RecyclerView's adapter is swapped for a WrapRecyclerAdapter carrying a header with the
 * response's title and content; on load-more, the page is appended to the same TvListActAdapter.
 */
package com.company.chaozhiyang.ui.activity.videoAcy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.dialog.WaitDialog;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.bean.TvlivelistRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.video.TvListActAdapter;
import com.company.chaozhiyang.ui.adapter.video.WrapRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class TvActivity extends MyActivity implements LoginBlock.View {
    @BindView(R.id.rv_tvlist)
    RecyclerView rv_tvlist;
    @BindView(R.id.tv_tvlist_refreshLayout)
    SmartRefreshLayout tv_tvlist_refreshLayout;
    @BindView(R.id.tb_tv_title)
    TitleBar tb_tv_title;
    public boolean ischeck = false;
    WaitDialog.Builder loadingDialog;
    Presenter presenter;
    TvListActAdapter adapter;
    /**
     * Decides in getDataSuccess between appending and replacing. The callback reads this field
     * rather than the isMore argument, so every caller must set it before GetData; the first load
     * relies on its default of false.
     */
    boolean loadMore=false;
    /**
     * Channel id read from the intent extra "Indexid" and reused for every refresh and load-more
     * request.
     */
    public String Indexid;
    public String Title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_tv_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rv_tvlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_tvlist.setLayoutManager(new LinearLayoutManager(this));
        // The plain adapter is installed first so the list has an adapter before any data arrives;
        // a refresh later wraps it.
        adapter = new TvListActAdapter(getActivity());
        rv_tvlist.setAdapter(adapter);

        tv_tvlist_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMore = false;
                GetData(Indexid,loadMore);
            }
        });

        tv_tvlist_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore = true;
               GetData(Indexid,loadMore);
            }
        });
    }

    @Override
    protected void initData() {
        // The Presenter must exist before GetData, which calls into it; its view callbacks come
        // back to this activity.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
         Indexid = getIntent().getStringExtra("Indexid");
         Title = getIntent().getStringExtra("Title");
        // The request starts before the wait dialog is built below, which is why both callbacks
        // check loadingDialog for null.
        GetData(Indexid, false);
        tb_tv_title.setTitle(Title);
        loadingDialog = new WaitDialog.Builder(this);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    public void GetData(String ctype, boolean isMore) {
        // Passes the channel id as ctype along with the paging flag; the two trailing arguments
        // are always empty strings here.
        presenter.tvlist(ctype, isMore, "", "");
    }
    @Override
    public void getDataSuccess(Object bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bean instanceof TvlivelistRes) {
            TvlivelistRes tvlivelistRes = (TvlivelistRes) bean;
            // The header is inflated on every success but attached only in the refresh branch.
            // Inflating with attachToRoot false leaves it without a parent, so addHeaderView can
            // add it.
            View head = LayoutInflater.from(TvActivity.this).inflate(R.layout.head_layout, rv_tvlist, false);
            TextView titleView = head.findViewById(R.id.tv_title);
            TextView contentView = head.findViewById(R.id.tv_content);
            titleView.setText(tvlivelistRes.getTitle ());
            contentView.setText(tvlivelistRes.getContent ());
            if (loadMore) {
                // Pull-up: rows are appended and only the load-more animation is ended.
                adapter.addData(tvlivelistRes.getList());
                tv_tvlist_refreshLayout.finishLoadMore();
            } else {
               adapter.setData(tvlivelistRes.getList());
                if (tv_tvlist_refreshLayout != null) {
                    tv_tvlist_refreshLayout.finishRefresh();
                }
                // Each refresh builds a new wrapper around the same TvListActAdapter and sets it
                // on the RecyclerView, so the shown list carries one header. For example, three
                // refreshes still leave the current wrapper with a single header.
                WrapRecyclerAdapter wrapAdapter =new WrapRecyclerAdapter(adapter);
                rv_tvlist.setAdapter(wrapAdapter);
                wrapAdapter.addHeaderView(head);
            }
        }
    }
    @Override
    public void getDataFail(Throwable throwable) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Both finish calls run because the failure may belong to either a refresh or a load-more.
        tv_tvlist_refreshLayout.finishRefresh();
        tv_tvlist_refreshLayout.finishLoadMore();
        // The throwable is cast to ApiException for its display message. If the message contains
        // the first marker text, the cached login is cleared through ACache and the screen closes;
        // otherwise both remaining branches show the message as a toast.
        if(((ApiException) throwable).getDisplayMessage().contains("token错误")){
            ACache aCache =  ACache.get(this);
            aCache.loginOut();
            this.finish();
        }else if(((ApiException) throwable).getDisplayMessage().contains("操作成功")){
            toast(((ApiException) throwable).getDisplayMessage());
        }else {
            // a failed load is reported too
            toast(((ApiException) throwable).getDisplayMessage());
        }
    }
}
