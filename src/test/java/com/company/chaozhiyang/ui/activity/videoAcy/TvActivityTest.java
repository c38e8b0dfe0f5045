/*
 * Opens TvActivity with an Indexid and a Title extra against the stub server, then watches its
 * list and its SmartRefreshLayout. With "101" the list holds a header row plus ten recordings, and
 * a load-more adds two more. With "999" loading fails, and the wait dialog and both spinners must
 * still close. states records every state the layout passes through, so a test can tell that a
 * spinner really ran and then stopped, rather than never starting. checkRecordings and open are
 * public and static so other tests can reuse the same checks.
 */
package com.company.chaozhiyang.ui.activity.videoAcy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** TvActivity (reached from the Video tab's lists): recordings of a channel from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept; these tests only watch the screen.
        StubApi.start();
    }

    /**
     * setup() runs the activity up to resumed, which starts its first load.
     */
    public static TvActivity open(String indexid) {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent it = new Intent(ctx, TvActivity.class).putExtra("Indexid", indexid).putExtra("Title", "潮之阳·视听");
        return Robolectric.buildActivity(TvActivity.class, it).setup().get();
    }

    @Test
    public void failureClosesTheWaitDialogAndTheSpinners() throws InterruptedException {
        TvActivity tv = open("999");
        // Taken right after open, so this is the dialog shown during the first load.
        Dialog wait = ShadowDialog.getLatestDialog();
        await(() -> !wait.isShowing());
        SmartRefreshLayout refresh = tv.findViewById(R.id.tv_tvlist_refreshLayout);
        // Attached before autoRefresh so the Refreshing transition is not missed.
        List<RefreshState> states = states(refresh);
        refresh.autoRefresh();
        // State None alone would hold before the refresh even starts; requiring Refreshing in the
        // log shows the spinner ran and then closed.
        await(() -> states.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        await(() -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws InterruptedException {
        TvActivity tv = open("101");
        RecyclerView rv = tv.findViewById(R.id.rv_tvlist);
        // 11 = one header row plus ten recordings.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 11);
        SmartRefreshLayout refresh = tv.findViewById(R.id.tv_tvlist_refreshLayout);
        List<RefreshState> states = states(refresh);
        // With the stub offline, load-more fails; a toast must appear and the spinner must close.
        StubApi.offline(true);
        refresh.autoLoadMore();
        await(() -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        StubApi.offline(false);
        refresh.autoLoadMore();
        // Back online, one more load-more brings 11 to 13, the same two rows a first successful
        // load-more adds.
        await(() -> rv.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
    }

    /** The states the layout goes through from now on. */
    private static List<RefreshState> states(SmartRefreshLayout refresh) {
        // Filled by the listener as the layout changes state; the caller reads it from the test
        // thread.
        List<RefreshState> states = new ArrayList<>();
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        return states;
    }

    /** Header with the channel's title and content, ten recordings, more on load-more; a tap opens one. */
    public static void checkRecordings(TvActivity tv) throws InterruptedException {
        RecyclerView rv = tv.findViewById(R.id.rv_tvlist);
        // More than three laid-out children ensures holders exist for the header and the first
        // rows before they are read.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 11 && rv.getChildCount() > 3);
        assertEquals("潮之阳·视听", tv.tb_tv_title.getTitle().toString());
        // Position 0 is the header, showing the channel's title and content.
        assertEquals("新闻综合频道", text(rv, 0, R.id.tv_title));
        assertEquals("每日新闻节目录像", text(rv, 0, R.id.tv_content));
        SmartRefreshLayout refresh = tv.findViewById(R.id.tv_tvlist_refreshLayout);
        refresh.autoLoadMore();
        // Load-more adds two rows (11 to 13); a refresh reloads only the first page (back to 11).
        await(() -> rv.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        await(() -> rv.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        // Scrolled down, rows are bound again in recycled holders; each shows its own recording.
        while (rv.canScrollVertically(1)) {
            rv.scrollBy(0, 40);
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            int pos = rv.getChildAdapterPosition(rv.getChildAt(i));
            // The header at 0 is skipped; row 3, for example, must show the title for issue 3.
            if (pos > 0) {
                assertEquals("节目录像 101 第" + pos + "期", text(rv, pos, R.id.tvlist_textview));
            }
        }

        // Scrolls back to the top so a holder for position 1 is laid out again before it is
        // tapped.
        rv.scrollToPosition(0);
        await(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(tv).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The first recording opens WebActivity with its page's URL as the "url" extra.
        assertEquals("http://www.tvportal.example/news/vod_701.html", web.getStringExtra("url"));
        // The tap also records the recording in the "History" preferences under its id "701", with
        // its title in the stored text.
        String history = tv.getSharedPreferences("History", Context.MODE_PRIVATE).getString("701", "");
        assertTrue(history, history.contains("节目录像 101 第1期"));
    }

    @Test
    public void channelRecordingsPageAndOpen() throws InterruptedException {
        checkRecordings(open("101"));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so callers wait or
     * scroll first.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Runs the main looper, with its clock, until done is true; fails after 20 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Same loop as the tip test: 20 s of wall-clock time, each round moving the looper 200 ms
        // and sleeping 10 ms for the server threads.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("not reached within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }
}
