package com.melsanor.melsanor_live_sdk.websocket;

import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

import java.util.List;

import unnamed.ChatMessage;
import unnamed.PromoteResult;

/**
 * Every message on the live room's WebSocket, both ways, as JSON {"type": ..., the fields of that
 * type}. This class is the one place that names the protocol's types and fields.
 */
public class Packet {
    /** member to room: roomId, userId, userName, userRole, userAvatar, partnerId, ts, sign, living */
    public static final String JOIN = "join";
    /** member to room: content */
    public static final String CHAT = "chat";
    /** room to member: room (after joining; in a replay, iStatus 2 and the recording) */
    public static final String ROOM_INFO = "roomInfo";
    /** room to member: messages (the chat so far, after joining) */
    public static final String HISTORY = "history";
    /** room to members: message */
    public static final String MESSAGE = "message";
    /** room to the sender of a chat message: result */
    public static final String SEND_RESULT = "sendMsgRes";
    /** room to members, the teacher's control: room (begin and continue carry the stream) */
    public static final String BEGIN = "beginLive";
    public static final String CONTINUE = "continueLive";
    public static final String PAUSE = "pauseLive";
    public static final String END = "endLive";
    /** room to member: error */
    public static final String ERROR = "error";
    /** room to member: kickType (1 the same user joined elsewhere, 2 removed from the room) */
    public static final String KICK_OUT = "kickOut";
    /** room to members: promote */
    public static final String PROMOTE = "promote";

    public String type;

    public long roomId;
    public String userId;
    public String userName;
    public int userRole;
    public String userAvatar;
    public int partnerId;
    public int ts;
    public String sign;
    public boolean living;

    public String content;
    public Room room;
    public List<ChatMessage> messages;
    public ChatMessage message;
    public ImLiveSendMsgRes result;
    public Error error;
    public int kickType;
    public PromoteResult promote;

    public Packet(String type) {
        this.type = type;
    }
}
