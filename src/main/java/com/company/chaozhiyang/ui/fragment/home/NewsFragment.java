/*
 * Shows a pull-to-refresh news list for one category. A refresh first requests a header item and
 * then the list, while a load-more gesture requests only the next list page. type and url are read
 * in initData and onRefresh, so setData has to be called before those run. The loadMore flag is
 * shared between the gesture handlers and getDataSuccess, and it decides whether an arriving
 * ListRes replaces or extends the adapter's rows.
 */
package com.company.chaozhiyang.ui.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.http.bean.ListRes;
import com.company.chaozhiyang.http.bean.ListTopRes;
import com.company.chaozhiyang.http.bean.LiveTopRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.adapter.ListSortHomeAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Objects;

public class NewsFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {
    Presenter presenter;
    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.listRecyclerView)
    RecyclerView recyclerView;
    String type = "";
    String url = "";
    ListSortHomeAdapter adapter;
    /**
     * Set by the load-more listener and cleared only by onRefresh. getDataSuccess reads it to
     * choose between appending and replacing rows.
     */
    boolean loadMore = false;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * Calling this after initData does not rebuild the adapter. url must not be null, because
     * onRefresh calls equals on it.
     */
    public void setData(String type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_news_sort;
    }

    @Override
    protected int getTitleBarId() {

        return R.id.tb_copy_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Model model = new Model();
        presenter = new Presenter(model, this, SchedulerProvider.getInstance());
        adapter = new ListSortHomeAdapter(getBindingActivity(), url);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        // requireNonNull throws NullPointerException if the fragment is not attached to an
        // activity.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh());
        // Load-more skips the header request and goes straight to the list with the append flag,
        // so the header row is left as it was.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore = true;
            presenter.list(type, true);
        });
        onRefresh();
    }

    private void onRefresh() {
        loadMore = false;
        // Only the exact value "list" picks the list-top header; any other url uses the live-top
        // header.
        if (url.equals("list")) {
            presenter.listtop(type);
        } else {
            presenter.livetop();
        }
    }

    @Override
    public void getDataSuccess(Object bean) {
        // A ListRes ends each round, and both spinners are stopped whichever gesture started it.
        if (bean instanceof ListRes) {
            ListRes listRes = (ListRes) bean;
            if (loadMore) {
                adapter.addData(listRes);
            } else {
                adapter.setData(listRes);
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        } else if (bean instanceof ListTopRes) {
            ListTopRes listTopRes = (ListTopRes) bean;
            adapter.setDataByListTop(listTopRes);
            adapter.setHeaderCount(1);
            presenter.list(type, loadMore);
        } else if (bean instanceof LiveTopRes) {
            LiveTopRes liveTopRes = (LiveTopRes) bean;
            adapter.setDataByLiveTop(liveTopRes);
            adapter.setHeaderCount(1);
            presenter.list(type, loadMore);
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Failures only stop the spinners; the adapter keeps its current rows.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

}
