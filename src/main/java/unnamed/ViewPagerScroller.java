/*
 * Scroller that swaps whatever duration is passed to startScroll for its own scrollDuration, so
 * every page change animates over that time, whatever duration the pager asked for.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A ViewPager scroller whose page change always takes the set duration.
 */
public class ViewPagerScroller extends Scroller {

    /**
     * In milliseconds, as for Scroller; 250 until setScrollDuration is called.
     */
    private int scrollDuration = 250;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
