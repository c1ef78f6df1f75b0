/*
 * Three playback rates, declared as factors of normal speed: 0.5, 1.0 and 1.5.
 */
package unnamed;

/**
 * 播放速度
 */
public enum PlaybackSpeed {
    LOW(0.5F), NORMAL(1.0F), HIGH(1.5F);

    private PlaybackSpeed(float playbackSpeed) {

    }
}
