/*
 * Registers GET handlers that page arrays of videos.json; tvlist finds the channel by indexid in
 * tvindex, radioindex and channelindex, refuses unknown ones, then pages that channel's records
 * with their total count.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub API server, video/services area: live, live-top, short videos and the recordings of a
 * TV/radio/channel, from stubs/data/videos.json. (tvindex, radioindex, channelindex, officehall
 * and tollhall are /app/json/*.json files served as they are by ApiServer.)
 */
final class VideoApi {

    static void register(ApiServer s) {
        s.get("/app/vod/live.php", q -> ApiServer.page(videos(s, "live"),
                ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));
        s.get("/app/vod/livetop.php", q -> ApiServer.page(videos(s, "livetop"), 1, 10));
        s.get("/app/vod/vod.php", q -> ApiServer.page(videos(s, "vod"),
                ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));
        s.get("/app/vod/tvlist.php", q -> {
            String ctype = q.getOrDefault("ctype", "");
            JsonObject channel = channel(s, ctype);
            if (channel == null) {
                throw ApiServer.reply(ApiServer.REFUSED, "没有这个频道");
            }
            List<JsonElement> records = new ArrayList<>();
            for (JsonElement r : videos(s, "records")) {
                if (ApiServer.str(r.getAsJsonObject(), "ctype").equals(ctype)) {
                    records.add(r);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("title", ApiServer.str(channel, "title"));
            out.addProperty("content", ApiServer.str(channel, "content"));
            out.addProperty("totalcount", records.size());
            out.add("list", ApiServer.page(records, ApiServer.intArg(q, "page", 1), ApiServer.intArg(q, "limit", 10)));
            return out;
        });
    }

    private static List<JsonElement> videos(ApiServer s, String key) {
        return ApiServer.list(s.file("videos.json").getAsJsonObject().getAsJsonArray(key));
    }

    /** The TV, radio or channel entry with this indexid. */
    private static JsonObject channel(ApiServer s, String indexid) {
        for (String f : new String[]{"tvindex", "radioindex", "channelindex"}) {
            JsonArray items = s.file("app/json/" + f + ".json").getAsJsonArray();
            for (JsonElement e : items) {
                if (ApiServer.str(e.getAsJsonObject(), "indexid").equals(indexid)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
