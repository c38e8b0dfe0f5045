package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stub API server, news/home area: adverts, the home sections, news lists by category, top news
 * and search, from stubs/data/news.json, home.json and adverts.json. (The /app/json/*.json config
 * files - openadv, style, checkversion_android, catalog - are served as they are by ApiServer.)
 */
final class NewsApi {

    static void register(ApiServer s) {
        // homeList and listTopAdv share this path.
        s.get("/app/advert/listtop.php", q -> s.file("adverts.json").getAsJsonObject().get("listtop").deepCopy());
        s.get("/app/advert/midadv.php", q -> s.file("adverts.json").getAsJsonObject().get("midadv").deepCopy());
        s.get("/app/home/fastnews.php", q -> section(s, "fastnews"));
        for (int i = 1; i <= 6; i++) {
            String key = "list" + i;
            s.get("/app/home/" + key + ".php", q -> section(s, key));
        }
        s.get("/app/news/list.php", q -> ApiServer.page(news(s, n -> ApiServer.str(n, "ctype").equals(q.get("ctype"))),
                ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));
        s.get("/app/news/listtop.php", q -> ApiServer.page(news(s, n -> ApiServer.str(n, "ctype").equals(q.get("ctype"))
                && ApiServer.num(n, "top", 0) == 1), 1, 10));
        s.get("/app/news/search.php", q -> {
            String keyword = q.getOrDefault("keyword", "").trim();
            return ApiServer.page(news(s, n -> !keyword.isEmpty() && ApiServer.str(n, "title").contains(keyword)),
                    ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10));
        });
    }

    /** The news items that match, newest first as the file lists them. */
    static List<JsonElement> news(ApiServer s, Predicate<JsonObject> match) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : s.file("news.json").getAsJsonArray()) {
            if (match.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject newsById(ApiServer s, String indexid) {
        List<JsonElement> found = news(s, n -> ApiServer.str(n, "indexid").equals(indexid));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** A home section: its header from home.json and the first four news of its category. */
    private static JsonObject section(ApiServer s, String key) {
        JsonObject sec = s.file("home.json").getAsJsonObject().getAsJsonObject(key).deepCopy();
        String ctype = ApiServer.str(sec, "ctype");
        JsonArray list = ApiServer.page(news(s, n -> ApiServer.str(n, "ctype").equals(ctype)), 1, 4);
        sec.add("list", list);
        return sec;
    }
}
