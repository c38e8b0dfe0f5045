package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static apiserver.ApiServer.DONE;
import static apiserver.ApiServer.REFUSED;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.reply;
import static apiserver.ApiServer.str;

/**
 * Stub API server, account/mine area: SMS codes, register, password login, logout, forgotten
 * password, nickname, password change, bind mobile, saved catalog, delete account, favourites,
 * messages, contributions, feedback and the uploads (avatar, contribution images and video).
 * Users start from stubs/data/users.json; passwords are kept as the SHA-256 hex the app sends.
 */
final class AccountApi {

    /** Two hours, the wait between two contributions or two feedbacks of one user. */
    static final long WAIT_MS = 2 * 60 * 60 * 1000L;

    static void register(ApiServer s) {
        s.login("verifycode", (p, u) -> {
            String mobile = str(p, "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw reply(REFUSED, "请输入正确的手机号");
            }
            s.sendSmsCode(mobile);
            return "验证码已发送";
        });
        s.login("login", (p, u) -> {
            JsonObject user = s.userBy("mobile", str(p, "mobile"));
            if (user == null) {
                throw reply(REFUSED, "该手机号未注册");
            }
            if (!str(user, "userpass").equals(str(p, "userpass"))) {
                throw reply(REFUSED, "密码错误");
            }
            return loginPayload(s, user, false);
        });
        s.login("register", (p, u) -> {
            String mobile = str(p, "mobile");
            if (s.userBy("mobile", mobile) != null) {
                throw reply(REFUSED, "该手机号已注册");
            }
            checkCode(s, mobile, str(p, "verifycode"));
            JsonObject user = newUser(s, str(p, "nickname"));
            user.addProperty("mobile", mobile);
            user.addProperty("userpass", str(p, "userpass"));
            return loginPayload(s, user, false);
        });
        s.login("forgetpwd", (p, u) -> {
            JsonObject user = s.userBy("mobile", str(p, "mobile"));
            if (user == null) {
                throw reply(REFUSED, "该手机号未注册");
            }
            checkCode(s, str(p, "mobile"), str(p, "verifycode"));
            user.addProperty("userpass", str(p, "newpassword"));
            s.endSessions(user);
            return "密码重置成功";
        });
        s.login("logout", (p, u) -> {
            JsonObject user = s.userById(str(p, "userid"));
            if (user != null) {
                s.endSessions(user);
            }
            return "退出登录成功";
        });

        s.data("app/userinfo/modifynickname", (p, u) -> {
            String nickname = str(p, "nickname").trim();
            if (nickname.isEmpty()) {
                throw reply(REFUSED, "请输入昵称");
            }
            u.addProperty("nickname", nickname);
            throw reply(DONE, "昵称修改成功");
        });
        s.data("app/userinfo/modifypassword", (p, u) -> {
            if (!str(u, "userpass").equals(str(p, "oldpassword"))) {
                throw reply(REFUSED, "原密码错误");
            }
            u.addProperty("userpass", str(p, "newpassword"));
            return s.newSession(u);
        });
        s.data("app/userinfo/bindmobile", (p, u) -> {
            String mobile = str(p, "mobile");
            JsonObject other = s.userBy("mobile", mobile);
            if (other != null && other != u) {
                throw reply(REFUSED, "该手机号已被绑定");
            }
            checkCode(s, mobile, str(p, "verifycode"));
            u.addProperty("mobile", mobile);
            u.addProperty("userpass", str(p, "userpass"));
            return loginPayload(s, u, false);
        });
        s.data("app/userinfo/savecatalog", (p, u) -> {
            String catalog = str(p, "catalog").trim();
            JsonArray ids = new JsonArray();
            if (catalog.startsWith("[")) {
                ids = JsonParser.parseString(catalog).getAsJsonArray();
            } else if (!catalog.isEmpty()) {
                for (String id : catalog.split(",")) {
                    ids.add(id.trim());
                }
            }
            u.add("usercatalog", ids);
            throw reply(DONE, "操作成功");
        });
        s.data("app/userinfo/deleteuser", (p, u) -> {
            if (!str(u, "userpass").equals(str(p, "userpass"))) {
                throw reply(REFUSED, "密码错误");
            }
            checkCode(s, str(u, "mobile"), str(p, "verifycode"));
            s.endSessions(u);
            s.users.remove(u);
            throw reply(DONE, "账户注销成功。");
        });

        s.data("app/favorites/myfav", (p, u) -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("favorites")) {
                JsonObject fav = e.getAsJsonObject();
                JsonObject n = NewsApi.newsById(s, str(fav, "newsid"));
                if (n != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("newsid", str(fav, "newsid"));
                    item.addProperty("adddate", str(fav, "adddate"));
                    for (String f : new String[]{"publisher", "pubname", "url", "title", "webimg", "isref", "ref"}) {
                        item.addProperty(f, str(n, f));
                    }
                    items.add(item);
                }
            }
            return ApiServer.page(ApiServer.list(items), num(p, "page", 1), num(p, "limit", 10));
        });
        s.data("app/favorites/del", (p, u) -> {
            JsonArray favs = u.getAsJsonArray("favorites");
            if (num(p, "delall", 0) == 1) {
                u.add("favorites", new JsonArray());
            } else if (p.has("newslist")) {
                List<JsonElement> gone = ApiServer.list(p.getAsJsonArray("newslist"));
                JsonArray kept = new JsonArray();
                for (JsonElement e : favs) {
                    if (!gone.contains(e.getAsJsonObject().get("newsid"))) {
                        kept.add(e);
                    }
                }
                u.add("favorites", kept);
            }
            throw reply(DONE, "操作成功");
        });

        s.data("app/messanger/list", (p, u) -> ApiServer.page(ApiServer.list(u.getAsJsonArray("messages")),
                num(p, "page", 1), num(p, "limit", 10)));
        s.data("app/messanger/del", (p, u) -> {
            JsonArray kept = new JsonArray();
            if (num(p, "delall", 0) != 1) {
                for (JsonElement e : u.getAsJsonArray("messages")) {
                    if (!str(e.getAsJsonObject(), "indexid").equals(str(p, "indexid"))) {
                        kept.add(e);
                    }
                }
            }
            u.add("messages", kept);
            throw reply(DONE, "删除成功!");
        });

        s.data("app/contribute/add", (p, u) -> {
            String vod = str(p, "uploadvod");
            if (!vod.isEmpty() && !s.uploaded.contains(vod)) {
                throw reply(REFUSED, "上传视频不正确，请重新上传。");
            }
            if (recent(s.contributions, u)) {
                throw reply(REFUSED, "您2小时内发的投稿正在等待处理中，请耐心等待。");
            }
            s.contributions.add(stored(p, u));
            throw reply(DONE, "投稿已经提交，我们将尽快与您取得联系，请耐心等待。");
        });
        s.data("app/contribute/feedback", (p, u) -> {
            if (recent(s.feedback, u)) {
                throw reply(REFUSED, "您2小时内发的反馈信息正在等待处理中，请耐心等待。");
            }
            s.feedback.add(stored(p, u));
            throw reply(DONE, "反馈信息已经提交，我们将尽快与您取得联系，请耐心等待。");
        });

        s.upload("/app/contribute/uploadfile.php", (urls, u) -> url(urls.get(0)));
        s.upload("/app/contribute/uploadvod.php", (urls, u) -> url(urls.get(0)));
        s.upload("/app/headimg.php", (urls, u) -> {
            u.addProperty("headimg", urls.get(0));
            return url(urls.get(0));
        });
    }

    /** LoginRes (and with mobile LoginWxRes / LoginQqRes) for a fresh session of the user. */
    static JsonObject loginPayload(ApiServer s, JsonObject user, boolean withMobile) {
        JsonObject out = s.newSession(user);
        out.addProperty("headimg", str(user, "headimg"));
        out.addProperty("nickname", str(user, "nickname"));
        out.add("usercatalog", user.getAsJsonArray("usercatalog").deepCopy());
        if (withMobile) {
            out.addProperty("mobile", str(user, "mobile"));
        }
        return out;
    }

    /** A new user with the whole catalog, no favourites, messages or subscriptions. */
    static JsonObject newUser(ApiServer s, String nickname) {
        int id = 1;
        for (JsonObject u : s.users) {
            id = Math.max(id, Integer.parseInt(str(u, "userid")) + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(id));
        user.addProperty("nickname", nickname.isEmpty() ? "潮友" + id : nickname);
        user.addProperty("headimg", "");
        JsonArray catalog = new JsonArray();
        for (JsonElement c : s.file("app/json/catalog.json").getAsJsonArray()) {
            catalog.add(c.getAsJsonObject().get("indexid"));
        }
        user.add("usercatalog", catalog);
        user.add("favorites", new JsonArray());
        user.add("subscribe", new JsonArray());
        user.add("messages", new JsonArray());
        s.users.add(user);
        return user;
    }

    private static void checkCode(ApiServer s, String mobile, String code) throws ApiServer.Reply {
        if (!s.takeSmsCode(mobile, code)) {
            throw reply(REFUSED, "验证码错误");
        }
    }

    private static boolean recent(List<JsonObject> stored, JsonObject user) {
        long now = System.currentTimeMillis();
        for (JsonObject o : stored) {
            if (str(o, "by").equals(str(user, "userid")) && now - o.get("time").getAsLong() < WAIT_MS) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject stored(JsonObject pkg, JsonObject user) {
        JsonObject o = pkg.deepCopy();
        o.addProperty("by", str(user, "userid"));
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }
}
