package com.melsanor.melsanor_live_sdk.websocket.packet.im;

/**
 * The room server's answer to a chat message the member sent: code 1 sent, 2 refused because the
 * room is not live.
 */
public class ImLiveSendMsgRes {
    public int code;
    public DataBean data;

    public static class DataBean {
        public String content;
    }
}
