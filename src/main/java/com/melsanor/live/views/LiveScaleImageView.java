/*
 * An image view that slides vertically by its own measured height through a three-step
 * AnimatorSet: a 200 ms slide, a hold, then a 200 ms slide back. start() moves in from below and
 * holds for 5 s before sliding out; startWithDuration slides out first and returns after the given
 * hold. pause, resume and stop all act on the single set held in animatorSet, so each start
 * cancels the previous run.
 */
package com.melsanor.live.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.Animatable;

public class LiveScaleImageView extends AppCompatImageView implements Animatable {

    public AnimatorSet animatorSet;

    public LiveScaleImageView(Context context) {
        this(context, null);
    }

    public LiveScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void start() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        // Height is read when the animation starts; before measurement it is 0 and both slides
        // have no distance.
        int height = getMeasuredHeight();

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", height, 0);
        objectAnimator.setDuration(200);
        //停留5s后再滑出
        int hold = 5000;
        // A ValueAnimator with no listeners serves only as a timed gap between the two slides.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 0);
        valueAnimator.setDuration(hold);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this, "translationY", 0, height);
        objectAnimator2.setDuration(200);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator, valueAnimator, objectAnimator2);
        animatorSet.start();
    }

    @Override
    public void startWithDuration(long hold) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        int height = getMeasuredHeight();

        // The reverse of start(): it slides down by the height first, then back to 0 once the hold
        // ends.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, height);
        objectAnimator.setDuration(200);
        //停留hold毫秒后再滑回
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 0);
        valueAnimator.setDuration(hold);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this, "translationY", height, 0);
        objectAnimator2.setDuration(200);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator, valueAnimator, objectAnimator2);
        animatorSet.start();
    }

    @Override
    public void pause() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void resume() {
        // setCurrentPlayTime on AnimatorSet needs API 26. Seeking to 200 ms, the end of the first
        // slide, comes before the restart; below API 26 the set simply starts again from the
        // beginning.
        if (Build.VERSION.SDK_INT >= 26 && animatorSet != null) {
            animatorSet.setCurrentPlayTime(200);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void stop() {
        if (Build.VERSION.SDK_INT >= 26 && animatorSet != null) {
            // The total duration less the final 200 ms slide is the end of the hold, which
            // leaves only the last slide, for either start() or startWithDuration's timeline.
            animatorSet.setCurrentPlayTime(animatorSet.getTotalDuration() - 200);
        }
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public void setAnimSetCoordinatorCallback(Listener listener) {

    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
