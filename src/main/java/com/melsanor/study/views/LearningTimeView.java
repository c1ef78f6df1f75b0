package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsanor.study.R;

/**
 * The course page's study-time row: minutes watched live over the minutes taught live, and a "?"
 * that opens the explanation.
 */
public class LearningTimeView extends LinearLayout {

    private final TextView studyText;
    private final TextView totalText;
    private final View helperView;

    public LearningTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_learning_time, this, true);
        studyText = findViewById(R.id.learning_time_study);
        totalText = findViewById(R.id.learning_time_total);
        helperView = findViewById(R.id.learning_time_helper);
    }

    public void setOnHelperListener(View.OnClickListener listener) {
        helperView.setOnClickListener(listener);
    }

    /** Attended and total durations, in minutes. */
    public void setLearningTime(long attended, long total) {
        studyText.setText(String.valueOf(attended));
        totalText.setText("/" + total + "分钟");
    }
}
