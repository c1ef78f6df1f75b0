/*
 * Keeps a touch gesture following a single pointer through multi-finger events. onTouchEvent
 * records the pointer id on down, moves to another pointer when that finger lifts, and clears it
 * on up or cancel. It then finds that pointer's index again before passing the event to
 * TouchGestureHandler, whose reads go through the overridden getX and getY.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class MultiTouchHelper extends TouchGestureHandler {
    /**
     * A value of -1 means no pointer is being followed.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;

    public MultiTouchHelper(Context context) {
        super(context);
    }

    @Override
    public float getX(MotionEvent e) {
        // If reading at the stored index throws, the first pointer's coordinate is used instead;
        // getY works the same way.
        try {
            return e.getX(activePointerIndex);
        } catch (Exception exception) {
            return e.getX();
        }
    }

    @Override
    public float getY(MotionEvent e) {
        try {
            return e.getY(activePointerIndex);
        } catch (Exception exception) {
            return e.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = TouchUtils.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
        }
        // Indices shift as pointers come and go, so the index is looked up for each event; when no
        // pointer is active, pointer id 0 is looked up.
        activePointerIndex = event.findPointerIndex(
                activePointerId != -1 ? activePointerId : 0);
        return super.onTouchEvent(event);
    }
}
