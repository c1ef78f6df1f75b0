/*
 * Tests the course evaluation panel of the live room. The panel opens from the bottom sheet's more
 * icon and then the evaluation entry. The first test submits a rating, one tag and a text, then
 * reopens the panel and sees them read back as rated. The second test shows that after rating, a
 * teacher's remind message still fetches the evaluation but leaves the panel closed, while the
 * user can still open it. GuideState is marked shown first in both tests.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.live.LiveConfigData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.GuideState;

public class LiveEvaluationTest extends LiveTestBase {

    /**
     * Two taps: the more icon opens the menu, then the evaluation entry opens the panel.
     */
    private static void openEvaluation(LiveActivity activity) {
        ((LiveBottomSheet) activity.findViewById(R.id.live_bottom_sheet)).moreIcon.performClick();
        activity.findViewById(R.id.tv_course_evaluation).performClick();
    }

    @Test
    public void ratesWithTagsAndTextThenReadsIt() throws Exception {
        GuideState.setGuideShown(true);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        openEvaluation(activity);
        // The panel counts as open only when the slide bar is in evaluation mode and the
        // description is on screen.
        until(() -> ((LiveSlideBar) activity.findViewById(R.id.live_setting_slide)).evaluationMode && activity.findViewById(R.id.tv_evaluation_desc).isShown());

        ((RatingBar) activity.findViewById(R.id.live_rating_bar)).setRating(5);
        RecyclerView tags = activity.findViewById(R.id.rv_live_evaluation_labels);
        // Two tags are offered; the second is chosen.
        until(() -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_evaluation)).setText("讲得很清楚");
        activity.findViewById(R.id.btn_live_evaluation_commit).performClick();
        until(() -> "课程评价提交成功啦~".equals(ShadowToast.getTextOfLatestToast()));

        openEvaluation(activity);
        until(() -> text(activity, R.id.tv_evaluation_title).equals("已评价"));
        // A rating of 5 reads back as "很好".
        assertEquals("很好", text(activity, R.id.tv_rating_desc));
        assertEquals("讲得很清楚", text(activity, R.id.et_evaluation));
        // Once rated, only the chosen tag is listed: 2 were offered, 1 remains.
        until(() -> tags.getChildCount() == 1);
        assertEquals("互动好", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void afterRatingTheRemindStaysClosedAndTheUserCanStillReadIt() throws Exception {
        GuideState.setGuideShown(true);
        LiveConfigData config = config(9001, true);
        config.setCourseId(502);   // its own lesson: the server keeps ratings for the whole run
        LiveActivity activity = open("/live/lesson", config);
        LiveSlideBar bar = activity.findViewById(R.id.live_setting_slide);
        openEvaluation(activity);
        until(() -> bar.evaluationMode && activity.findViewById(R.id.tv_evaluation_desc).isShown());
        ((RatingBar) activity.findViewById(R.id.live_rating_bar)).setRating(5);
        activity.findViewById(R.id.btn_live_evaluation_commit).performClick();
        until(() -> "课程评价提交成功啦~".equals(ShadowToast.getTextOfLatestToast()) && !bar.evaluationMode);

        // Number of evaluation fetches so far, so the remind can be shown to add exactly one.
        int asked = Collections.frequency(server.handledPaths(), "sophon/lesson/getEvaluation");
        room(9001).say("王老师", 1, "&remindEvaluation");
        until(() -> Collections.frequency(server.handledPaths(), "sophon/lesson/getEvaluation") == asked + 1);
        // Lets pending work run, so a late opening of the panel would be caught by the next
        // assertion.
        settle();
        assertFalse(bar.evaluationMode);   // already rated: the remind does not open it

        openEvaluation(activity);
        until(() -> bar.evaluationMode && text(activity, R.id.tv_evaluation_title).equals("已评价"));
    }
}
