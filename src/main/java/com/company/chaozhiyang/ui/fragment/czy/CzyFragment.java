/*
 * Shows a page of publisher content in three lists: a horizontal row of suggested publishers, a
 * horizontal row of the user's subscriptions, and a vertical news list. On every resume it rereads
 * the cached user id and runs onPageScrolled, which starts the no-login news and publisher
 * requests when logged out, or signed guess, news-list and subscription requests when logged in.
 * Each request creates a new Presenter with this fragment as its view, so results come back
 * through getDataSuccess, which picks the list to fill by the result's type, and errors through
 * getDataFail. A token error logs the user out once and falls back to the public requests, while
 * tapping a suggestion sends a subscribe request.
 */
package com.company.chaozhiyang.ui.fragment.czy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.helper.ACacheString;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.helper.MaxRecyclerView;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.NetWorkManager;
import com.company.chaozhiyang.http.bean.AddsubscribePackage;
import com.company.chaozhiyang.http.bean.AddsubscribeReq;
import com.company.chaozhiyang.http.bean.GuessPackage;
import com.company.chaozhiyang.http.bean.GuessReq;
import com.company.chaozhiyang.http.bean.MyfavPackage;
import com.company.chaozhiyang.http.bean.MyfavReq;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.http.bean.MysubscribePackage;
import com.company.chaozhiyang.http.bean.MysubscribeReq;
import com.company.chaozhiyang.http.bean.guessListRes;
import com.company.chaozhiyang.http.bean.newListRes;
import com.company.chaozhiyang.http.bean.newListResItem;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.MysubscribeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.SubListActivity;
import com.company.chaozhiyang.ui.activity.SearchCzyActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.ui.adapter.czy.CzyGuessListAdapter;
import com.company.chaozhiyang.ui.adapter.czy.CzynewsListAdapter;
import com.company.chaozhiyang.ui.adapter.czy.CzysubListAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CzyFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {
    /**
     * Passes no arguments or bundle; everything the page shows is loaded on resume.
     */
    public static CzyFragment newInstance() {
        return new CzyFragment();
    }



    /**
     * The bound views are filled by the generated binding when the view is created and nulled on
     * unbind, so code that touches them must run while the view exists.
     */
    @BindView(R.id.czy_guess_rcy)
    MaxRecyclerView czy_guess_rcy;
    @BindView(R.id.czy_sub_rcy)
    MaxRecyclerView czy_sub_rcy;
    @BindView(R.id.czy_mynewslist_rcy)
    MaxRecyclerView czy_mynewslist_rcy;
    /**
     * Wraps the subscription row; it is hidden when logged out or when the subscription list comes
     * back empty.
     */
    @BindView(R.id.czy_sub_rcy_linear_layout)
    LinearLayout czy_sub_layout_linear;
    @BindView(R.id.czy_guess_rcy_linear_layout)
    LinearLayout czy_guess_layout_linear;
    @BindView(R.id.tv_czy_search)
    TextView tv_czy_search;


    /**
     * Replaced on every guess result, so it holds only the adapter for the latest suggestions.
     */
    CzyGuessListAdapter czyGuessListAdapter;
    GridLayoutManager layoutManager;
    /**
     * Reread from the cache on each resume; a null or empty value makes onClick show a prompt
     * instead of opening the subscription page.
     */
    String Userid;
    /**
     * Set in onResume; the request helpers call isLogin on it without a null check, so it must be
     * set before they run.
     */
    ACache aCache;
    /**
     * Each request method replaces this, so it holds the most recently created presenter, and the
     * fallback calls in getDataFail use whichever one is current.
     */
    Presenter presenter;
    /**
     * Set when the page loads (shown or scrolled) and cleared when a token error forces a logout,
     * so that error is handled once and not on every later failure.
     */
    boolean pageScrolled = false;
    /**
     * Picks the load by login state: logged out, one presenter asks for news page 1 of 10 and the
     * publisher list with 6, and both personal rows are hidden; logged in, the guess, news and
     * subscription helpers each build their own presenter.
     */
    @Override
    public void onPageScrolled() {
        pageScrolled = true;
        try {
            // Covers a call that comes in before onResume has set the cache.
            if (aCache==null)aCache = ACache.get(getBindingActivity());
            if (aCache.isLogin()==false){
                presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
                presenter.newsListNoLogin(1, 10);
                presenter.pubListNoLogin(6);
                czy_sub_layout_linear.setVisibility(View.GONE);
                czy_guess_layout_linear.setVisibility(View.GONE);
            }else {
                getGuess();
                getnewslist();
                Getsubscribe(1,10);
            }
        }catch (Exception e){

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_czy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_copy_title;
    }

    /**
     * Sets the orientation of the three lists once per view; adapters are attached later, as each
     * result arrives.
     */
    @Override
    protected void initView() {
        // The search text opens the search screen.
        tv_czy_search.setOnClickListener((view)-> {
            startActivity(SearchCzyActivity.class);
        });
        czy_guess_rcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        czy_sub_rcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        czy_mynewslist_rcy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Rereads the user id and reloads every list on each resume, so coming back from another
     * screen shows current data.
     */
    @Override
    public void onResume() {
        super.onResume();
            aCache = ACache.get(getBindingActivity());
            Userid = aCache.getAsString("Userid");
        initData();
    }

    /**
     * Loads the page when it is shown: runs from onResume, which the pager calls for the shown
     * page only.
     */
    @Override
    protected void initData() {
        onPageScrolled();
    }
    /**
     * Replaces the presenter even when logged out, but sends the request for page 1 with 10 items
     * only when logged in.
     */
    private void getnewslist(){
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        if (aCache.isLogin()) {
            String uniqueID = "1";
            String cmdId = "app/publisher/mynewslist";
            MyfavPackage myfavPackage = new MyfavPackage(1,10);
            String json = new Gson().toJson(myfavPackage);
            // The signature is computed over the command id, unique id and the JSON of the
            // package, and the request carries that same package object, so it must not change
            // between serialising and building the request.
            String sign = NetWorkManager.getSign(cmdId, uniqueID, json);
            MyfavReq req = new MyfavReq(cmdId, uniqueID, myfavPackage, sign);
            String token = ACacheString.getToken();
            presenter.newList(token, req);

        }
    }

    /**
     * 我的订阅
     * @param page
     * @param limit
     */
    private void Getsubscribe(int page, int limit){
        // Shows the row before the reply arrives; getDataSuccess hides it again if the returned
        // list is empty. When logged out, no request is sent and the row is hidden.
        if (aCache.isLogin()) {
            czy_sub_layout_linear.setVisibility(View.VISIBLE);
            presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
            String uniqueID = "1";
            String cmdId = "app/publisher/mysubscribe";
            MysubscribePackage mysubscribePackage = new MysubscribePackage(page,limit,"");
            String json = new Gson().toJson(mysubscribePackage);
            String sign = NetWorkManager.getSign(cmdId, uniqueID, json);
            MysubscribeReq req = new MysubscribeReq(cmdId, uniqueID, mysubscribePackage, sign);
            String token = ACacheString.getToken();
            presenter.Mysubscribe(token, req);
        }else {
            czy_sub_layout_linear.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for suggestions with the argument 2 and shows the row at once; getDataSuccess hides it
     * if nothing comes back. When logged out, no presenter is created and the row is hidden.
     */
    public void getGuess() {
        if (aCache.isLogin()) {
            presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
            String uniqueID = "1";
            String cmdId = "app/publisher/guess";
            GuessPackage guessPackage = new GuessPackage(2);
            String json = new Gson().toJson(guessPackage);
            String sign = NetWorkManager.getSign(cmdId, uniqueID, json);
            GuessReq req = new GuessReq(cmdId, uniqueID, guessPackage, sign);
            String token = ACacheString.getToken();
            presenter.guessList(token, req);
            czy_guess_layout_linear.setVisibility(View.VISIBLE);
        } else {
            czy_guess_layout_linear.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing beyond the superclass; reloading happens in onResume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Dispatches on the result's runtime type; results of any other type are ignored here.
     */
    @Override
    public void getDataSuccess(Object bean) {
        if (bean instanceof guessListRes) {
            guessListRes res = (guessListRes) bean;
            // An empty suggestion list hides the row rather than leaving an empty strip.
            if (res.size() > 0) {
                czy_guess_layout_linear.setVisibility(View.VISIBLE);
                setView(res);
            } else {
                czy_guess_layout_linear.setVisibility(View.GONE);
            }
        }
        else if (bean instanceof newListRes){
            // The news list is shown without a size check, so an empty reply gives an empty list.
            newListRes newListRes = (newListRes) bean;
            setnewList(newListRes);
        }else if (bean instanceof MysubResList){
            MysubResList mysubRes = (MysubResList)bean;
            if (mysubRes.size()>0) {
                setsubList(mysubRes);
                czy_sub_layout_linear.setVisibility(View.VISIBLE);
            }else {
                czy_sub_layout_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new adapter for every result; the click handler reads from the same res the adapter
     * was built from, so a tapped position maps to the right entry.
     */
    private void setsubList(MysubResList res) {
        CzysubListAdapter czysubListAdapter = new CzysubListAdapter(getContext(), res);
        czysubListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                String Pubname = res.get(position).getPubname();
                String headimg = res.get(position).getHeadimg();
                String indexid = res.get(position).getIndexid();
                Intent intent = new Intent(getBindingActivity(), SubListActivity.class);
                intent.putExtra("Pubname", Pubname);
                intent.putExtra("headimg", headimg);
                intent.putExtra("indexid", indexid);
                // The suggestion row sends "guess" here instead, so the opened screen can tell the
                // two sources apart by this extra.
                intent.putExtra("type", "MysubResList");
                startActivity(intent);
            }
        });
        czy_sub_rcy.setAdapter(czysubListAdapter);
    }

    private void setnewList(newListRes newListRes) {
        CzynewsListAdapter czynewsListAdapter = new CzynewsListAdapter(getContext(),newListRes);
        czynewsListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                newListResItem item = newListRes.get(position);
                // Saves the tapped item to the history under its index id as a JSON object of
                // title, image, ref flag, ref, url and news id; if a put fails, the fields added
                // before it are still saved.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", item.getTitle());
                    jsonObject.put("webimg", item.getWebimg());
                    jsonObject.put("isref", item.getIsref());
                    jsonObject.put("ref", item.getRef());
                    jsonObject.put("url", item.getUrl());
                    jsonObject.put("newsid", item.getIndexid());
                } catch (JSONException jsonException) {
                }
                HistoryData.setData(getActivity(), item.getIndexid(), jsonObject.toString());
                // Only an isref of exactly "1" opens ref directly; otherwise the address is built
                // from url and index id, so url "a" with id "7" gives .../news/a_7.html.
                if (item.getIsref() != null && item.getIsref().equals("1")) {
                    WebActivity.start(getBindingActivity(), item.getRef());
                } else {
                    WebActivity.start(getBindingActivity(), "http://www.publisher.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                }
            }
        });
        czy_mynewslist_rcy.setAdapter(czynewsListAdapter);
    }

    /**
     * Registers two handlers: tapping an item subscribes to that publisher, and tapping its image
     * opens the publisher's list screen.
     */
    private void setView(guessListRes res) {
        czyGuessListAdapter = new CzyGuessListAdapter(getContext(), res);
        czy_guess_rcy.setAdapter(czyGuessListAdapter);
        czyGuessListAdapter.setOnItemClickListener(new CzyGuessListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CzyGuessListAdapter.ViewHolder view, int position) {
                String indexid = res.get(position).getIndexid();
                subscribe(indexid);
            }
        });

        czyGuessListAdapter.setOnImageClickListener(new CzyGuessListAdapter.OnImageClickListener() {
            @Override
            public void onItemClick(CzyGuessListAdapter.ViewHolder view, int position) {
                String Pubname = res.get(position).getPubname();
                String headimg = res.get(position).getHeadimg();
                String indexid = res.get(position).getIndexid();
                Intent intent = new Intent(getBindingActivity(), SubListActivity.class);
                intent.putExtra("Pubname", Pubname);
                intent.putExtra("headimg", headimg);
                intent.putExtra("indexid", indexid);
                intent.putExtra("type", "guess");
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a subscribe request for the given index id with 1 as the second package argument. This
     * page reacts to the reply only in getDataFail, where a message containing the success text
     * refreshes the suggestions and is shown as a toast.
     */
    private void subscribe(String indexid) {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        String uniqueID = "1";
        String cmdId = "app/publisher/subscribe";
        AddsubscribePackage addsubscribePackage = new AddsubscribePackage(indexid, 1);
        String json = new Gson().toJson(addsubscribePackage);
        String sign = NetWorkManager.getSign(cmdId, uniqueID, json);
        AddsubscribeReq req = new AddsubscribeReq(cmdId, uniqueID, addsubscribePackage, sign);
        String token = ACacheString.getToken();
        presenter.AddsubscribeR(token, req);
    }


    /**
     * Handles only two messages, and only while pageScrolled is set; any other failure is ignored.
     */
    @Override
    public void getDataFail(Throwable t) {
            if (((ApiException) t).getDisplayMessage().contains("token错误") && pageScrolled==true) {
                // Cleared before logging out, so token errors from the other requests still in
                // flight don't repeat the logout.
                pageScrolled = false;
                ACache aCache = ACache.get(getBindingActivity());
                aCache.loginOut();
                // Once logged out, these calls hide the personal rows; getGuess and Getsubscribe
                // then create no presenter, but getnewslist still replaces it without sending
                // anything, so the public requests below run on that fresh presenter.
                getGuess();
                getnewslist();
                Getsubscribe(1,10);
                // the public lists take the personal ones' place
                presenter.newsListNoLogin(1, 10);
                presenter.pubListNoLogin(6);
            }
            else if (((ApiException) t).getDisplayMessage().contains("操作成功") && pageScrolled==true) {
                getGuess();
                toast(((ApiException) t).getDisplayMessage());
            }

    }


    /**
     * Opens the subscription page only if a user id was cached at the last resume; otherwise it
     * shows a prompt asking the user to register.
     */
    @OnClick({R.id.czy_sub_textview})
    public void onClick(View view) {
        if (view.getId() == R.id.czy_sub_textview) {
            if (TextUtils.isEmpty(Userid)) {
                toast("请先注册");
            } else {
                startActivity(MysubscribeActivity.class);//我的订阅
            }

        }



    }
}
