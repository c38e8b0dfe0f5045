/*
 * Shows a list of channels fetched through a Presenter, reloads it on pull-down, and opens
 * TvActivity for a tapped entry. initView sets up the RecyclerView and refresh header and starts
 * the first request. Getchanneindex builds a Presenter with this fragment as its LoginBlock.View,
 * so each reply comes back through getDataSuccess or getDataFail. Every tvListRes reply replaces
 * the adapter as a whole through setView, and both callbacks close the refresh header.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.http.bean.tvListRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.videoAcy.TvActivity;
import com.company.chaozhiyang.ui.adapter.video.TvListAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Objects;

public class ChanneFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View{
    @BindView(R.id.channel_rcy)
    RecyclerView channe_rcy;

    @BindView(R.id.short_channel_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    GridLayoutManager layoutManager;

    Presenter presenter;

    StaggeredGridLayoutManager staggeredGridLayoutManager;

    TvListAdapter tvListAdapter;

    public static ChanneFragment newInstance() {
        return new ChanneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channe;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {
        // requireNonNull throws a NullPointerException if the fragment has no activity when
        // initView runs.
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        //设置 Header 拖动拉伸比
        smartRefreshLayout.setHeaderMaxDragRate(9);
        channe_rcy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        channe_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // finishRefresh runs as soon as the request is issued, so the header does not wait for the
        // reply; the callbacks close it again when the reply arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Getchanneindex();
                smartRefreshLayout.finishRefresh();
            }
        });
        // The first load happens here, once the views are bound; initData adds nothing.
        Getchanneindex();
    }

    @Override
    protected void initData() {

    }

    /**
     * Each call builds a fresh Model and Presenter and overwrites the field, so a refresh never
     * reuses the previous presenter.
     */
    private void Getchanneindex(){
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        presenter = new Presenter(model, this, schedulerProvider);
        presenter.channeindex();
    }

    @Override
    public void getDataSuccess(Object bean) {
        smartRefreshLayout.finishRefresh();
        // Replies of any other type are ignored, and the current list stays on screen.
        if (bean instanceof tvListRes){
            tvListRes tvListRes = (tvListRes) bean;
            setView(tvListRes);
        }
    }

    private void setView(tvListRes res){
        // A new adapter is built for each reply, so the list is replaced rather than appended to;
        // the click listener captures res, so positions map to the same data the adapter shows.
        tvListAdapter = new TvListAdapter(getActivity(),res);
        tvListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                Intent it = new Intent(getBindingActivity(),TvActivity.class);
                // Example: tapping the third row (position 2) sends the Indexid of res.get(2),
                // while the Title extra is the same fixed text for every row.
                it.putExtra("Indexid",res.get(position).getIndexid());
                it.putExtra("Title","潮之阳·视听");
                startActivity(it);
            }
        });
        channe_rcy.setAdapter(tvListAdapter);
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // A failure only closes the refresh header; the previous list stays and no message is
        // shown.
        smartRefreshLayout.finishRefresh();
    }
}
