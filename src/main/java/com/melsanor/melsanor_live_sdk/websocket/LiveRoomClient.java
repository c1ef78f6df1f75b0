/*
 * Keeps one OkHttp WebSocket to the room server for this client. connect stores the join packet,
 * and onOpen sends it once the socket opens. Incoming text is parsed into a Packet on OkHttp's
 * thread and posted to the main thread. A volatile closed flag, set by close, by failure or when
 * the server closes, stops callbacks that are still queued. It also turns send into a no-op, so
 * onFailure reaches the callback at most once.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The member's connection to the live room server: joins the room when the socket opens, sends
 * packets, and hands every packet the room sends to its callback on the main thread.
 */
public class LiveRoomClient extends WebSocketListener {

    public interface Callback {
        void onPacket(Packet packet);

        void onFailure(String message);
    }

    private static final Gson GSON = new Gson();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Callback callback;
    /**
     * Set before the socket is created, because onOpen reads it.
     */
    private Packet join;
    private WebSocket socket;
    /**
     * Volatile because it is written on the main thread and read by send callers and by posted
     * runnables.
     */
    private volatile boolean closed;

    public LiveRoomClient(Callback callback) {
        this.callback = callback;
    }

    public void connect(OkHttpClient client, String url, Packet join) {
        this.join = join;
        socket = client.newWebSocket(new Request.Builder().url(url).build(), this);
    }

    public boolean send(Packet packet) {
        // Returns false after close or failure, or when OkHttp refuses to queue the text.
        return !closed && socket.send(GSON.toJson(packet));
    }

    /** Leaves the room; nothing more reaches the callback. */
    public void close() {
        // Set before closing, so packets already posted to the main thread are dropped rather than
        // delivered.
        closed = true;
        socket.close(1000, "leave");
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Sends the join packet first, so the room answers with roomInfo and history after this.
        webSocket.send(GSON.toJson(join));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Parsing happens off the main thread; only the delivery is posted.
        final Packet packet = GSON.fromJson(text, Packet.class);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted, so a close in between
                // still stops the packet.
                if (!closed) {
                    callback.onPacket(packet);
                }
            }
        });
    }

    @Override
    public void onFailure(WebSocket webSocket, final Throwable t, Response response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    closed = true;
                    // String.valueOf turns a null message into the text "null" rather than
                    // throwing.
                    callback.onFailure(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, final String reason) {
        // Replies with a normal close (1000) to finish the server's closing handshake.
        webSocket.close(1000, null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    closed = true;
                    callback.onFailure(String.valueOf(reason));
                }
            }
        });
    }
}
