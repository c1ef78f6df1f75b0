/*
 * Base activity for the practice screens. It holds four view-model references that subclasses
 * assign and share. It shows toasts from a custom centered layout and declares empty hooks that
 * subclasses override to react to practice-mode, progress, page, tab and question changes.
 */
package com.melsanor.tab.exercise.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.viewmodels.AnswerCardViewModel;
import com.melsanor.tab.exercise.viewmodels.ExaminationAnswerCardViewModel;
import com.melsanor.tab.exercise.viewmodels.ExaminationViewModel;
import com.melsanor.tab.exercise.viewmodels.QuestionAnswerViewModel;

import unnamed.DimenUtil;

public class BasePracticeActivity extends BaseActivity {
    public QuestionAnswerViewModel questionAnswerViewModel;
    public ExaminationViewModel examinationViewModel;
    public ExaminationAnswerCardViewModel examinationAnswerCardViewModel;
    public AnswerCardViewModel answerCardViewModel;

    /**
     * Inflates the custom toast layout with no parent and puts the text into its toast_text view.
     * The toast is then shown centered, pushed down by 30 dp converted to pixels for this screen's
     * density.
     */
    @Override
    public void showToast(String text) {
        View toastRoot = LayoutInflater.from(this).inflate(R.layout.layout_unlocking_toast, null);
        TextView textView = toastRoot.findViewById(R.id.toast_text);
        textView.setText(text);

        Toast toast = new Toast(this);
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, DimenUtil.dpToPx(this, 30));
        toast.show();
    }

    /**
     * The hooks are empty by default, so a subclass that does not override one ignores that event.
     */
    public void onPracticeModeChanged(boolean enterPracticeMode) {
    }

    public void onItemProgressChanged(int parentIndex, int subIndex) {
    }

    public void goToQuestionPage(int position) {
    }

    public void onTabSelected(int index) {
    }

    public void onQuestionItemSelected(int position, QuestionItem questionItem) {
    }
}
