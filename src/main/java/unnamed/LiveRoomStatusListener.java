/*
 * Adapts the live SDK's room-info callback so that subclasses receive only the room's integer
 * status, taken from getiStatus.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;

public abstract class LiveRoomStatusListener implements OnReceiveRoomInfoListener {
    @Override
    public void onReceivedRoomInfo(Room room) {
        onStatusChanged(room.getiStatus());
    }

    public abstract void onStatusChanged(int i);
}
