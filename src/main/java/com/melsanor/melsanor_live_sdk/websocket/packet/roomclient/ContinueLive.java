package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * The room server's "continueLive" notice (the teacher's control of the room); it carries nothing the app reads.
 */
public class ContinueLive {
}
