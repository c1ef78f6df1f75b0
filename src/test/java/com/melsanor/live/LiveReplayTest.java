/*
 * Tests replay of room 9003, which LiveRoomTest shows as ended. The bottom sheet's seek bar and
 * time report 20 seconds after playing through. The replay button starts and pauses the shared
 * player, a seek to 15000 updates the time, the speed list offers five choices, and the settings
 * switch turns background play on.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import unnamed.LiveSdkManager;

public class LiveReplayTest extends LiveTestBase {

    @Test
    public void replayPlaysSeeksChangesSpeedAndPlaysInBackground() throws Exception {
        LiveActivity activity = open("/live/lesson", config(9003, false));
        LiveBottomSheet bar = activity.findViewById(R.id.live_bottom_sheet);
        // A maximum of 20000 shows as 00:20, so progress is in milliseconds.
        until(() -> bar.seekBar.getMax() == 20000);
        until(() -> bar.replayButton.replayState == LiveReplayButton.PAUSE);   // played to the end
        assertEquals("00:20 / 00:20", bar.replayTime.getText().toString());

        // After reaching the end, the first click restarts play and the second pauses it.
        bar.replayButton.performClick();   // plays again from the start
        assertTrue(LiveSdkManager.getInstance().getPlayer().isPlaying());
        bar.replayButton.performClick();
        assertFalse(LiveSdkManager.getInstance().getPlayer().isPlaying());
        // The seek goes through the sheet's own listener in the order start, set, stop, as a drag
        // would.
        bar.onStartTrackingTouch(bar.seekBar);
        bar.seekBar.setProgress(15000);
        bar.onStopTrackingTouch(bar.seekBar);
        assertEquals("00:15 / 00:20", bar.replayTime.getText().toString());
        // Playing from 00:15 reaches the end again and the button returns to PAUSE.
        until(() -> bar.replayButton.replayState == LiveReplayButton.PAUSE);

        bar.speedView.performClick();
        RecyclerView speeds = activity.findViewById(R.id.live_setting_recycler);
        until(() -> speeds.getChildCount() == 5);
        // Position 3 of the 5 entries is 1.5X.
        speeds.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("1.5X", bar.speedView.getText().toString());

        activity.findViewById(R.id.iv_live_setting).performClick();
        ((Switch) activity.findViewById(R.id.live_setting_switch)).setChecked(true);
        assertTrue(LiveSdkManager.getInstance().isBackgroundPlay());
    }
}
