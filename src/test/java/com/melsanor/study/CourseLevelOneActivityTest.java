/*
 * Opens CourseLevelOneActivity through its ARouter route with a level-one course for series 101,
 * served by the study test server. It then checks the header, lesson list and study time it shows,
 * the pages its taps start, and its periodic refresh. StudyTesting.start(false) supplies the
 * server, StudyTesting.started builds the routed activity, and StudyTesting.idle runs pending
 * work. row() lays the list out so its holders exist, count() tallies requests by path, and
 * reset() clears RxJava plugin hooks after each test.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import stubs.server.AppServer;
import unnamed.LearningTimeHelperDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseLevelOneActivityTest {

    private AppServer server;
    private CourseLevelOneActivity activity;

    @Before
    public void open() {
        server = StudyTesting.start(false);
        ARouter.getInstance().build("/study/course/one")
                .withParcelable("course_lesson", StudyTesting.course(
                        "{\"seriesId\":101,\"orderNo\":\"NO1001\",\"subjectName\":\"申论\",\"courseType\":1,\"endServiceTime\":0}"))
                .navigation();
        activity = StudyTesting.started(CourseLevelOneActivity.class);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private View row(int position, int id) {
        // A RecyclerView never measured or laid out binds no view holders, so
        // findViewHolderForAdapterPosition would return null.
        RecyclerView list = activity.findViewById(R.id.course_level_one_recycler);
        list.measure(0, 0);
        // A 1080 by 1920 layout is tall enough to bind rows 0 and 1, the rows the taps use.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsTheSeriesLessonsAndStudyTime() {
        // Series name, class code, three lessons and 100 of 240 minutes are what the server's
        // responses for this course produce.
        assertEquals("申论系统班", ((TextView) activity.findViewById(R.id.course_level_one_name)).getText().toString());
        assertEquals("春季1班", ((TextView) activity.findViewById(R.id.course_level_one_code)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.course_level_one_recycler)).getAdapter().getItemCount());
        assertEquals("100", ((TextView) activity.findViewById(R.id.learning_time_study)).getText().toString());
        assertEquals("/240分钟", ((TextView) activity.findViewById(R.id.learning_time_total)).getText().toString());

        activity.findViewById(R.id.learning_time_helper).performClick();
        StudyTesting.idle();
        // The helper tap shows its dialog only once the looper has run.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(LearningTimeHelperDialog.TAG) != null);
    }

    @Test
    public void homeworkBonusAndLiveTapsOpenTheirPages() {
        // Row 0's homework tap starts WebActivity on the application with the task url and
        // web_type 2.
        row(0, R.id.course_detail_home_work).performClick();
        StudyTesting.idle();
        Intent web = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://example.invalid/task/1001", web.getStringExtra("web_url"));
        assertEquals(2, web.getIntExtra("web_type", 0));

        row(0, R.id.course_detail_wave).performClick();
        StudyTesting.idle();
        // The bonus page is started from the activity itself, so its shadow, not the
        // application's, records the intent.
        Intent bonus = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaveWebActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals("https://example.invalid/bonus/1001.pdf", bonus.getStringExtra("url"));

        // Row 1's state tap asks the server for the lesson detail rather than starting a page
        // directly.
        row(1, R.id.course_detail_state_view).performClick();
        StudyTesting.idle();
        assertTrue(server.handledPaths().contains("sophon/lesson/getLessonDetail"));
    }

    @Test
    public void refreshesEveryFifteenSecondsWhileStarted() {
        int before = count("sophon/lesson/myLessonList");
        // Fifteen seconds of looper time plus one more yields exactly one extra myLessonList
        // request, so the refresh fires once in that window and not twice.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(before + 1, count("sophon/lesson/myLessonList"));
    }

    private int count(String path) {
        // Counts exact matches only, so repeated requests to one path add up.
        int n = 0;
        for (String handled : server.handledPaths()) {
            if (handled.equals(path)) n++;
        }
        return n;
    }
}
