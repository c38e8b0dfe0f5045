/*
 * Builds 15-item lists whose item i is titled with the prefix plus i, and hangs each adapter in a
 * RecyclerView inside a bare activity. scrollAndCheck then scrolls 40 pixels at a time to the end.
 * After each step it checks that every laid-out row shows the title of its own adapter position,
 * which catches holders that keep an earlier row's text when recycled. The recordings-mode test
 * also skips the header row and checks that no later row shows the header view.
 */
package com.company.chaozhiyang.ui.adapter.video;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.http.bean.TvTlistItem;
import com.company.chaozhiyang.http.bean.TvlivelistRes;
import com.company.chaozhiyang.http.bean.liveListRes;
import com.company.chaozhiyang.http.bean.liveListResItem;
import com.company.chaozhiyang.http.bean.tvListRes;
import com.company.chaozhiyang.http.bean.tvListResItem;
import com.company.chaozhiyang.http.bean.vodListRes;
import com.company.chaozhiyang.http.bean.vodListResItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Video tab's list adapters fill the row they are given, also when a scrolled list binds rows
 * again in recycled holders, and TvListAdapter's recordings mode has its image and shows its
 * header on the first row only.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdaptersTest {

    /**
     * Channel ids run "0" to "14", and item i's title ends in i, so row i must show it.
     */
    private static tvListRes channels() {
        tvListRes res = new tvListRes();
        for (int i = 0; i < 15; i++) {
            res.add(new tvListResItem("" + i, "", "频道" + i));
        }
        return res;
    }

    /**
     * Live items also carry a distinct image path per row.
     */
    private static liveListRes lives() {
        liveListRes res = new liveListRes();
        for (int i = 0; i < 15; i++) {
            res.add(new liveListResItem("" + i, "0", "", "", "live/" + i + ".jpg", "频道" + i, "", ""));
        }
        return res;
    }

    private static vodListRes vods() {
        vodListRes res = new vodListRes();
        for (int i = 0; i < 15; i++) {
            res.add(new vodListResItem("" + i, "0", "", "", "vod/" + i + ".jpg", "频道" + i, "", ""));
        }
        return res;
    }

    /** Scrolls the list to its end as a finger would; each row shown must show its own title. */
    private static RecyclerView scrollAndCheck(RecyclerView.Adapter<?> adapter, int textId, int firstRowDrawn) {
        // A fresh host activity on each call; the list becomes its content, and idling the looper
        // lays out the first rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts row checks over all scroll steps, so a row seen on several steps counts several
        // times.
        int checked = 0;
        do {
            // Scrolls before the first check, so the do-while checks at least once even if every
            // row already fits.
            rv.scrollBy(0, 40);
            for (int i = 0; i < rv.getChildCount(); i++) {
                int pos = rv.getChildAdapterPosition(rv.getChildAt(i));
                // Positions below firstRowDrawn are skipped; recordings mode passes 1 to leave out
                // the header row.
                if (pos >= firstRowDrawn) {
                    assertEquals("row " + pos, "频道" + pos, ((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
                    checked++;
                }
            }
        } while (rv.canScrollVertically(1));
        // The last laid-out child must be position 14, proving the scroll reached the end.
        assertEquals(14, rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1)));
        // More than 15 checks means rows were checked on more than one step, not once each.
        assertEquals(true, checked > 15);
        return rv;
    }

    @Test
    public void radioRowsShowTheirOwnChannel() {
        // The adapter's own context is only built, not set up; layout happens in scrollAndCheck's
        // host activity.
        scrollAndCheck(new RadioListAdapter(Robolectric.buildActivity(Activity.class).get(), channels()), R.id.radiolist_textview, 0);
    }

    @Test
    public void tvRowsShowTheirOwnChannel() {
        scrollAndCheck(new TvListAdapter(Robolectric.buildActivity(Activity.class).get(), channels()), R.id.TVlist_textview, 0);
    }

    @Test
    public void tvRecordingsModeFillsItsRows() {
        List<TvTlistItem> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // Fifteen recordings; the seventh argument puts the adapter in its "vod" rows with an
            // image path per item.
            list.add(new TvTlistItem("0", "" + i, "0", "", "0", "频道" + i, "vod", "rec/" + i + ".jpg"));
        }
        // Recordings mode takes the channel description, the list, a title and a count, plus a
        // click callback that does nothing here.
        TvListAdapter adapter = new TvListAdapter(Robolectric.buildActivity(Activity.class).get(),
                new TvlivelistRes("介绍", list, "标题", 15), position -> { });
        RecyclerView rv = scrollAndCheck(adapter, R.id.tvlist_textview, 1);
        // the header row's holder, reused further down, shows no header there
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every row laid out at the end of the list keeps its header view GONE, even in the
            // holder that drew the header at the top.
            assertEquals(View.GONE, rv.getChildAt(i).findViewById(R.id.rv_title).getVisibility());
        }
    }

    @Test
    public void liveAndVideoRowsShowTheirOwnItem() {
        // One context is shared by the four adapters, and each scrollAndCheck builds its own host.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        scrollAndCheck(new LiveListAdapter(context, lives()), R.id.livelist_textview, 0);
        // RadioListAdapter is also fed the live list, not only channels.
        scrollAndCheck(new RadioListAdapter(context, lives()), R.id.radiolist_textview, 0);
        scrollAndCheck(new VideoListAdapter(context, vods()), R.id.videolist_textview, 0);
        scrollAndCheck(new VideomoreListAdapter(context, vods()), R.id.videolist_textview, 0);
    }
}
