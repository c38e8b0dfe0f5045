/*
 * Feeds a list with one banner header followed by news rows. The header shows listRes when it
 * holds items and liveRes otherwise. Each bind rebuilds the banner's caption list, image adapter,
 * page listener and tap handler from that source. Content rows map position minus mHeaderCount
 * into getData and show a rounded image, a title and a formatted time. Tapping a banner page or a
 * row stores a small JSON record of the item through HistoryData.setData, then opens either its
 * ref or an article address built from url and index id.
 */
package com.company.chaozhiyang.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.base.BaseRecyclerMoreViewAdapter;
import com.company.chaozhiyang.helper.HistoryData;
import com.company.chaozhiyang.helper.SetRadiusUtils;
import com.company.chaozhiyang.http.bean.ListResItem;
import com.company.chaozhiyang.http.bean.ListTopRes;
import com.company.chaozhiyang.http.bean.ListTopResItem;
import com.company.chaozhiyang.http.bean.LiveTopRes;
import com.company.chaozhiyang.http.bean.LiveTopResItem;
import com.company.chaozhiyang.image.ImageLoader;
import com.company.chaozhiyang.ui.activity.WebActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListSortHomeAdapter extends BaseRecyclerMoreViewAdapter<ListResItem, ListSortHomeAdapter.ViewHolder> {

    String url;
    /**
     * Banner source set through setDataByListTop; it takes precedence over liveRes whenever it is
     * non-empty.
     */
    ListTopRes listRes;
    /**
     * Fallback banner source, used only when listRes is null or empty.
     */
    LiveTopRes liveRes;

    public ListSortHomeAdapter(Context context ,String url) {
        super(context);
        this.url = url;
    }

    /**
     * Only stores the reference; the header picks it up the next time it is bound.
     */
    public void setDataByListTop(ListTopRes listRes){
        this.listRes = listRes;
    }

    public void setDataByLiveTop(LiveTopRes liveRes){
        this.liveRes = liveRes;
    }

    @Override
    public ListSortHomeAdapter.ViewHolder onCreateHeaderView(ViewGroup parent) {
        View mLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_top_banner, parent, false);

        // Type 0 makes the ViewHolder look up the banner and caption views.
        return new ListSortHomeAdapter.ViewHolder(mLayout, 0);
    }

    @Override
    public ListSortHomeAdapter.ViewHolder onCreateContentView(ViewGroup parent) {
        View mLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_news_quickly, parent, false);

        // Any type other than 0 takes the content branch of the ViewHolder constructor, so 2 looks
        // up the image, title and time views.
        return new ListSortHomeAdapter.ViewHolder(mLayout, 2);
    }

    @Override
    public ListSortHomeAdapter.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(ListSortHomeAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Both branches compare against ITEM_TYPE ordinals, so a position of any other type binds
        // nothing here.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()) {
            // An empty or missing listRes falls through to the liveRes branch below.
            if (listRes != null && listRes.size() > 0) {
                // A single page is shown static, with no swiping, nested scrolling or auto-play.
                if (listRes.size() == 1){
                    holder.listTopImg.setNestedScrollingEnabled(false);
                    holder.listTopImg.setAllowUserScrollable(false);
                    holder.listTopImg.setAutoPlayAble(false);
                } else {
                    // a header bound before with one page scrolls again
                    holder.listTopImg.setNestedScrollingEnabled(true);
                    holder.listTopImg.setAllowUserScrollable(true);
                    holder.listTopImg.setAutoPlayAble(true);
                }
                // Captions are collected in banner order, so page i's caption is tip.get(i).
                List<String> tip = new ArrayList<>();
                for (ListTopResItem topItem : listRes) {
                    tip.add(topItem.getTitle());
                }
                holder.listTopImg.setIndicatorVisibility(false);
                // Index 0 exists because the size check above ensures at least one entry.
                holder.newBannerTips.setText(tip.get(0));
                // Each page image is loaded from the API host plus the item's webimg path, with a
                // corner radius of 20.
                holder.listTopImg.setAdapter((BGABanner.Adapter<ImageView, ListTopResItem>) (banner, itemView, model, bannerPosition) -> ImageLoader.loadRoundImage(itemView, "https://api.newsportal.example/" + model.getWebimg(), 20));
                // No banner tips are passed; the caption shows in newBannerTips instead and the
                // page listener below updates it.
                holder.listTopImg.setData(listRes, null);
                new SetRadiusUtils().setRadius(holder.listTopImg, 20);
                holder.listTopImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Keeps the caption in step with the shown page; i indexes tip, which has
                        // one entry per banner item.
                        holder.newBannerTips.setText(tip.get(i));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // bannerPosition indexes listRes directly, which holds as long as the banner was given
                // listRes itself as its data.
                holder.listTopImg.setDelegate((BGABanner.Delegate<ImageView, ListTopResItem>) (banner, itemView, model, bannerPosition) -> {
                    ListTopResItem item = listRes.get(bannerPosition);
                    // The record uses the keys title, webimg, isref, ref, url and newsid, the same
                    // names as the getters HistoryAdapter reads from its items. The newsid key
                    // takes the index id.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", item.getTitle());
                        jsonObject.put("webimg", item.getWebimg());
                        jsonObject.put("isref", item.getIsref());
                        jsonObject.put("ref", item.getRef());
                        jsonObject.put("url", item.getUrl());
                        jsonObject.put("newsid", item.getIndexid());
                    } catch (JSONException e) {
                    }
                    // The record is stored before the page opens, keyed by the item's index id.
                    HistoryData.setData(getContext(), item.getIndexid(), jsonObject.toString());
                    // An isref of "1" opens ref. Otherwise url "abc" with index id "9", for
                    // example, gives .../news/abc_9.html.
                    if (item.getIsref() != null && item.getIsref().equals("1")) {
                        WebActivity.start(getContext(), item.getRef());
                    } else {
                        WebActivity.start(getContext(), "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid()  + ".html");
                    }

                });
            } else {
                // Live items fill the banner in the same way, read from liveRes.
                if (liveRes != null && liveRes.size() > 0) {
                    // In this branch only the single-page case changes the scroll and auto-play
                    // settings.
                    if (liveRes.size() == 1){
                        holder.listTopImg.setNestedScrollingEnabled(false);
                        holder.listTopImg.setAllowUserScrollable(false);
                        holder.listTopImg.setAutoPlayAble(false);
                    }
                    List<String> tip = new ArrayList<>();
                    for (LiveTopResItem topItem : liveRes) {
                        tip.add(topItem.getTitle());
                    }
                    holder.listTopImg.setIndicatorVisibility(false);
                    holder.newBannerTips.setText(tip.get(0));
                    holder.listTopImg.setAdapter((BGABanner.Adapter<ImageView, LiveTopResItem>) (banner, itemView, model, bannerPosition) -> ImageLoader.loadRoundImage(itemView, "https://api.newsportal.example/" + model.getWebimg(), 20));
                    // Unlike the listRes branch, the captions are also passed to the banner as its
                    // tips.
                    holder.listTopImg.setData(liveRes, tip);
                    new SetRadiusUtils().setRadius(holder.listTopImg, 20);
                    holder.listTopImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            holder.newBannerTips.setText(tip.get(i));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    holder.listTopImg.setDelegate((BGABanner.Delegate<ImageView, LiveTopResItem>) (banner, itemView, model, bannerPosition) -> {
                        // bannerPosition indexes liveRes directly, matching the data given to
                        // setData above.
                        LiveTopResItem item = liveRes.get(bannerPosition);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("title", item.getTitle());
                            jsonObject.put("webimg", item.getWebimg());
                            jsonObject.put("isref", item.getIsref());
                            jsonObject.put("ref", item.getRef());
                            jsonObject.put("url", item.getUrl());
                            jsonObject.put("newsid", item.getIndexid());
                        } catch (JSONException e) {
                        }
                        // Stored under the index id before opening, as with the other taps in this
                        // class.
                        HistoryData.setData(getContext(), item.getIndexid(), jsonObject.toString());

                        if (item.getIsref() != null && item.getIsref().equals("1")) {
                            WebActivity.start(getContext(), item.getRef());
                        } else {
                            WebActivity.start(getContext(), "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid()  + ".html");
                        }

                    });
                }
            }
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            // Data indices skip the headers: with one header, position 1 reads getData().get(0).
            final ListResItem item = getData().get(position - mHeaderCount);
            ImageLoader.loadRoundImage(getContext(), holder.mImage, "https://api.newsportal.example/" + item.getWebimg(), 20);
            holder.mTxTitle.setText(item.getTitle());
            // SetRadiusUtils applies radius 10 to the view itself, separately from the radius 20
            // passed to the image load.
            new SetRadiusUtils().setRadius(holder.mImage, 10);
            // adddate is read as milliseconds since the epoch; a null or non-numeric value throws
            // here and fails the bind.
            long time = Long.parseLong(item.getAdddate());
            // Formats in the device's default time zone; for example, 0 in UTC gives 1970-01-01
            // 00:00.
            String serverTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
            holder.mTxTime.setText(serverTime);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same history record as the banner taps, then opens the item.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("title", item.getTitle());
                        jsonObject.put("webimg", item.getWebimg());
                        jsonObject.put("isref", item.getIsref());
                        jsonObject.put("ref", item.getRef());
                        jsonObject.put("url", item.getUrl());
                        jsonObject.put("newsid", item.getIndexid());
                    } catch (JSONException e) {
                    }
                    HistoryData.setData(getContext(), item.getIndexid(), jsonObject.toString());
                    if (item.getIsref() != null && item.getIsref().equals("1")) {
                        WebActivity.start(getContext(), item.getRef());
                    } else {
                        WebActivity.start(getContext(), "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
                    }
                }
            });

        }
    }

    class ViewHolder extends BaseRecyclerMoreViewAdapter.ViewHolder {
        /**
         * Matches the type that onCreateHeaderView passes; the constructor compares against it.
         */
        private int HEAD_VIEW = 0;
        private int NORMAL_VIEW = 1;
        ImageView mImage;
        TextView mTxTitle;
        TextView mTxTime;
        //头部属性
        BGABanner listTopImg;
        TextView newBannerTips;

        /**
         * Type 0 sets only the banner fields and any other type sets only the content fields. The
         * rest stay null, so a holder must be bound through the branch for its own type.
         */
        ViewHolder(View view, int itemViewType) {
            super(view);
            if (itemViewType == HEAD_VIEW){

                listTopImg = view.findViewById(R.id.banner_news_content);
                newBannerTips = view.findViewById(R.id.news_banner_tips);
            }else {
                mImage = view.findViewById(R.id.quickImage);
                mTxTitle = view.findViewById(R.id.quickTitle);
                mTxTime = view.findViewById(R.id.quickTime);
            }
        }


    }

}
