package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.ApiServer.DONE;
import static apiserver.ApiServer.REFUSED;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.reply;
import static apiserver.ApiServer.str;

/**
 * Stub API server, publishers and WeChat/QQ area: publisher lists and news, subscriptions, and
 * the WeChat/QQ login and binding (the WeChat/QQ sign-in itself happens in their SDK stand-ins).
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
