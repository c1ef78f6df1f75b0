package unnamed;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;

/**
 * Told the teacher's control of the live (begin, continue, pause, end), and that the room joined
 * has nothing to play yet (onLiveUnready).
 */
public class LiveStateListener {
    public void onBeginLive(BeginLive beginLive) {
    }

    public void onContinueLive(ContinueLive continueLive) {
    }

    public void onPauseLive(PauseLive pauseLive) {
    }

    public void onEndLive(EndLive endLive) {
    }

    public void onLiveUnready() {
    }
}
