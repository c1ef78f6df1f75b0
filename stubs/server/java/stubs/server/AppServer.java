/*
 * Replacement of the app's backend server for tests and the start command (not the real server):
 * a local okhttp3 MockWebServer whose dispatcher serves every "sophon/..." endpoint the app calls
 * from an in-memory Store seeded from the seed-*.json files beside this class. Replies have the
 * app's envelope {"code":1,"message":"","data":...}; code 1 is success.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class AppServer extends Dispatcher {

    /** The app's base-URL setting (read by unnamed.ApiClient). */
    public static final String BASE_URL_PROPERTY = "sophon.base_url";

    private static AppServer instance;

    final Gson gson = new Gson();
    final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final List<String> handled = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();

    /** One endpoint: the request and its JSON body (or null) in, the reply's data (or a whole MockResponse) out. */
    public interface Endpoint {
        Object handle(Call call) throws Reply;
    }

    /** Thrown by an endpoint to answer with another code than 1. */
    public static final class Reply extends Exception {
        final int code;

        public Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request as an endpoint sees it. */
    public static final class Call {
        public final RecordedRequest request;
        public final JsonObject body;

        Call(RecordedRequest request, JsonObject body) {
            this.request = request;
            this.body = body;
        }

        public String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        public long longArg(String name) {
            JsonElement value = body == null ? null : body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsLong();
            }
            String q = query(name);
            return q == null ? 0 : Long.parseLong(q);
        }

        public String stringArg(String name) {
            JsonElement value = body == null ? null : body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return query(name);
        }
    }

    /** Starts the server once per JVM and points the app's base-URL setting at it. */
    public static synchronized AppServer start() {
        if (instance == null) {
            try {
                AppServer appServer = new AppServer();
                appServer.server.setDispatcher(appServer);
                appServer.server.start();
                instance = appServer;
            } catch (IOException e) {
                throw new IllegalStateException("app server replacement did not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
        return instance;
    }

    private AppServer() {
        CommonEndpoints.register(this);
        LiveEndpoints.register(this);
        ExerciseEndpoints.register(this);
        StudyEndpoints.register(this);
        UserEndpoints.register(this);
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    public Store store() {
        return store;
    }

    /** Registers the endpoint for a path such as "sophon/user/getUserInfo". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put("/" + path, endpoint);
    }

    /** The paths of the requests answered so far, in order ("sophon/..."). */
    public synchronized List<String> handledPaths() {
        return new ArrayList<>(handled);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        synchronized (this) {
            handled.add(request.getRequestUrl().encodedPath().substring(1));
        }
        Endpoint endpoint = endpoints.get(request.getRequestUrl().encodedPath());
        if (endpoint == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = null;
        String text = request.getBody().readUtf8();
        if (!text.isEmpty() && text.trim().startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (store) {
                data = endpoint.handle(new Call(request, body));
            }
            if (data instanceof MockResponse) {
                return (MockResponse) data; // a file, not an envelope
            }
            reply.addProperty("code", 1);
            reply.addProperty("message", "");
            reply.add("data", gson.toJsonTree(data));
        } catch (Reply failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("message", failure.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString());
    }
}
