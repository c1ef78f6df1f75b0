/*
 * Implemented by screens that act when SessionObserver reports an expired session.
 */
package unnamed;

public interface SessionListener {
    void onSessionExpired();
}
