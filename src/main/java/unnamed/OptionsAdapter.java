/*
 * Binds one answer option of a single or multiple choice question per row, showing the option
 * label and its content rendered as HTML. In analysis mode the row is disabled and colored by the
 * option's selected state. Otherwise the row is enabled and highlighted when selected. Clicks on a
 * row go to the adapter's itemClickListener with that row's position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.OptionsItem;

import java.util.List;

/**
 * 单选选择题/多选选择题
 */
public class OptionsAdapter extends BaseRecyclerAdapter<OptionsItem> {

    /**
     * When the value is 4, each option is labelled T or F from its text instead of by
     * item.getOpt().
     */
    private int questionType;

    public OptionsAdapter(Context context, List<OptionsItem> datas, int type, int questionType) {
        super(context, datas, type);
        this.questionType = questionType;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OptionsItem item, int position) {

        TextView tvOption = (TextView) holder.getView(R.id.tv_option);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);

        String val = item.getVal();
        tvContent.setEnabled(false);
        AnalysisHtml.showHtml(context, tvContent, AnalysisHtml.buildHtml(null, val), false);

        if (item.isAnalysis()) { //是否查看解析
            holder.itemView.setEnabled(false); //设置不可点击

            // An option whose text contains "正确" is labelled T, and any other text is labelled F.
            if (questionType == 4) {
                if (val.contains("正确")) {
                    tvOption.setText("T");
                } else {
                    tvOption.setText("F");
                }
            } else {
                tvOption.setText(item.getOpt());
            }

            // State 0 is grey, 1 is red, and 2 and 3 are green; any other value leaves the
            // background the recycled row last had.
            switch (item.getSelectedState()) {
                case 0:
                    holder.itemView.setBackgroundResource(R.drawable.bg_corner_rectangle_grey_4);
                    break;
                case 1:
                    holder.itemView.setBackgroundResource(R.drawable.bg_corner_rectangle_red_4);
                    break;
                case 2:
                case 3:
                    holder.itemView.setBackgroundResource(R.drawable.bg_corner_rectangle_green_4);
                    break;
                default:
                    break;
            }
        } else {
            holder.itemView.setEnabled(true); //设置可点击

            if (questionType == 4) {
                if (val.contains("正确")) {
                    tvOption.setText("T");
                } else {
                    tvOption.setText("F");
                }
            } else {
                tvOption.setText(item.getOpt());
            }
            if (item.isSelected()) {
                holder.itemView.setBackgroundResource(R.drawable.bg_corner_rectangle_selected_4);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_corner_rectangle_grey_4);
            }
        }

        // position is captured at bind time and each rebind sets a new listener, so the latest
        // position is used. A row disabled in analysis mode doesn't fire this click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }
}
