/*
 * Starts SubListActivity directly with the extras a publisher row would pass, and checks its news
 * list, subscription button and row binding against the stub server. After each server reply, the
 * button label, the toast and the server's subscription record are compared. The logged-out test
 * first has a tap refused on the device. It then logs in and ends the session on the server, so
 * the next tap carries a token the server no longer knows.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.company.chaozhiyang.ui.adapter.czy.CzynewsListAdapter;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A publisher's page lists its news; subscribe / unsubscribe flips the button;
 * rows are bound from their own holders.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherPageTest {
    private ApiServer server;
    private final AppRun app = new AppRun();

    @After
    public void closeApp() {
        app.closeAll();
    }

    @Before
    public void setUp() {
        server = StubApi.start();
    }

    /**
     * Builds a page with a fixed name and image for any publisher id; these tests pass type
     * "MysubResList", which starts at "取消订阅", or "guess", which starts at "订阅+" without a session.
     */
    private SubListActivity open(String indexid, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubListActivity.class)
                .putExtra("Pubname", "市融媒体中心").putExtra("headimg", "uploads/pub/p1.png")
                .putExtra("indexid", indexid).putExtra("type", type);
        app.start(intent);
        return (SubListActivity) app.current();
    }

    @Test
    public void listsNewsAndFlipsSubscription() {
        AccountSteps.logIn(server);
        SubListActivity page = open("p1", "MysubResList");
        RecyclerView list = page.findViewById(R.id.czy_subnewslist_rcy);
        AccountSteps.row(list, 3, 0);
        assertEquals("市融媒体中心", ((TextView) page.findViewById(R.id.tv_sublist_name)).getText().toString());
        // The title bar shows the fixed "订阅号" whatever publisher name was passed.
        assertEquals("订阅号", ((TitleBar) page.findViewById(R.id.tb_copy_title)).getTitle().toString());

        Button button = page.findViewById(R.id.btn_sublist);
        assertEquals("取消订阅", button.getText().toString());
        // Each tap goes to the server. The label is awaited before the toast and the server record
        // are checked, so a label that flips without a saved change fails.
        button.performClick();
        StubApi.await(() -> button.getText().toString().equals("订阅+"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountSteps.subscribed(server, "p1"));
        button.performClick();
        StubApi.await(() -> button.getText().toString().equals("取消订阅"));
        assertTrue(AccountSteps.subscribed(server, "p1"));

        // A news row opens WebActivity, whose url extra must be an .html page under the stub's
        // news path.
        AccountSteps.row(list, 3, 0).performClick();
        app.run(100);
        assertTrue(app.current() instanceof WebActivity);
        String url = app.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://www.newsapp.example/news/") && url.endsWith(".html"));
    }

    @Test
    public void rowsScrolledIntoViewShowTheirOwnNews() {
        SubListActivity page = open("p4", "guess");
        RecyclerView list = page.findViewById(R.id.czy_subnewslist_rcy);
        AccountSteps.row(list, 10, 0);
        CzynewsListAdapter adapter = (CzynewsListAdapter) list.getAdapter();
        // Four scrolls of 600 pixels make the list reuse rows at new positions. After each scroll,
        // every attached row's title is compared with the adapter data at that row's own adapter
        // position, so a reused holder still showing an earlier title fails.
        for (int step = 0; step < 4; step++) {
            list.scrollBy(0, 600);
            app.run(50);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                assertEquals(adapter.mData.get(list.getChildAdapterPosition(row)).getTitle(),
                        ((TextView) row.findViewById(R.id.newslist_textview)).getText().toString());
            }
        }
    }

    @Test
    public void loggedOutIsAskedToRegisterAndStaleTokenLogsOut() {
        // Without a session the tap only shows the register toast at once, with no server call,
        // and leaves the button clickable.
        SubListActivity page = open("p1", "guess");
        Button button = page.findViewById(R.id.btn_sublist);
        assertEquals("订阅+", button.getText().toString());
        button.performClick();
        assertEquals("请先注册", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isClickable());
        app.run(100);

        AccountSteps.logIn(server);
        // The user's sessions are ended under the server's lock, while the cached token stays, so
        // the next tap sends a stale token.
        synchronized (server) {
            server.endSessions(server.userById("1"));
        }
        button.performClick();
        // The rejected token clears the cached login; after that the button is clickable again and
        // still reads "订阅+".
        StubApi.await(() -> !ACache.get(page).isLogin());
        assertTrue(button.isClickable());
        assertEquals("订阅+", button.getText().toString());
    }
}
