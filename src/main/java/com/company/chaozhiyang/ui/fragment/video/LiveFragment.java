/*
 * Shows a paged live list with pull-to-refresh and load-more, and feeds a single LiveAdapter
 * created in initView. initView builds the one Presenter, sends a shortVodList request and wires
 * the adapter and listeners; initData then asks for the first page. The loadMore field records
 * which kind of request was started last, and getDataSuccess reads it to either append to the
 * adapter data or replace it. A failure closes the footer and, for a token-error message, logs out
 * and closes the screen.
 */
package com.company.chaozhiyang.ui.fragment.video;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.adapter.LiveAdapter;
import com.company.chaozhiyang.ui.adapter.video.LiveListAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Objects;

public class LiveFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View{
    @BindView(R.id.short_live_refreshLayout)
    SmartRefreshLayout short_live_refreshLayout;
    @BindView(R.id.live_rcy)
    RecyclerView video_rcy;
    LiveListAdapter videoListAdapter;
    Presenter presenter;
    LiveAdapter adapter;
    /**
     * Each listener sets this before calling GetLiveList, and it is read only when a reply
     * arrives. A reply is therefore handled as the kind of request started most recently: false
     * replaces the rows, true appends to them.
     */
    boolean loadMore = false;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        // This presenter is built once and reused by every later request, so initData and both
        // listeners need initView to have run first.
        presenter = new Presenter(model,this,schedulerProvider);
        // Its reply also comes back through getDataSuccess, but only a liveListRes reply changes
        // the list.
        presenter.shortVodList(false);
        // The adapter exists before any reply arrives, so addData and setData always have a
        // target.
        adapter = new LiveAdapter(getActivity());
        video_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        short_live_refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        //设置 Header 拖动拉伸比
        short_live_refreshLayout.setHeaderMaxDragRate(9);
        //刷新
        short_live_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to false makes the next reply replace the list instead of appending;
                // the header closes right away here and again in getDataSuccess.
                loadMore = false;
                GetLiveList(loadMore);
                short_live_refreshLayout.finishRefresh();
            }
        });
        //加载更多
        short_live_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshlayout) {
                // The footer stays open until getDataSuccess or getDataFail closes it.
                loadMore = true;
                GetLiveList(loadMore);
            }
        });
        video_rcy.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // This is the first page: loadMore is still false, so the reply goes to setData.
        GetLiveList(false);
    }

    private void GetLiveList(boolean loadMore){
       // The Presenter from initView keeps its page counter, so each load more asks the next page.
       presenter.liveList(loadMore);
    }

    @Override
    public void getDataSuccess(Object bean) {
        if (bean instanceof liveListRes){
            liveListRes liveListRes = (liveListRes) bean;
            // Example: after a pull-down, loadMore is false and the rows are replaced; after a
            // load-more, it is true and the new rows go after the existing ones.
            if(loadMore){
                adapter.addData(liveListRes);
                short_live_refreshLayout.finishLoadMore();
            }else{
                adapter.setData(liveListRes);
                short_live_refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
       // A failed load-more stops its footer; the next one asks for the same page again.
       short_live_refreshLayout.finishLoadMore(false);
       // The throwable is cast to ApiException. A message containing the token-error text clears
       // the stored login through ACache and closes the fragment.
       if (((ApiException) throwable).getDisplayMessage().contains("token错误")){
           ACache cache = ACache.get(getActivity());
           cache.loginOut();
           LiveFragment.this.finish();
       }else if (((ApiException) throwable).getDisplayMessage().contains("操作成功")){
            toast(((ApiException) throwable).getDisplayMessage());
       }
    }
}
