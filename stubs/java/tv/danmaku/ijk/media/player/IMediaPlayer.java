// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player) in this app's build, not the
// real library: the player handed to the live player's callbacks; the app only reads its length.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    /** Length of the media, in milliseconds. */
    long getDuration();
}
