package unnamed;

/**
 * What an audio host (BaseAudioActivity, CustomFlutterActivity) hears from AudioLifecycleObserver
 * besides the AudioListener events: a tap on the floating player ("go to course") and play states
 * for Flutter (4 = closed).
 */
public interface AudioStateCallback {
    void onNavToCourse();

    void onNotifyAudioState(int state);
}
