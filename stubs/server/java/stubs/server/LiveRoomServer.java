/*
 * Replacement of the live room server for tests and the start command (not the real server): a
 * local okhttp3 MockWebServer that upgrades "/live/room" to a WebSocket and keeps the live rooms of
 * seed-live.json with their state. A member joins (the room answers with its state and stream, the
 * chat so far and its promotion; the same user joining again puts the earlier connection out),
 * chat is relayed to every member while the room is live, and the teacher's control (begin,
 * pause, continue, end), kick-outs and promotions (Room's methods) are pushed to the members. It
 * also serves the rooms' streams and recordings ("/media/<roomId>-live.wav", "-replay.wav"): silent
 * WAVs of the room's length. The packets are the app's own (com.melsanor.melsanor_live_sdk).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsanor.melsanor_live_sdk.websocket.Packet;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import unnamed.ChatMessage;
import unnamed.PromoteResult;

public final class LiveRoomServer extends Dispatcher {

    /** The app's setting for the room server's URL (read by unnamed.LiveSdkManager). */
    public static final String LIVE_URL_PROPERTY = "sophon.live_url";
    private static final int SAMPLE_RATE = 4000;

    private static LiveRoomServer instance;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<Long, Room> rooms = new HashMap<>();

    /** Started with the app server (AppServer.start()); points the app's setting at it. */
    static void start(Store store) {
        instance = new LiveRoomServer(store);
    }

    /** The running live room server. */
    public static LiveRoomServer get() {
        return instance;
    }

    private LiveRoomServer(Store store) {
        for (JsonElement element : store.list("liveRooms")) {
            JsonObject seed = element.getAsJsonObject();
            Room room = new Room(seed.get("roomId").getAsLong(), seed.get("status").getAsInt(),
                    seed.get("courseware").getAsString(), seed.get("seconds").getAsInt());
            room.history.addAll(Arrays.asList(gson.fromJson(seed.get("history"), ChatMessage[].class)));
            room.promote = gson.fromJson(seed.get("promote"), PromoteResult.class);
            rooms.put(room.id, room);
        }
        server.setDispatcher(this);
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("live room server replacement did not start", e);
        }
        System.setProperty(LIVE_URL_PROPERTY, server.url("/live/room").toString().replaceFirst("^http", "ws"));
    }

    /** The room, to play its teacher or its other members. */
    public Room room(long roomId) {
        return rooms.get(roomId);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/live/room")) {
            return new MockResponse().withWebSocketUpgrade(new Member());
        }
        for (Room room : rooms.values()) {
            if (path.equals("/media/" + room.id + "-live.wav") || path.equals("/media/" + room.id + "-replay.wav")) {
                return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(wav(room.seconds)));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Silent 8-bit mono PCM of the given length. */
    static byte[] wav(int seconds) {
        int data = SAMPLE_RATE * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(data);
        Arrays.fill(wav.array(), 44, 44 + data, (byte) 0x80);
        return wav.array();
    }

    /** A live room: its status (1 not started, 2 live, 3 paused, 4 ended), chat and members. */
    public final class Room {
        final long id;
        final String courseware;
        final int seconds;
        final List<ChatMessage> history = new ArrayList<>();
        final List<Member> members = new ArrayList<>();
        PromoteResult promote;
        int status;

        Room(long id, int status, String courseware, int seconds) {
            this.id = id;
            this.status = status;
            this.courseware = courseware;
            this.seconds = seconds;
        }

        public synchronized int status() {
            return status;
        }

        public synchronized List<ChatMessage> history() {
            return new ArrayList<>(history);
        }

        /** The teacher starts (from 1), pauses (3), continues (from 3) or ends (4) the live. */
        public synchronized void setStatus(int newStatus) {
            String type = newStatus == 3 ? Packet.PAUSE : newStatus == 4 ? Packet.END
                    : status == 3 ? Packet.CONTINUE : Packet.BEGIN;
            status = newStatus;
            broadcast(type);
        }

        /** A message from the teacher (role 1) or anyone else, to every member in the live. */
        public synchronized void say(String userName, int userRole, String content) {
            ChatMessage message = new ChatMessage();
            message.userName = userName;
            message.userRole = userRole;
            message.content = content;
            history.add(message);
            Packet packet = new Packet(Packet.MESSAGE);
            packet.message = message;
            for (Member member : members) {
                if (member.join.living) {
                    member.send(packet);
                }
            }
        }

        /** Puts the user out of the room (type 2). */
        public synchronized void kickOut(String userId) {
            for (Member member : new ArrayList<>(members)) {
                if (member.join.userId.equals(userId)) {
                    member.kickOut(2);
                }
            }
        }

        /** Turns the room's promotion on or off and pushes it. */
        public synchronized void promote(boolean enabled) {
            promote.enabled = enabled;
            for (Member member : members) {
                member.send(promotePacket());
            }
        }

        private void broadcast(String type) {
            Packet packet = new Packet(type);
            packet.room = info(true);
            for (Member member : members) {
                if (member.join.living) {
                    member.send(packet);
                }
            }
        }

        private com.melsanor.melsanor_live_sdk.listener.entity.Room info(boolean living) {
            com.melsanor.melsanor_live_sdk.listener.entity.Room info = new com.melsanor.melsanor_live_sdk.listener.entity.Room();
            info.iStatus = living ? status : 2;
            info.courseware = courseware;
            info.streamUrl = server.url("/media/" + id + (living ? "-live.wav" : "-replay.wav")).toString();
            return info;
        }

        private Packet promotePacket() {
            Packet packet = new Packet(Packet.PROMOTE);
            packet.promote = promote;
            return packet;
        }

        synchronized void join(Member member) {
            if (member.join.living && status == 4) {
                member.error(2, "直播已结束");
                return;
            }
            for (Member other : new ArrayList<>(members)) {
                if (member.join.living && other.join.living && other.join.userId.equals(member.join.userId)) {
                    other.kickOut(1);
                }
            }
            members.add(member);
            Packet info = new Packet(Packet.ROOM_INFO);
            info.room = info(member.join.living);
            member.send(info);
            Packet history = new Packet(Packet.HISTORY);
            history.messages = this.history;
            member.send(history);
            if (promote != null) {
                member.send(promotePacket());
            }
        }

        synchronized void chat(Member member, String content) {
            Packet result = new Packet(Packet.SEND_RESULT);
            result.result = new ImLiveSendMsgRes();
            result.result.data = new ImLiveSendMsgRes.DataBean();
            result.result.data.content = content;
            result.result.code = member.join.living && status == 2 ? 1 : 2;
            member.send(result);
            if (result.result.code == 1) {
                say(member.join.userName, member.join.userRole, content);
            }
        }
    }

    /** One connection to the room server. */
    final class Member extends WebSocketListener {
        private WebSocket socket;
        Packet join;
        Room room;

        void send(Packet packet) {
            socket.send(gson.toJson(packet));
        }

        void error(int code, String message) {
            Packet packet = new Packet(Packet.ERROR);
            packet.error = new Error(code, message);
            send(packet);
        }

        void kickOut(int type) {
            Packet packet = new Packet(Packet.KICK_OUT);
            packet.kickType = type;
            send(packet);
            room.members.remove(this);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Packet packet = gson.fromJson(text, Packet.class);
            if (Packet.JOIN.equals(packet.type)) {
                join = packet;
                room = rooms.get(packet.roomId);
                if (room == null) {
                    error(1, "直播间不存在");
                } else {
                    room.join(this);
                }
            } else if (Packet.CHAT.equals(packet.type) && room != null) {
                room.chat(this, packet.content);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            if (room != null) {
                synchronized (room) {
                    room.members.remove(this);
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (room != null) {
                synchronized (room) {
                    room.members.remove(this);
                }
            }
        }
    }
}
