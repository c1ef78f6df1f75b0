/*
 * Opens the trial video screen through its ARouter route and plays a four-second silent WAV from
 * StudyTesting.media on real ExoPlayer threads. With video_lock 1 and video_duration 1, playback
 * must pause with a dialog. Cancel rewinds to 0, and a later progress update brings the dialog
 * back, whose positive button ends in an unlock request toast. With lock 0, the video reaches
 * STATE_ENDED with no dialog. The activity field is kept so reset can release the player.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class TrailVideoActivityTest {

    /**
     * Set by open and read in reset, so every test must call open before it ends or reset fails on
     * null.
     */
    private TrailVideoActivity activity;

    /**
     * Releasing the player stops ExoPlayer's work before the next test starts; the Rx scheduler
     * override is undone after.
     */
    @After
    public void reset() {
        ((PlayerView) activity.findViewById(R.id.exo_player_view)).getPlayer().release();
        RxJavaPlugins.reset();
    }

    /** As the Flutter side opens a trial class video. */
    private Player open(int lock) throws Exception {
        StudyTesting.start(false);
        ARouter.getInstance().build("/course/trail-video")
                .withString("video_title", "试听课")
                .withString("video_url", StudyTesting.media(4))
                .withInt("video_lock", lock)
                .withInt("video_duration", 1)
                .navigation();
        // Builds the activity from the intent ARouter issued, so the extras set above are what the
        // screen reads.
        activity = StudyTesting.started(TrailVideoActivity.class);
        return ((PlayerView) activity.findViewById(R.id.exo_player_view)).getPlayer();
    }

    @Test
    public void lockedVideoStopsAtThePreviewLengthAndCancelRewinds() throws Exception {
        Player player = open(1);
        // playUntil idles the main looper in 100 ms steps and sleeps 20 ms of real time between
        // them, for at most 100 rounds, so the dialog must appear within that budget or the
        // assertion fails.
        StudyTesting.playUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(player.getPlayWhenReady());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StudyTesting.idle();
        assertEquals(0, player.getCurrentPosition());
        assertFalse(dialog.isShowing());

        // Called directly with 1000 of 4000 ms to bring the lock dialog back without another
        // playback.
        activity.onProgressUpdate(1000, 4000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StudyTesting.idle();
        assertEquals("已收到解锁申请，老师会在24小时内与您联系", StudyTesting.toast());
    }

    @Test
    public void unlockedVideoPlaysToTheEnd() throws Exception {
        Player player = open(0);
        StudyTesting.playUntil(() -> player.getPlaybackState() == Player.STATE_ENDED);
        // No dialog at any point in this test, because a lock of 0 never triggers one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
