package unnamed;

/**
 * A repeating timer that its owner starts and stops with the screen's lifecycle (LifecycleTimer).
 */
public interface RefreshTimer {
    void start();

    void startImmediately();

    void stop();

    void release();
}
