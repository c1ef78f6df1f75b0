// Stand-in for the Flutter embedding (io.flutter) in this app's build, not the real library.
// The BinaryMessenger of a FlutterEngine, playing the Dart side (which this build does not have):
//  - deliver(channel, method, args) / deliverJson(channel, method, json) call the handler the app
//    set on that method channel, as a Dart invokeMethod would (on the caller's thread; call it on
//    the main thread, as Flutter does), and return the Reply the handler gives, now or later;
//  - when the app sets a StreamHandler on an event channel, Dart listens at once: onListen gets a
//    sink that records what the app sends; events(channel) returns it (EventError entries for
//    error(), END_OF_STREAM for endOfStream()).
package io.flutter.embedding.engine.dart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {

    public static final Object END_OF_STREAM = "endOfStream";

    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, List<Object>> events = new HashMap<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler != null) {
            handler.onListen(null, new RecordingSink(events(channel)));
        }
    }

    /** Calls method on channel with args; a channel without handler answers notImplemented. */
    public Reply deliver(String channel, String method, Object args) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, args), reply);
        }
        return reply;
    }

    /**
     * deliver with args given as JSON text (null or "" for none), turned into what Flutter's
     * standard codec hands Java: Map, List, String, Integer/Long, Double, Boolean, null.
     */
    public Reply deliverJson(String channel, String method, String json) {
        try {
            Object args = json == null || json.trim().isEmpty() ? null : new JSONTokener(json).nextValue();
            return deliver(channel, method, fromJson(args));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    /** Everything the app has sent on the event channel so far (a live, thread-safe list). */
    public synchronized List<Object> events(String channel) {
        List<Object> list = events.get(channel);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<>());
            events.put(channel, list);
        }
        return list;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** What the app answered to one call: nothing yet, success, error or notImplemented. */
    public static final class Reply implements MethodChannel.Result {
        /** null until answered, then "success", "error" or "notImplemented". */
        public volatile String kind;
        public Object result;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        public boolean isAnswered() {
            return kind != null;
        }

        private void answer(String kind) {
            if (this.kind != null) {
                throw new IllegalStateException("Reply already submitted");
            }
            this.kind = kind;
        }

        @Override
        public void success(Object result) {
            this.result = result;
            answer("success");
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
            answer("error");
        }

        @Override
        public void notImplemented() {
            answer("notImplemented");
        }

        @Override
        public String toString() {
            if (kind == null) {
                return "no reply";
            }
            if (kind.equals("success")) {
                return "success(" + result + ")";
            }
            return kind.equals("error") ? "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")" : kind;
        }
    }

    /** An error() sent on an event channel. */
    public static final class EventError {
        public final String code;
        public final String message;
        public final Object details;

        EventError(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }

        @Override
        public String toString() {
            return "error(" + code + ", " + message + ", " + details + ")";
        }
    }

    private static final class RecordingSink implements EventChannel.EventSink {
        private final List<Object> events;

        RecordingSink(List<Object> events) {
            this.events = events;
        }

        @Override
        public void success(Object event) {
            events.add(event);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            events.add(new EventError(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void endOfStream() {
            events.add(END_OF_STREAM);
        }
    }
}
