/*
 * Fills a grid of numbered answer cells for a practice report, styling each by its answer state
 * and forwarding taps to the item click listener inherited from the base adapter. Both text colors
 * are resolved once in the constructor and reused in every bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.AnswerItemInfo;

import java.util.List;

public class ReportAnswerAdapter extends BaseRecyclerAdapter<AnswerItemInfo> {

    public int answeredTextColor;
    public int unansweredTextColor;

    public ReportAnswerAdapter(Context context, List<AnswerItemInfo> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        // Colors are looked up here so each bind only assigns stored ints.
        answeredTextColor = context.getResources().getColor(R.color.practice_report_answer_text);
        unansweredTextColor = context.getResources().getColor(R.color.practice_report_unanswer_stroke);
    }

    @Override
    public void bindItem(final BaseViewHolder holder, AnswerItemInfo data, final int position) {

        // A null item is left unbound, keeping whatever the recycled view last showed.
        if (null == data) return;

        TextView tvNumber = (TextView) holder.getView(R.id.report_text);
        TextView tvAnswer = (TextView) holder.getView(R.id.report_state);
        // The state view is hidden on every bind, so only the number cell shows.
        tvAnswer.setVisibility(View.GONE);

        // Numbers are one-based, so position 0 shows "1".
        tvNumber.setText(String.valueOf(position + 1));

        int answerState = data.getAnswerState();
        // 0 未答，1 答对，2 答错
        switch (answerState) {
            case 0:
                tvNumber.setBackgroundResource(R.drawable.shape_no_submit_no_answer);
                tvNumber.setTextColor(unansweredTextColor);
                break;

            case 1:
                tvNumber.setBackgroundResource(R.drawable.shape_report_correct);
                tvNumber.setTextColor(answeredTextColor);
                break;

            case 2:
                tvNumber.setBackgroundResource(R.drawable.shape_report_wrong);
                tvNumber.setTextColor(answeredTextColor);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // clicks; the position passed is the one captured when bound.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

}
