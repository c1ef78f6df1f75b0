/*
 * Shows the answer items in a five-column grid, with a legend for correct, wrong and unanswered
 * below it. The constructor builds the grid and the legend in code. setReportData supplies a
 * ReportAdapter over the items and turns a cell tap into a callback carrying that item's question
 * index and parent index. The host registers the callback with setOnItemClickListener, before or
 * after setReportData, because the listener field is read only when a tap happens.
 */
package com.melsanor.practice.report;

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
import com.melsanor.practice.data.AnswerItemInfo;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DimenUtil;
import unnamed.ListUtils;
import unnamed.ReportAdapter;

public class ReportDetailView extends ConstraintLayout {

    /**
     * Receives the tapped item's question index and parent question index, as stored on that item.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, int parentIndex);
    }

    /**
     * Kept so that setReportData can attach a new adapter.
     */
    public RecyclerView recyclerView;

    public OnItemClickListener onItemClickListener;

    public ReportDetailView(Context context) {
        this(context, null);
    }

    public ReportDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = new UnScrollableRecyclerView(context);
        // The legend's constraint refers to this id.
        recyclerView.setId(100);
        // Five columns; GridSpacingItemDecoration hard-codes the same count, so both must change
        // together.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // No left spacing, and 24dp above every row except the first.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DimenUtil.dp(context, 0), DimenUtil.dp(context, 24)));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams layoutParams = new Constraints.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.h = LayoutParams.PARENT_ID;
        addView(recyclerView, layoutParams);
        this.recyclerView = recyclerView;

        // legend row below the grid (id 100)
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.i = 100;
        layoutParams.g = LayoutParams.PARENT_ID;
        layoutParams.topMargin = DimenUtil.dp(context, 18);
        addView(layout, layoutParams);

        // Each legend dot is a 6dp square whose drawable gives its color. Each dot after the first
        // sits 24dp after the previous label, and each label sits 3dp after its dot.
        int pointSize = DimenUtil.dp(context, 6);
        int color = context.getResources().getColor(R.color.practice_report_title);
        View correctView = new View(context);
        correctView.setBackgroundResource(R.drawable.shape_report_correct);
        LinearLayout.LayoutParams layoutP;
        layoutP = new LinearLayout.LayoutParams(pointSize, pointSize);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(correctView, layoutP);

        TextView correctText = new TextView(context);
        correctText.setText("正确");
        correctText.setTextSize(12);
        correctText.setTextColor(color);
        layoutP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layoutP.leftMargin = DimenUtil.dp(context, 3);
        layout.addView(correctText, layoutP);

        View wrongView = new View(context);
        wrongView.setBackgroundResource(R.drawable.shape_report_wrong);
        layoutP = new LinearLayout.LayoutParams(pointSize, pointSize);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layoutP.leftMargin = DimenUtil.dp(context, 24);
        layout.addView(wrongView, layoutP);

        TextView wrongText = new TextView(context);
        wrongText.setText("错误");
        wrongText.setTextSize(12);
        wrongText.setTextColor(color);
        layoutP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layoutP.leftMargin = DimenUtil.dp(context, 3);
        layout.addView(wrongText, layoutP);

        View unansweredView = new View(context);
        unansweredView.setBackgroundResource(R.drawable.shape_report_unanswer);
        layoutP = new LinearLayout.LayoutParams(pointSize, pointSize);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layoutP.leftMargin = DimenUtil.dp(context, 24);
        layout.addView(unansweredView, layoutP);

        TextView unansweredText = new TextView(context);
        unansweredText.setText("未作答");
        unansweredText.setTextSize(12);
        unansweredText.setTextColor(color);
        layoutP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutP.gravity = Gravity.CENTER_VERTICAL;
        layoutP.leftMargin = DimenUtil.dp(context, 3);
        layout.addView(unansweredText, layoutP);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setReportData(List<AnswerItemInfo> list) {

        // The click listener below indexes this list, so adapter positions must line up with it.
        List<AnswerItemInfo> items = ListUtils.copy(list);

        BaseRecyclerAdapter<AnswerItemInfo> adapter = new ReportAdapter(getContext(), items, R.layout.item_practice_report);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Looks up the item at the clicked position; when no listener is set, the tap is
                // ignored.
                AnswerItemInfo itemInfo = items.get(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemInfo.getQuestionIndex(), itemInfo.getQuestionParentIndex());
                }
            }
        });
        // Each call installs a new adapter, replacing any earlier data.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds vertical gaps between grid rows and a fixed left inset on every cell.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int leftOffset, topOffset;

        public GridSpacingItemDecoration(int leftOffset, int topOffset) {
            this.leftOffset = leftOffset;
            this.topOffset = topOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int spanCount = 5;
            int eachOffset = view.getMeasuredWidth();
            // A view being removed can report -1 here; in Java -1/5 is 0, so such a view gets no
            // top gap.
            int position = parent.getChildLayoutPosition(view);
            // The row comes from the layout position: position 7 with five columns is row 1 and
            // gets topOffset, while positions 0 to 4 get none.
            int row = position / spanCount;
            int column = position % spanCount;
            // no top spacing for the first row
            if (row == 0) {
                outRect.top = 0;
            } else {
                outRect.top = topOffset;
            }
            // The left offset is the same for every cell; it is 0dp here, so columns are not
            // shifted.
            outRect.left = leftOffset;
        }
    }
}
