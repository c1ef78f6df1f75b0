/*
 * Shows one cell per answered question in a five-column grid, with a legend row of correct, wrong
 * and unanswered swatches right-aligned below it. setReportData copies the list, builds the
 * adapter and maps each tapped cell to its question index and parent index, which go to the
 * listener set by setOnItemClickListener. GridSpacingDecoration adds vertical space before every
 * row except the first.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.AnswerItemInfo;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DimenUtil;
import unnamed.ListUtils;
import unnamed.ReportAnswerAdapter;

public class ReportDetailView extends ConstraintLayout {

    /**
     * Replaced by a new adapter on each setReportData call and empty until the first call.
     */
    public RecyclerView itemRecycler;

    /**
     * Tapped cells are ignored while this is null.
     */
    public OnItemClickListener onItemClickListener;

    public ReportDetailView(Context context) {
        this(context, null);
    }

    public ReportDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final int recyclerId = 100;
        // GridSpacingDecoration computes rows with its own hard-coded 5, so the two must change
        // together or the spacing falls on the wrong cells.
        final int column = 5;

        // With a wrap_content height, the grid grows to show every row instead of scrolling inside
        // its own area.
        UnScrollableRecyclerView recyclerView = new UnScrollableRecyclerView(context);
        recyclerView.setId(recyclerId);
        recyclerView.setLayoutManager(new GridLayoutManager(context, column));

        // Zero left spacing and 24dp between rows, e.g. 12 questions make 3 rows with 2 gaps of
        // 24dp.
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingDecoration(DimenUtil.dp(context, 0), DimenUtil.dp(context, 24));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The id set above lets the legend anchor below the grid with topToBottom.
        LayoutParams layoutParams = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        addView(recyclerView, layoutParams);

        this.itemRecycler = recyclerView;

        // 图例

        LinearLayout legendView = new LinearLayout(context);
        legendView.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topToBottom = recyclerId;
        layoutParams1.rightToRight = LayoutParams.PARENT_ID;
        layoutParams1.topMargin = DimenUtil.dp(context, 18);
        addView(legendView, layoutParams1);

        // Each legend entry is a 6dp swatch followed by its label 3dp to the right, with 24dp
        // between entries.
        int legendSize = DimenUtil.dp(context, 6);
        int legendTextColor = context.getResources().getColor(R.color.practice_report_title);

        View legendView1 = new View(context);
        legendView1.setBackgroundResource(R.drawable.shape_report_correct);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(legendSize, legendSize);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;

        legendView.addView(legendView1, layoutParams2);

        TextView legendTextView1 = new TextView(context);
        legendTextView1.setText("正确");
        legendTextView1.setTextSize(12f);
        legendTextView1.setTextColor(legendTextColor);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.leftMargin = DimenUtil.dp(context, 3);

        legendView.addView(legendTextView1, layoutParams3);

        View legendView2 = new View(context);
        legendView2.setBackgroundResource(R.drawable.shape_report_wrong);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(legendSize, legendSize);
        layoutParams4.gravity = Gravity.CENTER_VERTICAL;
        layoutParams4.leftMargin = DimenUtil.dp(context, 24);

        legendView.addView(legendView2, layoutParams4);

        TextView legendTextView2 = new TextView(context);
        legendTextView2.setText("错误");
        legendTextView2.setTextSize(12f);
        legendTextView2.setTextColor(legendTextColor);

        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.gravity = Gravity.CENTER_VERTICAL;
        layoutParams5.leftMargin = DimenUtil.dp(context, 3);

        legendView.addView(legendTextView2, layoutParams5);

        View legendView3 = new View(context);
        legendView3.setBackgroundResource(R.drawable.shape_report_unanswer);

        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(legendSize, legendSize);
        layoutParams6.gravity = Gravity.CENTER_VERTICAL;
        layoutParams6.leftMargin = DimenUtil.dp(context, 24);

        legendView.addView(legendView3, layoutParams6);

        TextView legendTextView3 = new TextView(context);
        legendTextView3.setText("未作答");
        legendTextView3.setTextSize(12f);
        legendTextView3.setTextColor(legendTextColor);

        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams7.gravity = Gravity.CENTER_VERTICAL;
        layoutParams7.leftMargin = DimenUtil.dp(context, 3);

        legendView.addView(legendTextView3, layoutParams7);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setReportData(List<AnswerItemInfo> itemList) {
        // The adapter and the click handler both index this same copy, so click positions always
        // refer to the list on screen.
        final List<AnswerItemInfo> items = ListUtils.copyOf(itemList);

        BaseRecyclerAdapter<AnswerItemInfo> adapter = new ReportAnswerAdapter(getContext(), items, R.layout.item_practice_report);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Converts the cell's adapter position into the item's own question index and
                // parent index, which may differ from the cell position.
                AnswerItemInfo item = items.get(position);
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(item.getQuestionIndex(),item.getQuestionParentIndex());
                }
            }
        });

        itemRecycler.setAdapter(adapter);
    }

    /**
     * The second argument carries the question's parent index; the activity passes it on as the
     * parent position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int subIndex);
    }

    /**
     * The spacing values are fixed at construction; only the top offset depends on where the item
     * is in the grid.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int leftSpacing;
        public int topSpacing;

        public GridSpacingDecoration(int leftSpacing, int topSpacing) {
            super();

            this.leftSpacing = leftSpacing;
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int width = view.getMeasuredWidth();

            // Uses the layout position, so the row count follows the order the items are laid out
            // in.
            int position = parent.getChildLayoutPosition(view);

            final int column = 5;

            // For example, position 7 is in row 1, so it gets the top spacing, while positions 0
            // to 4 get none.
            final int row = position / column;
            final int cross = position % column;

            if (row == 0) {
                outRect.top = 0;
            } else {
                outRect.top = this.topSpacing;
            }

            // Every cell gets the same left offset, which is 0 as this view uses it.
            outRect.left = this.leftSpacing;
        }
    }

}
