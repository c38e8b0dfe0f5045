/*
 * Shows a video news category with a banner of featured items above a list, and fills both from
 * presenter results in getDataSuccess. initView creates the presenter and requests the list and
 * the featured items together, and initData builds the adapter with url, so setData has to come
 * before those calls. Tapping a banner page records the item in the history store and opens it in
 * WebActivity.
 */
package com.company.chaozhiyang.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.http.bean.ListRes;
import com.company.chaozhiyang.http.bean.LiveTopRes;
import com.company.chaozhiyang.http.bean.LiveTopResItem;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.ui.adapter.ListSortHomeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNewsFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {
    Presenter presenter;
    @BindView(R.id.banner_video_content)
    BGABanner videoBanner;
    @BindView(R.id.listRecyclerView)
    RecyclerView recyclerView;
    String type = "";
    String url = "";
    ListSortHomeAdapter adapter;
    /**
     * Never set to true in this class, so every list request asks for a first page.
     */
    boolean loadMore = false;

    public static VideoNewsFragment newInstance() {
        return new VideoNewsFragment();
    }

    public void setData(String type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_news_sort_video;
    }

    @Override
    protected int getTitleBarId() {

        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {
        Model model = new Model();
        presenter = new Presenter(model, this, SchedulerProvider.getInstance());
        // The list and the banner are requested separately, and getDataSuccess tells the results
        // apart by type.
        presenter.list(type, loadMore);
        presenter.livetop();
    }

    @Override
    protected void initData() {
        adapter = new ListSortHomeAdapter(getBindingActivity(), url);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        if (bean instanceof ListRes) {
            // A list result always replaces the adapter rows, since this screen has no load-more.
            adapter.setData((ListRes) bean);
        }
        if (bean instanceof LiveTopRes) {
            LiveTopRes liveTopRes = (LiveTopRes) bean;
            // An empty featured list hides the banner instead of showing blank pages.
            if (liveTopRes.size() > 0) {
                // The banner hands each page its own item as the model.
                videoBanner.setAdapter((BGABanner.Adapter<ImageView, LiveTopResItem>) (banner, itemView, model, position) -> {
                    // The item's image path is appended to a fixed API host.
                    ImageLoader.loadImage(itemView, "https://api.tvstation.example/" + model.getWebimg());
                });
                //加载轮播图数据
                videoBanner.setData(liveTopRes, null);
                //设置点击事件
                videoBanner.setDelegate((BGABanner.Delegate<ImageView, LiveTopResItem>) (banner, itemView, model, position) -> {
                    // Picks the tapped item from the list by its page position.
                    LiveTopResItem liveTopResItem = liveTopRes.get(position);
                    // The JSON snapshot holds the fields needed to reopen the item, with indexid
                    // stored under the key newsid. If a put throws, the fields added before it are
                    // still saved.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", liveTopResItem.getTitle());
                        jsonObject.put("webimg", liveTopResItem.getWebimg());
                        jsonObject.put("isref", liveTopResItem.getIsref());
                        jsonObject.put("ref", liveTopResItem.getRef());
                        jsonObject.put("url", liveTopResItem.getUrl());
                        jsonObject.put("newsid", liveTopResItem.getIndexid());

                    } catch (JSONException e) {
                    }

                    // History entries are keyed by indexid, so tapping the same item again stores
                    // under the same key.
                    HistoryData.setData(getContext(), liveTopResItem.getIndexid(), jsonObject.toString());

                    // An isref of exactly "1" opens the item's ref link as given; null or any
                    // other value builds a news page address instead.
                    if (liveTopResItem.getIsref() != null && liveTopResItem.getIsref().equals("1")) {

                        WebActivity.start(getBindingActivity(), liveTopResItem.getRef());
                    } else {
                        // For example, url "abc" and indexid "42" give .../news/abc_42.html.
                        WebActivity.start(getBindingActivity(), "http://www.tvstation.example/news/" + liveTopResItem.getUrl() + "_" + liveTopResItem.getIndexid() + ".html");
                    }
                });
            } else {
                videoBanner.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
    }
}
