package unnamed;

/**
 * The video controller's fullscreen button and back arrow, handled by the playing screen.
 */
public interface PlayerControlListener {
    void onExitFullScreen();

    void onEnterFullScreen();
}
