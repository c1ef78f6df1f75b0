package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

/**
 * Told the live room's errors.
 */
public class LiveErrorListener {
    public void onLiveError(Error error) {
    }
}
