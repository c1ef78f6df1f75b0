/*
 * A test activity built on the app's base screen that turns each audio callback into a short text
 * entry, appended in the order the calls arrive, so a test can assert on the sequence; the player
 * view type it reports is taken from a static field.
 */
package com.melsanor.commonlib.audio;

import com.melsanor.commonlib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** A screen on the app's base, recording what the audio stack reports back to it. */
public class AudioTestActivity extends BaseActivity {
    /**
     * Static so a test can set the value before the activity exists; every instance in the process
     * reads the same value.
     */
    static int mode;
    /**
     * Entries read like "item 7 2" or "speed 1.5"; an error records only its code, not its
     * message.
     */
    final List<String> events = new ArrayList<>();

    @Override public int playerViewType() { return mode; }
    @Override public void onAudioPlayingChanged(AudioItem item, boolean playing) { events.add("playing " + item.getLessonId() + " " + playing); }
    @Override public void onAudioItemChanged(AudioItem item, int index) { events.add("item " + item.getLessonId() + " " + index); }
    @Override public void onAudioSpeedChanged(float speed) { events.add("speed " + speed); }
    @Override public void onAudioEnd() { events.add("end"); }
    @Override public void onAudioError(int code, String message) { events.add("error " + code); }
    @Override public void onNavToCourse() { events.add("nav"); }
    @Override public void onNotifyAudioState(int state) { events.add("state " + state); }
}
