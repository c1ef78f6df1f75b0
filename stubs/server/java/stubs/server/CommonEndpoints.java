/*
 * App-server replacement: the commonlib endpoints (user, discover, courses, config, update,
 * statistics, push, live lesson detail).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class CommonEndpoints {

    static void register(AppServer server) {
        Store store = server.store();
        store.seed("seed-common.json");

        server.on("sophon/user/getUserInfo", call -> {
            JsonObject info = new JsonObject();
            JsonObject session = call.header("sessionId") == null ? null : store.session(call);
            info.addProperty("firstBind", session != null && session.get("firstBind").getAsBoolean());
            info.addProperty("orderNumber", session == null ? "" : session.get("orderNumber").getAsString());
            info.addProperty("paid", session != null && session.get("paid").getAsBoolean());
            return info;
        });
        server.on("sophon/find/query", call -> store.object("discover")
                .get(call.body != null && call.body.get("firstBind").getAsBoolean() ? "firstBind" : "default"));
        server.on("sophon/user/listBanner", call -> store.list("banners"));
        server.on("sophon/find/newsCategory", call -> store.list("newsCategories"));
        server.on("sophon/lesson/getLessonList", call -> {
            store.session(call);
            return store.get("courses");
        });
        // The newest version of the platform above the client's version code, or null; it is
        // forced when the client is older than the version's minVersionCode.
        server.on("sophon/app/config/version", call -> {
            long clientCode = call.longArg("versionCode");
            JsonObject newest = null;
            for (JsonElement element : store.list("appVersions")) {
                JsonObject version = element.getAsJsonObject();
                long code = version.get("versionCode").getAsLong();
                if (version.get("platformId").getAsLong() == call.longArg("platformId") && code > clientCode
                        && (newest == null || code > newest.get("versionCode").getAsLong())) {
                    newest = version;
                }
            }
            if (newest == null) {
                return null;
            }
            JsonObject info = new JsonObject();
            info.add("versionId", newest.get("versionId"));
            info.add("title", newest.get("title"));
            info.add("content", newest.get("content"));
            info.addProperty("downloadUrl", server.baseUrl() + "files/" + newest.get("apk").getAsString());
            info.addProperty("forceUpdate", clientCode < newest.get("minVersionCode").getAsLong());
            return info;
        });
        server.on("sophon/app/config/clickUpdate", call -> {
            store.list("updateClicks").add(call.body);
            return null;
        });
        for (JsonElement element : store.list("appVersions")) {
            JsonObject version = element.getAsJsonObject();
            // Each download body is apkSize bytes that count up from 0 and wrap every 256, not an
            // installable package; only its length and the throttled pace come from the seed, so
            // the app's download and progress can be exercised but nothing it installs from here
            // is a real app.
            byte[] apk = new byte[version.get("apkSize").getAsInt()];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) i;
            }
            server.on("files/" + version.get("apk").getAsString(), call -> new MockResponse()
                    .setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(apk))
                    .throttleBody(16 * 1024, 250, TimeUnit.MILLISECONDS)); // at a network's pace: progress shows
        }
        server.on("sophon/passport/loginStatistical", call -> {
            JsonObject record = call.body.deepCopy();
            if (call.header("sessionId") != null) {
                record.add("userId", store.session(call).get("userId"));
            }
            store.list("statistics").add(record);
            return null;
        });
        server.on("sophon/user/updateRid", call -> {
            store.session(call).addProperty("registrationId", call.query("registrationId"));
            return null;
        });
        // The live room's parameters for the lesson and the signed-in user.
        server.on("sophon/lesson/getLessonDetail", call -> {
            JsonObject session = store.session(call);
            JsonObject lesson = store.find("liveLessons", "lessonId", call.stringArg("lessonId"));
            if (lesson == null) {
                throw new AppServer.Reply(0, "课程不存在");
            }
            JsonObject data = lesson.deepCopy();
            long ts = System.currentTimeMillis() / 1000;
            data.addProperty("userId", session.get("userId").getAsString());
            data.addProperty("userName", session.get("nickname").getAsString());
            data.addProperty("userAvatar", session.get("avatarUrl").getAsString());
            data.addProperty("userRole", 0);
            data.addProperty("ts", ts);
            data.addProperty("sign", Integer.toHexString((lesson.get("roomId").getAsString() + session.get("sessionKey").getAsString() + ts).hashCode()));
            return data;
        });
        server.on("sophon/find/consultList", call -> store.object("consult"));
        server.on("sophon/find/questionDetail", call -> {
            JsonObject question = store.find("questions", "questionId", call.stringArg("questionId"));
            if (question == null) {
                throw new AppServer.Reply(0, "问题不存在");
            }
            return question;
        });
        server.on("sophon/find/newsInfoList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : store.list("news")) {
                if (element.getAsJsonObject().get("categoryKey").getAsString().equals(call.stringArg("categoryKey"))) {
                    list.add(element);
                }
            }
            return list;
        });
        server.on("sophon/find/newsInfoDetail", call -> {
            JsonObject news = store.find("news", "id", call.stringArg("id"));
            if (news == null) {
                throw new AppServer.Reply(0, "资讯不存在");
            }
            return news;
        });
    }
}
