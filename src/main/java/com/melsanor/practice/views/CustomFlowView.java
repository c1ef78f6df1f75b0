/*
 * Lays out child views in rows that wrap left to right, like words in a paragraph. onMeasure
 * measures each child and groups the children into Line objects, starting a new row when the next
 * child would pass the content width, then adds up the row heights. onLayout walks the stored
 * lines and places each row below the one before. The lines list, currentLine and currentWidth are
 * shared state rebuilt on every measure pass, so layout depends on a measure having run first.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomFlowView extends ViewGroup {

    public int horizontalSpacing = 20;// 水平间距
    public int verticalSpacing = 20;// 垂直间距
    /**
     * Rows built by the last onMeasure. currentLine is the row still being filled, and
     * currentWidth is its running width, including the trailing spacing.
     */
    public List<Line> lines = new ArrayList<Line>();
    public Line currentLine;
    public int currentWidth = 0;// 每一行目前的总宽度

    public CustomFlowView(Context context) {
        super(context);
    }

    public CustomFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One row: its children in order and the tallest measured height among them, which sets how
     * far the next row moves down.
     */
    public class Line {
        public List<View> views = new ArrayList<View>();
        public int lineHeight;

        /**
         * Reads the measured height, so the child must already be measured when it is added.
         */
        public void addView(View view) {
            views.add(view);
            if (lineHeight < view.getMeasuredHeight()) {
                lineHeight = view.getMeasuredHeight();
            }
        }

        public int getLineHeight() {
            return lineHeight;
        }

        public void layoutViews(int offsetLeft, int offsetTop) {
            // Getting the size of ViewFlow
            int viewFlowWidth = getMeasuredWidth();
            int viewFlowPaddingLeft = getPaddingLeft();
            int viewFlowPaddingRight = getPaddingRight();

            int left;
            left = offsetLeft;
            // Children are top-aligned at offsetTop and placed one after another, each advanced by
            // its width plus horizontalSpacing.
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                view.layout(left, offsetTop, left + view.getMeasuredWidth(), offsetTop + view.getMeasuredHeight());
                left += view.getMeasuredWidth() + horizontalSpacing;
            }
        }
    }

    /**
     * Commits the row being filled, if there is one, to lines and starts an empty row at width
     * zero.
     */
    public final void startNewLine() {
        if (currentLine != null) {// 在开始新一行的时候将上一行放到集合中
            lines.add(currentLine);
        }
        currentLine = new Line();
        currentWidth = 0;
    }

    public final void clearLines() {
        lines.clear();
        currentLine = new Line();
        currentWidth = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    // 设置每一个item的lef,top, right和bottom这四个点的坐标值
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();// 开始时的x坐标
        int y = getPaddingTop();// 开始时的y坐标

        // 逐行排列
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layoutViews(x, y);
            // Each row moves y down by its own tallest child plus the vertical gap.
            y = y + line.getLineHeight() + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content area available to children, after padding.
        int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int h = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int sizeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getMode(heightMeasureSpec);
        clearLines();// 清理缓存数据

        // 遍历每一个子view
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An EXACTLY parent spec is relaxed to AT_MOST of the content size so children can
            // size to their own content; other modes pass through unchanged.
            child.measure(MeasureSpec.makeMeasureSpec(w, sizeWidth == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : sizeWidth),
                    MeasureSpec.makeMeasureSpec(h, sizeHeight == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : sizeHeight));

            if (currentLine == null) {
                currentLine = new Line();// 创建一行

            }
            // Wrap test with w = 300 and spacing 20: widths 100 and 100 give running widths 120,
            // then 240. A third 100 makes 340 > 300, so it starts a new row whose width becomes
            // 120.
            currentWidth += child.getMeasuredWidth();
            if (currentWidth <= w) {// 这一行还排列的下，就排列
                currentLine.addView(child);// 添加一个子元素到这一行中
                currentWidth += horizontalSpacing;// 每一行的总和递增

            } else {// 换行
                // startNewLine zeroes currentWidth, so the child's width is added again for the
                // new row.
                startNewLine();
                currentLine.addView(child);
                currentWidth += child.getMeasuredWidth();
                currentWidth += horizontalSpacing;// 每一行的总和递增

            }

        }
        // 不要忘记最后一行
        if (currentLine != null && !lines.contains(currentLine)) {
            // The row still open after the loop is never pushed by startNewLine, so it is added
            // here unless it is already in the list.
            lines.add(currentLine);
        }
        // 求出每一行的高度总和
        int totalHeight = 0;
        for (int i = 0; i < lines.size(); i++) {
            totalHeight += lines.get(i).getLineHeight();// 计算行高度的总和
        }
        // Spacing falls only between rows: heights 40 and 50 with spacing 20 and padding 10 top
        // and bottom give 40 + 50 + 20 + 20 = 130.
        totalHeight += (verticalSpacing * (lines.size() - 1));// 计算垂直间距的总和
        totalHeight += getPaddingBottom() + getPaddingTop();
        // Width is taken straight from the spec; height is the computed total reconciled with the
        // spec by resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(totalHeight, heightMeasureSpec)
        );
    }
}
