/*
 * Opens CourseLevelTwoActivity the way the Flutter bridge does and checks round selection, the
 * class group QR code and the audio lesson rows. open() starts the study test server, stores the
 * course under the audio lesson config key, then routes with an optional round id and returns the
 * started activity. list() lays out a RecyclerView so its rows exist for clicks. The audio test
 * taps a lesson with and without a network, then calls the player callbacks directly and reads
 * each lesson's audio status. reset() clears RxJava plugin hooks after each test.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseRoundResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class CourseLevelTwoActivityTest {

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** As the Flutter bridge opens a level-two course: remembered for the audio player, then routed. */
    private CourseLevelTwoActivity open(long roundId) {
        StudyTesting.start(false);
        AllLesson course = StudyTesting.course(
                "{\"seriesId\":0,\"orderNo\":\"NO2001\",\"subjectName\":\"面试\",\"courseType\":2,\"endServiceTime\":0}");
        BaseApplication.getInstance().putConfigValue("global_key_audio_course_lesson", course);
        Postcard route = ARouter.getInstance().build("/study/course/two").withParcelable("course_lesson", course);
        // A round id of 0 means no course_round_id extra is sent, which the first test relies on
        // to get the first round.
        if (roundId != 0) {
            route.withLong("course_round_id", roundId);
        }
        route.navigation();
        return StudyTesting.started(CourseLevelTwoActivity.class);
    }

    private static RecyclerView list(CourseLevelTwoActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // Without measure and layout no view holders are bound, and
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void firstRoundIsSelectedWithoutARoundId() {
        CourseLevelTwoActivity activity = open(0);
        assertEquals("面试协议班", ((TextView) activity.findViewById(R.id.course_level_two_name)).getText().toString());
        // With no round id, round 201 is chosen: one lesson, 45 minutes studied and no class group
        // row.
        assertEquals(201, activity.selectedRound.getRoundId());
        assertEquals(1, list(activity, R.id.course_level_two_recycler).getAdapter().getItemCount());
        assertEquals("45", ((TextView) activity.findViewById(R.id.learning_time_study)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.course_level_two_room_layout).getVisibility());

        // Tapping the second round switches the selection to 202, whose lesson list has two
        // entries.
        list(activity, R.id.course_round_recycler).findViewHolderForAdapterPosition(1).itemView.performClick();
        StudyTesting.idle();
        assertEquals(202, activity.selectedRound.getRoundId());
        assertEquals(2, activity.lessonAdapter.getItemCount());
    }

    @Test
    public void roundIdSelectsItsRoundWithClassGroupQrCode() {
        // Round 202 carries a 120-minute total and a class group named after the round; tapping it
        // shows the QRCodeFragment.
        CourseLevelTwoActivity activity = open(202);
        assertEquals(202, activity.selectedRound.getRoundId());
        assertEquals("/120分钟", ((TextView) activity.findViewById(R.id.learning_time_total)).getText().toString());
        View room = activity.findViewById(R.id.course_level_two_room_layout);
        assertEquals("《面试第二轮》班级群", ((TextView) room.findViewById(R.id.course_level_two_room_name)).getText().toString());

        room.performClick();
        StudyTesting.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("QRCodeFragment"));
    }

    @Test
    public void audioLessonTapRemembersTheCourseAndRowsFollowThePlayer() throws Exception {
        CourseLevelTwoActivity activity = open(202);
        View second = list(activity, R.id.course_level_two_recycler).findViewHolderForAdapterPosition(1).itemView;

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline tap.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Offline, the tap stores no round for the audio player.
        second.performClick();
        assertNull(BaseApplication.getInstance().getConfigValue("global_key_audio_course_round", CourseRoundResp.Round.class));

        shadowOf(network).setActiveNetworkInfo(online);
        // Back online, the same tap stores round 202 and the selected course with order NO2001.
        second.performClick();
        assertEquals(202, BaseApplication.getInstance().getConfigValue("global_key_audio_course_round", CourseRoundResp.Round.class).getRoundId());
        assertEquals("NO2001", BaseApplication.getInstance().getConfigValue("global_key_audio_course_lesson_selected", AllLesson.class).getOrderNo());

        // Position 1 becomes the playing row with status 101, and every other row returns to 100.
        activity.onAudioItemChanged(new AudioItem(), 1);
        assertEquals(101, activity.lessonAdapter.getLessons().get(1).getAudioStatus());
        assertEquals(100, activity.lessonAdapter.getLessons().get(0).getAudioStatus());
        StudyTesting.idle();
        ImageView state = list(activity, R.id.course_level_two_recycler).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.audio_lesson_state);
        // The bound row shows the audio-on icon only after the looper has run the adapter update.
        assertEquals(R.drawable.ic_state_audio_on, shadowOf(state.getDrawable()).getCreatedFromResId());

        // Closing the player sets the playing row back to status 100.
        activity.onAudioClose();
        assertEquals(100, activity.lessonAdapter.getLessons().get(1).getAudioStatus());
    }
}
