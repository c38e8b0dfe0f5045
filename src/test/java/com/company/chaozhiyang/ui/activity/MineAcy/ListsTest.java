/*
 * Drives the favourites, history and messages screens for a logged-in user 1, growing the stub's
 * lists with fill and checking both the rows shown and the server's stored JSON. Lists load ten at
 * a time, so twelve items need a load-more. Deleting a favourite or a message goes to the server
 * and reloads the list from page 1, while history rows are removed locally at once. The static
 * helpers lay out rows for tapping and run a load-more to completion.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.MsgActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites, reading history, messages. */
public class ListsTest extends MineTestBase {

    /** The row at pos, laid out as on a 480x800 screen. */
    static View row(RecyclerView rv, int pos) {
        // Exact specs of 480 by 8000 pixels make every row of these short lists lay out;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(RecyclerView rv) {
        // The adapter's item count, which can be checked before any row is laid out.
        return rv.getAdapter().getItemCount();
    }

    /** The user pulls up past the end of the list. */
    static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        // Two seconds of app time lets the load-more start and its request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static TextView right(android.app.Activity a, int titleBar) {
        return ((TitleBar) a.findViewById(titleBar)).getRightView();
    }

    /** Gives user 1 favourites (or messages) up to n in all. */
    void fill(String list, int n) {
        // Edits user 1's list in the stub's JSON directly and counts from its current size, so a
        // list already holding n or more items is left alone.
        JsonArray items = server.userById("1").getAsJsonArray(list);
        for (int i = items.size(); i < n; i++) {
            JsonObject o = new JsonObject();
            if (list.equals("favorites")) {
                // Favourites are numbered from the list's length: with two seeded items, i runs
                // from 2 to 11 and adds newsids 1003 to 1012.
                o.addProperty("newsid", String.valueOf(1001 + i));
            } else {
                o.addProperty("indexid", "x" + i);
                o.addProperty("pubname", "潮之阳");
                o.addProperty("content", "消息" + i);
            }
            o.addProperty("adddate", "2026-12-12 08:00:00");
            items.add(o);
        }
    }

    @Test
    public void favouritesListLoadMoreAndDelete() {
        fill("favorites", 12);
        HomeActivity home = loggedIn();
        tap(home, R.id.ll_mine_collection);
        CollectActivity collect = next(home, CollectActivity.class);
        RecyclerView rv = collect.findViewById(R.id.rv_collect);
        // The first page shows ten of the twelve.
        StubApi.await(() -> count(rv) == 10);
        SmartRefreshLayout refresh = collect.findViewById(R.id.tv_collect_refreshLayout);
        StubApi.offline(true);
        loadMore(refresh);
        // the failed load-more stops its footer, and the next one asks for the same page
        StubApi.await(() -> {
            // Each check also idles 100 ms so the footer's finishing animation can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        StubApi.offline(false);
        loadMore(refresh);
        StubApi.await(() -> count(rv) == 12);

        tap(right(collect, R.id.tb_collect_title));
        // Edit mode swaps the title bar's right text and shows the delete bar.
        assertEquals("完成", right(collect, R.id.tb_collect_title).getText().toString());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.li_collect_del).getVisibility());
        tap(row(rv, 0).findViewById(R.id.collect_cb));
        tap(collect, R.id.btn_collect_del);
        awaitToast("操作成功");
        // the list is loaded again from page 1: ten of the eleven left, without the deleted one
        StubApi.await(() -> count(rv) == 10 && collect.collectAdapter.getData().get(0).getNewsid().equals("1006"));
        // The stub now holds eleven favourites, with the first row's item gone.
        assertEquals(11, server.userById("1").getAsJsonArray("favorites").size());

        tap(collect, R.id.btn_collect_delall);
        StubApi.await(() -> count(rv) == 0);
        assertEquals(0, server.userById("1").getAsJsonArray("favorites").size());
    }

    @Test
    public void historyListsOpenedItemsDeletesAndOpensThem() {
        HomeActivity home = loggedIn();
        tap(home, R.id.ll_mine_collection);
        CollectActivity collect = next(home, CollectActivity.class);
        RecyclerView favs = collect.findViewById(R.id.rv_collect);
        StubApi.await(() -> count(favs) == 2);
        for (int i = 0; i < 2; i++) {
            // Opening each favourite starts WebActivity, which is how the two history entries
            // below come about.
            tap(row(favs, i));
            assertEquals(WebActivity.class.getName(), nextName(collect));
        }

        tap(home, R.id.ll_mine_history);
        HistoryActivity history = next(home, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_history);
        assertEquals(2, count(rv));
        tap(right(history, R.id.tb_history_title));
        tap(row(rv, 0).findViewById(R.id.collect_cb));
        tap(history, R.id.btn_history_del);
        // History deletion needs no wait: the count drops at once.
        assertEquals(1, count(rv));

        // The remaining row still opens its item.
        tap(row(rv, 0));
        assertEquals(WebActivity.class.getName(), nextName(history));

        tap(history, R.id.btn_history_delall);
        assertEquals(0, count(rv));
        // clearing all leaves edit mode
        assertEquals("编辑", right(history, R.id.tb_history_title).getText().toString());
        assertFalse(history.ischeck);
        assertEquals(View.GONE, history.findViewById(R.id.li_history_del).getVisibility());
    }

    @Test
    public void messagesPageSwipeDeleteAndClear() {
        fill("messages", 12);
        HomeActivity home = loggedIn();
        tap(home, R.id.ll_mine_msg);
        MsgActivity msg = next(home, MsgActivity.class);
        RecyclerView rv = msg.findViewById(R.id.message);
        StubApi.await(() -> count(rv) == 10);
        // each message shows its own date (the seeded first one is of 1 December)
        assertEquals("潮之阳12-01", ((TextView) row(rv, 0).findViewById(R.id.msg_pubname_textview)).getText().toString());
        loadMore(msg.findViewById(R.id.message_refresh));
        StubApi.await(() -> count(rv) == 12);

        tap(row(rv, 0).findViewById(R.id.msg_delete));
        awaitToast("删除成功!");
        // After a delete the list is reloaded from page 1, so ten are shown of the eleven stored.
        StubApi.await(() -> count(rv) == 10);
        assertEquals(11, server.userById("1").getAsJsonArray("messages").size());

        tap(right(msg, R.id.tb_message_title));
        // The right title button clears the list only after confirming in a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_message_confirm));
        // With every message gone, the empty-list view is shown.
        StubApi.await(() -> msg.findViewById(R.id.li_no_msg).getVisibility() == View.VISIBLE);
        assertEquals(0, server.userById("1").getAsJsonArray("messages").size());
    }
}
