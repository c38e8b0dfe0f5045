/*
 * Launches the app as a launcher would and follows the splash through to Home against the stub
 * server, which setUp resets. The app's ACache is the state the tests read and seed: the app
 * writes style and token, while phone and userpass are put there beforehand to trigger the silent
 * login. getAsString gives an empty string for an absent key, and the waits and checks rely on
 * that.
 */
package com.company.chaozhiyang.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.Sha256;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash with the welcome ad, style download, storage permission, silent auto-login → Home. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private ACache cache;
    private AppRun app;
    private ApiServer server;

    @Before
    public void setUp() {
        server = StubApi.start();
        cache = ACache.get(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (app != null) {
            app.closeAll();
        }
    }

    @Test
    public void splashShowsAdCachesStyleThenAsksStorageAndOpensHome() throws Exception {
        app = AppRun.launch();
        LauncherActivity launcher = (LauncherActivity) app.current();
        StubApi.await(() -> !cache.getAsString("style").isEmpty());
        assertTrue(cache.getAsString("style").contains("#D81E06"));
        ImageView ad = launcher.findViewById(R.id.iv_launcher_bg);
        // Glide keeps its request under its custom view target tag; the private model field, read
        // by reflection, is the image URL being loaded, so this check depends on Glide's internal
        // field name.
        StubApi.await(() -> ad.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        Object request = ad.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://api.app-host.example/uploads/adv/welcome.jpg", model.get(request));

        // Nothing is asked before the 4 s splash has run.
        app.run(3000);
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        assertTrue(app.current() instanceof LauncherActivity);
        // 1500 ms more passes the 4 s mark; AppRun grants the permission when asked, and the
        // launcher then opens Home and finishes itself.
        app.run(1500);
        assertEquals(PackageManager.PERMISSION_GRANTED,
                launcher.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(launcher.isDestroyed());
        // With no cached phone and password, nothing logs in, so the token stays empty.
        assertEquals("", cache.getAsString("token"));
    }

    @Test
    public void cachedPhoneAndPasswordLogInSilently() {
        // a login caches the password's hash, which is what the login sends
        cache.put("phone", "13800138000");
        cache.put("userpass", Sha256.getSHA256("123456"));
        app = AppRun.launch();
        // The token appears only once the auto-login reply has been handled.
        StubApi.await(() -> !cache.getAsString("token").isEmpty());
        assertEquals("13800138000", cache.getAsString("phone"));
        assertTrue(cache.isLogin());
        app.run(100);
        assertTrue(app.current() instanceof HomeActivity);
    }

    @Test
    public void autoLoginReplyAfterHomeOpenedLeavesTheScreenAboveHomeOpen() {
        cache.put("phone", "13800138000");
        cache.put("userpass", Sha256.getSHA256("123456"));
        // Home and then a WebActivity above it are opened while the test still holds the server's
        // lock, before any login reply.
        synchronized (server) {   // the server is slow: no reply before the splash has run
            app = AppRun.launch();
            app.run(4500);
            assertTrue(app.current() instanceof HomeActivity);
            WebActivity.start(app.current(), "http://www.newsportal.example/news/a_1.html");
            app.run(50);
        }
        StubApi.await(() -> !cache.getAsString("token").isEmpty());
        app.run(100);
        // The late reply caches the token but does not move the user off the screen above Home.
        assertTrue(app.current() instanceof WebActivity);
    }

    @Test
    public void deniedStorageSendsToSettingsAndReturningWithItOpensHome() {
        cache.put("phone", "13800138000");
        cache.put("userpass", "wrong");
        app = AppRun.launch();
        // Set after launch but before the splash ends, which is when the permission is first asked
        // for.
        app.grant = false;
        app.run(4500);
        assertTrue(app.current() instanceof LauncherActivity);
        assertEquals("没有权限访问文件，请手动授予权限", ShadowToast.getTextOfLatestToast());
        // The settings intent is the last one sent outside the app.
        Intent settings = app.external.get(app.external.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.company.chaozhiyang", settings.getDataString());
        // A wrong cached password logs nobody in.
        assertEquals("", cache.getAsString("token"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted outside the app, as a user would grant them in settings, and
        // returnFromOutside brings the launcher back so that it goes on to Home.
        app.returnFromOutside();
        app.run(100);
        assertTrue(app.current() instanceof HomeActivity);
    }
}
