/*
 * Runs a search screen: stored queries appear as one horizontal history row, and tapping a row or
 * submitting the text field calls Presenter.search. Results come back through the LoginBlock.View
 * callbacks getDataSuccess and getDataFail, which fill SearchAdapter and show or hide
 * searchedLayout. Past queries live as one comma-joined string under the key "SearchHistory" in
 * the private preferences file of the same name, and SearchCzyActivity reads and writes that same
 * entry. initData reads historyAdapter, so initView must have run first.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerViewAdapter;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.InputHelper;
import com.company.chaozhiyang.helper.InputManager;
import com.company.chaozhiyang.http.bean.SearchRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.adapter.SearchAdapter;
import com.company.chaozhiyang.ui.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends MyActivity implements BaseRecyclerViewAdapter.OnItemClickListener, LoginBlock.View {

    @BindView(R.id.search_text)
    EditText searchText ;
    @BindView(R.id.history_search)
    RecyclerView history ;
    @BindView(R.id.searched_dietitians_list)
    RecyclerView searchResultList ;
    @BindView(R.id.default_search_layout)
    LinearLayout historyLayout ;
    @BindView(R.id.searched_layout)
    LinearLayout searchedLayout ;
    @BindView(R.id.search_cancel)
    TextView cancel ;

    /**
     * Created in initView; only historyAdapter reports item clicks to this activity.
     */
    SearchHistoryAdapter historyAdapter ;
    SearchAdapter searchAdapter ;
    /**
     * Set in initData, so any search needs initData to have run first.
     */
    Presenter presenter;
    /**
     * Last paging flag handed to the presenter. Every shown caller passes this field back in, so
     * it keeps its starting value of false.
     */
    boolean loadMore = false ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    /**
     * Stores the flag before asking the presenter, so the field matches the request in flight. The
     * answer arrives later through getDataSuccess or getDataFail.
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
        // History scrolls as a single horizontal row.
        history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        history.setAdapter(historyAdapter) ;
        // Results stay hidden until getDataSuccess receives a non-empty SearchRes.
        searchedLayout.setVisibility(View.GONE);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setAdapter(searchAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String oldHistoryList = pref.getString("SearchHistory","");

        // An empty string means no stored history. Otherwise the string is split on commas, so
        // "soup,tea" gives ["soup","tea"].
        if(!TextUtils.isEmpty(oldHistoryList)){
            List<String> list = Arrays.asList(oldHistoryList.split(","));
            historyAdapter.setData(list);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Acts only on rows whose tag equals "searchHistory". The chosen text goes into the field
        // and is searched directly, without being saved to history again.
        if(itemView.getTag().equals("searchHistory")){
            String his = historyAdapter.getItem(position);
            searchText.setText(his);
            OnRefresh(his, loadMore);
        }

    }

    @OnEditorAction(R.id.search_text)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty field returns at once, so nothing is searched or saved.
        if(TextUtils.isEmpty(v.getText())){
            return false ;
        }
        // Only a done action hides the keyboard and starts a search. The history update below runs
        // for every non-empty call.
        if (InputHelper.isActionDone(actionId, event)) {
            InputManager.hideSoftInput((EditText) v);
            OnRefresh(v.getText().toString(), loadMore);
        }
        // Rebuilds the list from preferences, not from historyAdapter, so the stored string is
        // what gets extended.
        List<String> historyList ;
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        String oldHistoryList = pref.getString("SearchHistory","");
        if(TextUtils.isEmpty(oldHistoryList)){
            historyList = new ArrayList<>();
        }else{
            List<String> list = Arrays.asList(oldHistoryList.split(","));
            // Copied into an ArrayList because the Arrays.asList view is fixed-size, and add on it
            // would throw UnsupportedOperationException.
            historyList = new ArrayList<>(list);
        }
        historyList.add(v.getText().toString());

        // remove duplicates while keeping insertion order
        Set uniqueSet = new LinkedHashSet<>();
        // LinkedHashSet keeps the first occurrence. With stored "soup,tea" and typed "soup",
        // ["soup","tea","soup"] becomes ["soup","tea"], so a repeated query keeps its old place
        // and a new one goes last.
        uniqueSet.addAll( historyList);
        historyList.clear();
        historyList.addAll(uniqueSet);

        // Only preferences change here; historyAdapter shows the new list the next time initData
        // loads it.
        setHistory(historyList);
        // Returning false leaves the action unconsumed for the TextView's own handling.
        return false;
    }

    private void setHistory(List<String> historyList){
        SharedPreferences pref = getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        // Writes only a non-empty list; called from onEditorAction, the list always holds at least
        // the typed text. apply() saves asynchronously.
        if(historyList.size()>0){
            SharedPreferences.Editor editor = pref.edit();
            // Joined with commas, the same separator initData splits on.
            String newHistoryList = String.join(",", historyList);
            editor.putString("SearchHistory", newHistoryList);
            editor.apply();
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // Only a SearchRes with size above zero shows results. An empty one, or any other bean,
        // clears the adapter with null and hides searchedLayout.
        if(bean instanceof SearchRes){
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
        // A failure clears results the same way as an empty answer.
        searchAdapter.setData(null);
        searchedLayout.setVisibility(View.GONE);
    }
}
