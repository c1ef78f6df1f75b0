package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Told the room player's state: prepared (its duration known), completed, buffering.
 */
public class PlayerListener {
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }

    public void onCompletion(IMediaPlayer iMediaPlayer) {
    }

    public void onVideoBufferingStart() {
    }

    public void onVideoBufferingEnd() {
    }
}
