/*
 * Tells the hosting BaseAudioActivity which way a WebView page scrolled on every scroll offset
 * change, passing true when the new top offset is larger than the previous one. There is no touch
 * tracking, and when the context is not itself a BaseAudioActivity, changes are ignored.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.melsanor.commonlib.base.BaseAudioActivity;

public class AudioCoordinatorWebView extends WebView {

    public BaseAudioActivity audioActivity;

    public AudioCoordinatorWebView(Context context) {
        this(context, null);
    }

    public AudioCoordinatorWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioCoordinatorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context instanceof BaseAudioActivity) {
            this.audioActivity = (BaseAudioActivity) context;
        }

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: going from oldt 120 to t 180 passes true; going back to 90 passes false.
        if (audioActivity != null) {
            audioActivity.scrollAudioView(t > oldt);
        }
    }

}
