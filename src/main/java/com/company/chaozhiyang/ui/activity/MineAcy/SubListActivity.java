/*
 * Shows one publisher's news list with a subscribe button. initView reads the name, icon path, id
 * and a type extra, sets the button's starting state and requests the list. Results return through
 * the LoginBlock.View callbacks: getDataSuccess fills the RecyclerView, and getDataFail handles
 * both errors and the subscribe reply text. issubscribe and pageScrolled are shared by the click,
 * request and callback methods.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.AddsubscribePackage;
import com.company.chaozhiyang.http.bean.AddsubscribeReq;
import com.company.chaozhiyang.http.bean.newListRes;
import com.company.chaozhiyang.http.bean.newListResItem;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.ui.adapter.czy.CzynewsListAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SubListActivity extends MyActivity implements LoginBlock.View {

    @BindView(R.id.image_sublist_icon)
    ImageView image_sublist_icon;

    @BindView(R.id.tv_sublist_name)
    TextView tv_sublist_name;

    @BindView(R.id.btn_sublist)
    Button btn_sublist;

    @BindView(R.id.czy_subnewslist_refreshLayout)
    SmartRefreshLayout czy_subnewslist_refreshLayout;

    @BindView(R.id.czy_subnewslist_rcy)
    RecyclerView czy_subnewslist_rcy;

    /**
     * Replaced with a new Presenter on every request, each bound to this activity as its view.
     */
    Presenter presenter;

    /**
     * Value sent with the next subscribe request. It starts at 1 for the "guess" type, with the
     * label "订阅+", and at 0 otherwise.
     */
    int issubscribe;
    String indexid;

    /**
     * True from initView until the first token error. That first error logs out without a toast;
     * after it, a token error is toasted like any other failure.
     */
    boolean pageScrolled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pageScrolled = true;
        String Pubname = getIntent().getStringExtra("Pubname");
        String headimg = getIntent().getStringExtra("headimg");
        indexid = getIntent().getStringExtra("indexid");
        // The "type" extra must be present, because getStringExtra returns null for a missing key
        // and equals would then throw. For any type other than "guess", the button keeps its
        // layout text.
        if (getIntent().getStringExtra("type").equals("guess")) {
            btn_sublist.setText("订阅+");
            issubscribe = 1;
        } else {
            issubscribe = 0;
        }
        tv_sublist_name.setText(Pubname);
        czy_subnewslist_rcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        czy_subnewslist_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called as soon as getPublisher returns, not from
                // getDataSuccess.
                getPublisher();
                czy_subnewslist_refreshLayout.finishRefresh();
            }
        });
        // The icon path is appended to a fixed base address; a null headimg becomes the text
        // "null" in that address.
        ImageLoader.loadCircleImage(image_sublist_icon, "https://api.newsapp.example/" + headimg);
        getPublisher();


    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_sublist})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sublist) {
            // An empty or missing Userid in the cache refuses the tap before the button is
            // disabled, so the button stays usable.
            if (TextUtils.isEmpty(ACache.get(this).getAsString("Userid"))) {
                toast("请先注册");
                return;
            }
            // Disabled to block repeat requests; only getDataFail sets it clickable again.
            btn_sublist.setClickable(false);
            subscribe(indexid);
        }
    }

    private void subscribe(String indexid) {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        // The sign covers cmdId, uniqueID and the Gson JSON of the same package object that goes
        // into the request, so all three are fixed before the sign is computed.
        String uniqueID = "1";
        String cmdId = "app/publisher/subscribe";
        AddsubscribePackage addsubscribePackage = new AddsubscribePackage(indexid, issubscribe);
        String package_all = new Gson().toJson(addsubscribePackage);
        String sign = NetWorkManager.getSign(cmdId, uniqueID, package_all);
        AddsubscribeReq addsubscribeReq = new AddsubscribeReq(cmdId, uniqueID, addsubscribePackage, sign);
        presenter.AddsubscribeR(ACacheString.getToken(), addsubscribeReq);
    }

    public void getPublisher() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        // Loads the list for indexid through the no-login call; only a newListRes that reaches
        // getDataSuccess is rendered.
        presenter.newspublisherListNoLogin(indexid, false);
    }

    @Override
    public void getDataSuccess(Object object) {
        if (object instanceof newListRes) {
            setnewList((newListRes) object);
        }
    }

    private void setnewList(newListRes newListRes) {
        // A fresh adapter replaces the previous one on every load, so a refresh redraws the whole
        // list from the new response.
        CzynewsListAdapter czynewsListAdapter = new CzynewsListAdapter(this, newListRes);
        czynewsListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                newListResItem newListResItem = newListRes.get(position);
                // Builds the history entry from six item fields. A JSONException is swallowed, so
                // the keys put before it are still saved.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", newListResItem.getTitle());
                    jsonObject.put("webimg", newListResItem.getWebimg());
                    jsonObject.put("isref", newListResItem.getIsref());
                    jsonObject.put("ref", newListResItem.getRef());
                    jsonObject.put("url", newListResItem.getUrl());
                    jsonObject.put("newsid", newListResItem.getIndexid());
                } catch (JSONException jsonException) {

                }
                HistoryData.setData(getActivity(), newListResItem.getIndexid(), jsonObject.toString());
                // An isref of exactly "1" opens the item's ref as given. Anything else, including
                // null, builds a page address ending in url, an underscore, indexid and ".html";
                // for example, url "a" with indexid "7" ends in "a_7.html".
                if (newListResItem.getIsref() != null && newListResItem.getIsref().equals("1")) {
                    WebActivity.start(getActivity(), newListResItem.getRef());
                } else {
                    WebActivity.start(getActivity(), "http://www.newsapp.example/news/" + newListResItem.getUrl() + "_" + newListResItem.getIndexid() + ".html");
                }
            }
        });
        czy_subnewslist_rcy.setAdapter(czynewsListAdapter);
    }

    @Override
    public void getDataFail(Throwable t) {
        // Every Throwable is cast to ApiException, so another type throws ClassCastException. A
        // "token错误" message while pageScrolled is true logs out through ACache, clears
        // pageScrolled and re-enables the button without a toast.
        if (((ApiException) t).getDisplayMessage().contains("token错误") && pageScrolled) {
            pageScrolled = false;
            ACache aCache = ACache.get(this);
            aCache.loginOut();
            btn_sublist.setClickable(true);
        } else {
            // A successful subscribe/unsubscribe flips the button label and the next action
            if (((ApiException) t).getDisplayMessage().contains("操作成功") && pageScrolled) {
                // With issubscribe at 1 (label "订阅+"), a success message sets the label to "取消订阅"
                // and issubscribe to 0, so the next tap sends 0.
                if (issubscribe == 0) {
                    btn_sublist.setText("订阅+");
                    issubscribe = 1;
                } else {
                    btn_sublist.setText("取消订阅");
                    issubscribe = 0;
                }
            }
            // Reached for every message except the first token error, including the success text,
            // which is also shown as a toast.
            btn_sublist.setClickable(true);
            toast(((ApiException) t).getDisplayMessage());
        }
    }
}
