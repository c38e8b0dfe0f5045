/*
 * Shows a live-stream list in a RecyclerView inside a pull-to-refresh layout, loading it through a
 * Presenter that reports back through getDataSuccess and getDataFail. The first load and each
 * refresh replace the adapter's data, while a load-more appends to it. The shared loadMore flag is
 * set just before each request and tells the callback which of the two to do.
 */
package com.company.chaozhiyang.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.LiveAdapter;
import com.company.chaozhiyang.ui.adapter.video.LiveListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LiveActivity extends MyActivity implements LoginBlock.View {

    /**
    * 视频直播列表的实现
     */
    LiveListAdapter videoListAdapter;
    LiveAdapter adapter;
    @BindView(R.id.short_live_refreshLayout)
    SmartRefreshLayout short_live_refreshLayout;
    @BindView(R.id.live_rcy)
    RecyclerView live_rcy;
    Presenter presenter;
    boolean loadMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_live_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new Presenter(new Model(),this, SchedulerProvider.getInstance());
        // Requests the short-video list once at startup. getDataSuccess acts only on liveListRes
        // results, so any other bean type that comes back is ignored.
        presenter.shortVodList(false);
        adapter = new LiveAdapter(getActivity());
        live_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        short_live_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                GetLiveList();
                // The refresh indicator is closed right after the request is issued, not when its
                // result arrives.
                short_live_refreshLayout.finishRefresh();
            }
        });
        short_live_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Closes the load-more indicator after a 2000 ms delay, whether or not the next
                // page has come back by then.
                refreshlayout.finishLoadMore(2000);
                loadMore = true;
                    presenter.liveList(true);
            }
        });
        live_rcy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        GetLiveList();
    }

    /**
     * Builds a fresh Presenter and requests the list with false. It clears loadMore first so the
     * result replaces the adapter's data.
     */
    private void GetLiveList() {
        loadMore = false;
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        presenter.liveList(false);
    }

    @Override
    public void getDataSuccess(Object bean) {
        if(bean instanceof liveListRes ){
            liveListRes res =(liveListRes)bean;
            // loadMore stays true after a load-more until the next refresh or GetLiveList call
            // clears it, so every result in between is appended.
            if (loadMore) {
                adapter.addData(res);
            } else {
                adapter.setData(res);
            }
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Shows the throwable's message as a toast and changes nothing else on screen.
        toast(throwable.getMessage());
    }
}
