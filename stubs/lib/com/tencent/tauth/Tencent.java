// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: QQ sign-in is a
// service that can't be reached here. A plain sign-in: login() completes at once with the
// session of this device's stand-in QQ account (an access token made once and kept in
// SharedPreferences), in the JSON shape QQ's own login hands back. The token is what the
// stand-in graph.qq.com endpoint of stubs/server turns into an openid.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class Tencent {
    private static final long EXPIRES_IN = 7776000L;

    private final String appId;
    private final SharedPreferences store;
    private JSONObject session;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.store = context.getApplicationContext().getSharedPreferences("tencent_standin_" + appId, Context.MODE_PRIVATE);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return session != null && session.optLong("expires_time") > System.currentTimeMillis();
    }

    /**
     * Only the in-memory session is dropped, so the stored token stays and the next login() hands
     * back the same access token.
     */
    public void logout(Context context) {
        session = null;
    }

    /** Signs this device's stand-in account in and hands the session to the listener. */
    public int login(Activity activity, String scope, IUiListener listener) {
        String token = store.getString("access_token", null);
        if (token == null) {
            byte[] b = new byte[16];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02X", x));
            token = sb.toString();
            store.edit().putString("access_token", token).apply();
        }
        try {
            JSONObject o = new JSONObject();
            o.put("ret", 0);
            o.put("msg", "");
            o.put("access_token", token);
            o.put("pay_token", token);
            o.put("expires_in", EXPIRES_IN);
            o.put("expires_time", System.currentTimeMillis() + EXPIRES_IN * 1000);
            o.put("pf", "desktop_m_qq-10000144-android-2002-");
            o.put("pfkey", "");
            o.put("login_cost", 0);
            o.put("query_authority_cost", 0);
            o.put("authority_cost", 0);
            session = o;
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        listener.onComplete(session);
        return 0;
    }

    /** QQ's result Intent carries no payload here: sign-in already completed in login(). */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Always false here, and the listener is never called, unlike the SDK, which handles QQ's
     * result here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
