/*
 * Reports the vertical scroll direction of this RecyclerView to the hosting BaseAudioActivity
 * through scrollAudioView, passing true when the content moves toward its end (finger moving up,
 * or positive dy). Two paths feed it. The scroll listener added in the constructor forwards
 * onScrolled deltas only while the tracked scroll state is non-zero. onTouchEvent compares the
 * current finger Y with the Y saved on ACTION_DOWN once the distance reaches the touch slop. When
 * the view's context is not a BaseAudioActivity, nothing is reported.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseAudioActivity;

public class AudioCoordinatorRecyclerView extends RecyclerView {
    
    /**
     * Shared by every instance and read once, from the first instance's ViewConfiguration; 0 means
     * it has not been read yet.
     */
    public static float touchSlop;
    
    /**
     * Last value seen in onScrollStateChanged; 0 is RecyclerView.SCROLL_STATE_IDLE, so any
     * non-zero value means dragging or settling.
     */
    public int scrollState;
    
    public float touchStartY;

    public BaseAudioActivity audioActivity;

    public AudioCoordinatorRecyclerView(Context context) {
        this(context, null);
    }
    
    public AudioCoordinatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public AudioCoordinatorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
       
        super(context, attrs, defStyle);
       
        // The check is against the exact context object, so a context wrapped around the activity
        // leaves audioActivity null and all reporting is skipped.
        if (context instanceof BaseAudioActivity) {
            this.audioActivity = (BaseAudioActivity) context;
        }
        addScrollListener();
       
    }
    
    public final void addScrollListener() {
        
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
    
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas that arrive while the state is idle (0) are ignored, so only scrolls
                // during a drag or settle report a direction.
                if (scrollState != 0 && audioActivity != null) {
                    audioActivity.scrollAudioView(dy > 0);
                }
            }
        });
        
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        
        // RecyclerView may intercept a drag after a child has consumed the down event, in which
        // case its own onTouchEvent never sees ACTION_DOWN; recording the origin here covers that
        // case.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = e.getY();
        }
        
        return super.onInterceptTouchEvent(e);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartY = event.getY();
            } break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Example: with touchSlop 8 and a down at y=300, a move to y=290 (10 px) reports
                // true, and a move to y=296 reports nothing. The origin is not advanced on each
                // move, so every later move beyond the slop reports again.
                if (Math.abs(y - touchStartY) >= touchSlop && audioActivity != null)
                    audioActivity.scrollAudioView(y < touchStartY);
            } break;
            case MotionEvent.ACTION_UP: {
                touchStartY = 0;
            } break;
        }
        // The event still goes to RecyclerView, so reporting never blocks normal scrolling.
        return super.onTouchEvent(event);
    }
    
}
