/*
 * A RecyclerView that rejects every touch by returning false from onTouchEvent, so the user can't
 * drag-scroll it and the gesture is left to the views that enclose it.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UnScrollableRecyclerView extends RecyclerView {
    public UnScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public UnScrollableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnScrollableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
