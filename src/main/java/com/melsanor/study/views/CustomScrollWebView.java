/*
 * Reports the page's scroll steps, plus a top or end signal, to one optional listener.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells its listener each scroll step, and whether the page reached its top or end.
 */
public class CustomScrollWebView extends WebView {

    public interface ScrollChangeListener {
        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);
    }

    private ScrollChangeListener scrollChangeListener;

    public CustomScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener == null) {
            return;
        }
        scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        if (t == 0) {
            scrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else if (getContentHeight() * getScale() - (getHeight() + t) <= 1) {
            scrollChangeListener.onPageEnd(l, t, oldl, oldt);
        }
    }
}
