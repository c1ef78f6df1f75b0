/*
 * Inflates the audio player bar layout and turns taps on its play, speed and close controls and
 * drags on its seek bar into calls on an AudioUIListener. The fields paused and speed hold the
 * bar's own view of playback. resume, pause and applySpeed change these only on a real change,
 * update the icon or label, then notify the listener. The seeking flag is true while the thumb is
 * held, and on release the thumb position is sent as the seek target. Click subscriptions are made
 * in the constructor and ended in onDetachedFromWindow.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsanor.commonlib.R;

import java.util.concurrent.TimeUnit;

import unnamed.DimenUtil;
import unnamed.AudioSpeed;
import unnamed.SpeedSelectDialog;
import unnamed.dz0;
import unnamed.ie0;
import unnamed.sy0;

public class AudioPlayerBar extends FrameLayout {

    /**
     * Static, so it is shared by every bar: the first bar built stores 53dp converted to pixels,
     * and later bars reuse that value.
     */
    public static int defaultBottomMargin;

    public ViewGroup playContainer;

    public ImageView playButton;
    public View playButtonLayout;
    public View closeButtonLayout;
    public TextView totalDurationText;
    public TextView speedText;
    public SeekBar seekBar;

    public sy0 playButtonSubscription;
    public sy0 speedSubscription;
    public sy0 closeSubscription;

    public AudioUIListener uiListener;

    /**
     * Starts at 0, so the first applySpeed with a non-zero speed always takes effect.
     */
    public float speed;
    /**
     * Starts false, so the bar assumes playback and the first tap on play pauses.
     */
    public boolean paused;
    public boolean seeking;

    public SpeedSelectDialog speedDialog;

    public interface AudioAnimListener {
    }

    /**
     * seekTo receives seek bar progress, which is in milliseconds because setDuration sets the
     * bar's max to the total duration in milliseconds.
     */
    public interface AudioUIListener {
        void setSpeed(float speed);

        void seekTo(int duration);

        void play();

        void pause();

        void close();
    }

    public AudioPlayerBar(Context context) {
        this(context, null);
    }

    public AudioPlayerBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this bar as root makes the layout's views children of the bar, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player_view, this);
        playContainer = findViewById(R.id.play_container);
        playButton = findViewById(R.id.play_button);
        playButtonLayout = findViewById(R.id.play_button_layout);
        closeButtonLayout = findViewById(R.id.play_button_close_layout);
        totalDurationText = findViewById(R.id.play_total_duration);
        speedText = findViewById(R.id.play_speed_button);
        seekBar = findViewById(R.id.play_seek_bar);

        if (defaultBottomMargin == 0) {
            defaultBottomMargin = DimenUtil.dpToPx(context, 53);
        }

        // Returning true consumes every touch on the container, so taps on the bar do not reach
        // views lying underneath it.
        playContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is sent once per drag, on release. For example, with a 180000 ms track
                // and the thumb at the middle, the call is seekTo(90000).
                seeking = false;
                if (uiListener != null) {
                    uiListener.seekTo(seekBar.getProgress());
                }
            }
        });

        // This runs in the constructor so the three subscription fields are set before
        // onAttachedToWindow or onDetachedFromWindow read them.
        subscribeClicks();
    }

    public void closePlayer() {
        if (uiListener != null) {
            uiListener.close();
        }
    }

    public final void togglePlayback() {
        if (paused) {
            //resume
            resume();
        } else {
            pause();
        }
    }

    public final String formatTime(long millisecond) {
        // Zero or negative input gives "00:00".
        if (millisecond <= 0) {
            return "00:00";
        }
        int minutes;
        int seconds;
        // Sub-second parts are dropped and minutes are not capped at 59. For example, 125000 gives
        // total 125, minutes 2 and seconds 5, hence "02:05", 3725000 gives "62:05", and 999 gives
        // "00:00".
        int total = (int) (millisecond / 1000L);
        minutes = total / 60;
        seconds = total - minutes * 60;

        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            sb.append(0).append(minutes);
        } else {
            sb.append(minutes);
        }
        sb.append(":");
        if (seconds < 10) {
            sb.append(0).append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    public void setDuration(long totalDurationInMillis) {
        // The int cast keeps the seek bar's max in milliseconds, so its progress is in
        // milliseconds too.
        seekBar.setMax((int) totalDurationInMillis);
        totalDurationText.setText(formatTime(totalDurationInMillis));
    }

    public void resume() {
        // The guard means repeated calls notify the listener only once per change; the stop icon
        // is the one shown while playing.
        if (paused) {
            paused = false;
            playButton.setImageResource(R.drawable.ic_audio_player_stop);
            if (uiListener != null) {
                uiListener.play();
            }
        }
    }

    public void pause() {
        if (!paused) {
            paused = true;
            playButton.setImageResource(R.drawable.ic_audio_player_start);
            if (uiListener != null) {
                uiListener.pause();
            }
        }
    }

    public void applySpeed(AudioSpeed playbackSpeed) {
        // A null speed is ignored, and picking the current speed again (compared as floats)
        // neither changes the label nor notifies the listener.
        if (playbackSpeed != null && speed != playbackSpeed.getSpeed()) {
            speed = playbackSpeed.getSpeed();
            speedText.setText(playbackSpeed.getLabel());
            if (uiListener != null) {
                uiListener.setSpeed(playbackSpeed.getSpeed());
            }
        }
    }

    public final void showSpeedMenu() {
        // The dialog is created once and reused, and show is skipped while it is already open.
        if (speedDialog == null) {
            speedDialog = new SpeedSelectDialog(getContext());
            speedDialog.setOnSpeedSelectedListener(new SpeedSelectDialog.OnSpeedSelectedListener() {
                @Override
                public void onSpeedSelected(AudioSpeed playbackSpeed) {
                    applySpeed(playbackSpeed);
                }
            });
        }
        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }
    }

    public void setOnAudioUIListener(AudioUIListener listener) {
        this.uiListener = listener;
    }

    public void setOnAudioAnimListener(AudioAnimListener animListener) {

    }

    public void setBottomMargin(int bottomMargin) {
        // The container's layout params have to be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) playContainer.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        playContainer.setLayoutParams(layoutParams);
    }

    private int getBottomMarginWithHeight() {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) playContainer.getLayoutParams();
        // For example, at density 2 the default is 106 px, and with a current margin of 20 px this
        // returns 126.
        return defaultBottomMargin + layoutParams.bottomMargin;
    }

    /**
     * Subscriptions ended by onDetachedFromWindow are created again when the bar is attached again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the play button subscription is checked, because subscribeClicks replaces all three
        // together.
        if (playButtonSubscription.c()) {
            subscribeClicks();
        }
    }

    /**
     * Subscribes the play, speed and close buttons.
     */
    private void subscribeClicks() {
        // Each control calls back into the bar: the play layout toggles playback, the speed text
        // opens the speed menu and the close layout calls closePlayer, each chain given the same
        // 500 ms value.
        playButtonSubscription = ie0.a(playButtonLayout)
                .D(500, TimeUnit.MILLISECONDS)
                .y(new dz0<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        AudioPlayerBar.this.togglePlayback();
                    }
                });

        speedSubscription = ie0.a(speedText)
                .D(500, TimeUnit.MILLISECONDS)
                .y(new dz0<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        AudioPlayerBar.this.showSpeedMenu();
                    }
                });

        closeSubscription = ie0.a(closeButtonLayout)
                .D(500, TimeUnit.MILLISECONDS)
                .y(new dz0<Object>() {
                    @Override
                    public void accept(Object aVoid) throws Exception {
                        AudioPlayerBar.this.closePlayer();
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each of the three subscriptions is checked and ended on its own.
        if (!playButtonSubscription.c()) {
            playButtonSubscription.a();
        }
        if (!speedSubscription.c()) {
            speedSubscription.a();
        }
        if (!closeSubscription.c()) {
            closeSubscription.a();
        }
    }
}
