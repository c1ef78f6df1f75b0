/*
 * A ConstraintLayout whose height the user changes by dragging vertically on it. Touch down
 * records the point. Each move turns the vertical offset into a new height, clamped between 120 dp
 * and the distance from topOffset to the view's bottom, and writes it to the layout params.
 * setTopView must run for that upper limit to be meaningful. The view must sit where its params
 * are RelativeLayout.LayoutParams, because every height change casts to that type.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DimenUtil;

public class DragView extends ConstraintLayout {
    public Context context;
    public float touchDownX;
    public float touchDownY;

    public int maxHeight;
    public int topOffset;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Coordinates are relative to this view, so later moves are compared against
                    // the point where the finger went down.
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float offsetX = event.getX() - touchDownX;
                    float offsetY = event.getY() - touchDownY;
                    // Moves that are purely horizontal or purely vertical are ignored, because
                    // both offsets must be nonzero.
                    if (offsetX != 0 && offsetY != 0) {
                        // Example: top 500, bottom 1000 and offsetY -50 give top 450 and height
                        // 550, which is then kept at least 120 dp and at most bottom minus
                        // topOffset.
                        int top = (int) (getTop() + offsetY);
                        int height = getBottom() - top;
                        height = Math.max(height, DimenUtil.dpToPx(context, 120));
                        maxHeight = getBottom() - topOffset;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
                        params.height = Math.min(height, maxHeight);
                        setLayoutParams(params);
                    }

                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
            }
            // Consuming the event while enabled keeps the following move and up events coming to
            // this view.
            return true;
        }
        return false;
    }

    public void setTopView(ViewGroup topView) {
        // The top view's y position becomes the upper limit the drag may reach.
        topOffset = (int) topView.getY();
        maxHeight = getBottom() - topOffset;
    }

    public void setDefaultHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        params.height = DimenUtil.dpToPx(context, 320);
        setLayoutParams(params);
    }

    public void restoreHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // maxHeight stays zero until setTopView or a drag has computed it.
        params.height = maxHeight;
        setLayoutParams(params);
    }
}
