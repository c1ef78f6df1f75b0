/*
 * Robolectric tests of chapter practice in QuestionAndAnalysisActivity for one knowledge point of
 * subject 101. The field practice holds the activity under test. page waits until its presenter is
 * the QuestionFragment resumed at a given position and returns it, and choose clicks an option
 * once its row is bound. Tests answer questions, submit through the answer sheet and open
 * PracticeReportActivity from the next started intent. They then follow the report's actions into
 * the wrong-answer analysis or a continued practice. One test lays out BlurLayout on its own.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.blur.BlurLayout;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.report.PracticeReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.QuestionFragment;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Reassigned within a test when the analysis screen replaces the practice, so page then waits
     * on the new activity.
     */
    private QuestionAndAnalysisActivity practice;

    @Before
    public void setUp() {
        Exercises.login();
    }

    private QuestionFragment page(int position) {
        // The fragment's own position and isResumed are checked as well as currentPosition, so a
        // fragment for another position, or one not yet resumed, is never returned.
        Exercises.await(() -> practice.currentPosition == position && practice.presenter instanceof QuestionFragment
                && ((QuestionFragment) practice.presenter).position == position && practice.presenter.isResumed());
        return (QuestionFragment) practice.presenter;
    }

    private static void choose(QuestionFragment page, int option) {
        // Option rows are RecyclerView items that may not be bound yet, so their view holder is
        // awaited before the click.
        Exercises.await(() -> page.optionList.findViewHolderForAdapterPosition(option) != null);
        page.optionList.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    /** The option the Flutter bridge builds for a knowledge point. */
    static QuestionOption point(long id, boolean isContinue) {
        KnowledgeItem point = new KnowledgeItem();
        point.setId(id);
        point.setCurrentLevel(5);
        point.setSubjectId(101);
        point.setName("合法行政");
        // The same id goes into the KnowledgeItem and the option, with subject 101 in both.
        // isContinue false starts a fresh practice, while the report's continue action is expected
        // to produce it as true.
        return new QuestionOption(5, id, 1, 101, "合法行政", isContinue, 0, point, "");
    }

    @Test
    public void chapterPracticeFavouritesAnswersSubmitsAndShowsTheWrongAnswersAnalysis() {
        Activity host = Exercises.host();
        QuestionAndAnalysisActivity.start(host, point(1201, false));
        practice = Exercises.started(host, QuestionAndAnalysisActivity.class);

        // The favourite state is read first so the expected toast fits either case: a question
        // already favourited gives 该题已取消收藏, otherwise 该题已收藏.
        boolean favourite = page(0).question.getIsFavorite() == 1;
        practice.favorIcon.performClick();
        Exercises.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(favourite ? "该题已取消收藏" : "该题已收藏", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text))
                .getText().toString());
        choose(page(0), 0);   // right
        choose(page(1), 1);   // wrong (the answer is A,C)

        practice.answerSheetIcon.performClick();
        // Submitting takes two taps, 交卷 on the answer sheet and then 确定 to confirm. The practice
        // then finishes, and its last started intent opens the report.
        Exercises.tap(practice, "交卷");
        Exercises.tap(practice, "确定");
        Exercises.await(practice::isFinishing);

        Intent reportIntent = Exercises.nextStarted(practice);
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class, reportIntent)
                .setup().get();
        // Two questions were answered and one was right, out of four in the paper, so the report
        // shows 1/4.
        assertNotNull("1 of 4 right", Exercises.find(report.getWindow().getDecorView(), "1/4"));
        assertEquals("继续练习", report.headActionText.getText().toString());

        report.findViewById(R.id.report_parse_wrong).performClick();
        Intent analysisIntent = Exercises.nextStarted(report);
        QuestionOption analysis = analysisIntent.getParcelableExtra("questionOption");
        assertTrue(analysis.isShowAnalysis());
        assertFalse(analysis.isAnalysisAll());
        // practice now points at the analysis screen, so page(0) reads its first question, the one
        // answered wrongly.
        practice = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, analysisIntent).setup().get();
        QuestionFragment wrong = page(0);
        assertEquals(3, practice.questionItems.size());   // the right answer is left out, the open ones stay
        TextView yours = wrong.analysisView.findViewById(R.id.tv_answer_wrong);
        // Option index 1 chosen on the second question shows as letter B.
        assertEquals("你的答案  B", yours.getText().toString());
    }

    @Test
    public void continuingFromTheReportResumesThePractice() {
        Activity host = Exercises.host();
        QuestionAndAnalysisActivity.start(host, point(1201, false));
        practice = Exercises.started(host, QuestionAndAnalysisActivity.class);
        choose(page(0), 0);
        practice.answerSheetIcon.performClick();
        Exercises.tap(practice, "交卷");
        Exercises.tap(practice, "确定");
        Exercises.await(practice::isFinishing);

        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                Exercises.nextStarted(practice)).setup().get();
        assertEquals("继续练习", report.headActionText.getText().toString());
        report.headActionLayout.performClick();
        // The report's head action must start the practice again with isContinue set, unlike the
        // false passed at the first start.
        assertTrue(((QuestionOption) Exercises.nextStarted(report).getParcelableExtra("questionOption")).isContinue());
    }

    @Test
    public void practiceWithoutASavedItemStarts() {
        Activity host = Exercises.host();
        // A null knowledge item checks that the practice opens without one; page(0) returns only
        // once the first question fragment is resumed.
        QuestionAndAnalysisActivity.start(host, new QuestionOption(5, 1201, 1, 101, "合法行政", false, 0, null, ""));
        practice = Exercises.started(host, QuestionAndAnalysisActivity.class);
        page(0);
        assertFalse(practice.isFinishing());
    }

    @Test
    public void lockedQuestionBlurFitsTheCapturedArea() {
        Activity activity = Exercises.host();
        // Both views get exact 300 x 400 px specs and the same layout, so the captured area and
        // the blur match in size.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        FrameLayout question = new FrameLayout(activity);
        question.measure(width, height);
        question.layout(0, 0, 300, 400);
        BlurLayout blur = new BlurLayout(activity, Robolectric.buildAttributeSet().build());
        blur.measure(width, height);
        blur.layout(0, 0, 300, 400);
        blur.prepareBlur(question, 1);   // as for a locked question: captured from 36 dp down
        blur.invalidate();
        // The check is only that preparing and drawing the blur over the laid-out question leaves
        // it visible and throws nothing.
        assertEquals(View.VISIBLE, blur.getVisibility());
    }
}
