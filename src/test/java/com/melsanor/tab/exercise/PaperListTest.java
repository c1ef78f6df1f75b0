/*
 * Robolectric test of the exam-paper list for subject 101. It opens PracticeExaminationActivity
 * through its static start, waits for a first page of ten papers, loads one more and then clicks
 * two rows. Row 1 leads to an unlock request whose toast text is checked. Row 0 must start
 * SimulateExamActivity with a PaperOption for paper 1 of subject 101 that is not a continuation.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melsanor.practice.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.examination.PracticeExaminationActivity;
import com.melsanor.tab.exercise.examination.SimulateExamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaperListTest {

    @Before
    public void setUp() {
        Exercises.login();
    }

    @Test
    public void listPagesAsksToUnlockALockedPaperAndOpensAnExam() {
        Activity host = Exercises.host();
        PracticeExaminationActivity.start(host, 101);
        ActivityController<PracticeExaminationActivity> screen = Robolectric.buildActivity(
                PracticeExaminationActivity.class, Exercises.nextStarted(host)).setup();
        PracticeExaminationActivity list = screen.get();
        // The refresh state must be None as well as the count reaching ten, so the first load has
        // settled before load-more is asked for. The next await then expects exactly one extra
        // paper: 10 + 1 = 11.
        Exercises.await(() -> list.adapter.getData().size() == 10 && list.refreshLayout.getState() == RefreshState.None);
        list.refreshLayout.autoLoadMore();
        Exercises.await(() -> list.adapter.getData().size() == 11);

        list.examinationList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Exercises.tap(list, "申请解锁");
        // The toast uses a custom view, so its text is read from R.id.toast_text inside that view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("已收到解锁申请，老师会在24小时内与您联系", toast.getText().toString());

        list.examinationList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent exam = Exercises.nextStarted(list);
        assertEquals(SimulateExamActivity.class.getName(), exam.getComponent().getClassName());
        PaperOption option = exam.getParcelableExtra("questionOption");
        assertEquals(1, option.getPaperId());
        assertEquals(101, option.getSubjectId());
        assertFalse(option.isContinue());
        screen.pause().stop().destroy(); // a list left open would refresh (logged out) on a later test's events
    }
}
