/*
 * Drives the subscription screens through an AppRun rather than separate activity controllers:
 * every tap is followed by app.run so that the screen it started becomes app.current(), and
 * references to earlier screens are kept so they can be tapped again later. One test logs in
 * against the stub server and walks from Home's Mine tab into the subscription list. It then
 * searches that list, opens and unsubscribes a publisher, and reuses the search history. The other
 * test opens the list without a session. The server is started anew before each test, and
 * app.closeAll is called after each.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.SearchCzyActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My subscriptions from the Mine tab, the publisher search (history kept and searched again
 * when tapped, an empty search refused), and a subscribed publisher opens as subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {
    /**
     * Stub server for the current test, used to log in and to read back subscriptions afterwards.
     */
    private ApiServer server;
    /**
     * JUnit creates a new instance for every test, so each test gets its own AppRun and does not
     * see screens from another test.
     */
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
     * Uses the i-th attached child, not adapter position i, so it only gives row i while the list
     * is unscrolled.
     */
    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.sublist_textview)).getText().toString();
    }

    @Test
    public void listSearchAndOpenASubscription() {
        // The session has to exist before HomeActivity starts, so that the subscription entry
        // opens the list and not Login, as loggedOutGoesToLogin shows.
        AccountSteps.logIn(server);
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(200);
        // The Mine tab is chosen by clicking its navigation item view, and app.run lets the switch
        // finish before the tab's entries are looked up.
        app.current().findViewById(R.id.bv_home_navigation).findViewById(R.id.home_me).performClick();
        app.run(100);
        app.current().findViewById(R.id.ll_mine_sub).performClick();
        app.run(100);
        MysubscribeActivity mine = (MysubscribeActivity) app.current();
        RecyclerView list = mine.findViewById(R.id.rv_mysubscribe);
        AccountSteps.row(list, 2, 1);
        // The two names are checked in order, so a change in how the server orders subscriptions
        // fails here.
        assertEquals("市融媒体中心", name(list, 0));
        assertEquals("市气象台", name(list, 1));

        mine.findViewById(R.id.tv_subscribe_search).performClick();
        app.run(100);
        SearchCzyActivity search = (SearchCzyActivity) app.current();
        EditText field = search.findViewById(R.id.search_czy_text);
        // With the field still empty, the done action must keep the search screen current and
        // unfinished.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.run(100);
        assertTrue("an empty search is refused", app.current() == search && !search.isFinishing());
        // A non-empty query sent with the same action replaces the search screen with a new
        // MysubscribeActivity. That list shows the query in its search box and lists only the one
        // matching publisher.
        field.setText("气象");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.run(100);
        MysubscribeActivity found = (MysubscribeActivity) app.current();
        assertEquals("气象", ((TextView) found.findViewById(R.id.tv_subscribe_search)).getText().toString());
        RecyclerView filtered = found.findViewById(R.id.rv_mysubscribe);
        AccountSteps.row(filtered, 1, 0);
        assertEquals("市气象台", name(filtered, 0));

        // Opened from the subscription list, the publisher page starts with the "取消订阅" label.
        filtered.getChildAt(0).performClick();
        app.run(100);
        SubListActivity page = (SubListActivity) app.current();
        assertEquals("取消订阅", ((TextView) page.findViewById(R.id.btn_sublist)).getText().toString());
        page.findViewById(R.id.btn_sublist).performClick();
        // The label changes only after the server replies, so it is polled before the server's
        // record for p3 is checked.
        StubApi.await(() -> "订阅+".equals(((TextView) page.findViewById(R.id.btn_sublist)).getText().toString()));
        assertTrue(!AccountSteps.subscribed(server, "p3"));
        // Finishing the page brings back the filtered list, whose search box is tapped next.
        page.finish();
        app.run(100);

        // the history chip of the last search is kept
        found.findViewById(R.id.tv_subscribe_search).performClick();
        app.run(100);
        SearchCzyActivity again = (SearchCzyActivity) app.current();
        RecyclerView history = again.findViewById(R.id.history_search_czy);
        // History rows can appear after the screen opens, so the count is awaited; the single
        // entry must be the earlier query.
        StubApi.await(() -> history.getChildCount() == 1);
        assertEquals("气象", ((TextView) history.getChildAt(0).findViewById(R.id.history_search)).getText().toString());

        // tapping it searches the subscriptions again, as typing it does
        history.getChildAt(0).performClick();
        app.run(100);
        // A tapped history entry finishes the search screen, just as a typed query does, and the
        // newly opened list shows the query.
        assertTrue(again.isFinishing());
        MysubscribeActivity fromHistory = (MysubscribeActivity) app.current();
        assertEquals("气象", ((TextView) fromHistory.findViewById(R.id.tv_subscribe_search)).getText().toString());
    }

    @Test
    public void loggedOutGoesToLogin() {
        // There is no login here, so the list screen finds no session and LoginActivity ends up
        // current; it is compared by simple class name.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MysubscribeActivity.class));
        app.run(100);
        assertEquals("LoginActivity", app.current().getClass().getSimpleName());
    }
}
