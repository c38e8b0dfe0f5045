/*
 * Builds a scrolling home news screen out of nine section views that are inflated at runtime and
 * stacked in one vertical layout, fills each section from a server reply, and hides any section
 * whose reply is empty. initData inflates and wires every section, creates a Presenter with this
 * fragment as its view, and then calls onRefresh, which makes nine presenter calls. Each reply
 * arrives in getDataSuccess, which picks the section to fill from the reply's runtime type, so
 * sections update independently of one another. Pull-to-refresh runs onRefresh again. Failures go
 * to getDataFail, which either schedules an automatic refresh or shows a toast, and then closes
 * the header or the footer depending on loadMore, a flag that onLoginSuccess resets.
 */
package com.company.chaozhiyang.ui.fragment.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.common.MyLazyFragment;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.helper.LoginEvent;
import com.company.chaozhiyang.helper.MaxRecyclerView;
import com.company.chaozhiyang.helper.SetRadiusUtils;
import com.company.chaozhiyang.http.ExceptionMsg.ApiException;
import com.company.chaozhiyang.http.bean.AttentionRes;
import com.company.chaozhiyang.http.bean.FasNewsRes;
import com.company.chaozhiyang.http.bean.FingertipRes;
import com.company.chaozhiyang.http.bean.FingertipResItem;
import com.company.chaozhiyang.http.bean.HeatPoiRes;
import com.company.chaozhiyang.http.bean.HeatPoiResItem;
import com.company.chaozhiyang.http.bean.HomeListTopAdv;
import com.company.chaozhiyang.http.bean.HomeListTopAdvItem;
import com.company.chaozhiyang.http.bean.MidAdvRes;
import com.company.chaozhiyang.http.bean.MidAdvResItem;
import com.company.chaozhiyang.http.bean.PilotRes;
import com.company.chaozhiyang.http.bean.QuickRes;
import com.company.chaozhiyang.http.bean.SpecialRes;
import com.company.chaozhiyang.http.block.LoginBlock;
import com.company.chaozhiyang.http.block.Model;
import com.company.chaozhiyang.http.block.Presenter;
import com.company.chaozhiyang.http.schedulers.SchedulerProvider;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.toast.ToastUtils;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.NewsActivity;
import com.company.chaozhiyang.ui.activity.ShortVodActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.ui.adapter.AttentionAdapter;
import com.company.chaozhiyang.ui.adapter.FastNewsAdapter;
import com.company.chaozhiyang.ui.adapter.PilotAdapter;
import com.company.chaozhiyang.ui.adapter.QuickAdapter;
import com.company.chaozhiyang.ui.adapter.SpecialAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends MyLazyFragment<HomeActivity> implements LoginBlock.View {

    /**
     * Read only in getDataFail, where it picks finishLoadMore over finishRefresh. It is written
     * only by setLoadMore, and onLoginSuccess resets it to false.
     */
    boolean loadMore = false;
    /**
     * Created at the end of initData and used by onRefresh, so onRefresh must not run before
     * initData has run.
     */
    Presenter presenter;
    /**
     * Root views of the nine sections, each inflated in initData with no parent and added to
     * mLinearLayout afterwards. getDataSuccess toggles each root between VISIBLE and GONE
     * depending on whether its reply has items.
     */
    View topBannerView;
    View fastNewsView;
    View attentionView;
    View quickView;
    View heatPoiView;
    View pilotView;
    View specialView;
    View middleView;
    View fingertipView;
    /**
     * Lists of the sections that use adapters rather than banners. attentionRcy and specialRcy
     * scroll horizontally; the others scroll vertically.
     */
    RecyclerView attentionRcy;
    RecyclerView quickRcy;
    RecyclerView pilotRcy;
    RecyclerView specialRcy;
    MaxRecyclerView fastNewsRcy;
    @BindView(R.id.homeFragment_Layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    AttentionAdapter attentionAdapter;
    QuickAdapter quickAdapter;
    PilotAdapter pilotAdapter;
    SpecialAdapter specialAdapter;
    FastNewsAdapter fastNewsAdapter;
    /**
     * The four image carousels. The top, heat and fingertip banners hide their own indicator and
     * mirror the current item's title into a separate TextView.
     */
    BGABanner banner;
    BGABanner middleBanner;
    BGABanner heatPoiBanner;
    BGABanner fingertipBanner;
    /**
     * Captions under the carousels. Each one is updated from a title list that runs parallel to
     * the banner's data.
     */
    TextView bannerTips;
    TextView heatPoiBannerTips;
    TextView fingertipBannerTips;
    /**
     * Section headers and "more" links. Their icon, title text, colour and click target are set
     * from the matching reply in getDataSuccess.
     */
    TextView fingertipMore;
    TextView heatPoiTitleTop;
    TextView quickTitleTop;
    TextView quickMore;
    TextView pilotTitleTop;
    TextView pilotMore;
    TextView specialTitleTop;
    TextView specialMore;
    TextView fastNewsTitleTop;
    TextView attentionTitleTop;
    TextView heatPoiMore;
    TextView fingertipTitleTop;
    ImageView quickImageTop;
    ImageView pilotImageTop;
    ImageView specialImageTop;
    ImageView fastNewsImageTop;
    ImageView attentionImageTop;
    ImageView heatPoiImageTop;
    ImageView fingertipImageTop;

    public static NewsListFragment newInstance() {
        return new NewsListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs on the main thread when a LoginEvent is delivered. It clears loadMore so that a later
     * failure closes the refresh header rather than the footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
        setLoadMore(false);
    }

    /**
     * The only writer of loadMore. The value matters only in getDataFail.
     */
    public void setLoadMore(boolean isLoadMore) {
        loadMore = isLoadMore;

    }


    @Override
    protected void initData() {
        // Inflated with a null parent, so none of these views is attached until the addView calls
        // below. Every section lookup afterwards searches within its own root view.
        topBannerView = View.inflate(getContext(), R.layout.fragment_news_item_one, null);
        fastNewsView = View.inflate(getContext(), R.layout.fragment_news_item_two, null);
        attentionView = View.inflate(getContext(), R.layout.fragment_news_item_three, null);
        middleView = View.inflate(getContext(), R.layout.fragment_news_item_mid_adv, null);
        // quickView and pilotView inflate the same layout; the two inflations produce separate
        // view trees, which is what lets both sections use the same ids.
        quickView = View.inflate(getContext(), R.layout.fragment_news_item_four, null);
        heatPoiView = View.inflate(getContext(), R.layout.fragment_news_item_five, null);
        pilotView = View.inflate(getContext(), R.layout.fragment_news_item_four, null);
        specialView = View.inflate(getContext(), R.layout.fragment_news_item_three_one, null);
        fingertipView = View.inflate(getContext(), R.layout.fragment_news_item_six, null);
        banner = topBannerView.findViewById(R.id.banner_guide_content);
        bannerTips = topBannerView.findViewById(R.id.news_banner_tips);
        fastNewsRcy = fastNewsView.findViewById(R.id.fastNewListRecyclerView);
        attentionRcy = attentionView.findViewById(R.id.attentionRecyclerView);
        quickRcy = quickView.findViewById(R.id.quickRecyclerView);
        quickMore = quickView.findViewById(R.id.quickMore);
        heatPoiBanner = heatPoiView.findViewById(R.id.banner_heatPoi_content);
        heatPoiBannerTips = heatPoiView.findViewById(R.id.banner_heatPoi_tips);
        heatPoiMore = heatPoiView.findViewById(R.id.heatPoiMore);
        // Same ids as the quick section. There is no clash because the lookup runs on the separate
        // pilotView inflation, not on quickView.
        pilotRcy = pilotView.findViewById(R.id.quickRecyclerView);
        pilotMore = pilotView.findViewById(R.id.quickMore);
        specialRcy = specialView.findViewById(R.id.specialRecyclerView);
        specialMore = specialView.findViewById(R.id.specialMore);
        middleBanner = middleView.findViewById(R.id.banner_middle_content);
        // Shares its id with the top banner but is looked up inside fingertipView, so it finds this
        // section's banner.
        fingertipBanner = fingertipView.findViewById(R.id.banner_guide_content);
        fingertipBannerTips = fingertipView.findViewById(R.id.banner_guide_content_tips);
        fingertipMore = fingertipView.findViewById(R.id.fingertipMore);
        fastNewsImageTop = fastNewsView.findViewById(R.id.fastNewsImageTop);
        fastNewsTitleTop = fastNewsView.findViewById(R.id.fastNewsTitleTop);
        attentionImageTop = attentionView.findViewById(R.id.attentionImageTop);
        attentionTitleTop = attentionView.findViewById(R.id.attentionTitleTop);
        quickImageTop = quickView.findViewById(R.id.quickImageTop);
        quickTitleTop = quickView.findViewById(R.id.quickTitleTop);
        heatPoiImageTop = heatPoiView.findViewById(R.id.heatPoiImageTop);
        heatPoiTitleTop = heatPoiView.findViewById(R.id.heatPoiTitleTop);
        pilotImageTop = pilotView.findViewById(R.id.quickImageTop);
        pilotTitleTop = pilotView.findViewById(R.id.quickTitleTop);
        specialImageTop = specialView.findViewById(R.id.specialImageTop);
        specialTitleTop = specialView.findViewById(R.id.specialTitleTop);
        fingertipImageTop = fingertipView.findViewById(R.id.fingertipImageTop);
        fingertipTitleTop = fingertipView.findViewById(R.id.fingertipTitleTop);
        // These three lists keep the default vertical orientation of LinearLayoutManager.
        fastNewsRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        quickRcy.setLayoutManager(new LinearLayoutManager(getActivity())) ;
        pilotRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The attention and special sections get their own managers switched to horizontal, so
        // their items scroll sideways.
        LinearLayoutManager attentionManager = new LinearLayoutManager(getActivity());
        attentionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager specialManager = new LinearLayoutManager(getActivity());
        specialManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attentionRcy.setLayoutManager(attentionManager);
        specialRcy.setLayoutManager(specialManager);
        // Every adapter receives the binding activity, and getDataSuccess later fills each one
        // with setData.
        fastNewsAdapter = new FastNewsAdapter(getBindingActivity());
        attentionAdapter = new AttentionAdapter(getBindingActivity());
        specialAdapter = new SpecialAdapter(getBindingActivity());
        quickAdapter = new QuickAdapter(getBindingActivity());
        pilotAdapter = new PilotAdapter(getBindingActivity());
        fastNewsRcy.setAdapter(fastNewsAdapter);
        attentionRcy.setAdapter(attentionAdapter);
        specialRcy.setAdapter(specialAdapter);
        quickRcy.setAdapter(quickAdapter);
        pilotRcy.setAdapter(pilotAdapter);
        // The order of these addView calls is the order on screen: top banner, fast news,
        // attention, middle ad, quick, heat, pilot, special and fingertip. Replies can arrive in
        // any order, because each one only changes its own section.
        mLinearLayout.addView(topBannerView);
        mLinearLayout.addView(fastNewsView);
        mLinearLayout.addView(attentionView);
        mLinearLayout.addView(middleView);
        mLinearLayout.addView(quickView);
        mLinearLayout.addView(heatPoiView);
        mLinearLayout.addView(pilotView);
        mLinearLayout.addView(specialView);
        mLinearLayout.addView(fingertipView);

        // The presenter is given this fragment as its LoginBlock.View, so its results come back
        // through getDataSuccess and getDataFail.
        Model model = new Model();
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        presenter = new Presenter(model, this, schedulerProvider);

        // A pull gesture reloads all nine sections, not only the ones the user can see.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
           onRefresh();
        });
        // requireNonNull throws if the fragment has no activity at this point, so initData relies
        // on being attached.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setHeaderMaxDragRate(9);
        // First load; it fires the same nine calls as a pull-to-refresh.
        onRefresh();
    }

    /**
     * Fires one presenter call per section. Each reply lands in getDataSuccess on its own, and a
     * failing call affects only its own section's update.
     */
    public void onRefresh() {
        presenter.listTopAdv();
        presenter.fastNews();
        presenter.HomeAttention();
        presenter.quick();
        presenter.heatPoi();
        presenter.pilot();
        presenter.midAdv();
        presenter.special();
        presenter.fingertip();
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the base class returns, so this screen takes the opposite status bar
        // setting from the default.
        return !super.isStatusBarEnabled();
    }
    @Override
    public void getDataSuccess(Object bean) {
        try {
            // Runs before any branch, so the header closes for every reply, including ones whose
            // branch later throws. Any exception below, such as Color.parseColor rejecting a
            // colour string, ends that branch early, and the section keeps its previous
            // visibility.
            mRefreshLayout.finishRefresh();
            if (bean instanceof HomeListTopAdv) {
                HomeListTopAdv listTopAdv = (HomeListTopAdv) bean;
                if (listTopAdv.size()>0) {
                    // tip runs parallel to listTopAdv, so a page position indexes its title. For
                    // example, with three ads, page 1 shows the second item's title.
                    List<String> tip = new ArrayList<>();
                    for (HomeListTopAdvItem item : listTopAdv) {
                        tip.add(item.getTitle());
                    }
                    banner.setIndicatorVisibility(false);
                    bannerTips.setText(tip.get(0));
                    // Each item's image URL is the API host followed by the item's webimg path,
                    // and it is loaded with corner radius 20, matching the radius applied to the
                    // banner itself.
                    banner.setAdapter((BGABanner.Adapter<ImageView, HomeListTopAdvItem>) (banner, itemView, model, position) ->
                            ImageLoader.loadRoundImage(itemView, "https://api.newsportal.example/" + model.getWebimg(), 20));
                    new SetRadiusUtils().setRadius(banner,20);
                    // The banner's own tip list is three empty strings; the visible caption comes
                    // from bannerTips, which the page listener keeps in step.
                    banner.setData(listTopAdv, Arrays.asList("", "", ""));
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the caption in step with the page that is showing, using the
                            // title list captured when this reply was handled.
                            bannerTips.setText(tip.get(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Tapping an ad opens the item's ref in WebActivity as it is.
                    banner.setDelegate((BGABanner.Delegate<ImageView, HomeListTopAdvItem>) (banner, itemView, model, position) -> {
                        WebActivity.start(getBindingActivity(), model.getRef());
                    });
                    topBannerView.setVisibility(View.VISIBLE);
                }else topBannerView.setVisibility(View.GONE);

            }else if (bean instanceof MidAdvRes){
                MidAdvRes midAdvRes = (MidAdvRes) bean;
                if (midAdvRes.size()>0) {
                    // A single ad cannot be swiped or auto-played. With two or more, the else
                    // branch turns all three settings back on.
                    if (midAdvRes.size() == 1) {
                        middleBanner.setNestedScrollingEnabled(false);
                        middleBanner.setAllowUserScrollable(false);
                        middleBanner.setAutoPlayAble(false);
                    } else {
                        // after a one-ad reply, several ads scroll again
                        middleBanner.setNestedScrollingEnabled(true);
                        middleBanner.setAllowUserScrollable(true);
                        middleBanner.setAutoPlayAble(true);
                    }
                    middleBanner.setAdapter((BGABanner.Adapter<ImageView, MidAdvResItem>) (banner, itemView, model, position) ->
                            ImageLoader.loadImage(itemView, "https://api.newsportal.example/" + model.getWebimg()));
                    middleBanner.setData(midAdvRes, Arrays.asList("", "", ""));
                    middleBanner.setDelegate((BGABanner.Delegate<ImageView, MidAdvResItem>) (banner, itemView, model, position) -> {
                        WebActivity.start(getBindingActivity(), model.getRef());
                    });
                    middleView.setVisibility(View.VISIBLE);
                } else
                 middleView.setVisibility(View.GONE);
            } else if (bean instanceof FasNewsRes){
                FasNewsRes fasNewsRes = (FasNewsRes) bean;
                // The header icon, title and colour all come from the reply itself, so each
                // refresh can restyle the section.
                if (fasNewsRes.getList().size()>0){
                    fastNewsAdapter.setData(fasNewsRes.getList());
                    ImageLoader.loadImage(fastNewsImageTop,fasNewsRes.getIcon());
                    fastNewsTitleTop.setText(fasNewsRes.getTitle());
                    // The colour string must be something Color.parseColor accepts, for example
                    // "#FF0000". Otherwise the branch stops here and the section's visibility is
                    // not updated.
                    fastNewsTitleTop.setTextColor(Color.parseColor(fasNewsRes.getColor()));
                    fastNewsView.setVisibility(View.VISIBLE);
                } else
                    fastNewsView.setVisibility(View.GONE);
            }  else if (bean instanceof AttentionRes){
                AttentionRes attentionRes = (AttentionRes) bean;
                if (attentionRes.getList().size()>0){
                    attentionAdapter.setData(attentionRes.getList());
                    ImageLoader.loadImage(attentionImageTop,attentionRes.getIcon());
                    attentionTitleTop.setText(attentionRes.getTitle());
                    attentionTitleTop.setTextColor(Color.parseColor(attentionRes.getColor()));
                    attentionView.setVisibility(View.VISIBLE);
                }else attentionView.setVisibility(View.GONE);

            } else if (bean instanceof QuickRes){
                QuickRes res = (QuickRes) bean;
                if (res.getList().size()>0){
                    quickAdapter.setData(res.getList());
                    ImageLoader.loadImage(quickImageTop,res.getIcon());
                    quickTitleTop.setText(res.getTitle());
                    quickTitleTop.setTextColor(Color.parseColor(res.getColor()));
                    // The lambda captures this reply, so each refresh replaces the target with the
                    // latest ctype, url and title.
                    quickMore.setOnClickListener(v -> NewsActivity.start(getBindingActivity(),res.getCtype(),res.getUrl(),res.getTitle()));
                    quickView.setVisibility(View.VISIBLE);
                }else quickView.setVisibility(View.GONE);

            } else if (bean instanceof HeatPoiRes){
                HeatPoiRes res = (HeatPoiRes) bean;
                if (res.getList().size()>0) {
                    // Titles in list order, indexed by page position in the listener below, as in
                    // the top banner.
                    List<String> tip = new ArrayList<>();
                    for (HeatPoiResItem item:res.getList()){
                        tip.add(item.getTitle());
                    }
                    heatPoiBanner.setIndicatorVisibility(false);
                    heatPoiBannerTips.setText(tip.get(0));
                    ImageLoader.loadImage(heatPoiImageTop, res.getIcon());
                    heatPoiTitleTop.setText(res.getTitle());
                    heatPoiBanner.setAdapter((BGABanner.Adapter<ImageView, HeatPoiResItem>) (banner, itemView, model, position) ->
                            ImageLoader.loadImage(itemView, "https://api.newsportal.example/" + model.getWebimg()));
                    heatPoiBanner.setData(res.getList(), Arrays.asList("", "", ""));
                    heatPoiBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            heatPoiBannerTips.setText(tip.get(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                            // A tap first saves the item to history and then opens it.
                            heatPoiBanner.setDelegate((BGABanner.Delegate<ImageView, HeatPoiResItem>) (banner, itemView, model, position) -> {
                        // Snapshot of the tapped item saved as a JSON string. Its newsid field
                        // holds the item's indexid.
                        JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("title", model.getTitle());
                                jsonObject.put("webimg", model.getWebimg());
                                jsonObject.put("isref", model.getIsref());
                                jsonObject.put("ref", model.getRef());
                                jsonObject.put("url", model.getUrl());
                                jsonObject.put("newsid", model.getIndexid());
                            } catch (JSONException ignored) {
                            }
                            // History is keyed by indexid, so tapping the same item again stores
                            // it under the same key.
                            HistoryData.setData(getContext(), model.getIndexid(), jsonObject.toString());
                            if (model.getIsref().equals("1")) {
                                WebActivity.start(getBindingActivity(), model.getRef());
                            } else {
                                WebActivity.start(getBindingActivity(), "http://www.newsportal.example/news/" + model.getUrl() + "_" + model.getIndexid() + ".html");

                            }
                    });
                    heatPoiTitleTop.setTextColor(Color.parseColor(res.getColor()));
                    // Opens the section list with the ctype, url and title of the most recent
                    // reply.
                    heatPoiMore.setOnClickListener(v -> NewsActivity.start(getBindingActivity(), res.getCtype(), res.getUrl(), res.getTitle()));
                    heatPoiView.setVisibility(View.VISIBLE);
                }else heatPoiView.setVisibility(View.GONE);
            } else if (bean instanceof PilotRes){
                PilotRes res = (PilotRes) bean;
                if (res.getList().size()>0){
                    // Uses the same pattern as the quick section, but the views come from the
                    // separately inflated pilotView.
                    pilotAdapter.setData(res.getList());
                    ImageLoader.loadImage(pilotImageTop,res.getIcon());
                    pilotTitleTop.setText(res.getTitle());
                    pilotTitleTop.setTextColor(Color.parseColor(res.getColor()));
                    pilotMore.setOnClickListener(v -> NewsActivity.start(getBindingActivity(),res.getCtype(),res.getUrl(),res.getTitle()));
                    pilotView.setVisibility(View.VISIBLE);
                } else pilotView.setVisibility(View.GONE);

            } else if (bean instanceof SpecialRes){
                SpecialRes res = (SpecialRes) bean;
                if (res.getList().size()>0) {
                    // Fills the horizontal special list and links its "more" button to the section
                    // list for this reply.
                    specialAdapter.setData(res.getList());
                    ImageLoader.loadImage(specialImageTop,res.getIcon());
                    specialTitleTop.setText(res.getTitle());
                    specialTitleTop.setTextColor(Color.parseColor(res.getColor()));
                    specialMore.setOnClickListener(v -> NewsActivity.start(getBindingActivity(),res.getCtype(),res.getUrl(),res.getTitle()));
                    specialView.setVisibility(View.VISIBLE);
                }else
                    specialView.setVisibility(View.GONE);

            }  else if (bean instanceof FingertipRes){
                FingertipRes res = (FingertipRes) bean;
                if (res.getList().size()>0){
                    // Parallel title list for the caption, as in the other banners.
                    List<String> tip = new ArrayList<>();
                    for (FingertipResItem fingertipResItem : res.getList()) {
                        tip.add(fingertipResItem.getTitle());
                    }
                    fingertipBanner.setIndicatorVisibility(false);
                    fingertipBannerTips.setText(tip.get(0));
                    fingertipBanner.setAdapter((BGABanner.Adapter<ImageView, FingertipResItem>) (banner, itemView, model, position) ->
                            ImageLoader.loadImage(itemView, "https://api.newsportal.example/" + model.getWebimg()));
                    fingertipBanner.setData(res.getList(), Arrays.asList("", "", ""));
                    fingertipBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            fingertipBannerTips.setText(tip.get(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Uses the same history-then-open flow as the heat banner, including the isref
                    // check and the built page URL.
                    fingertipBanner.setDelegate((BGABanner.Delegate<ImageView, FingertipResItem>) (banner, itemView, model, position) -> {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("title", model.getTitle());
                            jsonObject.put("webimg", model.getWebimg());
                            jsonObject.put("isref", model.getIsref());
                            jsonObject.put("ref", model.getRef());
                            jsonObject.put("url", model.getUrl());
                            jsonObject.put("newsid", model.getIndexid());
                        } catch (JSONException ignored) {
                        }
                        HistoryData.setData(getContext(), model.getIndexid(), jsonObject.toString());
                        if (model.getIsref().equals("1")) {
                            WebActivity.start(getBindingActivity(), model.getRef());
                        } else {
                            WebActivity.start(getBindingActivity(), "http://www.newsportal.example/news/" + model.getUrl() + "_" + model.getIndexid() + ".html");

                        }
                    });
                    fingertipView.setVisibility(View.VISIBLE);
                } else
                 fingertipView.setVisibility(View.GONE);
                // Runs whether or not the list has items, so the header and the "more" link are
                // set even when the section is hidden.
                ImageLoader.loadImage(fingertipImageTop,res.getIcon());
                fingertipTitleTop.setText(res.getTitle());
                fingertipTitleTop.setTextColor(Color.parseColor(res.getColor()));
                // The "more" link opens ShortVodActivity and passes only the reply's title.
                fingertipMore.setOnClickListener(v -> ShortVodActivity.start(getBindingActivity(),res.getTitle()));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void getDataFail(Throwable throwable) {
        // Does nothing when the refresh layout is not bound.
        if (mRefreshLayout != null) {
                    // A failure with the message "The item is null" triggers a refresh 500 ms
                    // later instead of a toast. autoRefresh fires the refresh listener, which
                    // calls onRefresh and re-requests all nine sections.
                    if (throwable.getMessage() != null && throwable.getMessage().equals("The item is null")) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.autoRefresh();
                            }
                        }, 500);
                    } else {
                        // Any other failure shows the ApiException's display message as a toast.
                        ToastUtils.show(((ApiException) throwable).getDisplayMessage());
                    }
                    // loadMore chooses whether the header or the footer is closed. It is false
                    // unless setLoadMore(true) was called.
                    if (!loadMore) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
        }
    }

}
