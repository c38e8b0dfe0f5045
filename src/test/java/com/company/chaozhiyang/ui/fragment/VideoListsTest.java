/*
 * Covers Home's two top tabs and LiveActivity. The short-video tab at pager page 0 must page
 * through 10, 20 and then 23 rows, refresh back to 10 and open a video address. The live tab at
 * page 1 first has a load-more fail while the stub API is offline, then must page to 13 rows.
 * LiveActivity, which uses the same list and refresh-layout ids, must do the same. Titles are read
 * from each adapter's data to check that paging added no repeats.
 */
package com.company.chaozhiyang.ui.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.http.bean.ShortVodListResItem;
import com.company.chaozhiyang.http.bean.liveListResItem;
import com.company.chaozhiyang.ui.activity.LiveActivity;
import com.company.chaozhiyang.ui.adapter.LiveAdapter;
import com.company.chaozhiyang.ui.adapter.ShortVodListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Short videos (top tab 短视频) and live (top tab 直播, LiveActivity): refresh, pages, open. */
public class VideoListsTest extends HomeTabCase {

    private static List<String> vodTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The cast also checks that this list is driven by ShortVodListAdapter; any other adapter
        // fails here with a ClassCastException.
        for (ShortVodListResItem item : ((ShortVodListAdapter) list.getAdapter()).getData()) {
            out.add(item.getTitle());
        }
        return out;
    }

    private static List<String> liveTitles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (liveListResItem item : ((LiveAdapter) list.getAdapter()).getData()) {
            out.add(item.getTitle());
        }
        return out;
    }

    @Test
    public void shortVideoTabPagesToTheEndAndOpensTheVideo() {
        homeFragment().tabLayoutTop.getTabAt(0).select();
        app.run(800);
        assertEquals(0, homeFragment().viewPager.getCurrentItem());
        ShortVodFragment tab = (ShortVodFragment) page(0);
        RecyclerView list = tab.recyclerView;
        assertEquals(10, rows(list));
        loadMore(tab.vod_refreshLayout);
        assertEquals(20, rows(list));
        loadMore(tab.vod_refreshLayout);
        // The second load-more adds only three items, so the total is 10 + 10 + 3 = 23.
        assertEquals(23, rows(list));
        assertNoDuplicates(vodTitles(list));
        pullToRefresh(tab.vod_refreshLayout);
        assertEquals(10, rows(list));
        // For a video row no indexid is passed, only the expected address.
        tapOpensPage(row(list, 0), null, "http://www.vodsite.example/news/vod_601.html");
    }

    @Test
    public void liveTabAndLiveActivityPageOnAndOpenTheStream() {
        homeFragment().tabLayoutTop.getTabAt(1).select();
        app.run(800);
        RecyclerView list = page(1).getView().findViewById(R.id.live_rcy);
        SmartRefreshLayout refresh = page(1).getView().findViewById(R.id.short_live_refreshLayout);
        assertEquals(10, rows(list));
        // without network a load-more stops its footer, and the next one asks for the same page
        StubApi.offline(true);
        refresh.autoLoadMore();
        // Polls for up to 20 rounds of 500 ms until the footer is back in None, so a failed load
        // that never ends its loading state fails the assertion below rather than hanging.
        for (int t = 0; t < 20 && refresh.getState() != RefreshState.None; t++) {
            app.run(500);
        }
        assertEquals(RefreshState.None, refresh.getState());
        StubApi.offline(false);
        loadMore(refresh);
        loadMore(refresh);
        // 13 = 10 + 3. The first load-more after the failure still gets page two's three items,
        // which it would have missed if the failed attempt had moved the page on. The second
        // load-more adds nothing.
        assertEquals(13, rows(list));
        assertNoDuplicates(liveTitles(list));

        // LiveActivity is started on its own, outside Home's pager, and found through the same
        // view ids as the tab.
        app.start(new Intent(home, LiveActivity.class));
        app.run(800);
        LiveActivity live = (LiveActivity) app.current();
        list = live.findViewById(R.id.live_rcy);
        refresh = live.findViewById(R.id.short_live_refreshLayout);
        assertEquals(10, rows(list));
        loadMore(refresh);
        assertEquals(13, rows(list));
        pullToRefresh(refresh);
        assertEquals(10, rows(list));
        tapOpensPage(row(list, 0), null, "http://www.newsportal.example/news/vod_501.html");
    }
}
