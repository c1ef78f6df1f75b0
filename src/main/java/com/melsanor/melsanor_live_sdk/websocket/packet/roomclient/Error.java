package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * An error of the room: iCode 1 no such room, 2 the live has ended, -1 the room server is
 * unreachable or the connection broke.
 */
public class Error {
    public int iCode;
    public String msg;

    public Error(int iCode, String msg) {
        this.iCode = iCode;
        this.msg = msg;
    }

    public int getiCode() {
        return iCode;
    }
}
