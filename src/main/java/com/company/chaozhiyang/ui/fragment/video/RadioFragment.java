/*
 * Shows a list of radio entries with pull-to-refresh, and opens TvActivity for a tapped entry.
 * initView sets up a vertical list and the refresh header, initData makes the first request, and
 * the refresh listener repeats it. GetRadioList hands each request to a Presenter that reports
 * back to this fragment. setView wraps each tvListRes reply in a new RadioListAdapter, so every
 * reply replaces the whole list.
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
import com.company.chaozhiyang.ui.adapter.video.RadioListAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Objects;

public class RadioFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    @BindView(R.id.radio_list_rcy)
    RecyclerView radio_list_rcy;

    @BindView(R.id.radio_list_refreshLayout)
    SmartRefreshLayout radio_list_refreshLayout;
    GridLayoutManager layoutManager;
    /**
     * Replaced on each GetRadioList call, so only the latest request's presenter is kept.
     */
    Presenter presenter;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    RadioListAdapter radioListAdapter;

    public static RadioFragment newInstance() {
       return new RadioFragment();
   }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radio;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {
        // No adapter is set here, so the list stays empty until the first reply reaches setView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //绑定布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向排序
        radio_list_rcy.setLayoutManager(linearLayoutManager);
        radio_list_refreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        //设置 Header 拖动拉伸比
        radio_list_refreshLayout.setHeaderMaxDragRate(9);
        radio_list_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes right after the request starts, before the reply arrives;
                // neither callback in this class closes it.
                GetRadioList();
                radio_list_refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
    GetRadioList();
    }

    /**
     * Each call uses a fresh Model and Presenter, with this fragment as the view that receives the
     * reply.
     */
    private void GetRadioList(){
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        presenter = new Presenter(model,this,schedulerProvider);
        presenter.radioList();
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Replies of other types are ignored, and the current list stays.
        if (bean instanceof tvListRes){
            tvListRes tvListRes = (tvListRes) bean;
            setView(tvListRes);
        }
    }

    private void setView(tvListRes res){
        // The click listener keeps res, so a tapped position maps to the entry the adapter was
        // built from.
        radioListAdapter = new RadioListAdapter(getActivity(),res);
        radioListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View convertView, int position) {
                Intent it = new Intent(getBindingActivity(), TvActivity.class);
                // Example: tapping position 0 sends the Indexid of res.get(0); every row sends the
                // same fixed title as the TV and channel lists.
                it.putExtra("Indexid",res.get(position).getIndexid());
                it.putExtra("Title","潮之阳·视听");
                startActivity(it);
            }
        });
        radio_list_rcy.setAdapter(radioListAdapter);
    }

    /**
     * A failed request leaves the current list unchanged and shows nothing; on a pull-down, the
     * listener has already closed the header.
     */
    @Override
    public void getDataFail(Throwable throwable) {

    }
}
