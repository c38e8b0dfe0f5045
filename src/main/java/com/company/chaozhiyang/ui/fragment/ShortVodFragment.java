/*
 * Shows a pull-to-refresh list of short videos in a lazily loaded fragment. initView builds a
 * Presenter with this fragment as its view and requests the first page. It then wires pull-down
 * and load-more gestures to GetData. Results come back through getDataSuccess, which either
 * replaces or appends the adapter's data depending on the shared loadMore flag. The flag is set
 * before each request.
 */
package com.company.chaozhiyang.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.http.bean.ShortVodListRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.adapter.ShortVodListAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Objects;

/**
 * Implementing LoginBlock.View lets the Presenter deliver results to getDataSuccess and errors to
 * getDataFail.
 */
public class ShortVodFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    public static ShortVodFragment newInstance() {
        return new ShortVodFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_vod;
    }

    @BindView(R.id.short_vod_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.short_vod_refreshLayout)
    SmartRefreshLayout vod_refreshLayout;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    Presenter presenter;

    @Override
    protected void initView() {
        // requireNonNull fails fast if the fragment is not attached to an activity when initView
        // runs.
        vod_refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        vod_refreshLayout.setHeaderMaxDragRate(9);
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        presenter = new Presenter(model, this, schedulerProvider);
        // The first request relies on loadMore still holding its initial false, so its result
        // replaces the adapter contents.
        GetData(false);
        adapter = new ShortVodListAdapter(getBindingActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindingActivity()));
        vod_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing loadMore before the request makes getDataSuccess call setData,
                // replacing the list.
                loadMore = false;
                GetData(loadMore);
                // The header is closed right after the request starts rather than from
                // getDataSuccess, so it closes whatever the outcome.
                vod_refreshLayout.finishRefresh();
            }
        });
        vod_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore(2000) closes the footer after a 2000 ms delay, regardless of when
                // or whether data arrives.
                refreshlayout.finishLoadMore(2000);
                loadMore = true;
                GetData(loadMore);
            }
        });
        recyclerView.setAdapter(adapter);
    }
    private void onRefresh(){
        presenter.shortVodList(false);
    }

    @Override
    protected void initData() {

    }
    ShortVodListAdapter adapter;
    /**
     * There is only one flag, so each response is handled according to the most recent request.
     * For example, a load-more started after a pull-down makes the earlier response append too.
     */
    boolean loadMore = false;

    /**
     * Uses the Presenter from initView, whose page counter moves on with each load more; isload
     * is passed to shortVodList.
     */
    public void GetData(boolean isload) {
        presenter.shortVodList(isload);
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Any response that is not a ShortVodListRes is ignored.
        if (bean instanceof ShortVodListRes) {
            ShortVodListRes res = (ShortVodListRes) bean;
            // After a pull-down, loadMore is false and the page replaces the list; after a
            // load-more, it is true and the page is appended.
            if (loadMore) {
                adapter.addData(res);
            } else {
                adapter.setData(res);
            }
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {

    }
}
