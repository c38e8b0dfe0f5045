/*
 * Runs the WeChat login twice against the stub server, from Home through the Mine tab to
 * LoginActivity. After the WeChat button is tapped, AccountSteps.weChatAuthorizes supplies the
 * code, and the login screen finishing marks the end of the exchange. The first run checks that
 * the cached session matches a server user with a unionid starting with "u" and the same nickname,
 * and that the cached token is a live session. After cache.loginOut, a second run with the same
 * code must give the same Userid.
 */
package com.company.chaozhiyang.ui.activity.MineAcy;

import android.content.Intent;

import com.company.chaozhiyang.AccountSteps;
import com.company.chaozhiyang.AppRun;
import com.company.chaozhiyang.R;
import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * WeChat login from the login screen: SendAuth → WeChat's code → access token → profile →
 * loginWechat → the session is cached; the same WeChat account logs in as the same user.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private final AppRun app = new AppRun();

    @After
    public void closeApp() {
        app.closeAll();
    }


    /**
     * Returns the cached Userid, read after one more run so that work posted once the login screen
     * finishes is done.
     */
    private String logInWithWeChat(String code) throws ReflectiveOperationException {
        app.current().findViewById(R.id.bv_home_navigation).findViewById(R.id.home_me).performClick();
        app.run(100);
        app.current().findViewById(R.id.ll_mine_msg).performClick();
        app.run(100);
        LoginActivity login = (LoginActivity) app.current();
        login.findViewById(R.id.iv_login_wx).performClick();
        AccountSteps.weChatAuthorizes(code);
        app.run(100);
        StubApi.await(() -> login.isFinishing());
        app.run(100);
        return ACache.get(login).getAsString("Userid");
    }

    @Test
    public void weChatLoginCachesTheSession() throws ReflectiveOperationException {
        ApiServer server = StubApi.start();
        AccountSteps.forgetEarlierScreens();
        app.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        app.run(200);

        String userid = logInWithWeChat("wx-code-of-ann");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        assertTrue(cache.isLogin());
        JsonObject user;
        // The server's users and sessions are read under its lock.
        synchronized (server) {
            user = server.userById(userid);
        }
        assertNotNull(user);
        assertTrue(ApiServer.str(user, "unionid").startsWith("u"));
        assertEquals(ApiServer.str(user, "nickname"), cache.getAsString("Nickname"));
        synchronized (server) {
            assertTrue(server.sessions.containsKey(cache.getAsString("token")));
        }

        // Only the cached login is dropped and the server keeps the user, so the second login must
        // map the same WeChat account back to it.
        cache.loginOut();
        assertEquals(userid, logInWithWeChat("wx-code-of-ann"));
    }
}
