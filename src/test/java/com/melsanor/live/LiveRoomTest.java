/*
 * Tests how the live room follows the room status. Status 1 shows the not-started text and the
 * lesson title, and 2 makes the slides visible and shows the video. Status 3 shows the paused text
 * and hides the video, and 4 shows the ended text. A lesson already over is shown ended when
 * opened, and both room routes close with a toast when given no config.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.GuideState;
import unnamed.LiveLoadingDialog;

public class LiveRoomTest extends LiveTestBase {

    @Test
    public void liveRoomFollowsTheTeacher() throws Exception {
        room(9001).setStatus(1);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        activity.findViewById(R.id.guide_live_action).performClick();   // the live guide, shown once
        // The guide view is removed from the screen after its tap.
        assertNull(activity.findViewById(R.id.guide_live_action));
        assertTrue(GuideState.isGuideShown());
        until(() -> text(activity, R.id.ppt_text).equals("课程暂未开始~"));
        // Waits until the loading dialog's static instance has been cleared.
        until(() -> LiveLoadingDialog.instance == null);
        FrameLayout ppt = activity.findViewById(R.id.ppt_container);
        assertEquals("第1讲 行测备考方法", ((TextView) ppt.getChildAt(0)).getText().toString());

        room(9001).setStatus(2);
        // Visibility 0 is View.VISIBLE.
        until(() -> ppt.getVisibility() == 0);
        assertVisible(true, activity.findViewById(R.id.video_container));
        room(9001).setStatus(3);
        until(() -> text(activity, R.id.ppt_text).equals("课程已暂停~"));
        assertVisible(false, activity.findViewById(R.id.video_container));
        // Returns to 2 so the end is reached from a live state.
        room(9001).setStatus(2);
        until(() -> ppt.getVisibility() == 0);
        room(9001).setStatus(4);
        until(() -> text(activity, R.id.ppt_text).equals("课程已结束~"));
    }

    @Test
    public void endedLiveIsShownEnded() throws Exception {
        LiveActivity activity = open("/live/lesson", config(9003, true));
        until(() -> text(activity, R.id.ppt_text).equals("课程已结束~"));
        assertVisible(false, activity.findViewById(R.id.video_container));
    }

    @Test
    public void missingConfigClosesTheRooms() {
        // Only created, not resumed; with a null config each screen is already finishing after
        // onCreate.
        assertTrue(route("/live/lesson", null).create().get().isFinishing());
        assertTrue(route("/live/fake", null).create().get().isFinishing());
        // The toast uses a custom view, so its text is read from toast_text; it is the latest
        // toast after both screens ran.
        assertEquals("直播间配置异常，请稍后重试!",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }
}
