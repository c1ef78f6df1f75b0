/*
 * A compound view that shows a question's answer state as a label with an optional icon on a
 * coloured rounded background. The constructor inflates its layout into itself and keeps the icon
 * and text views, and setState switches text, colour, icon and background together.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.practice.R;

/**
 * 显示标题头的作答状态
 */
public class QuestionStateView extends ConstraintLayout {
    public ImageView stateIcon;
    public TextView stateText;

    public QuestionStateView(Context context) {
        this(context, null);
    }

    public QuestionStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_question_state, this);
        stateIcon = findViewById(R.id.iv_state);
        stateText = findViewById(R.id.tv_state);
    }

    public void setState(int state) {
        // Disabled on every call, whatever the state.
        setEnabled(false);
        // State 0 shows grey unanswered text with the icon hidden, 1 shows a correct mark on
        // green, and 2 a wrong mark on red. Any other value leaves the view as it was.
        switch (state) {
            case 0:
                stateText.setText("未作答");
                stateText.setTextColor(Color.parseColor("#A0A0A0"));
                // GONE rather than INVISIBLE, so the hidden icon takes no space.
                stateIcon.setVisibility(View.GONE);
                setBackgroundResource(R.drawable.bg_corner_rectangle_grey_20);
                break;
            case 1:
                stateText.setText("正确");
                stateText.setTextColor(Color.WHITE);
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setBackgroundResource(R.drawable.ic_question_state_right);
                setBackgroundResource(R.drawable.bg_corner_rectangle_green_20);
                break;
            case 2:
                stateText.setText("错误");
                stateText.setTextColor(Color.WHITE);
                stateIcon.setVisibility(View.VISIBLE);
                stateIcon.setBackgroundResource(R.drawable.ic_question_state_wrong);
                setBackgroundResource(R.drawable.bg_corner_rectangle_red_20);
                break;
        }
    }

}
