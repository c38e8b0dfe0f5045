/*
 * Runs a search screen whose history is a vertical, divided list stored in the same
 * "SearchHistory" preferences entry as SearchActivity. Submitting the field, or tapping a history
 * row, saves the query, opens MysubscribeActivity with the query as the "search" extra and
 * finishes this screen. A done action also calls Presenter.search first. The delete button empties
 * both the shown list and the stored string. Presenter results return through getDataSuccess and
 * getDataFail, which fill searchResultList and toggle searchedLayout.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.InputHelper;
import com.company.chaozhiyang.helper.InputManager;
import com.company.chaozhiyang.http.bean.MysubResList;
import com.company.chaozhiyang.http.bean.SearchRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.MineAcy.MysubscribeActivity;
import com.company.chaozhiyang.ui.adapter.MysubscribeListAdapter;
import com.company.chaozhiyang.ui.adapter.SearchAdapter;
import com.company.chaozhiyang.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchCzyActivity extends MyActivity implements BaseRecyclerViewAdapter.OnItemClickListener, LoginBlock.View {

    @BindView(R.id.search_czy_text)
    EditText searchText ;
    @BindView(R.id.history_search_czy)
    RecyclerView history ;
    @BindView(R.id.searched_czy_dietitians_list)
    RecyclerView searchResultList ;
    @BindView(R.id.default_search_czy_layout)
    LinearLayout historyLayout ;
    @BindView(R.id.searched_czy_layout)
    LinearLayout searchedLayout ;
    @BindView(R.id.search_czy_cancel)
    TextView cancel ;

    /**
     * Clears all history when tapped.
     */
    @BindView(R.id.history_del_search_czy)
    TextView history_del ;

    SearchHistoryAdapter historyAdapter ;
    SearchAdapter searchAdapter ;
    MysubscribeListAdapter mysubscribeListAdapter ;
    Presenter presenter;
    /**
     * Paging flag sent to the presenter. Every shown caller passes this field, which starts as
     * false.
     */
    boolean loadMore = false ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_czy_new;
    }

    /**
     * Records the flag, then starts the request. Its outcome reaches getDataSuccess or
     * getDataFail.
     */
    private void OnRefresh(String request, boolean loadMore) {
        this.loadMore = loadMore ;
        presenter.search(request, loadMore);
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        historyAdapter = new SearchHistoryAdapter(this) ;
        searchAdapter = new SearchAdapter(this) ;
        historyAdapter.setOnItemClickListener(this);
        history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws a divider between history rows.
        history.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        history.setAdapter(historyAdapter) ;
        searchedLayout.setVisibility(View.GONE);
        searchResultList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        searchResultList.setAdapter(searchAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows an empty list and stores "", which initData reads as no history, so nothing comes
        // back on the next visit.
        history_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> list = new ArrayList<>();
                historyAdapter.setData(list);
                SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("SearchHistory", "");
                editor.apply();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String oldHistoryList = pref.getString("SearchHistory","");

        // Splits on commas, so "soup,tea" gives ["soup","tea"]. An empty string leaves the adapter
        // untouched.
        if(!TextUtils.isEmpty(oldHistoryList)){
            List<String> list = Arrays.asList(oldHistoryList.split(","));
            historyAdapter.setData(list);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // getTag() can return null here, which would throw a NullPointerException; only
        // "searchHistory" items are handed on, as the typed query is.
        if(itemView.getTag().equals("searchHistory")){
            // The history text is put in the field and sent through onEditorAction with IME_NULL
            // and no KeyEvent, so it takes the same save-and-navigate path as typed input. Whether
            // presenter.search also runs depends on InputHelper.isActionDone.
            String his = historyAdapter.getItem(position);
            searchText.setText(his);
            onEditorAction(searchText, EditorInfo.IME_NULL, null);
        }

    }

    @OnEditorAction(R.id.search_czy_text)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A blank query exits before history is saved or navigation happens, and so does the
        // second event of one key press (a hardware Enter sends key-down and key-up).
        if(TextUtils.isEmpty(v.getText()) || isFinishing()){
            return false ;
        }
        // Only a done action hides the keyboard and searches here. Saving and navigation below run
        // for every call that passes the guard.
        if (InputHelper.isActionDone(actionId, event)) {
            InputManager.hideSoftInput((EditText) v);
            OnRefresh(v.getText().toString(), loadMore);
        }
        List<String> historyList ;
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String oldHistoryList = pref.getString("SearchHistory","");
        if(TextUtils.isEmpty(oldHistoryList)){
            historyList = new ArrayList<>();
        }else{
            List<String> list = Arrays.asList(oldHistoryList.split(","));
            // Copied because the Arrays.asList view is fixed-size, and add would throw
            // UnsupportedOperationException.
            historyList = new ArrayList<>(list);
        }
        historyList.add(v.getText().toString());

        // remove duplicates while keeping insertion order
        Set uniqueSet = new LinkedHashSet<>();
        // The first occurrence wins. Stored "soup,tea" plus typed "soup" stays ["soup","tea"],
        // while typed "rice" gives ["soup","tea","rice"].
        uniqueSet.addAll( historyList);
        historyList.clear();
        historyList.addAll(uniqueSet);

        // Saved before leaving, so the new entry is already in preferences when this screen or
        // SearchActivity next loads history.
        setHistory(historyList);
        Intent intent = new Intent(SearchCzyActivity.this, MysubscribeActivity.class);
        // The query reaches MysubscribeActivity under the extra key "search".
        intent.putExtra("search",v.getText().toString());
        startActivity(intent);
        // After finish(), isFinishing() returns true, and the guard at the top uses that to ignore
        // further actions.
        finish();
        return false;
    }

    private void setHistory(List<String> historyList){
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        // Writes only a non-empty list. apply() saves asynchronously, and the comma join matches
        // initData's split.
        if(historyList.size()>0){
            SharedPreferences.Editor editor = pref.edit();
            String newHistoryList = String.join(",", historyList);
            editor.putString("SearchHistory", newHistoryList);
            editor.apply();
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // A MysubResList gets a new MysubscribeListAdapter each time, which replaces whatever
        // adapter the list held, and the results area is shown.
        if(bean instanceof MysubResList){
            MysubResList mysubResList = (MysubResList) bean;
            MysubscribeListAdapter adapter = new MysubscribeListAdapter(this, mysubResList);
            searchResultList.setAdapter(adapter);
            searchedLayout.setVisibility(View.VISIBLE);
        }else if(bean instanceof SearchRes){
            SearchRes searchRes = (SearchRes) bean;
            if(searchRes.size()>0){
                searchAdapter.setData(searchRes);
                searchedLayout.setVisibility(View.VISIBLE);
            }else{
                searchAdapter.setData(null);
                searchedLayout.setVisibility(View.GONE);
            }
        }else{
            searchAdapter.setData(null);
            searchedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Failure hides the results area the same way as an empty answer.
        searchAdapter.setData(null);
        searchedLayout.setVisibility(View.GONE);
    }
}
