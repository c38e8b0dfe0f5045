/*
 * Lists the user's favorites page by page and lets the user delete the checked ones or all of
 * them. GetCollect builds a signed request for the current page and passes it to the presenter.
 * The response comes back through getDataSuccess, which replaces or appends the adapter data, and
 * errors come back through getDataFail. The loadMore flag is shared state: the refresh and
 * load-more listeners set it before calling GetCollect, and both callbacks read it to choose which
 * spinner to stop and how to treat the page. The title-bar right button switches edit mode through
 * ischeck and the delete bar.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.DeleteCollectionPackage;
import com.company.chaozhiyang.http.bean.DeleteCollectionReq;
import com.company.chaozhiyang.http.bean.MyfavPackage;
import com.company.chaozhiyang.http.bean.MyfavReq;
import com.company.chaozhiyang.http.bean.MyfavRes;
import com.company.chaozhiyang.http.bean.MyfavResList;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.CollectAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends MyActivity implements LoginBlock.View {
    @BindView(R.id.rv_collect)
    RecyclerView rv_collect;
    @BindView(R.id.btn_collect_del)
    Button btn_collect_del;
    @BindView(R.id.btn_collect_delall)
    Button btn_collect_delall;
    @BindView(R.id.li_collect_del)
    LinearLayout li_collect_del;
    @BindView(R.id.tv_collect_refreshLayout)
    SmartRefreshLayout tv_collect_refreshLayout;

    /**
     * 1-based page number sent with each request. Refresh resets it to 1, each load-more adds one,
     * and a failed load-more takes one back.
     */
    private int page = 1;
    /**
     * Edit-mode flag. It is true while the title button reads "完成" and the delete bar is visible,
     * and it is left public so code outside this class can read it.
     */
    public boolean ischeck=false;
    /**
     * Set by the listeners before each fetch and read again when the answer arrives, so it must
     * still hold the same value when that callback runs.
     */
    boolean loadMore = false;
    LinearLayoutManager linearLayoutManager;
    CollectAdapter collectAdapter;
    Presenter presenter;
    ACache aCache;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_collect_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        linearLayoutManager=new LinearLayoutManager(this);
        rv_collect.setLayoutManager(linearLayoutManager);
        collectAdapter=new CollectAdapter(this);
        rv_collect.setAdapter(collectAdapter);
        tv_collect_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // False makes GetCollect restart at page 1 and makes getDataSuccess replace the
                // list instead of appending to it.
                loadMore=false;
                GetCollect();
                tv_collect_refreshLayout.finishRefresh();
            }
        });
        tv_collect_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore=true;
                GetCollect();
            }
        });

    }

    @Override
    protected void initData() {
        aCache=ACache.get(this);
        GetCollect();
    }
    /**
     * Picks the page, then sends it. Starting from 1, two load-mores request pages 2 and 3, and a
     * refresh requests page 1 again. Each request asks for 10 items.
     */
    private void GetCollect() {
        if(!loadMore){
            page=1;
        }else{
            page++;
        }
        // A new presenter is created on every fetch. The delete buttons read this field when they
        // are clicked, so they use the presenter from the latest fetch.
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String uniqueID="1";
        String cmdId = "app/favorites/myfav";
        MyfavPackage myfavPackage = new MyfavPackage(page, 10);
        Gson gson = new Gson();
        String packageString = gson.toJson(myfavPackage);
        // The signature is computed from the command id, the unique id and this JSON form of the
        // package, and it is sent together with the package in the request.
        String sha256 = NetWorkManager.getSign(cmdId, uniqueID, packageString);
        MyfavReq req = new MyfavReq(cmdId, uniqueID, myfavPackage, sha256);
        presenter.Myfav(ACacheString.getToken(), req);
    }
    @Override
    public void onRightClick(View v) {
        // The current title text is the only record of the mode, so this comparison decides
        // whether to enter edit mode or leave it.
        if(getTitleBar().getRightView().getText().toString().equals("编辑")){
            getTitleBar().setRightTitle("完成");
            ischeck=true;
            collectAdapter.notifyDataSetChanged();
            li_collect_del.setVisibility(View.VISIBLE);
        }else{
            getTitleBar().setRightTitle("编辑");
            ischeck=false;
            collectAdapter.notifyDataSetChanged();
            li_collect_del.setVisibility(View.GONE);
        }



    }

    @Override
    public void getDataSuccess(Object bean) {
        // Only a favorites list updates the screen; any other bean type is ignored here.
        if(bean instanceof MyfavResList){
            MyfavResList resList=(MyfavResList)bean;
            if(loadMore){
                collectAdapter.addData(resList);
                tv_collect_refreshLayout.finishLoadMore();
            }else{
                collectAdapter.setData(resList);
                tv_collect_refreshLayout.finishRefresh();
            }
            // The delete listeners are set again after every successful load, and each new one
            // replaces the one before.
            btn_collect_del.setOnClickListener(v -> {

                // Gathers the news ids of the items marked with isCLick. If nothing is checked,
                // the request still goes out with an empty list.
                List<String> newList= new ArrayList<>();
                for (MyfavRes datum : collectAdapter.getData()) {
                    if(datum.isCLick()){
                        newList.add(datum.getNewsid());
                    }
                }
                String uniqueID="1";
                String cmdId = "app/favorites/del";
                // Sends 0 with the chosen ids here. The delete-all button below sends 1 with a
                // null list instead.
                DeleteCollectionPackage deleteCollectionPackage=new DeleteCollectionPackage(0,newList);
                Gson gson = new Gson();
                String packageString = gson.toJson(deleteCollectionPackage);
                String sha256 = NetWorkManager.getSign(cmdId, uniqueID, packageString);
                DeleteCollectionReq req = new DeleteCollectionReq(cmdId, uniqueID, deleteCollectionPackage, sha256);
                presenter.deleteCollect(ACacheString.getToken(), req);
            });
            btn_collect_delall.setOnClickListener(v -> {

                String uniqueID="1";
                String cmdId = "app/favorites/del";
                DeleteCollectionPackage deleteCollectionPackage=new DeleteCollectionPackage(1,null);
                Gson gson = new Gson();
                String packageString = gson.toJson(deleteCollectionPackage);
                String sha256 = NetWorkManager.getSign(cmdId, uniqueID, packageString);
                DeleteCollectionReq req = new DeleteCollectionReq(cmdId, uniqueID, deleteCollectionPackage, sha256);
                presenter.deleteCollect(ACacheString.getToken(), req);
            });

        }



    }

    @Override
    public void getDataFail(Throwable throwable) {
        // A failed load-more stops the footer spinner and gives its page back, so the next
        // load-more asks for the same page.
        if(throwable instanceof ApiException){
            // A token error signs the user out through ACache and closes this screen.
            if(((ApiException) throwable).getDisplayMessage().contains("token错误")){
                ACache aCache=ACache.get(this);
                aCache.loginOut();
                finish();
            }else if(((ApiException) throwable).getDisplayMessage().contains("操作成功")){
                // a successful delete arrives on this path; reload the list from page 1
                toast(((ApiException) throwable).getDisplayMessage());
                loadMore=false;
                GetCollect();
            }else if(loadMore){
                page--;
                tv_collect_refreshLayout.finishLoadMore(false);
            }
        }

    }
}
