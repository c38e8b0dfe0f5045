/*
 * Sends the notification-opened broadcast that JPush delivers for a tapped push, with the push's
 * JSON in its extra, while Home runs in an AppRun. A type "2" push must leave Home current. A type
 * "1" push must put a WebActivity on top whose url extra equals the pushed URL.
 */
package com.company.chaozhiyang.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.StubApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tapped push of type "1" opens its URL over the running app; type "2" opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppRun app = new AppRun();

    @After
    public void closeApp() {
        app.closeAll();
    }


    /**
     * Addresses the broadcast to this app's package, both as category and as package, so the app's
     * own receiver matches it.
     */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json));
    }

    @Test
    public void pushOfTypeOneOpensItsPage() throws ReflectiveOperationException {
        StubApi.start();
        AccountSteps.forgetEarlierScreens();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(200);
        HomeActivity home = (HomeActivity) app.current();

        // The type "2" push comes first, so the WebActivity checked later can only come from the
        // type "1" push.
        push("{\"type\":\"2\",\"url\":\"http://www.newsapp.example/news/n_1.html\"}");
        app.run(100);
        assertTrue(app.current() == home);

        push("{\"type\":\"1\",\"url\":\"http://www.newsapp.example/news/n_2.html\"}");
        app.run(100);
        assertTrue(app.current() instanceof WebActivity);
        assertEquals("http://www.newsapp.example/news/n_2.html", app.current().getIntent().getStringExtra("url"));
    }
}
