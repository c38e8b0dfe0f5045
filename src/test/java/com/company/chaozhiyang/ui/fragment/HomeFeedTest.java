/*
 * Runs on HomeTabCase's started HomeActivity and reads the feed fragment's private views by name
 * with field(). The first test checks that all nine sections are shown and that the lists have
 * laid-out rows. It then pulls to refresh and checks that tapping a quick row and the top banner
 * opens WebActivity with the expected URLs. The second follows the "more" links into NewsActivity
 * and ShortVodActivity and counts their rows.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.http.bean.QuickItem;
import com.company.chaozhiyang.ui.activity.NewsActivity;
import com.company.chaozhiyang.ui.activity.ShortVodActivity;
import com.company.chaozhiyang.ui.adapter.QuickAdapter;
import com.company.chaozhiyang.ui.fragment.home.NewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home feed, opening its items, and its "more" links (NewsActivity, ShortVodActivity). */
public class HomeFeedTest extends HomeTabCase {

    /**
     * The banner's first child holds its pages; its first child is the page drawn first.
     */
    private static View bannerPage(BGABanner banner) {
        return ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void feedShowsItsNineSectionsAndOpensItems() {
        // Page 3 is the feed, and the pager must already be showing it.
        NewsListFragment feed = (NewsListFragment) page(3);
        assertEquals(3, homeFragment().viewPager.getCurrentItem());
        String[] sections = {"topBannerView", "fastNewsView", "attentionView", "middleView", "quickView", "heatPoiView", "pilotView", "specialView", "fingertipView"};
        for (String s : sections) {
            // The section's name is the failure message, so a hidden section is named.
            assertEquals(s, View.VISIBLE, ((View) field(feed, s)).getVisibility());
        }
        assertEquals("快讯", ((TextView) field(feed, "fastNewsTitleTop")).getText().toString());
        for (String list : new String[]{"fastNewsRcy", "attentionRcy", "quickRcy", "pilotRcy", "specialRcy"}) {
            RecyclerView rv = field(feed, list);
            // Both an adapter with rows and laid-out children are required: data alone does not
            // show it is drawn.
            assertTrue(list + " shows rows", rows(rv) > 0 && rv.getChildCount() > 0);
        }
        assertEquals("春季花展", ((TextView) field(feed, "bannerTips")).getText().toString());

        SmartRefreshLayout refresh = field(feed, "mRefreshLayout");
        pullToRefresh(refresh);
        // After refresh the layout is back to None and the quick list still has rows.
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(rows(field(feed, "quickRcy")) > 0);

        // A row is recorded in History and opened; the top banner opens its ref.
        RecyclerView quick = field(feed, "quickRcy");
        QuickItem item = ((QuickAdapter) quick.getAdapter()).getData().get(0);
        // The URL joins the item's url and indexid: url "a" with indexid "7" gives
        // ".../news/a_7.html"; History must then hold "7".
        tapOpensPage(quick.getChildAt(0), item.getIndexid(),
                "http://www.newsportal.example/news/" + item.getUrl() + "_" + item.getIndexid() + ".html");
        // Null skips the History check for the banner tap.
        tapOpensPage(bannerPage(field(feed, "banner")), null, "http://www.newsportal.example/zt/spring.html");
    }

    @Test
    public void moreOpensTheCategoryAndShortVideoLists() {
        NewsListFragment feed = (NewsListFragment) page(3);
        ((View) field(feed, "quickMore")).performClick();
        // 800 ms lets NewsActivity start and load its first page, which must have ten rows and a
        // shown banner.
        app.run(800);
        NewsActivity news = (NewsActivity) app.current();
        assertEquals("商机", news.getTitleBar().getTitle().toString());
        RecyclerView list = news.findViewById(R.id.listRecyclerView);
        assertEquals(10, rows(list));
        assertEquals(View.VISIBLE, news.findViewById(R.id.banner_news_content).getVisibility());
        tapOpensPage(bannerPage(news.findViewById(R.id.banner_news_content)), "1006",
                "http://www.newsapp.example/news/news2_1006.html");
        // Returns to Home so fingertipMore on the same feed can be clicked next.
        news.onBackPressed();
        app.run(300);

        ((View) field(feed, "fingertipMore")).performClick();
        app.run(800);
        ShortVodActivity vod = (ShortVodActivity) app.current();
        assertEquals("指尖", vod.getTitleBar().getTitle().toString());
        assertEquals(10, rows(vod.findViewById(R.id.short_vod_recyclerView)));
    }
}
