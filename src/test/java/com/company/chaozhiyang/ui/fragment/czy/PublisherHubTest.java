/*
 * Reaches CzyFragment inside HomeActivity the way a user does: tap the Mine item in the bottom
 * bar, then fake-drag the pager one page on. The hub's lists are then checked against a stub
 * ApiServer started before each test. Logged out, the subscription block stays hidden and the
 * guess and news lists show public content; a subscribe tap makes the hub rebuild both adapters.
 * Logged in, the hub shows guessed publishers, subscriptions and a feed. When the session is
 * replaced on the server, the hub falls back to the public news list once it is resumed.
 */
package com.company.chaozhiyang.ui.fragment.czy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.bar.TitleBar;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.MysubscribeActivity;
import com.company.chaozhiyang.ui.activity.MineAcy.SubListActivity;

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
 * The publisher hub, HomeActivity's page after Mine, loaded right after the swipe that brings
 * it in: public lists logged out (where 订阅+ is refused by the server); guess, my subscriptions and
 * my feed logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherHubTest {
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

    /** Opens Home on its Mine tab and swipes on to the hub; gives the hub's view. */
    private View openHub() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(200);
        HomeActivity home = (HomeActivity) app.current();
        home.findViewById(R.id.bv_home_navigation).findViewById(R.id.home_me).performClick();
        app.run(100);
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        pager.beginFakeDrag();
        // A leftward drag of 70% of the pager's width is past the halfway point, so endFakeDrag
        // settles on the next page. Mine is page 3, and the pager ends on page 4.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        app.run(1000);
        assertEquals(4, pager.getCurrentItem());
        // The hub is found by its type among the activity's fragments, not by tag or position.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CzyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no CzyFragment in HomeActivity");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsPublicLists() {
        View hub = openHub();
        assertEquals("潮之阳号", ((TitleBar) hub.findViewById(R.id.tb_copy_title)).getTitle().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.czy_sub_rcy_linear_layout).getVisibility());
        RecyclerView pubs = hub.findViewById(R.id.czy_guess_rcy);
        // Called for its checks on the four public publishers; the returned view is not used.
        AccountSteps.row(pubs, 4, 0);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.czy_guess_rcy_linear_layout).getVisibility());
        RecyclerView news = hub.findViewById(R.id.czy_mynewslist_rcy);
        assertEquals("全市重点项目建设加速推进", text(AccountSteps.row(news, 10, 0), R.id.newslist_textview));

        // 订阅+ logged out: the server refuses the empty session and the hub asks the public lists again
        RecyclerView.Adapter<?> shownPubs = pubs.getAdapter();
        RecyclerView.Adapter<?> shownNews = news.getAdapter();
        pubs.getChildAt(0).findViewById(R.id.guess_subscribe).performClick();
        // Success means both lists got new adapter objects, which shows the hub asked for both
        // public lists again rather than editing the ones shown.
        StubApi.await(() -> pubs.getAdapter() != shownPubs && news.getAdapter() != shownNews);
        // The guess block is still visible after the refusal, so the hub stayed on its logged-out
        // layout.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.czy_guess_rcy_linear_layout).getVisibility());
    }

    @Test
    public void rejectedSessionFallsBackToThePublicLists() {
        AccountSteps.logIn(server);
        View hub = openHub();
        RecyclerView news = hub.findViewById(R.id.czy_mynewslist_rcy);
        // Logged in, the feed has six rows, against ten in the public list.
        AccountSteps.row(news, 6, 0);
        synchronized (server) {   // the account signs in on another device
            server.newSession(server.userById("1"));
        }
        // back on the hub from a publisher page, its lists are asked again
        AccountSteps.row(hub.findViewById(R.id.czy_sub_rcy), 2, 0).performClick();
        app.run(100);
        app.current().finish();
        app.run(100);
        // Opening a subscribed publisher's page and finishing it resumes the hub, which asks for
        // its lists again. The replaced session is refused, so the news list shows the public ten
        // rows with their known first title.
        assertEquals("全市重点项目建设加速推进", text(AccountSteps.row(news, 10, 0), R.id.newslist_textview));
    }

    @Test
    public void loggedInShowsGuessSubscriptionsAndFeed() {
        AccountSteps.logIn(server);
        View hub = openHub();
        RecyclerView guess = hub.findViewById(R.id.czy_guess_rcy);
        View first = AccountSteps.row(guess, 2, 0);
        assertEquals("市交警支队", text(first, R.id.guesslist_textview));
        assertEquals("市文旅局", text(guess.getChildAt(1), R.id.guesslist_textview));
        RecyclerView subs = hub.findViewById(R.id.czy_sub_rcy);
        assertEquals("市融媒体中心", text(AccountSteps.row(subs, 2, 0), R.id.czy_sub_textview));
        assertEquals("市气象台", text(subs.getChildAt(1), R.id.czy_sub_textview));
        AccountSteps.row(hub.<RecyclerView>findViewById(R.id.czy_mynewslist_rcy), 6, 0);

        // subscribe to a guessed publisher: the guess list is asked again without it
        first.findViewById(R.id.guess_subscribe).performClick();
        // Waits on the server's record that publisher p2 is subscribed rather than on the UI, so
        // the next check sees the guess list as asked after the change.
        StubApi.await(() -> AccountSteps.subscribed(server, "p2"));
        // The guess list shrinks from two rows to one, and the former second publisher is now row
        // 0.
        assertEquals("市文旅局", text(AccountSteps.row(guess, 1, 0), R.id.guesslist_textview));

        subs.getChildAt(0).performClick();
        app.run(100);
        SubListActivity page = (SubListActivity) app.current();
        assertEquals("MysubResList", page.getIntent().getStringExtra("type"));
        page.finish();
        app.run(100);

        // On the whole hub this id gives the first match in view-tree order; the test expects that
        // view to open MysubscribeActivity rather than act as a list row's title.
        hub.findViewById(R.id.czy_sub_textview).performClick();
        app.run(100);
        assertTrue(app.current() instanceof MysubscribeActivity);
    }
}
