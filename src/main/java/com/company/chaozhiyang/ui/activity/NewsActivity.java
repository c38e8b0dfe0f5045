/*
 * Shows one category of news as a vertical list from presenter.list, with a banner of top items
 * above it from listtop or livetop. Callers pass the category type, a url mode and optionally a
 * title through start, and initView reads these back from the intent extras. Every result arrives
 * in getDataSuccess and is dispatched by its response class. List pages go to the adapter. Top
 * items fill the banner with images, a caption that follows the selected page, and a click handler
 * that records the item in HistoryData and opens it in WebActivity. Failures are ignored.
 */
package com.company.chaozhiyang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyActivity;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.bean.ListRes;
import com.company.chaozhiyang.http.bean.ListTopRes;
import com.company.chaozhiyang.http.bean.ListTopResItem;
import com.company.chaozhiyang.http.bean.LiveTopRes;
import com.company.chaozhiyang.http.bean.LiveTopResItem;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.adapter.ListSortHomeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends MyActivity implements LoginBlock.View {


    private static final String TAG = "NEWS_TAG";
    private static final String TAG_URL = "NEWS_TAG_URL";
    private static final String TAG_TITLE = "NEWS_TAG_TITLE";

    /**
     * Starts the screen without a title extra, so initView reads a null title.
     */
    public static void start(Context context, String type,String url) {
        context.startActivity(new Intent(context, NewsActivity.class).putExtra(TAG,type).putExtra(TAG_URL,url));
    }
    public static void start(Context context, String type,String url,String title) {
        context.startActivity(new Intent(context, NewsActivity.class).putExtra(TAG,type).putExtra(TAG_URL,url).putExtra(TAG_TITLE, title));
    }
    @BindView(R.id.listRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner_news_content)
    BGABanner listTopImg;
    @BindView(R.id.tv_news_content)
    TextView tv_news_content;
    ListSortHomeAdapter adapter;
    Presenter presenter;
    String type = "";
    String url = "";
    String title ="";
    boolean loadMore=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_sort;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_copy_title;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // type selects the category for the list request and the list top items. url picks the
        // top-items source and is also handed to the adapter.
        type = getIntent().getStringExtra(TAG);
        url = getIntent().getStringExtra(TAG_URL);
        title = getIntent().getStringExtra(TAG_TITLE);
        setTitle(title);
        presenter = new Presenter(new Model(),this, SchedulerProvider.getInstance());

        // loadMore is only ever assigned at its declaration, so the list is always requested with
        // false.
        presenter.list(type,loadMore);
        // A url of exactly "list" loads top items for this category. Any other value loads the
        // live top items, which take no type.
        if(url.equals("list")){
            presenter.listtop(type);
        }else{
            presenter.livetop();
        }
        adapter = new ListSortHomeAdapter(this,url);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getDataSuccess(Object bean) {
        // Each ListRes is appended to the adapter rather than replacing its data.
        if(bean instanceof ListRes){
            ListRes res =(ListRes)bean;
            adapter.addData(res);
        }else if(bean instanceof ListTopRes){
            ListTopRes res =(ListTopRes)bean;
            // An empty top-item result hides the banner instead of filling it.
            if (res.size()>0){
                // tip holds the titles in the same order as res, so a banner page index maps
                // directly to its title.
                List<String> tip = new ArrayList<>();
                for (ListTopResItem topItem : res) {
                    tip.add(topItem.getTitle());
                }
                // The indicator is hidden and the caption is shown in tv_news_content instead,
                // starting with the first item's title.
                listTopImg.setIndicatorVisibility(false);
                tv_news_content.setText(tip.get(0));
                listTopImg.setAdapter((BGABanner.Adapter<ImageView, ListTopResItem>) (banner, itemView, model, position) -> {
                    // Each image path from getWebimg is appended to the fixed API host before
                    // loading.
                    ImageLoader.loadImage(itemView,  "https://api.newsapp.example/"+model.getWebimg());
                });
                // The three-entry tips list passed alongside res is not read anywhere else here.
                // The caption the user sees comes from the page listener below.
                listTopImg.setData(res, Arrays.asList("","",""));
                //监听图片变化，并修改标题
                listTopImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        tv_news_content.setText(tip.get(i));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // Clicking a banner item stores a JSON summary of it in HistoryData under its
                // index id, with that id also saved under the "newsid" key, and then opens the
                // item.
                listTopImg.setDelegate((BGABanner.Delegate<ImageView, ListTopResItem>) (banner, itemView, model, position) -> {
                    ListTopResItem item = res.get(position);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title",item.getTitle());
                        jsonObject.put("webimg",item.getWebimg());
                        jsonObject.put("isref",item.getIsref());
                        jsonObject.put("ref",item.getRef());
                        jsonObject.put("url",item.getUrl());
                        jsonObject.put("newsid",item.getIndexid());
                    } catch (JSONException e){

                    }
                    HistoryData.setData(this,item.getIndexid(),jsonObject.toString());
                // isref "1" opens the item's ref directly, and a null isref or any other value
                // takes the second branch. There the page path is built from url and index id: url
                // "abc" with index id 7 gives a path ending in "abc_7.html".
                if(item.getIsref()!=null&&item.getIsref().equals("1")){
                    WebActivity.start(this,item.getRef());
                }else{
                    WebActivity.start(this,"http://www.newsapp.example/news/"+item.getUrl()+"_"+item.getIndexid()+".html");
                }
                });
            }else{
                listTopImg.setVisibility(View.GONE);
            }
        }else if(bean instanceof LiveTopRes){
            // Live top items get the same banner handling as the list top items above, reading the
            // same fields from LiveTopResItem.
            LiveTopRes res =(LiveTopRes)bean;
            if (res.size()>0){
                List<String> tip = new ArrayList<>();
                for (LiveTopResItem topItem : res) {
                    tip.add(topItem.getTitle());
                }
                listTopImg.setIndicatorVisibility(false);
                tv_news_content.setText(tip.get(0));
                listTopImg.setAdapter((BGABanner.Adapter<ImageView, LiveTopResItem>) (banner, itemView, model, position) -> {
                    ImageLoader.loadImage(itemView,  "https://api.newsapp.example/"+model.getWebimg());
                });
                listTopImg.setData(res, Arrays.asList("","",""));
                //监听图片变化，并修改标题
                listTopImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        tv_news_content.setText(tip.get(i));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                // Records the clicked item in HistoryData as the list banner does, then opens its
                // ref or the built news page.
                listTopImg.setDelegate((BGABanner.Delegate<ImageView, LiveTopResItem>) (banner, itemView, model, position) -> {
                    LiveTopResItem item = res.get(position);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title",item.getTitle());
                        jsonObject.put("webimg",item.getWebimg());
                        jsonObject.put("isref",item.getIsref());
                        jsonObject.put("ref",item.getRef());
                        jsonObject.put("url",item.getUrl());
                        jsonObject.put("newsid",item.getIndexid());
                    } catch (JSONException e){

                    }
                    HistoryData.setData(this,item.getIndexid(),jsonObject.toString());
                    if(item.getIsref()!=null&&item.getIsref().equals("1")){
                        WebActivity.start(this,item.getRef());
                    }else{
                        WebActivity.start(this,"http://www.newsapp.example/news/"+item.getUrl()+"_"+item.getIndexid()+".html");
                    }
                });
            }else{
                listTopImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures are ignored: no toast and no change to the screen.
     */
    @Override
    public void getDataFail(Throwable throwable) {

    }
}
