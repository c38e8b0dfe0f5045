package com.company.chaozhiyang;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.helper.ACache;
import com.company.chaozhiyang.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Shared steps of the account and publisher tests: a cached login of the stub server's user 1,
 * that user's subscriptions and bindings on the server, WeChat's answer, the rows of a list.
 */
public final class AccountSteps {

    /**
     * Unregisters the screens that earlier tests in this JVM left on EventBus's default bus (it
     * outlives each test's Application), so a WeChat event reaches only this test's screens.
     */
    public static void forgetEarlierScreens() throws ReflectiveOperationException {
        EventBus bus = EventBus.getDefault();
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(bus)).keySet())) {
            if (subscriber instanceof android.app.Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                bus.unregister(subscriber);
            }
        }
    }

    /** Caches a session of the stub server's user 1 (subscribed to p1 and p3) as a login does. */
    public static void logIn(ApiServer server) {
        JsonObject session;
        synchronized (server) {
            session = server.newSession(server.userById("1"));
        }
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("token", session.get("token").getAsString());
        cache.put("rndcode", session.get("rndcode").getAsString());
        cache.put("Userid", session.get("userid").getAsString());
        cache.put("Nickname", "潮友8000");
    }

    /** Whether user 1 subscribes to indexid (read under the server's lock: it runs on its own thread). */
    public static boolean subscribed(ApiServer server, String indexid) {
        synchronized (server) {
            return server.userById("1").getAsJsonArray("subscribe").toString().contains("\"" + indexid + "\"");
        }
    }

    /**
     * WeChat (not installed here) answers the app's last SendAuth request: an Intent to the app's
     * wxapi.WXEntryActivity carrying the SendAuth.Resp with the request's state and this code.
     */
    public static void weChatAuthorizes(String code) throws ReflectiveOperationException {
        Field state = WXEntryActivity.Session.class.getDeclaredField("state");
        state.setAccessible(true);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = (String) state.get(null);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + com.company.chaozhiyang.wxapi.WXConstants.APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }

    /** Whether user 1 has a WeChat unionid / QQ openid bound. */
    public static boolean bound(ApiServer server, String field) {
        synchronized (server) {
            return !ApiServer.str(server.userById("1"), field).isEmpty();
        }
    }

    /** Waits until the list shows count rows and they are laid out; gives row i's view. */
    public static View row(RecyclerView list, int count, int i) {
        StubApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > i);
        return list.getChildAt(i);
    }
}
