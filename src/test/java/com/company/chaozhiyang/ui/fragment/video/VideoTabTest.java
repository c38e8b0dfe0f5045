/*
 * Builds HomeActivity against the stub API and switches the bottom bar to the Video item. The four
 * tab labels, joined in order, must equal the expected string. Each of the four pages' lists must
 * reach its expected size and first titles. Tapping the first TV channel must start TvActivity
 * with Indexid 101, and TvActivityTest then checks that activity's recordings. The rows helper
 * polls the fragment manager with TvActivityTest.await until the page of the given class shows its
 * list, laid out.
 */
package com.company.chaozhiyang.ui.fragment.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.videoAcy.TvActivity;
import com.company.chaozhiyang.ui.activity.videoAcy.TvActivityTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.company.chaozhiyang.ui.activity.videoAcy.TvActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Video tab's four pages load their lists; a TV channel opens its recordings. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        StubApi.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_found);
    }

    @Test
    public void pagesListAndChannelOpensRecordings() throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.video_tab_layout);
        // Joining the labels checks all four texts and their order in one assertion; the leading
        // empty string makes every + a string concatenation.
        assertEquals("电视广播专题直播", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText()
                + tabs.getTabAt(2).getText() + tabs.getTabAt(3).getText());
        RecyclerView tv = rows(TvFragment.class, R.id.channel_rcy, 2);
        assertEquals("新闻综合频道", text(tv, 0, R.id.TVlist_textview));
        assertEquals("生活频道", text(tv, 1, R.id.TVlist_textview));

        // Tab switches go through the tab's own view, as a user's tap does.
        tabs.getTabAt(1).view.performClick();
        RecyclerView radio = rows(RadioFragment.class, R.id.radio_list_rcy, 2);
        assertEquals("新闻广播 FM98.1", text(radio, 0, R.id.radiolist_textview));
        tabs.getTabAt(2).view.performClick();
        // This page uses the same list id and row text id as the TV page, so rows() tells them
        // apart by fragment class, not by id.
        RecyclerView channels = rows(ChanneFragment.class, R.id.channel_rcy, 2);
        assertEquals("体育频道", text(channels, 1, R.id.TVlist_textview));
        tabs.getTabAt(3).view.performClick();
        RecyclerView live = rows(LiveFragment.class, R.id.live_rcy, 10);
        assertEquals("新闻综合频道直播", text(live, 0, R.id.short_vod_text_view));

        tabs.getTabAt(0).view.performClick();
        // Back on the first tab, waits until the list is shown again before tapping its first row,
        // so the view holder exists.
        await(() -> tv.isShown());
        tv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent it = shadowOf(home).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), it.getComponent().getClassName());
        // The Indexid of channel row 0 as served by the stub API.
        assertEquals("101", it.getStringExtra("Indexid"));
        TvActivityTest.checkRecordings(Robolectric.buildActivity(TvActivity.class, it).setup().get());
    }

    /** The list of the page of this class, once it shows count rows. */
    private RecyclerView rows(Class<? extends Fragment> page, int id, int count) throws InterruptedException {
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment with a view counts, and the last match in the fragment
                // list wins.
                if (page.isInstance(f) && f.isResumed() && f.getView() != null) {
                    rv[0] = f.getView().findViewById(id);
                }
            }
            // The adapter count alone is not enough: the holder at position 1 must also exist
            // (position count - 1 when count is 1 or 2), so the rows are laid out before text()
            // reads them. For count 10 or 2 the check is on position 1; for count 1 it is on
            // position 0.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == count
                    && rv[0].findViewHolderForAdapterPosition(count > 2 ? 1 : count - 1) != null;
        });
        return rv[0];
    }

    private static String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // rows already bound can be read here.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
