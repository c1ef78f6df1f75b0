/*
 * Reports scroll direction from a NestedScrollView to the hosting BaseAudioActivity through
 * scrollAudioView, from two sources. onScrollChanged reports true when the new top offset exceeds
 * the old one. onTouchEvent reports once a move passes the touch slop, measured from the Y
 * recorded at ACTION_DOWN. The down position is recorded only in onTouchEvent.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.melsanor.commonlib.base.BaseAudioActivity;

public class AudioCoordinatorScrollView extends NestedScrollView {

    /**
     * Shared by all instances and filled once; 0 marks it as not yet read.
     */
    public static float touchSlop;

    public float touchStartY;

    public BaseAudioActivity audioActivity;

    public AudioCoordinatorScrollView(Context context) {
        this(context, null);
    }

    public AudioCoordinatorScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioCoordinatorScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        if (context instanceof BaseAudioActivity) {
            this.audioActivity = (BaseAudioActivity) context;
        }

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on any offset change, flings and programmatic scrolls included, with no idle-state
        // filter.
        if (audioActivity != null) {
            audioActivity.scrollAudioView(t > oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = event.getY();
            } break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Example: a down at y=500 and a move to y=520 with slop 8 gives 20 ≥ 8, and false
                // is reported (finger moving down, content moving toward its start).
                if (Math.abs(y - touchStartY) >= touchSlop && audioActivity != null)
                    audioActivity.scrollAudioView(y < touchStartY);
            } break;
            case MotionEvent.ACTION_UP: {
                touchStartY = 0;
            } break;
        }
        return super.onTouchEvent(event);
    }

}
