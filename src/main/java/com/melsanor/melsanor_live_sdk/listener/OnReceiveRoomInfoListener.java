package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.listener.entity.Room;

/**
 * Told the room's state when the member joins (and whenever the room server sends it again).
 */
public interface OnReceiveRoomInfoListener {
    void onReceivedRoomInfo(Room room);
}
