package com.melsanor.commonlib.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseAudioActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import unnamed.AudioPlayerInterface;

/**
 * The audio jobs through a screen whose base binds AudioService as the app does. Audio is an 8 kHz
 * PCM WAV served over HTTP, as long as the number in its name says; ExoPlayer really loads and plays
 * it. Robolectric's AudioTrack takes samples at once, so an item may reach its end on any turn of the
 * player's thread: runUntil lets that thread work one 10 ms turn at a time and checks after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final MockWebServer server = new MockWebServer();
    private AudioService service;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                return path.endsWith(".wav") ? new MockResponse().setBody(new Buffer().write(wav(Integer.parseInt(path.replaceAll("\\D", "")))))
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        service = Robolectric.buildService(AudioService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        if (service.player != null) service.player.release();
        server.shutdown();
    }

    @Test
    public void floatingPlayerPlaysListTogglesAndGoesToCourse() {
        AudioTestActivity screen = start(BaseAudioActivity.AUDIO_PLAYER_VIEW_FLOATING);
        screen.setAudioItems(Arrays.asList(item("/a1.wav", 1), item("/b1.wav", 2)), true);
        runUntil(screen, "end");
        assertTrue(screen.events.toString(), screen.events.containsAll(Arrays.asList("playing 1 true", "item 2 1", "playing 2 false")));
        FloatingPlayerView view = find(screen, FloatingPlayerView.class);

        view.findViewById(R.id.audio_floating_play_button).performClick();   // ended: replays the current item
        assertTrue(service.player.getPlayWhenReady());
        assertEquals(0, service.player.getCurrentPosition());
        view.findViewById(R.id.audio_floating_play_button).performClick();
        assertFalse(service.player.getPlayWhenReady());

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.events.contains("nav"));
    }

    @Test
    public void bottomBarShowsTimeSeeksChangesSpeedAndCloses() {
        AudioTestActivity screen = start(BaseAudioActivity.AUDIO_PLAYER_VIEW_BOTTOM);
        screen.setAudioItems(Collections.singletonList(item("/a10.wav", 1)), true);
        runUntil(screen, "playing 1 true");   // and not yet ended: at most one turn of the player per check
        BottomBarPlayerView bar = find(screen, BottomBarPlayerView.class);
        assertEquals("00:10", ((TextView) bar.findViewById(R.id.play_total_duration)).getText().toString());

        bar.findViewById(R.id.play_button_layout).performClick();
        assertFalse(service.player.getPlayWhenReady());
        SeekBar seekBar = bar.findViewById(R.id.play_seek_bar);
        seekBar.setProgress(4000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(4000, service.player.getCurrentPosition());

        bar.findViewById(R.id.play_speed_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        RecyclerView speeds = dialog.findViewById(R.id.speed_select_recycler);
        speeds.getChildAt(4).performClick();
        assertEquals("1.5X", ((TextView) bar.findViewById(R.id.play_speed_button)).getText().toString());
        assertEquals(1.5F, service.player.getPlaybackParameters().speed, 0F);
        assertTrue(screen.events.contains("speed 1.5"));

        screen.scrollAudioView(true);   // the page scrolls on: the bar slides away, the service keeps that
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(service.scrolledOut);

        bar.findViewById(R.id.play_button_close_layout).performClick();
        assertNull(service.player);
        assertNull(find(screen, BottomBarPlayerView.class));
        assertTrue(screen.events.contains("state 4"));
    }

    @Test
    public void playAfterASeekWhilePausedIsReported() throws Exception {
        AudioTestActivity screen = start(BaseAudioActivity.AUDIO_PLAYER_VIEW_BOTTOM);
        screen.setAudioItems(Collections.singletonList(item("/a10.wav", 1)), true);
        runUntil(screen, "playing 1 true");
        AudioPlayerInterface player = AudioPlayerInterface.AudioPlayerStub.asInterface(service.onBind(null));
        player.pause();
        runUntil(screen, "playing 1 false");
        player.seekTo(4000);
        ShadowLooper.idleMainLooper();
        screen.events.clear();

        player.play();   // a second click on the bar would be throttled, so the service is asked directly
        runUntil(screen, "playing 1 true");
        assertTrue(service.playing);
    }

    @Test
    public void unreachableAudioReportsAnError() {
        AudioTestActivity screen = start(BaseAudioActivity.AUDIO_PLAYER_VIEW_BOTTOM);
        screen.setAudioItems(Collections.singletonList(item("/gone.mp3", 1)), true);
        runUntil(screen, "error 101");
        assertFalse(service.player.isPlaying());
    }

    private AudioTestActivity start(int mode) {
        AudioTestActivity.mode = mode;
        AudioTestActivity screen = Robolectric.buildActivity(AudioTestActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private AudioItem item(String path, long lessonId) {
        AudioItem item = new AudioItem();
        item.setLessonId(lessonId);
        item.setUrl(server.url(path).toString());
        return item;
    }

    /**
     * Moves the clock 10 ms (the player's working interval) at a time, waits for the player's thread
     * to finish that turn, then lets the main looper deliver its reports, until the event has come
     * (at most 30 s of clock). The loader reads in real time, hence the short sleep.
     */
    private void runUntil(AudioTestActivity screen, String event) {
        for (int i = 0; i < 3000 && !screen.events.contains(event); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            shadowOf(service.player.getPlaybackLooper()).idle();
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(1); } catch (InterruptedException ignored) { }
        }
        assertTrue(screen.events.toString(), screen.events.contains(event));
    }

    private static <T extends View> T find(AudioTestActivity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    /** A silent mono 8-bit 8 kHz WAV of the given length in seconds. */
    private static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        return b.array();
    }
}
