/*
 * An abstract FrameLayout for animated sheets. Each subclass picks a layout that is inflated into
 * the view itself. Touch input is tied to a CompositeAnimator that is assigned from outside: a
 * press pauses it, and a release or cancel resumes it.
 */
package com.melsanor.live.anim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.Animatable;
import unnamed.CompositeAnimator;

public abstract class SheetSlideView extends FrameLayout implements Animatable {

    /**
     * Set from outside the class. Each touch branch checks it for null, so a touch before it is
     * assigned is still consumed but changes nothing.
     */
    public CompositeAnimator player;

    public SheetSlideView(Context context) {
        this(context, null);
    }

    public SheetSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SheetSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutRes runs inside the superclass constructor, before any subclass field
        // initialisers, so an override must return a constant resource id.
        LayoutInflater.from(context).inflate(getLayoutRes(), this);
    }

    public abstract int getLayoutRes();

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void seekTo(long playTime) {

    }

    /**
     * Pauses the player while the view is pressed and resumes it on release or cancel.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (player != null) {
                player.pause();
            }

            // Android sends the later UP or CANCEL to this view only because ACTION_DOWN is
            // consumed here; returning false would leave the player paused.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (player != null) {
                player.resume();
            }

            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
