/*
 * Lists the user's messages page by page through signed "app/messanger/list" requests, and deletes
 * one message or all of them through "app/messanger/del". Each request builds a new Presenter
 * whose callbacks land in getDataSuccess or getDataFail. Every request advances the page field,
 * and its value decides whether a list response replaces mymsgRes or extends it. A finished delete
 * arrives in getDataFail as an ApiException whose message contains "删除成功!", and that triggers a
 * reload from page 1. An empty first page hides the list and the title bar's right text behind the
 * no-messages view.
 */
package com.company.chaozhiyang.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.dialog.MessageDialog;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.DelMsgPackage;
import com.company.chaozhiyang.http.bean.DelmsgReq;
import com.company.chaozhiyang.http.bean.MyfavPackage;
import com.company.chaozhiyang.http.bean.MymsgReq;
import com.company.chaozhiyang.http.bean.MymsgResList;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.MsgAdapter;
import com.company.chaozhiyang.widget.SlideRecyclerView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Objects;

public class MsgActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.message)
    SlideRecyclerView message;
    @BindView(R.id.message_refresh)
    SmartRefreshLayout message_refresh;
    @BindView(R.id.li_no_msg)
    LinearLayout li_no_msg;
      LinearLayoutManager linearLayoutManager;
     MsgAdapter msgAdapter;
     Presenter presenter;
     MymsgResList mymsgRes;
     private int page =0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_message_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(this);
        message.setLayoutManager(linearLayoutManager);
        msgAdapter = new MsgAdapter(this);
        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                    // Item clicks delete the message at that position; delall 0 targets just that
                    // one entry.
                    Delmsg(position,0);
            }
        });
        message.setAdapter(msgAdapter);
        // pull to refresh reloads page 1, load-more asks for the next page
        message_refresh.setOnRefreshListener(refreshLayout -> getMsgList(1));
        message_refresh.setOnLoadMoreListener(refreshLayout -> getMsgList(page));
    }

    @Override
    protected void initData() {
    getMsgList(1);
    }
    /**
     * The parameter shadows the field; each call stores page + 1, so getMsgList(1) leaves the
     * field at 2.
     */
    private void getMsgList(int page) {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String uniqueID = "1";
        String cmdId = "app/messanger/list";
        // The package is serialized to JSON and signed together with the command and unique ID,
        // and that same package object then goes into the request.
        MyfavPackage myfavPackage = new MyfavPackage(page,10);
        Gson gson = new Gson();
        String packageJson = gson.toJson(myfavPackage);
        String sign = NetWorkManager.getSign(cmdId,uniqueID,packageJson);
        MymsgReq mymsgReq = new MymsgReq(cmdId,uniqueID,myfavPackage,sign);
        presenter.Mymsg(ACacheString.getToken(),mymsgReq);
        this.page = page + 1;
    }
    @Override
    public void getDataSuccess(Object bean) {
        message_refresh.finishRefresh();
        message_refresh.finishLoadMore();
        // Trace: initData calls getMsgList(1), which leaves page at 2, so the first result
        // replaces the list. Load-more then calls getMsgList(2), which leaves page at 3, so that
        // result is appended to mymsgRes.
        if (page > 2) {
            // a later page: appended to the list shown
            mymsgRes.addAll((MymsgResList) bean);
            msgAdapter.setData(mymsgRes);
            return;
        }
        mymsgRes = (MymsgResList) bean;
        if(!mymsgRes.isEmpty()){
            msgAdapter.setData(mymsgRes);
            li_no_msg.setVisibility(View.GONE);
        }else{
            // Clearing the right title also means onRightClick no longer matches "清空" and takes
            // its other branch.
            Objects.requireNonNull(getTitleBar()).setRightTitle("");
            message_refresh.setVisibility(View.GONE);
            li_no_msg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDataFail(Throwable throwable)  {
        // Every failure is cast to ApiException. A message containing "删除成功!" marks a finished
        // delete: the open item menu is closed and the list reloads from page 1.
        if(((ApiException)throwable).getDisplayMessage().contains("删除成功!")) {
            toast(((ApiException)throwable).getDisplayMessage());
            message.closeMenu();
            getMsgList(1);
        } else {
            // Other errors stop both indicators so a pending refresh or load-more does not keep
            // spinning.
            message_refresh.finishRefresh();
            message_refresh.finishLoadMore();
            toast(((ApiException)throwable).getDisplayMessage());
        }
    }

    @Override
    public void onRightClick(View v) {
        // The right title text selects the action. "清空" asks for confirmation to clear all
        // messages, and any other text resets the title to "编辑".
        if (Objects.requireNonNull(getTitleBar()).getRightView().getText().toString().equals("清空")) {
            new MessageDialog.Builder(this)
                    .setMessage("确定清空消息吗?")
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Clear-all sends delall 1 with the index id of the first loaded
                            // message, so mymsgRes must hold at least one entry.
                            Delmsg(0,1);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
            // This refresh runs as soon as the dialog is shown, before the user answers.
            msgAdapter.notifyDataSetChanged();
        } else {
            getTitleBar().setRightTitle("编辑");
            msgAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sends a signed delete for mymsgRes.get(position), so position must lie within the loaded
     * list. It also raises page by one, and that counts toward the page > 2 check in
     * getDataSuccess.
     */
    private void Delmsg(int position,int delall) {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String uniqueID = "1";
        String cmdId = "app/messanger/del";
        DelMsgPackage delMsgPackage = new DelMsgPackage(mymsgRes.get(position).getIndexid(),delall);
        Gson gson = new Gson();
        String packageJson = gson.toJson(delMsgPackage);
        String sign = NetWorkManager.getSign(cmdId,uniqueID,packageJson);
        DelmsgReq delmsgReq = new DelmsgReq(cmdId,uniqueID,delMsgPackage,sign);
        presenter.Delmsg(ACacheString.getToken(),delmsgReq);
        page = page + 1;
    }
}
