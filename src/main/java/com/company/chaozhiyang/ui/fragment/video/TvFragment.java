/*
 * Shows a list of TV channels loaded once, and opens TvActivity for a tapped entry. It inflates
 * the same fragment_channe layout as ChanneFragment and binds the same view ids, but asks the
 * Presenter for tvindex. initView only prepares the list and refresh header; initData issues the
 * request, and setView turns a tvListRes reply into a new TvListAdapter.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.content.Intent;
import android.view.View;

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

import java.util.Objects;

public class TvFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    @BindView(R.id.channel_rcy)
    RecyclerView tv_rcy;
    @BindView(R.id.short_channel_refreshLayout)
    SmartRefreshLayout short_channel_refreshLayout;
    GridLayoutManager layoutManager;
    Presenter presenter;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    TvListAdapter tvListAdapter;

    public static TvFragment newInstance() {
        return new TvFragment();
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //绑定布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向排序
        tv_rcy.setLayoutManager(linearLayoutManager);
        // A refresh header is set, but no refresh listener is registered in this class, so a
        // pull-down issues no request here.
        short_channel_refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        //设置 Header 拖动拉伸比
        short_channel_refreshLayout.setHeaderMaxDragRate(9);
    }

    @Override
    protected void initData() {
        // This is the only place the fragment calls Gettvindex.
        Gettvindex();
    }

    /**
     * Builds a fresh Model and Presenter, with this fragment as the view that receives the reply.
     */
    private void Gettvindex(){
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        presenter = new Presenter(model,this,schedulerProvider);
        presenter.tvindex();
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Replies of other types leave the list as it is.
        if (bean instanceof tvListRes){
            tvListRes tvListRes = (tvListRes) bean;
            setView(tvListRes);
        }
    }

    private void setView(tvListRes res){
        // The click listener captures res, so position n sends the Indexid of res.get(n) and the
        // fixed title to TvActivity.
        tvListAdapter = new TvListAdapter(getActivity(),res);
        tvListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                Intent it = new Intent(getBindingActivity(),TvActivity.class);
                it.putExtra("Indexid",res.get(position).getIndexid());
                it.putExtra("Title","潮之阳·视听");
                startActivity(it);
            }
        });
        tv_rcy.setAdapter(tvListAdapter);
    }

    /**
     * A failure is dropped, so the list stays empty if the first request fails.
     */
    @Override
    public void getDataFail(Throwable throwable) {

    }
}
