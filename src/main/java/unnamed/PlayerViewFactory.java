package unnamed;

import android.app.Activity;

import com.melsanor.commonlib.audio.BottomBarPlayerView;
import com.melsanor.commonlib.audio.FloatingPlayerView;
import com.melsanor.commonlib.audio.PlayerView;

/**
 * Builds the player view for AudioLifecycleObserver's mode: 1 (BaseAudioActivity
 * AUDIO_PLAYER_VIEW_BOTTOM) the bottom bar, otherwise the floating player.
 */
public class PlayerViewFactory {
    public static PlayerView create(Activity activity, int mode) {
        return mode == 1 ? new BottomBarPlayerView(activity) : new FloatingPlayerView(activity);
    }
}
