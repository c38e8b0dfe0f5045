/*
 * Drives Home's 本地 category tab through one full cycle. Selecting lower tab 1 lands the view pager
 * on page 4, whose list must show a banner row over ten news rows. A load-more must grow it to
 * fourteen rows with no repeated titles, and a pull-to-refresh must bring it back to ten. Tapping
 * the first news row must then open the detail address built from that item's url and indexid.
 */
package com.company.chaozhiyang.ui.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.http.bean.ListResItem;
import com.company.chaozhiyang.ui.adapter.ListSortHomeAdapter;
import com.company.chaozhiyang.ui.fragment.home.NewsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A category tab (本地) shows its banner header and rows, pages on, and refreshes. */
public class NewsCategoryTest extends HomeTabCase {

    /**
     * Reads titles from the adapter's data list rather than from row views, so rows that are not
     * laid out on screen are counted too.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (ListResItem item : ((ListSortHomeAdapter) list.getAdapter()).getData()) {
            out.add(item.getTitle());
        }
        return out;
    }

    @Test
    public void categoryTabLoadsBannerRowsAndNextPage() {
        homeFragment().tabLayout.getTabAt(1).select();
        app.run(1000);
        // The lower tabs start further along in the pager, so lower tab 1 is pager page 4.
        assertEquals(4, homeFragment().viewPager.getCurrentItem());
        NewsFragment tab = (NewsFragment) page(4);
        RecyclerView list = tab.getView().findViewById(R.id.listRecyclerView);
        // Row 0 is the banner header, so ten news items give 1 + 10 rows.
        assertEquals(1 + 10, rows(list));
        TextView tips = ((ViewGroup) list.getChildAt(0)).findViewById(R.id.news_banner_tips);
        assertEquals("本地地铁二号线进入试运行", tips.getText().toString());

        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.news_refreshLayout);
        loadMore(refresh);
        assertEquals(1 + 14, rows(list));
        assertNoDuplicates(titles(list));

        pullToRefresh(refresh);
        assertEquals(1 + 10, rows(list));

        // The adapter's data holds only the news items, so its item 0 is the row shown at position
        // 1, under the banner.
        ListResItem first = ((ListSortHomeAdapter) list.getAdapter()).getData().get(0);
        tapOpensPage(row(list, 1), first.getIndexid(),
                "http://www.newsportal.example/news/" + first.getUrl() + "_" + first.getIndexid() + ".html");
    }
}
