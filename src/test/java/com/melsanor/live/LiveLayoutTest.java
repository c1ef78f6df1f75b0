/*
 * Tests layout changes in the live room. Tapping the main area moves the top bar's translationY
 * between its measured height and 0 and back. The swap button makes the video wider than the
 * slides, and a second tap restores the slide width. The scale button hides the top bar and video,
 * and back restores them without closing the screen.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;

import unnamed.GuideState;

public class LiveLayoutTest extends LiveTestBase {

    @Test
    public void swapsEnlargesRestoresAndHidesBars() throws Exception {
        GuideState.setGuideShown(true);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        View top = activity.findViewById(R.id.live_top_sheet);
        until(() -> top.getTranslationY() == top.getMeasuredHeight());   // shown once the screen is laid out
        // First tap: translationY goes to 0. Second tap: it returns to the measured height.
        activity.findViewById(R.id.live_main_layout).performClick();
        until(() -> top.getTranslationY() == 0);
        activity.findViewById(R.id.live_main_layout).performClick();
        until(() -> top.getTranslationY() == top.getMeasuredHeight());

        View ppt = activity.findViewById(R.id.live_ppt_view);
        View video = activity.findViewById(R.id.live_video_view);
        // The width before swapping, so the second swap can be checked to restore it exactly.
        int pptWidth = ppt.getLayoutParams().width;
        activity.findViewById(R.id.view_change).performClick();
        until(() -> video.getLayoutParams().width > ppt.getLayoutParams().width);
        activity.findViewById(R.id.view_change).performClick();
        until(() -> ppt.getLayoutParams().width == pptWidth);

        activity.findViewById(R.id.iv_ppt_scale).performClick();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        // Back first leaves the enlarged view instead of closing the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.VISIBLE, top.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
