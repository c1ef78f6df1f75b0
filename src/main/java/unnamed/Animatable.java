package unnamed;

/**
 * One of the live room's auto-hiding bars: start() slides it in, holds it about five seconds and
 * slides it out again; stop() skips to the slide out; pause() holds it where it is and resume()
 * holds it shown for the full time again. isRunning() tells whether it is shown.
 */
public interface Animatable {
    void start();

    void stop();

    void pause();

    void resume();

    boolean isRunning();

    /** start() with another hold time, in milliseconds. */
    default void startWithDuration(long holdMillis) {
        start();
    }

    default void seekTo(long playTime) {
    }

    default void setAnimSetCoordinatorCallback(Listener listener) {
    }

    /** Told by a bar while the user touches it (pause) and when the touch ends (resume). */
    interface Listener {
        void onPause();

        void onResume();
    }
}
