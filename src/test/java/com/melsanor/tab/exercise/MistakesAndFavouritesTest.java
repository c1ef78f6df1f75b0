/*
 * Tests the wrong-question pool and the favourites screen against the server replacement's store
 * for user 10001. mine reads that user's JSON arrays from the store. The mistake test opens the
 * first tree node, checks the started option and that its question is in the wrong list, then
 * deletes it. It expects the app's custom toast and the question's removal from the store. The
 * favourites test empties the stored list first, then waits for the empty page and checks the
 * screen title.
 */
package com.melsanor.tab.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.QuestionOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MistakesAndFavouritesTest {

    @Before
    public void setUp() {
        Exercises.login();
    }

    private static JsonArray mine(String list) {
        // For the store checks to pass, each AppServer.start call must hand back the store the
        // screens talk to; the array is looked up afresh on every call.
        return AppServer.start().store().object("exerciseUsers").getAsJsonObject("10001").getAsJsonArray(list);
    }

    @Test
    public void mistakeTreeOpensTheWrongQuestionsOfANodeAndDeletesOne() {
        Activity host = Exercises.host();
        PracticeMistakePoolActivity.Companion.start(host, 101);
        PracticeMistakePoolActivity pool = Exercises.started(host, PracticeMistakePoolActivity.class);
        RecyclerView tree = pool.findViewById(R.id.recycler_tree);
        // Waits for both data and a bound first row, since items can exist before layout has
        // created their holders.
        Exercises.await(() -> tree.getAdapter().getItemCount() > 0 && tree.findViewHolderForAdapterPosition(0) != null);
        assertEquals("第一章 行政法总论", ((TextView) tree.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tree_node_title)).getText().toString());

        tree.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = Exercises.nextStarted(pool);
        QuestionOption option = intent.getParcelableExtra("questionOption");
        // The option carried by the node click is checked field by field before the practice
        // screen is built from the same intent.
        assertEquals(2, option.getType());
        assertEquals(1001, option.getId());
        QuestionAndAnalysisActivity practice = Robolectric.buildActivity(QuestionAndAnalysisActivity.class, intent)
                .setup().get();
        // Waits until the question page is resumed, so deleteIcon and questionItems reflect the
        // loaded question.
        Exercises.await(() -> practice.presenter != null && practice.presenter.isResumed());
        assertEquals(View.VISIBLE, practice.deleteIcon.getVisibility());
        long shown = practice.questionItems.get(0).getQuestionId();
        // The shown question must be in the stored wrong list before deletion, so its absence
        // afterwards shows the delete reached the server.
        assertTrue(mine("wrong").contains(new JsonPrimitive(shown)));

        practice.deleteIcon.performClick();
        // The toast uses the app's own layout, so its text is read from toast_text rather than
        // from the plain toast text.
        Exercises.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该题已从“我的错题”中移除，您仍然可以继续完成该练习", ((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.toast_text)).getText().toString());
        assertFalse(mine("wrong").contains(new JsonPrimitive(shown)));
    }

    @Test
    public void favouritesWithoutAnyShowTheirEmptyPage() {
        // JsonArray.asList is backed by the array, so clearing it empties the stored favourites
        // before the screen loads them.
        mine("favorites").asList().clear();
        Activity host = Exercises.host();
        PracticeStarActivity.Companion.start(host, 101);
        PracticeStarActivity star = Exercises.started(host, PracticeStarActivity.class);
        // Exercises.find skips views that are not VISIBLE, so this waits until the empty-page text
        // is actually on screen.
        Exercises.await(() -> Exercises.find(star.getWindow().getDecorView(), "暂无收藏") != null);
        assertNotNull(star.getTitleView());
        assertEquals("我的收藏", star.getTitleView().getText().toString());
    }
}
