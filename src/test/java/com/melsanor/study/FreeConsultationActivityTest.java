/*
 * Drives the free consultation list and the question detail screen under Robolectric against the
 * stub AppServer from StudyTesting.start, as an unpaid user. The first test reads the first
 * teacher row and taps the first question row. It then builds the QuestionDetailActivity that the
 * tap started, taps its consult entry and the contact button, and checks that the server saw the
 * media id request. The second test opens a detail screen directly with an unknown question id and
 * expects the stem to stay hidden. Each test undoes the RxJava scheduler override in reset.
 */
package com.melsanor.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.wechat.WeChatSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FreeConsultationActivityTest {

    @After
    public void reset() {
        // StudyTesting.start swaps the io scheduler for trampoline globally. Without this reset,
        // later test classes would still run io work on the calling thread.
        RxJavaPlugins.reset();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only once it is laid out. Measuring it and laying it
        // out in a fixed 1080x1920 box makes the top rows exist, so
        // findViewHolderForAdapterPosition does not return null for them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void questionOpensItsAnswerAndTheTeacherCardRequestsTheQrCode() {
        AppServer server = StudyTesting.start(false);
        // Done before the screen is built, so anything the screen does with WeChatSupport finds it
        // registered.
        WeChatSupport.get().registerToWeChat(RuntimeEnvironment.getApplication());
        FreeConsultationActivity list = Robolectric.buildActivity(FreeConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeConsultationActivity.class)).setup().get();
        // Runs whatever the screen posted to the main looper during setup, such as list updates,
        // before any row is read.
        StudyTesting.idle();
        View teacher = row(list.findViewById(R.id.recycler_teacher), 0);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.item_teacher_name)).getText().toString());

        row(list.findViewById(R.id.recycler_issue), 0).performClick();
        // StudyTesting.started asserts that the next started intent targets QuestionDetailActivity
        // and builds the screen from that intent, so the question id carried by the row click
        // reaches the detail.
        QuestionDetailActivity detail = StudyTesting.started(QuestionDetailActivity.class);
        assertEquals("身份证、学历证明和近期照片。", ((TextView) detail.findViewById(R.id.tv_question_answer)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_question_stem).isShown());

        detail.findViewById(R.id.tv_teacher_consult).performClick();
        // Looked up from the window's decor view, so the card is found wherever in the window the
        // consult tap placed it.
        detail.getWindow().getDecorView().findViewById(R.id.btn_contact_teacher).performClick();
        StudyTesting.idle();
        // handledPaths records each path the stub served, so this shows that the contact tap asked
        // the server for the media id before the toast appeared.
        assertTrue(server.handledPaths().contains("sophon/app/config/getMediaId"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownQuestionShowsTheErrorPage() {
        StudyTesting.start(false);
        // Built directly with id 999, which the stub store is expected not to hold, skipping the
        // list screen.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                new Intent().putExtra("questionId", 999L)).setup().get();
        StudyTesting.idle();
        // isShown is false when the view or any ancestor is not visible, so it also covers an
        // error page that hides the whole content.
        assertFalse(detail.findViewById(R.id.tv_question_stem).isShown());
    }
}
