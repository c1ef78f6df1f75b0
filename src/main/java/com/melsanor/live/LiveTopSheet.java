/*
 * Top bar with back, title, change and settings controls that can move aside for a while: start()
 * slides it down by its measured height in 200 ms, holds for 5 s and slides it back in 200 ms, all
 * as one AnimatorSet. startWithDuration builds the same timeline with a custom hold; stop seeks to
 * the slide back, resume to the start of the hold, and pause cancels wherever it is. Touches on
 * the bar send onPause to the coordinator callback on press and onResume on release or cancel.
 */
package com.melsanor.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Animatable;

public class LiveTopSheet extends ConstraintLayout implements Animatable {
    /**
     * Holds only the latest set; each start cancels the previous one before replacing it.
     */
    public AnimatorSet animatorSet;
    public Listener coordinatorCallback;
    public ImageView backButton;
    public TextView titleView;
    public LinearLayout changeView;
    public ImageView settingButton;

    public LiveTopSheet(@NonNull Context context) {
        this(context, null);
    }

    public LiveTopSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTopSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_top_sheet, this);
        backButton = findViewById(R.id.iv_live_back);
        titleView = findViewById(R.id.tv_live_title);
        changeView = findViewById(R.id.view_change);
        settingButton = findViewById(R.id.iv_live_setting);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Null or empty titles keep the current text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setOnChangeListener(View.OnClickListener onChangeListener) {
        changeView.setOnClickListener(onChangeListener);
    }

    public LinearLayout getChangeView() {
        return changeView != null ? changeView : null;
    }

    public void setOnSettingListener(View.OnClickListener listener) {
        settingButton.setOnClickListener(listener);
    }

    public void setAnimSetCoordinatorCallback(Listener listener) {
        this.coordinatorCallback = listener;
    }

    @Override
    public void start() {
        if(animatorSet != null){
            animatorSet.cancel();
        }
        // The measured height, read once here, is the slide distance; before the first layout pass
        // it is 0 and nothing visibly moves.
        float currentPosition = getMeasuredHeight();
        ObjectAnimator snapshotAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, currentPosition);
        snapshotAnimator.setDuration(200);
        // Animates 1 to 0 with no listener, serving only as a 5-second hold between the two
        // slides, for a total of 5400 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1,0);
        valueAnimator.setDuration(5000);
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(this, "translationY", currentPosition,0);
        backAnimator.setDuration(200);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(snapshotAnimator,valueAnimator,backAnimator);
        animatorSet.start();
    }

    // 跳到收回阶段
    @Override
    public void stop() {
        // The total duration less the final 200 ms slide is the point where the slide back
        // starts, in start()'s or startWithDuration's timeline.
        // AnimatorSet.setCurrentPlayTime needs API 26.
        if(animatorSet != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            animatorSet.setCurrentPlayTime(animatorSet.getTotalDuration() - 200);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void resume() {
        if(animatorSet != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            animatorSet.setCurrentPlayTime(200);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void pause() {
        if (animatorSet != null) {
            // Cancelling stops at the current offset without sliding back.
            animatorSet.cancel();
        }
    }

    /**
     * Same timeline as start(), with the hold lasting time ms.
     */
    @Override
    public void startWithDuration(long time) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        float currentPosition = getMeasuredHeight();
        ObjectAnimator snapshotAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, currentPosition);
        snapshotAnimator.setDuration(200);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 0);
        valueAnimator.setDuration(time);
        ObjectAnimator backAnimator = ObjectAnimator.ofFloat(this, "translationY", currentPosition, 0);
        backAnimator.setDuration(200);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(snapshotAnimator, valueAnimator, backAnimator);
        animatorSet.start();
    }

    @Override
    public boolean isRunning() {
        // True only when the offset equals the height, i.e. fully slid down during the hold and
        // not during either slide.
        return getMeasuredHeight() == getTranslationY();
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction()) {
			// Returning true on press keeps the rest of the gesture coming here, so a release or
			// cancel can trigger the resume.
			case MotionEvent.ACTION_DOWN:
				if (coordinatorCallback != null) {
					coordinatorCallback.onPause();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (coordinatorCallback != null) {
					coordinatorCallback.onResume();
				}
				return true;
			default:
    			return super.onTouchEvent(event);
		}
	}
}
