package com.melsanor.melsanor_live_sdk.listener.entity;

/**
 * A live room as the room server describes it. iStatus: 1 not started, 2 live (or a replay
 * playing), 3 paused, 4 ended. streamUrl is the live stream, or the recording in a replay.
 */
public class Room {
    public int iStatus;
    public String streamUrl;
    public String courseware;

    public int getiStatus() {
        return iStatus;
    }
}
