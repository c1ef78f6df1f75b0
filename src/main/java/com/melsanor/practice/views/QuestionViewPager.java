/*
 * A ViewPager with a stacking page transition and a decelerating scroller. The constructor
 * installs both. The transformer holds the incoming right-hand page in place beneath the outgoing
 * one, and replaceScroller swaps the pager's internal scroller through reflection.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.ViewPagerScroller;

public class QuestionViewPager extends ViewPager {

    public QuestionViewPager(Context context) {
        this(context, null);
    }

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPageTransformer();
        replaceScroller();
    }

    public void applyPageTransformer() {
        // Reverse drawing order is passed as true, so pages to the left are drawn above pages to
        // the right.
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                final int pageWidth = page.getWidth();
                final int pageHeight = page.getHeight();

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    page.setAlpha(0);
                } else if (position <= 0) { // [-1,0]
                    // Use the default slide transition when moving to the left page
                    page.setAlpha(1);
                    // Clears any translation left from when this page sat at a positive position.
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else if (position <= 1) { // (0,1]
                    // For position 0.5 on a 1000 px page, translationX is -500, which cancels the
                    // half-page slide so the page stays at the left edge.
                    page.setAlpha(1);

                    // Counteract the default slide transition
                    page.setTranslationX(pageWidth * -position);
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setAlpha(0);
                }
            }
        });

    }

    public final void replaceScroller() {
        try {
            // mScroller is a private field of ViewPager, so it is reached by name through
            // reflection. If the lookup or assignment fails, the exception is swallowed and the
            // default scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(getContext(),
                    new DecelerateInterpolator());
            scrollerField.set(this, mScroller);
            // The duration is set after the scroller is installed; the value 300 is passed to
            // ViewPagerScroller.
            mScroller.setScrollDuration(300);
        } catch (Exception ignored) {
        }
    }

}
