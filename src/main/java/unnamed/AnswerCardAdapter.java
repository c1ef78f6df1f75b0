/*
 * Binds each answer card cell to its 1-based question number (adapter position 0 shows "1") and a
 * background chosen by the mode.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.AnswerItemInfo;

import android.text.TextUtils;

/**
 * The answer card's grid of question numbers. Mode 0 (answering) marks the answered questions;
 * mode 1 (analysis) marks each question right, wrong or unanswered.
 */
public class AnswerCardAdapter extends BaseQuickAdapter<AnswerItemInfo, BaseViewHolder> {

    /**
     * 1 selects analysis marking; any other value is treated as answering mode.
     */
    private final int mode;

    public AnswerCardAdapter(int mode) {
        super(R.layout.item_answer_card);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItemInfo item) {
        helper.setText(R.id.answer_card_number, String.valueOf(helper.getAdapterPosition() + 1));
        int background;
        if (mode == 1) {
            // State 1 gets the correct shape and 2 the wrong shape; any other state, including
            // unanswered, gets the no-answer shape.
            background = item.getAnswerState() == 1 ? R.drawable.shape_report_correct
                    : item.getAnswerState() == 2 ? R.drawable.shape_report_wrong : R.drawable.shape_no_submit_no_answer;
        } else {
            // While answering, an empty or null answer keeps the no-answer shape, and any answer
            // gets the correct shape whether or not it is right.
            background = TextUtils.isEmpty(item.getAnswer()) ? R.drawable.shape_no_submit_no_answer
                    : R.drawable.shape_report_correct;
        }
        helper.getView(R.id.answer_card_number).setBackgroundResource(background);
    }
}
