package com.company.chaozhiyang.ui.activity.MineAcy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the Mine-tab tests: the stub server, HomeActivity on its Mine tab, following
 * the screen a tap starts, typing, tapping and logging in through the real LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MineTestBase {
    /**
     * Account that loggedIn() signs in with; the password and nickname tests check their inputs
     * against these values.
     */
    static final String PHONE = "13800138000";
    static final String PASS = "123456";

    ApiServer server;
    ActivityController<HomeActivity> homeCtl;

    @Before
    public void startServer() {
        // Runs before each test, so every test works against the server that StubApi.start()
        // returned for that run.
        server = StubApi.start();
    }

    ACache cache() {
        return ACache.get(RuntimeEnvironment.getApplication());
    }

    /** HomeActivity with its Mine tab chosen. */
    HomeActivity mine() {
        // setup() carries Home through create, start and resume, so the tab switch acts on a shown
        // screen. homeCtl is kept for backHome().
        homeCtl = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeCtl.get();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_me);
        // The tab switch only queues work on the main looper. This runs it before callers read
        // Mine's views.
        idle();
        return home;
    }

    /** The user comes back to Home from the screens above it: Mine reads the cache again. */
    HomeActivity backHome() {
        // Pausing and resuming replays what Home sees when a screen above it closes. This is what
        // makes Mine read the cache again.
        homeCtl.pause().resume();
        idle();
        return homeCtl.get();
    }

    /** The screen that from has just started, created through its Intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity() removes the Intent it returns, so asking again for the same tap
        // gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // Checked before building, so a wrong screen fails here with both class names rather than
        // later on a cast or a missing view.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Started screens are not launched by themselves under Robolectric. The target is built
        // from the captured Intent so that its extras reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String nextName(Activity from) {
        // Names the started screen without building it. Throws a NullPointerException if nothing
        // was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        // performClick() runs the listener at once, but anything it posts to the main looper runs
        // only in idle().
        v.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a reply of the stub server that ends in this toast. */
    static void awaitToast(String text) {
        // Server replies arrive asynchronously, so the check is handed to StubApi.await instead of
        // being asserted once.
        StubApi.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void awaitFinish(Activity a) {
        StubApi.await(a::isFinishing);
    }

    /** Logs in from home's Mine tab through LoginActivity; returns Home, back on the Mine tab. */
    HomeActivity loggedIn(HomeActivity home, String phone, String pass) {
        tap(home, R.id.li_mine_name);
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, pass);
        tap(login, R.id.btn_login_commit);
        // Home is resumed only after LoginActivity has finished, so Mine reads the cache after the
        // login reply was handled.
        awaitFinish(login);
        return backHome();
    }

    HomeActivity loggedIn() {
        return loggedIn(mine(), PHONE, PASS);
    }

    /** Settings, opened from the Mine tab of a logged-in Home. */
    SettingActivity settings(HomeActivity home) {
        tap(home, R.id.ll_mine_setting);
        return next(home, SettingActivity.class);
    }
}
