/*
 * Handles taps on a view attached through a PhotoViewAttacher. A confirmed single tap inside the
 * rectangle from o() reports the tap's fraction of that rectangle to x()'s listener and returns
 * true. Otherwise y()'s listener gets the raw coordinates and the method returns false. A double
 * tap compares z() with v() and u() and moves the scale one step: below v() it goes to v(), from
 * v() up to u() it goes to u(), and anything higher returns to w().
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A implementation of {@link android.view.GestureDetector.OnDoubleTapListener}
 * which will be linked to {@link PhotoViewAttacher}
 *
 */
public class PhotoDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public PhotoViewAttacher attacher;

    public PhotoDoubleTapListener(PhotoViewAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoViewAttacher photoViewAttacher) {
        attacher = photoViewAttacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (attacher == null)
            return false;
        ImageView imageView =  attacher.r();

        // OnPhotoTapListener has a higher priority than OnViewTapListener
        if (null != attacher.x()) {
            RectF displayRect = attacher.o();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                if (displayRect.contains(x, y)) {
                    // Maps the tap into the rectangle as a 0–1 fraction: x 150 with left 100 and
                    // width 200 gives 0.25.
                    float xResult = (x - displayRect.left) / displayRect.width();;
                    float yResult = (y - displayRect.top) / displayRect.height();;
                    attacher.x().a(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when x() is null, the rectangle is null, or the tap lies outside it.
        if (null != attacher.y())
            attacher.y().a(imageView, ev.getX(), ev.getY());

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;
        try {
            float scale = attacher.z();
            float x = ev.getX();
            float y = ev.getY();
            // With v() = 2 and u() = 3, a value of 1 goes to 2, a value of 2.5 goes to 3, and a
            // value of 3 or more goes to w().
            if (scale < attacher.v()) {
                attacher.setScale(attacher.v(), x,
                        y, true);
            } else if (scale >= attacher.v() && scale < attacher.u()) {
                attacher.setScale(attacher.u(), x, y,
                        true);
            } else {
                attacher.setScale(attacher.w(), x, y,
                        true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // Returns true even after a swallowed ArrayIndexOutOfBoundsException, so the double tap
        // counts as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        return false;
    }
}
