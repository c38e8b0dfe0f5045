/*
 * Shows the reading history stored on the device, with no network request. initData reads every
 * stored entry through HistoryData, parses each value as JSON into MyhistoryRes and gives the new
 * list to the adapter. The two delete buttons change the stored data first and then run initData
 * again, so the screen is rebuilt from what remains in storage. The title-bar right button
 * switches edit mode through ischeck and the delete bar. Of the presenter callbacks, only
 * getDataFail does anything.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.bean.MyhistoryRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.ui.adapter.HistoryAdapter;
import com.company.chaozhiyang.ui.adapter.LoadMoreOnScrollListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends MyActivity  implements LoginBlock.View {

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.btn_history_del)
    Button btn_history_del;
    @BindView(R.id.btn_history_delall)
    Button btn_history_delall;
    @BindView(R.id.li_history_del)
    LinearLayout li_history_del;
    /**
     * Public edit-mode flag. It is true while the title reads "完成" and the delete bar is shown.
     */
    public boolean ischeck=false;

    private int page = 0;
    Presenter presenter;
    ACache aCache;
    LinearLayoutManager linearLayoutManager;
    ArrayList<String> historylist=new ArrayList<>();
    ArrayList<MyhistoryRes> historyItems=new ArrayList<>();
    HistoryAdapter historyAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_history_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        linearLayoutManager=new LinearLayoutManager(this);
        rv_history.setLayoutManager(linearLayoutManager);
        historyAdapter =new HistoryAdapter(this);

        rv_history.setAdapter(historyAdapter);
        rv_history.addOnScrollListener(new LoadMoreOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
            }
        });
    }

    @Override
    protected void initData() {
        // A new list on every call, so running this again after a delete rebuilds the items
        // instead of adding them to the old ones.
        historyItems=new ArrayList<>();
        Gson gson = new Gson();
       Map<String ,?> allEntries=HistoryData.getData(this);

        // Items appear in the map's iteration order. Every stored value must be the JSON of a
        // MyhistoryRes for this parse to work.
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            Log.d("map values", entry.getKey() + ": " +
                    entry.getValue().toString());
           MyhistoryRes myhistoryRes = gson.fromJson(entry.getValue().toString(), MyhistoryRes.class);
            historyItems.add(myhistoryRes);
        }

        historyAdapter.setData(historyItems);
        aCache=ACache.get(this);
    }

    @Override
    public void onRightClick(View v) {
        // The title text alone decides the direction of the switch, as in the favorites screen.
        if(getTitleBar().getRightView().getText().toString().equals("编辑")){
            getTitleBar().setRightTitle("完成");
            ischeck=true;
            historyAdapter.notifyDataSetChanged();
            li_history_del.setVisibility(View.VISIBLE);
        }else{
            getTitleBar().setRightTitle("编辑");
            ischeck=false;
            historyAdapter.notifyDataSetChanged();
            li_history_del.setVisibility(View.GONE);
        }



    }

    @Override
    public void getDataSuccess(Object bean) {
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // A token error signs the user out and closes the screen. A message containing "操作成功" is
        // shown as a toast.
        if(((ApiException) throwable).getDisplayMessage().contains("token错误")){
            ACache aCache=ACache.get(this);
            aCache.loginOut();
            finish();
        }else if(((ApiException) throwable).getDisplayMessage().contains("操作成功")){
            toast(((ApiException) throwable).getDisplayMessage());
        }


    }

    /**
     * tv_history_title_right has no matching case below, so clicks on it go to default.
     */
    @OnClick({R.id.tv_history_title_right, R.id.btn_history_delall, R.id.btn_history_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_history_del:
                // Collects the news ids of the checked items and removes those entries from
                // storage.
                List<String> newList= new ArrayList<>();
                for (MyhistoryRes datum : historyAdapter.getData()) {
                    if(datum.isCLick()){
                        newList.add(datum.getNewsid());
                    }
                }
                HistoryData.removeData(this,newList);

                // Reloads from storage so the removed items disappear. Unlike delete-all, this
                // keeps edit mode on, so more items can be deleted.
                initData();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_history_delall:
                // After clearing, initData finds no entries and gives the adapter an empty list.
                HistoryData.clearData(this);
                initData();
                historyAdapter.notifyDataSetChanged();
                // Clearing all leaves edit mode: the delete bar hides and the title goes back to
                // "编辑".
                li_history_del.setVisibility(View.GONE);
                getTitleBar().setRightTitle("编辑");
                ischeck=false;

                break;
                default:
                    break;
        }
    }
}
