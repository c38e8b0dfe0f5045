/*
 * Runs the home screen under native graphics so that tab icon pixels can be read. The first test
 * goes through the launcher and the splash; the other two start HomeActivity directly, so only
 * Home's own requests, the version check among them, are made. tearDown closes whatever app the
 * test left open.
 */
package com.company.chaozhiyang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bottom tabs switch pages in the server colour, double back exits; the update check dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * The server style colour #D81E06 as an opaque ARGB int, the form that getPixel and
     * ColorDrawable.getColor return.
     */
    private static final int SERVER_COLOR = 0xFFD81E06;
    private AppRun app;

    @After
    public void tearDown() {
        if (app != null) {
            app.closeAll();
        }
    }

    private static int iconColor(Menu menu, int item) {
        BitmapDrawable icon = (BitmapDrawable) menu.getItem(item).getIcon();
        // Samples the centre pixel, e.g. (12, 12) of a 24x24 icon; the cast fails if the item's
        // icon is not a BitmapDrawable.
        return icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2);
    }

    @Test
    public void bottomTabsSwitchPagesInServerColourAndDoubleBackExits() {
        StubApi.start();
        app = AppRun.launch();
        // 4500 ms carries the app past the 4 s splash onto Home.
        app.run(4500);
        HomeActivity home = (HomeActivity) app.current();
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        BottomNavigationView nav = home.findViewById(R.id.bv_home_navigation);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(SERVER_COLOR, iconColor(nav.getMenu(), 0));

        home.findViewById(R.id.home_me).performClick();
        app.run(500);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(AppRun.texts(pager).contains("登录/注册"));
        assertEquals(SERVER_COLOR, iconColor(nav.getMenu(), 3));
        // Only the selected tab is tinted: Home's icon loses the colour once Mine is chosen.
        assertTrue(iconColor(nav.getMenu(), 0) != SERVER_COLOR);
        assertEquals(SERVER_COLOR, ((ColorDrawable) pager.findViewById(R.id.mine_head_img_relative_layout)
                .getBackground()).getColor());

        home.findViewById(R.id.home_message).performClick();
        app.run(500);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppRun.texts(pager).contains("办事大厅"));

        // The first back press only warns; the second, made without advancing time, moves the task
        // to the back.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(home).isTaskMovedToBack());
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialogThatOpensTheDownload() {
        StubApi.start();
        app = new AppRun();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The dialog shows only after the version-check reply has come back.
        StubApi.await(() -> AppRun.dialog() != null);
        Dialog dialog = AppRun.dialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("1.1"));
        dialog.findViewById(R.id.tv_update_update).performClick();
        app.run(100);
        assertNull(AppRun.dialog());
        // Opening the download leaves the app, so the intent is recorded in app.external instead
        // of starting a screen.
        Intent download = app.external.get(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8765/uploads/app/chaozhiyang.apk", download.getDataString());
    }

    @Test
    public void sameVersionOnServerShowsNoDialog() {
        ApiServer server = StubApi.start();
        // Edits the stub's in-memory version-check reply before the app asks for it; StubApi.start
        // has just reset the data, so the change lasts for this test only.
        server.file("app/json/checkversion_android.json").getAsJsonObject().addProperty("isskip", 10);
        app = new AppRun();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The update check goes out first; once the home tabs are built from the catalog reply,
        // its reply has had time to arrive too.
        com.google.android.material.tabs.TabLayout tabs = app.current().findViewById(R.id.home_tab_layout);
        StubApi.await(() -> tabs.getTabCount() > 0);
        // A further second leaves time for a dialog to appear, had one been due.
        app.run(1000);
        assertNotNull(app.current());
        assertNull(AppRun.dialog());
    }
}
