package com.company.chaozhiyang.issue8;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.company.chaozhiyang.StubApi;
import com.company.chaozhiyang.helper.ACache;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/** Shared steps of issue 8's tests. */
final class Issue8 {

    /** Caches a session of the stub server's user 1 (subscribed to p1 and p3) as a login does. */
    static void logIn(ApiServer server) {
        JsonObject session = server.newSession(server.userById("1"));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("token", session.get("token").getAsString());
        cache.put("rndcode", session.get("rndcode").getAsString());
        cache.put("Userid", session.get("userid").getAsString());
        cache.put("Nickname", "潮友8000");
    }

    static boolean subscribed(ApiServer server, String indexid) {
        return server.userById("1").getAsJsonArray("subscribe").toString().contains("\"" + indexid + "\"");
    }

    /** Waits until the list shows count rows and they are laid out; gives row i's view. */
    static View row(RecyclerView list, int count, int i) {
        StubApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > i);
        return list.getChildAt(i);
    }
}
