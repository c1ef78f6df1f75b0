/*
 * Runs mock exam papers end to end through SimulateExamActivity, the paper list, the report and
 * the review screen, against the server replacement and the local ExerciseDatabase. page waits
 * until the pager's position, the page's class and its resumed state agree. choose taps options
 * with a real pause between them, so each answer is stored before the next. The tests cover a
 * submission with one unanswered sub-question, its graded report and review, and saving on leave
 * then resuming from the list. They also cover recreating the screen, a paper whose time is used
 * up, and reviewing such a paper.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melsanor.practice.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.melsanor.tab.exercise.data.ExaminationSubmitResult;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.examination.ExaminationReportActivity;
import com.melsanor.tab.exercise.examination.PracticeExaminationActivity;
import com.melsanor.tab.exercise.examination.SimulateExamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import unnamed.MaterialQuestionFragment;
import unnamed.QuestionFragment;
import unnamed.SubjectiveQuestionFragment;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Read by page, so each test reassigns it whenever it builds a new exam screen, including
     * after recreate or for the review.
     */
    private SimulateExamActivity exam;

    @Before
    public void setUp() {
        // Logs in the test user before each test.
        Exercises.login();
    }

    /** The page on screen once the pager has settled on the given position. */
    private <T> T page(int position, Class<T> type) {
        // isInstance and isResumed together ensure the fragment for that position has replaced the
        // previous page, not only that the index changed.
        Exercises.await(() -> exam.currentPosition == position && type.isInstance(exam.questionPage)
                && exam.questionPage.isResumed());
        return type.cast(exam.questionPage);
    }

    /** Taps the options a user's time apart, so each answer is stored (on an io thread) before the next. */
    private static void choose(QuestionFragment page, int... options) {
        for (int option : options) {
            // A page just shown may not have laid out its option list yet, so each row must be
            // bound before it is tapped.
            Exercises.await(() -> page.optionList.findViewHolderForAdapterPosition(option) != null);
            page.optionList.findViewHolderForAdapterPosition(option).itemView.performClick();
            try {
                // Real time rather than looper time lets the io thread finish storing the answer
                // before the next tap.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void answersEveryKindSubmitsWithOneUnansweredAndReportsTheGrade() {
        Activity host = Exercises.host();
        // The recreate test uses the same paper values, so both tests start from identical paper
        // state.
        PaperItem paper = new PaperItem(1, 6, 100, "模拟卷一", 3600, 12, 0, 0);
        SimulateExamActivity.start(host, new PaperOption(1, 101, "模拟卷一", false, paper, null));
        exam = Exercises.started(host, SimulateExamActivity.class);

        choose(page(0, QuestionFragment.class), 0);                  // single: A, then on by itself
        QuestionFragment multiple = page(1, QuestionFragment.class);
        choose(multiple, 2, 0);                                      // multiple: C then A is "A,C"
        assertEquals("A,C", multiple.question.getSelectedAnswer());
        // A multiple-choice page needs the next button to move on, unlike the single choice before
        // it.
        multiple.nextButton.performClick();
        choose(page(2, QuestionFragment.class), 0);                  // judge: 正确
        MaterialQuestionFragment material = page(3, MaterialQuestionFragment.class);
        // A material page holds its sub-question in childFragment, which is only checked once it
        // has become a QuestionFragment.
        Exercises.await(() -> material.childFragment instanceof QuestionFragment);
        choose((QuestionFragment) material.childFragment, 1);        // first sub-question: B; the second stays open
        // Jumps past the material page with its second sub-question unanswered, which leaves the
        // single gap the confirm dialog counts.
        exam.goToQuestionPage(4);
        page(4, SubjectiveQuestionFragment.class).answerInput.setText("公平公正");

        // The answer sheet must be open before its submit text can be tapped, because tap looks
        // only through visible views.
        exam.findViewById(R.id.iv_answer_sheet).performClick();
        assertTrue(exam.answerCard.isShow());
        Exercises.tap(exam, "交卷");
        // The confirm text names exactly one unanswered question, the open material sub-question.
        assertNotNull(Exercises.find(exam.getWindow().getDecorView(), "您还有1道题未做答，\n确定要交卷吗？"));
        Exercises.tap(exam, "确定");
        // Submitting finishes the exam screen; the report intent is read only after that.
        Exercises.await(exam::isFinishing);

        Intent reportIntent = Exercises.nextStarted(exam);
        ExaminationSubmitResult result = reportIntent.getParcelableExtra("examination_result");
        // The grade is checked in the parcelled result and again as report text, so the report
        // must show what the submission returned.
        assertEquals(70, result.getTotalGrade());
        ExaminationReportActivity report = Robolectric.buildActivity(ExaminationReportActivity.class, reportIntent)
                .setup().get();
        assertEquals("70", ((TextView) report.findViewById(R.id.report_grade_text)).getText().toString());
        assertNotNull("4 of 6 right", Exercises.find(report.getWindow().getDecorView(), "4/6"));

        // The wrong-only review starts with analysis shown but not for all questions.
        report.findViewById(R.id.report_parse_wrong).performClick();
        Intent reviewIntent = Exercises.nextStarted(report);
        PaperOption review = reviewIntent.getParcelableExtra("questionOption");
        assertTrue(review.isShowAnalysis());
        assertFalse(review.isAnalysisAll());
        // the paper's stored questions less the right ones: the material with its open sub-question, the subjective one
        exam = Robolectric.buildActivity(SimulateExamActivity.class, reviewIntent).setup().get();
        page(0, MaterialQuestionFragment.class);
        // Two pages remain: index 0 is the material page holding only question 9, and index 1 is
        // the subjective question 6.
        assertEquals(2, exam.questionItems.size());
        assertEquals(9, exam.questionItems.get(0).getMaterialList().get(0).getQuestionId());
        assertEquals(1, exam.questionItems.get(0).getMaterialList().size());
        assertEquals(6, exam.questionItems.get(1).getQuestionId());
    }

    private static PaperItem stored(long paperId) {
        // Blocks on a paper lookup run on the io scheduler; the await below calls it anew on each
        // poll.
        return Observable.fromCallable(() -> ExerciseDatabase.get().paperDao().getPaperById(101, paperId))
                .subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void aPaperSavedOnLeavingIsUnfinishedInTheListAndResumesFromTheLocalDatabase() {
        Activity host = Exercises.host();
        PracticeExaminationActivity.start(host, 101);
        ActivityController<PracticeExaminationActivity> listScreen = Robolectric.buildActivity(
                PracticeExaminationActivity.class, Exercises.nextStarted(host)).setup();
        PracticeExaminationActivity list = listScreen.get();
        // Waits for ten papers and an idle refresh state, so the first row comes from a finished
        // load.
        Exercises.await(() -> list.adapter.getData().size() == 10 && list.refreshLayout.getState() == RefreshState.None);
        list.examinationList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<SimulateExamActivity> left = Robolectric.buildActivity(SimulateExamActivity.class,
                Exercises.nextStarted(list)).setup();
        exam = left.get();
        choose(page(0, QuestionFragment.class), 0);
        page(1, QuestionFragment.class);
        exam.findViewById(R.id.iv_back).performClick();
        // Back on an exam in progress asks whether to save and leave, instead of closing at once.
        assertNotNull(Exercises.find(exam.getWindow().getDecorView(), "是否保存本次模考并退出？"));
        Exercises.tap(exam, "确定");
        Exercises.await(exam::isFinishing);
        // The left screen is torn down first; the saved time and position 1 are then polled for in
        // the database.
        left.pause().stop().destroy();
        Exercises.await(() -> stored(1).getTimeIfContinue() > 0 && stored(1).getPosition() == 1);
        // The first list row must show the unfinished label, which needs the list to reflect the
        // save.
        Exercises.await(() -> Exercises.find(list.examinationList.getChildAt(0), "未完成") != null);
        list.examinationList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<SimulateExamActivity> resumed = Robolectric.buildActivity(SimulateExamActivity.class,
                Exercises.nextStarted(list)).setup();
        exam = resumed.get();
        assertTrue(exam.paperOption.isContinue());
        // The resumed option carries the time stored in the database, not a fresh start.
        assertEquals(stored(1).getTimeIfContinue(), exam.paperOption.getCurrentItem().getTimeIfContinue());
        page(1, QuestionFragment.class);
        // The first question keeps the A chosen before leaving.
        assertEquals("A", exam.questionItems.get(0).getSelectedAnswer());
        // closed, as a list left open would refresh (logged out) on a later test's events
        resumed.pause().stop().destroy();
        listScreen.pause().stop().destroy();
    }

    @Test
    public void aPaperKeepsItsPagesWhenTheScreenIsRecreated() {
        Activity host = Exercises.host();
        PaperItem paper = new PaperItem(1, 6, 100, "模拟卷一", 3600, 12, 0, 0);
        SimulateExamActivity.start(host, new PaperOption(1, 101, "模拟卷一", false, paper, null));
        ActivityController<SimulateExamActivity> screen = Robolectric.buildActivity(SimulateExamActivity.class,
                Exercises.nextStarted(host)).setup();
        exam = screen.get();
        page(0, QuestionFragment.class);
        // Moves through the pager directly to index 3, the material page.
        exam.questionViewPager.setCurrentItem(3);
        page(3, MaterialQuestionFragment.class);

        // the pages come back from the saved state, each with its own question
        exam = screen.recreate().get();
        // Whatever item the recreated pager is on, the shown QuestionFragment's question must be
        // the one questionItems holds at that index.
        Exercises.await(() -> exam.questionPage instanceof QuestionFragment && exam.questionPage.isResumed());
        QuestionFragment shown = (QuestionFragment) exam.questionPage;
        assertEquals(exam.questionItems.get(exam.questionViewPager.getCurrentItem()).getQuestionId(),
                shown.question.getQuestionId());
        screen.pause().stop().destroy();
    }

    @Test
    public void aPaperWhoseTimeIsUsedUpCanOnlyBeHandedIn() {
        Activity host = Exercises.host();
        PaperItem paper = new PaperItem(3, 6, 100, "模拟卷三", 3600, 5, 2, 0);
        // 3600 * 1000 = 3,600,000, which this test expects the screen to treat as the whole
        // allowed time, leaving none.
        paper.setTimeIfContinue(3600 * 1000);
        SimulateExamActivity.start(host, new PaperOption(3, 101, "模拟卷三", false, paper, null));
        exam = Exercises.started(host, SimulateExamActivity.class);
        Exercises.await(() -> exam.timeUp);
        assertNotNull(Exercises.find(exam.getWindow().getDecorView(), "作答时间结束，请交卷~"));
        // No cancel choice is offered, so the dialog can only be left by handing in.
        assertEquals(null, Exercises.find(exam.getWindow().getDecorView(), "取消"));

        Exercises.tap(exam, "交卷");
        Exercises.await(exam::isFinishing);
        ExaminationSubmitResult result = Exercises.nextStarted(exam).getParcelableExtra("examination_result");
        // Nothing was answered, so the submitted grade is 0.
        assertEquals(0, result.getTotalGrade());
    }

    @Test
    public void reviewingAPaperWhoseTimeIsUsedUpShowsNoTimeUpDialog() {
        Activity host = Exercises.host();
        PaperItem paper = new PaperItem(3, 6, 100, "模拟卷三", 3600, 5, 2, 0);
        paper.setTimeIfContinue(3600 * 1000);
        PaperOption option = new PaperOption(3, 101, "模拟卷三", false, paper, null);
        // Review mode with every analysis shown; timeUp must stay false even though the stored
        // time is used up.
        option.setShowAnalysis(true);
        option.setAnalysisAll(true);
        SimulateExamActivity.start(host, option);
        exam = Exercises.started(host, SimulateExamActivity.class);
        // Waits until the questions are loaded before checking that no time-up state has appeared.
        Exercises.await(() -> exam.questionItems != null);
        assertFalse(exam.timeUp);
        assertNull(Exercises.find(exam.getWindow().getDecorView(), "作答时间结束，请交卷~"));
    }
}
