/*
 * Plays a one-second served WAV in the course video screen, opened through its ARouter route, and
 * checks what follows from the paid flag set by StudyTesting.start. An unpaid user sees the
 * contact card when playback ends, while a paid user gets none. The third test clicks the
 * fullscreen toggle, delivers the landscape configuration by hand and goes back. It then simulates
 * losing and regaining the network through NetStateReceiver, expecting a toast and then resumed
 * playback. reset releases the player held through the activity field before undoing the Rx
 * override.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melsanor.commonlib.utils.net.NetStateReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Assigned in open and used by reset and contactCard, so each test must call open first.
     */
    private VideoActivity activity;

    @After
    public void reset() {
        ((PlayerView) activity.findViewById(R.id.exo_player_view)).getPlayer().release();
        RxJavaPlugins.reset();
    }

    private Player open(boolean paid) throws Exception {
        // Must come first, since it logs in the test user, sets the paid flag the screen reads,
        // and swaps the io scheduler for trampoline.
        StudyTesting.start(paid);
        ARouter.getInstance().build("/course/video")
                .withString("video_title", "申论导学")
                .withString("video_url", StudyTesting.media(1))
                .withString("video_qrcode_url", "https://example.invalid/qr-wang.png")
                .navigation();
        activity = StudyTesting.started(VideoActivity.class);
        return ((PlayerView) activity.findViewById(R.id.exo_player_view)).getPlayer();
    }

    private View contactCard() {
        // findViewById returns null when the card was never added, which the paid test asserts;
        // for the unpaid test, isShown tells a visible card from a hidden one.
        return activity.getWindow().getDecorView().findViewById(R.id.btn_contact_teacher);
    }

    @Test
    public void unpaidUserGetsTheContactCardWhenTheVideoEnds() throws Exception {
        Player player = open(false);
        assertEquals("申论导学", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        StudyTesting.playUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        // The loading overlay must be GONE once playback has ended.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading_view).getVisibility());
        assertTrue(contactCard().isShown());
    }

    @Test
    public void paidUserGetsNoContactCard() throws Exception {
        Player player = open(true);
        StudyTesting.playUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        assertNull(contactCard());
    }

    @Test
    public void fullscreenToggleAndNetworkLossAndReturn() throws Exception {
        Player player = open(false);
        activity.findViewById(R.id.exo_video_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // In fullscreen the header is removed from layout, not just hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.head).getVisibility());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(landscape); // the rotation the request leads to
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exo_controller_top).getVisibility());
        // Back while in fullscreen is expected to leave fullscreen, restoring portrait and the
        // header, rather than closing the screen.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.head).getVisibility());

        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // The current network info is kept so the reconnect half of the test can restore it.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        // The receiver is called directly with a connectivity intent instead of a system
        // broadcast, so no delivery step is needed.
        new NetStateReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("网络异常，请检查您的网络设置", StudyTesting.toast());

        // Pausing first means that getPlayWhenReady being true afterwards proves the reconnect
        // restarted playback, not that playback never stopped.
        player.pause();
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        new NetStateReceiver().onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(player.getPlayWhenReady());
    }
}
