/*
 * Checks that practice answers and the current position are written to the local ExerciseDatabase,
 * and that reopening with a stored item resumes at that place with earlier answers. It also checks
 * that deleteTable clears both the knowledge and the question rows. read blocks on a DAO query
 * subscribed on the io scheduler. open starts QuestionAndAnalysisActivity from the host and waits
 * until the activity and its fragment agree on the expected position. Database writes are polled
 * with Exercises.await, since they finish off the main thread.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.QuestionFragment;

@RunWith(RobolectricTestRunner.class)
public class LocalProgressTest {

    @Before
    public void setUp() {
        // Logs in the test user against the stub server before each test.
        Exercises.login();
    }

    private static <T> T read(Observable<T> query) {
        // blockingFirst waits for the first emission; subscribing on io keeps the query off the
        // test thread, which is the main looper's thread under Robolectric.
        return query.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static ActivityController<QuestionAndAnalysisActivity> open(Activity host, QuestionOption option,
                                                                        int position) {
        QuestionAndAnalysisActivity.start(host, option);
        ActivityController<QuestionAndAnalysisActivity> screen = Robolectric.buildActivity(
                QuestionAndAnalysisActivity.class, Exercises.nextStarted(host)).setup();
        QuestionAndAnalysisActivity practice = screen.get();
        // Waiting on both positions and the fragment type ensures the page in presenter is the one
        // for that index, not merely that the index moved.
        Exercises.await(() -> practice.currentPosition == position && practice.presenter instanceof QuestionFragment
                && ((QuestionFragment) practice.presenter).position == position);
        return screen;
    }

    @Test
    public void answersAndPlaceAreKeptResumedAndClearedWithTheTables() {
        Activity host = Exercises.host();
        ActivityController<QuestionAndAnalysisActivity> screen = open(host, PracticeTest.point(1201, false), 0);
        QuestionAndAnalysisActivity practice = screen.get();
        QuestionFragment first = (QuestionFragment) practice.presenter;
        // Taps option 0 of the first question; the await that follows shows the screen moves on to
        // question 1 without a next tap.
        first.optionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Exercises.await(() -> practice.currentPosition == 1);
        // Jumps to index 2; the await then polls the stored item for ids 101 and 1201 until it
        // records position 2.
        practice.goToQuestionPage(2);
        Exercises.await(() -> read(ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(101, 1201)).getPosition() == 2);
        // After pausing, the stored item's timeIfContinue is expected to become positive.
        screen.pause();
        Exercises.await(() -> read(ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(101)).getTimeIfContinue() > 0);

        // resumed the way the Flutter bridge resumes a stored item
        KnowledgeItem stored = read(ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(101, 1201));
        // Copies position, parent position and time from the stored row onto the continuing
        // option, so open must land on page 2.
        QuestionOption resume = PracticeTest.point(1201, true);
        resume.getCurrentItem().setPosition(stored.getPosition());
        resume.getCurrentItem().setParentPosition(stored.getParentPosition());
        resume.getCurrentItem().setTimeIfContinue(stored.getTimeIfContinue());
        QuestionAndAnalysisActivity again = open(host, resume, 2).get();
        // The first question still carries the A chosen before the pause, read back from local
        // storage.
        assertEquals("A", again.questionItems.get(0).getSelectedAnswer());

        ExerciseDatabase.deleteTable();
        // After deleteTable, the lookup yields an item with id 0 instead of the stored one, and
        // the question query for the same ids returns no rows.
        Exercises.await(() -> read(ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(101)).getId() == 0);
        assertTrue(read(ExerciseDatabase.get().questionDao().getQuestionItems(101, 1201, 0)).isEmpty());
    }
}
