package com.melsanor.study.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melsanor.study.R;

import unnamed.DimenUtil;
import unnamed.PlayerControlListener;

/**
 * The video screens' player view: ExoPlayer's PlayerView with its controller layout
 * (custom_playback_control_view) holding a top bar (back arrow, title; shown in fullscreen) and a
 * fullscreen button beside the time bar.
 */
public class CustomPlayerView extends PlayerView {

    private PlayerControlListener controlListener;

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViewById(R.id.exo_video_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener == null) {
                    return;
                }
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    controlListener.onExitFullScreen();
                } else {
                    controlListener.onEnterFullScreen();
                }
            }
        });
        findViewById(R.id.exo_controls_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    controlListener.onExitFullScreen();
                }
            }
        });
        setControllerTopVisibility(false);
    }

    public void setCustomControlListener(PlayerControlListener listener) {
        controlListener = listener;
    }

    /** Called once the player is set: shows the controls until they time out. */
    public void onPlayerAttached() {
        showController();
    }

    public void setControllerTitle(String title) {
        ((TextView) findViewById(R.id.exo_controls_title)).setText(title);
    }

    public void setControllerTopVisibility(boolean visible) {
        findViewById(R.id.exo_controller_top).setVisibility(visible ? VISIBLE : GONE);
    }

    /** In fullscreen the bottom controls keep clear of the screen edge. */
    public void setBottomMargin(boolean fullscreen) {
        View bottom = findViewById(R.id.exo_controller_bottom);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
        params.bottomMargin = fullscreen ? DimenUtil.dpToPx(getContext(), 20) : 0;
        bottom.setLayoutParams(params);
    }
}
