/*
 * The in-memory store of the app-server replacement: named JSON collections seeded from
 * stubs/server/seed-<area>.json (class-path resources beside this class), plus the sessions it
 * has issued. Endpoints read and change it; nothing is written back to the seed files.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final Map<String, JsonElement> data = new HashMap<>();
    /** sessionId -> the user's record. */
    private final Map<String, JsonObject> sessions = new HashMap<>();

    /** Loads a seed file's top-level members as collections (later files add to earlier ones). */
    public void seed(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing: " + resource);
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonElement get(String name) {
        return data.get(name);
    }

    public JsonArray list(String name) {
        JsonElement value = data.get(name);
        if (value == null) {
            value = new JsonArray();
            data.put(name, value);
        }
        return value.getAsJsonArray();
    }

    public JsonObject object(String name) {
        return data.get(name).getAsJsonObject();
    }

    public void put(String name, JsonElement value) {
        data.put(name, value);
    }

    /** The first element of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** Opens a session for the user and returns it (sessionId, sessionKey and the user's fields). */
    public JsonObject openSession(JsonObject user) {
        JsonObject session = user.deepCopy();
        session.addProperty("sessionId", UUID.randomUUID().toString());
        session.addProperty("sessionKey", UUID.randomUUID().toString());
        sessions.put(session.get("sessionId").getAsString(), session);
        return session;
    }

    /** The session the request carries, or a reply with the session-expired code. */
    public JsonObject session(AppServer.Call call) throws AppServer.Reply {
        String id = call.header("sessionId");
        JsonObject session = id == null ? null : sessions.get(id);
        if (session == null || !session.get("sessionKey").getAsString().equals(call.header("sessionKey"))) {
            throw new AppServer.Reply(401, "登录已过期");
        }
        return session;
    }

    public void closeSessions() {
        sessions.clear();
    }
}
