/*
 * Opens HomeActivity with Robolectric, switches to the Services item of the bottom bar and waits
 * until SerrvFragment holds both hall responses, then taps the three hall entries. Logged in, the
 * first two taps must start WebActivity with the server's page addresses as the url extra, and the
 * third must start BreakingActivity. Logged out, each tap must show the 请先注册 toast and start
 * nothing. Each tap is followed by idling the main looper, so the next click is accepted and its
 * effects are in place before they are checked.
 */
package com.company.chaozhiyang.ui.fragment.serrv;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.company.chaozhiyang.ui.activity.SerrvAcy.BreakingActivity;
import com.company.chaozhiyang.ui.activity.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.company.chaozhiyang.ui.activity.videoAcy.TvActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Services tab's halls open the server's pages when logged in; logged out asks to register. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {
    private ApiServer server;
    private ACache cache;

    @Before
    public void setUp() {
        server = StubApi.start();
        cache = ACache.get(RuntimeEnvironment.getApplication());
        // Logs the app-wide cache out before every test; the logged-out test depends on this,
        // since it never logs in itself.
        cache.loginOut();
    }

    /** Home's Services tab, once the hall pages have arrived. */
    public static SerrvFragment services(HomeActivity home) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        // A one-element array lets the lambda hand back the fragment it finds, because a lambda
        // can only read effectively final locals.
        SerrvFragment[] page = new SerrvFragment[1];
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof SerrvFragment) {
                    page[0] = (SerrvFragment) f;
                }
            }
            // Both hall responses must be non-null before returning, so no tap runs before the
            // pages it opens have arrived.
            return page[0] != null && page[0].officehallRes != null && page[0].tollhallRes != null;
        });
        return page[0];
    }

    @Test
    public void loggedInHallsOpenTheServerPages() throws InterruptedException {
        AccountSteps.logIn(server);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services(home);
        tap(home, R.id.office_hall_serrv);
        assertEquals("http://www.newsportal.example/wenzheng/", web(home));
        tap(home, R.id.payment_serrv);
        assertEquals("http://www.newsportal.example/rexian/", web(home));
        tap(home, R.id.breaking_serrv);
        assertEquals(BreakingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAsksToRegister() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        services(home);
        for (int id : new int[]{R.id.office_hall_serrv, R.id.payment_serrv, R.id.breaking_serrv}) {
            // Reset on every round, so the latest toast belongs to this tap and not to the
            // previous one.
            ShadowToast.reset();
            tap(home, id);
            assertEquals("请先注册", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns, so null here means this tap
            // started nothing new.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    /** ButterKnife lets the next click through once the main looper has run. */
    public static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // idle runs every task queued on the main looper, so the click and anything it posts have
        // finished before the caller checks intents or toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String web(HomeActivity home) {
        Intent it = shadowOf(home).getNextStartedActivity();
        // Fails unless the next started activity is WebActivity; otherwise returns its url extra.
        assertEquals(WebActivity.class.getName(), it.getComponent().getClassName());
        return it.getStringExtra("url");
    }
}
