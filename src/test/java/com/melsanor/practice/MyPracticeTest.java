/*
 * Drives the practice home screen against data that Exercises prepares: the package shown in the
 * title, its subject tabs, switching package from a list opened by the title, and the knowledge
 * tree expanding level by level, starting a point and then continuing it. Each test gets a new
 * home screen from setUp, which only returns once home.current is set. Stored progress is checked
 * in two local databases, PracticeDatabase's item for 101 and ExerciseDatabase's item for 101 and
 * 1201, each read on the io scheduler and waited for.
 */
package com.melsanor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.Exercises;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.QuestionOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import unnamed.PracticeMyFragment;
import unnamed.PracticeSubjectFragment;

@RunWith(RobolectricTestRunner.class)
public class MyPracticeTest {

    private MyPracticeActivity home;

    @Before
    public void setUp() {
        Exercises.login();
        Activity host = Exercises.host();
        host.startActivity(new Intent(host, MyPracticeActivity.class));   // as the Flutter bridge opens it
        // Robolectric records the started intent but creates no activity, so the screen is built
        // from the intent the host started.
        home = Robolectric.buildActivity(MyPracticeActivity.class, Exercises.nextStarted(host)).setup().get();
        Exercises.await(() -> home.current != null);
    }

    private TabLayout tabs() {
        return home.findViewById(R.id.practice_my_tabs);
    }

    @Test
    public void opensTheFirstLivePackageInSubjectTabsAndSwitchesPackage() {
        assertEquals("行政法系统班", home.getTitleView().getText().toString());
        assertEquals(2, tabs().getTabCount());
        assertEquals("民法", tabs().getTabAt(1).getText().toString());

        home.getTitleView().performClick();
        View decor = home.getWindow().getDecorView();
        Exercises.await(() -> Exercises.find(decor, "民法冲刺班") != null);
        // The match is the text view itself; its parent is the row that takes the click.
        View row = (View) Exercises.find(decor, "民法冲刺班").getParent();
        row.performClick();
        // The null check covers tabs() finding no view while the content changes; the new package
        // has a single subject, so one tab.
        Exercises.await(() -> tabs() != null && tabs().getTabCount() == 1);
        assertEquals("民法冲刺班", home.getTitleView().getText().toString());
    }

    @Test
    public void treeExpandsStartsAPointThenOffersToContinueIt() {
        ViewPager pages = home.findViewById(R.id.practice_my_pagers);
        PracticeSubjectFragment subject = (PracticeSubjectFragment)
                ((PracticeMyFragment.TabPagerAdapter) pages.getAdapter()).getItem(0);
        RecyclerView tree = (RecyclerView) subject.getRootView();
        // Row counts trace the expansion: 2 top rows, the first head adds one level-1 row (3), and
        // that row's head adds two level-2 rows (5), the first of which sits at position 2.
        Exercises.await(() -> subject.adapter.getData().size() == 2 && tree.findViewHolderForAdapterPosition(0) != null);
        tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lv_0_head).performClick();
        Exercises.await(() -> subject.adapter.getData().size() == 3 && tree.findViewHolderForAdapterPosition(1) != null);
        tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_lv_1_head).performClick();
        Exercises.await(() -> subject.adapter.getData().size() == 5 && tree.findViewHolderForAdapterPosition(2) != null);
        // Clears stored progress so the click below finds nothing started and opens the point
        // fresh.
        PracticeDatabase.deleteTable();
        Exercises.await(() -> read() == 0);

        tree.findViewHolderForAdapterPosition(2).itemView.performClick();   // nothing started: the point opens
        Intent first = Exercises.awaitStarted(home);
        QuestionOption option = first.getParcelableExtra("questionOption");
        assertEquals(1201, option.getId());
        assertFalse(option.isContinue());
        // Opening the point stores 1201 as the practice item for 101.
        Exercises.await(() -> read() == 1201);
        Robolectric.buildActivity(QuestionAndAnalysisActivity.class, first).setup();   // practised: progress stored
        Exercises.await(() -> ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(101, 1201)
                .subscribeOn(Schedulers.io()).blockingFirst().getId() == 1201);

        // The tree rebinds after the progress changes, so the holder at position 2 is looked up
        // again rather than reused.
        Exercises.await(() -> tree.findViewHolderForAdapterPosition(2) != null);
        TextView action = tree.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_lv_2_continue);
        assertEquals("继续练习", action.getText().toString());
        tree.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(((QuestionOption) Exercises.awaitStarted(home).getParcelableExtra("questionOption")).isContinue());

        // Leaves no stored point behind for the next test.
        PracticeDatabase.deleteTable();
        Exercises.await(() -> read() == 0);
    }

    /**
     * The id of the practice item stored for 101; the tests expect 0 once the table is cleared.
     */
    private static long read() {
        return PracticeDatabase.get().knowledgeDao().getKnowledgeItem(101).subscribeOn(Schedulers.io())
                .blockingFirst().getId();
    }

    @Test
    public void aPackageWithoutSubjectsShowsNoTabs() {
        // commitNow replaces the content at once, so the tab count can be read on the next line;
        // package "x" has an empty subject list.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.my_practice_content,
                PracticeMyFragment.newInstance("x", new ArrayList<>())).commitNow();
        assertEquals(0, tabs().getTabCount());
    }
}
