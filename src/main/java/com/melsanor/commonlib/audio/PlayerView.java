/*
 * Declares the common contract for the audio player views in this package: a FrameLayout that the
 * player side drives through the abstract setters and attaches to a parent. The listener setters
 * default to doing nothing, so each view overrides only the ones it supports.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AudioPlayerInterface;

public abstract class PlayerView extends FrameLayout {
    public PlayerView(@NonNull Context context) {
        super(context);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setPlaying(boolean isPlaying);

    public abstract void setHidden(boolean hidden);

    public abstract void animateShown(boolean show);

    public abstract void updateProgress(long curPosition, long duration);

    public abstract void setSpeed(float speed);

    public abstract void attach(ViewGroup container, AudioPlayerInterface player);

    public void setOnAudioUIListener(UiListener listener) {};

    public void setOnAudioAnimListener(SlideListener callback) {};

    /**
     * for floating view
     */
    public void setOnPlayEventListener(PlayEventListener listener) {}

    /**
     * User actions from the bottom bar; onSeekTo receives the seek bar progress, which
     * BottomBarPlayerView keeps in milliseconds.
     */
    public interface UiListener {
        void onPlay();

        void onPause();

        void onSpeedChanged(float newSpeed);

        void onClose();

        void onSeekTo(int progress);
    }

    public interface SlideListener {
        /**
         * hiddenStatus is true after the bar has slid out and false after it has slid back in.
         */
        void onSlideFinished(boolean hiddenStatus);
    }

    /**
     * Events from the floating view: play-button toggles, which carry the new state, and taps on
     * the view body.
     */
    public interface PlayEventListener {
        void onPlayStateChanged(boolean playing);

        void onNavToCourse();
    }
}
