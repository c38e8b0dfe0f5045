/*
 * Registers publisher, subscription, bind and third-party login handlers over publishers.json and
 * NewsApi's news, plus imitations of WeChat and QQ sign-in endpoints. WX_TOKENS keeps each issued
 * WeChat token with its openid, so userinfo accepts only that pair.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.DONE;
import static apiserver.ApiServer.REFUSED;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.reply;
import static apiserver.ApiServer.str;

/**
 * Stub API server, publishers and WeChat/QQ area: publisher lists and news, subscriptions, and
 * the WeChat/QQ login and binding, and stand-ins of WeChat's and QQ's sign-in endpoints.
 * Publishers come from stubs/data/publishers.json.
 */
final class PublisherApi {

    static void register(ApiServer s) {
        s.get("/app/publisher/newslist.php", q -> ApiServer.page(NewsApi.news(s, n -> !str(n, "publisher").isEmpty()),
                ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));
        s.get("/app/publisher/publist.php", q -> ApiServer.page(ApiServer.list(publishers(s)), 1, ApiServer.intArg(q, "limit", 10)));
        s.get("/app/news/publisher.php", q -> ApiServer.page(NewsApi.news(s, n -> str(n, "publisher").equals(q.get("publisher"))),
                ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));

        s.data("app/publisher/mynewslist", (p, u) -> {
            JsonArray subs = u.getAsJsonArray("subscribe");
            return ApiServer.page(NewsApi.news(s, n -> subs.contains(n.get("publisher"))),
                    num(p, "page", 1), num(p, "limit", 10));
        });
        s.data("app/publisher/guess", (p, u) -> {
            List<JsonElement> notSubscribed = new ArrayList<>();
            for (JsonElement pub : publishers(s)) {
                if (!u.getAsJsonArray("subscribe").contains(pub.getAsJsonObject().get("indexid"))) {
                    notSubscribed.add(pub);
                }
            }
            return ApiServer.page(notSubscribed, 1, num(p, "limit", 2));
        });
        s.data("app/publisher/mysubscribe", (p, u) -> {
            String text = str(p, "Text").trim();
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement pub : publishers(s)) {
                JsonObject o = pub.getAsJsonObject();
                if (u.getAsJsonArray("subscribe").contains(o.get("indexid")) && str(o, "pubname").contains(text)) {
                    mine.add(pub);
                }
            }
            return ApiServer.page(mine, num(p, "page", 1), num(p, "limit", 10));
        });
        s.data("app/publisher/subscribe", (p, u) -> {
            JsonElement id = p.get("indexid");
            boolean known = false;
            for (JsonElement pub : publishers(s)) {
                known |= pub.getAsJsonObject().get("indexid").equals(id);
            }
            if (!known) {
                throw reply(REFUSED, "没有这个订阅号");
            }
            JsonArray subs = u.getAsJsonArray("subscribe");
            subs.remove(id);
            if (num(p, "issubscribe", 1) == 1) {
                subs.add(id);
            }
            throw reply(DONE, "操作成功");
        });

        s.data("app/userinfo/bindwechat", (p, u) -> bind(s, u, "unionid", str(p, "unionid"), "该微信已绑定其他账号"));
        s.data("app/userinfo/bindqq", (p, u) -> bind(s, u, "qqopenid", str(p, "qqopenid"), "该QQ已绑定其他账号"));
        s.login("loginwechat", (p, u) -> thirdPartyLogin(s, p, "unionid"));
        s.login("loginqq", (p, u) -> thirdPartyLogin(s, p, "qqopenid"));

        // Stand-ins of WeChat's and QQ's sign-in endpoints (NetWorkManager sends their hosts here
        // in the debug setting); they answer in those services' own format, not the envelope. A
        // code or token in, an id out: the same code / token always gives the same user.
        s.get("/sns/oauth2/access_token", q -> {
            // Unlike WeChat, which checks appid and secret and accepts each code once, this stub
            // ignores appid and secret and turns any non-empty code into the same openid every
            // time.
            String code = q.getOrDefault("code", "");
            if (code.isEmpty() || !"authorization_code".equals(q.get("grant_type"))) {
                return oauthError("errcode", 40029, "errmsg", "invalid code");
            }
            String openid = "o" + sha256("wechat:" + code).substring(0, 27);
            String token = s.hex(16);
            WX_TOKENS.put(token, openid);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", s.hex(16));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            return new ApiServer.Raw(o);
        });
        s.get("/sns/userinfo", q -> {
            String openid = q.getOrDefault("openid", "");
            if (openid.isEmpty() || !openid.equals(WX_TOKENS.get(q.get("access_token")))) {
                return oauthError("errcode", 40001, "errmsg", "invalid credential");
            }
            // WeChat's userinfo returns the user's real profile and a privilege array; here the
            // profile fields are fixed or empty and privilege is left out.
            JsonObject o = new JsonObject();
            o.addProperty("openid", openid);
            o.addProperty("nickname", "微信用户" + openid.substring(openid.length() - 4));
            o.addProperty("sex", 0);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "");
            o.addProperty("headimgurl", "");
            o.addProperty("unionid", "u" + sha256("unionid:" + openid).substring(0, 27));
            return new ApiServer.Raw(o);
        });
        s.get("/oauth2.0/me", q -> {
            // Unlike QQ, which checks the access token and also returns client_id, this stub
            // hashes any non-empty token into an openid and returns no client_id.
            String token = q.getOrDefault("access_token", "");
            if (token.isEmpty()) {
                return oauthError("error", 100016, "error_description", "access token check failed");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", sha256("qq:" + token).substring(0, 32).toUpperCase());
            return new ApiServer.Raw(o);
        });
    }

    /** WeChat access token → openid, of the tokens handed out while running. */
    private static final Map<String, String> WX_TOKENS = new HashMap<>();

    private static ApiServer.Raw oauthError(String codeKey, int code, String msgKey, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty(codeKey, code);
        o.addProperty(msgKey, msg);
        return new ApiServer.Raw(o);
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray publishers(ApiServer s) {
        return s.file("publishers.json").getAsJsonArray();
    }

    private static Object bind(ApiServer s, JsonObject user, String field, String id, String taken) throws ApiServer.Reply {
        if (id.isEmpty()) {
            throw reply(REFUSED, "绑定失败");
        }
        JsonObject other = s.userBy(field, id);
        if (other != null && other != user) {
            throw reply(REFUSED, taken);
        }
        user.addProperty(field, id);
        throw reply(DONE, "操作成功");
    }

    /** Logs in the user bound to this WeChat unionid / QQ openid, making one on first use. */
    private static Object thirdPartyLogin(ApiServer s, JsonObject p, String field) throws ApiServer.Reply {
        String id = str(p, field);
        if (id.isEmpty()) {
            throw reply(REFUSED, "登录失败");
        }
        JsonObject user = s.userBy(field, id);
        if (user == null) {
            user = AccountApi.newUser(s, str(p, "nickname"));
            user.addProperty(field, id);
            user.addProperty("headimg", str(p, "headimg"));
        }
        return AccountApi.loginPayload(s, user, true);
    }
}
