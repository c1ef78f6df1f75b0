/*
 * An image button that holds one of two states, showing the play icon for REPLAY and the pause
 * icon for PAUSE. Each click flips the state and then tells its listener the new one.
 */
package com.melsanor.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LiveReplayButton extends AppCompatImageView {

    // state that shows the play icon
    static final int REPLAY = 1;
    // state that shows the pause icon
    static final int PAUSE = 2;

    public int replayState;
    public StateListener stateListener;
    public LiveReplayButton(Context context) {
        this(context, null);
    }

    public LiveReplayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveReplayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts in REPLAY, so the first click moves to PAUSE.
        setReplayState(REPLAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggles between REPLAY and PAUSE
                setReplayState(replayState ^ 3);
                if (stateListener!= null){
                    stateListener.onStateChanged(replayState);
                }
            }
        });
    }

    /**
     * Unlike a click, this does not notify stateListener; a value other than 1 or 2 is stored but
     * leaves the icon as it was.
     */
    public void setReplayState(int state){
        this.replayState = state;
        if (state == REPLAY){
            showPlayIcon();
        }else if (state == PAUSE){
            showPauseIcon();
        }
    }

    public void showPauseIcon(){
        setImageResource(R.drawable.pause);
    }
    public void showPlayIcon(){
        setImageResource(R.drawable.play);
    }

    public void setOnStateChangedListener(StateListener l){
        this.stateListener = l;
    }

    public interface StateListener {
        /**
         * Called when the button is clicked and its state changes between playing and pausing.
         */
        void onStateChanged(int state);
    }
}
