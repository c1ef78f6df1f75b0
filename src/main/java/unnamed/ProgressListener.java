package unnamed;

/**
 * Told the room player's position and duration, in milliseconds, while it plays.
 */
public class ProgressListener {
    public void onProgress(long progress, long duration) {
    }
}
