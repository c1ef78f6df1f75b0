/*
 * App-server replacement: the commonlib endpoints (user, discover, courses, config).
 */
package stubs.server;

import com.google.gson.JsonObject;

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
    }
}
