/*
 * Drives an inflated audio control bar. It mirrors playback state, progress and speed in its child
 * views and forwards user actions to an AudioUIListener. Clicks on the play, speed and close areas
 * go through throttled RxView subscriptions that the constructor creates, onDetachedFromWindow
 * disposes and onAttachedToWindow recreates. The host pushes state in through updateProgress,
 * setDuration, setSpeed and updatePlayIcon, while user actions change the same playing and speed
 * fields before notifying the listener. slideBar animates the container's translationY between 0
 * and a point below its bottom margin, keeping translationOffset current so that a reversed slide
 * starts where the last one stopped.
 */
package com.melsanor.commonlib.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import unnamed.Consumer;
import unnamed.Disposable;
import unnamed.DimenUtils;
import unnamed.RxView;
import unnamed.SpeedDialog;
import unnamed.SpeedOption;

/**
 * 音频播放控制界面
 */
public class AudioPlayerView extends FrameLayout {

    /**
     * Shared by every instance: it is set once, to 40 dp in pixels of the first constructing
     * context, and used as the extra distance the bar slides when hidden.
     */
    public static int minBarHeight;
    /**
     * Current playback speed. onSpeedSelected compares against it to skip reselecting the same
     * option, and setSpeed overwrites it without notifying the listener.
     */
    public float speed;
    public boolean playing;
    /**
     * Last total duration handed to setDuration. updateProgress compares against it so the seek
     * bar max and the total label refresh only when the host reports a new length.
     */
    public long duration;
    public ViewGroup playContainer;
    public ImageView playButton;
    public View playButtonLayout;
    public View closeLayout;
    public TextView playTimeView, totalDurationView, speedButton;
    public SeekBar seekBar;
    public Disposable playClickDisposable, speedClickDisposable, closeClickDisposable;
    /**
     * True while the user drags the seek bar. It gates onSeek callbacks and stops updateProgress
     * from moving the thumb under the finger.
     */
    public boolean tracking;
    public SpeedDialog speedDialog;
    /**
     * Target state of the last slideBar call, so a repeated request for the same state is ignored.
     */
    public boolean barHidden;
    /**
     * Live translationY of the container, written on every animation frame so that a new slide
     * starts from the current position instead of jumping.
     */
    public float translationOffset;
    public ObjectAnimator showAnimator, hideAnimator;
    public AudioUIListener uiListener;
    public AudioAnimListener animListener;

    /**
     * Distance the container moves down to hide fully: its bottom margin plus the bar height. For
     * example, a 20 px margin and an 80 px bar (40 dp at density 2) give 100 px.
     */
    private int getBottomMarginWithHeight() {
        FrameLayout.LayoutParams params = (LayoutParams) playContainer.getLayoutParams();
        return params.bottomMargin + minBarHeight;
    }

    public void onCloseClicked() {
        if (uiListener != null) {
            uiListener.onClose();
        }
    }

    /**
     * Formats milliseconds as mm:ss with zero-padded fields. 125000 gives second 125, minute 2 and
     * remainder 5, so "02:05". Minutes are not wrapped into hours, so 3725000 gives "62:05". Zero,
     * negative or sub-second values all give "00:00".
     */
    public final String formatTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        long millis = time;
        int second = (int) (millis / 1000);
        int minute = second / 60;
        // Keeps only the seconds left after whole minutes are taken out.
        int v = second - minute * 60;
        second = v;
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append(0).append(minute);
        } else {
            sb.append(minute);
        }

        sb.append(":");
        if (second < 10) {
            sb.append(0).append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }


    /**
     * Acts only on a real state change, so the listener sees one onPause per transition; the icon
     * is swapped before the listener is notified.
     */
    public void pause() {
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.media_pause);
            if (uiListener != null) {
                uiListener.onPause();
            }
        }
    }

    /**
     * Mirror of pause: it flips the flag, swaps the icon and notifies onPlay only when playback is
     * currently stopped.
     */
    public void play() {
        if (!playing) {
            playing = true;
            playButton.setImageResource(R.drawable.media_play);
            if (uiListener != null) {
                uiListener.onPlay();
            }
        }
    }

    /**
     * Returns early when the bar is already heading to the requested state. Both animators are
     * cancelled first so that only one drives translationY. A new 500 ms animator then runs from
     * translationOffset to the target and reports the final state through animListener when it
     * ends.
     */
    public void slideBar(boolean hide) {
        if (barHidden == hide) {
            return;
        }

        barHidden = hide;
        if (hide) {
            if (showAnimator != null) {
                showAnimator.cancel();
            }

            if (hideAnimator != null) {
                hideAnimator.cancel();
            }

            // Slides from wherever the bar currently is down to margin plus height.
            hideAnimator = ObjectAnimator.ofFloat(playContainer, "translationY", translationOffset, getBottomMarginWithHeight());
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translationOffset = (float) animation.getAnimatedValue();
                }
            });

            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after cancel(), so a slide that is
                    // superseded by the opposite one still reports its own direction here.
                    if (animListener != null) {
                        animListener.onBarSlid(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            hideAnimator.setDuration(500);
            hideAnimator.start();

        } else {
            //先将View显示出来
            setVisibility(VISIBLE);
            if (showAnimator != null) {
                showAnimator.cancel();
            }

            if (hideAnimator != null) {
                hideAnimator.cancel();
            }

            // Slides back up to the resting position 0.
            showAnimator = ObjectAnimator.ofFloat(playContainer, "translationY", translationOffset, 0);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translationOffset = (float) animation.getAnimatedValue();
                }
            });

            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animListener != null) {
                        animListener.onBarSlid(false);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            showAnimator.setDuration(500);
            showAnimator.start();
        }

    }

    /**
     * Ignores null and any option equal to the current speed, so the label and listener change
     * only on a new value. Speeds are compared as exact floats.
     */
    public void onSpeedSelected(SpeedOption speedOption) {
        if (speedOption == null || speed == speedOption.getSpeed()) {
            return;
        }

        speed = speedOption.getSpeed();
        speedButton.setText(speedOption.getLabel());
        if (uiListener != null) {
            uiListener.onSpeedChanged(speedOption.getSpeed());
        }
    }

    public final void togglePlay() {
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    /**
     * The dialog is built on first use and kept, with its selection routed to onSpeedSelected. A
     * second tap while it is open does not show it again.
     */
    public final void showSpeedDialog() {
        if (speedDialog == null) {
            speedDialog = new SpeedDialog(getContext());
            speedDialog.setOnSpeedSelectedListener(new SpeedDialog.OnSpeedSelectedListener() {
                @Override
                public void onSpeedSelected(SpeedOption speedOption) {
                    AudioPlayerView.this.onSpeedSelected(speedOption);
                }
            });
        }

        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }
    }

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and looks up the children by id, so the layout must
     * contain each of them with the cast type. The click subscriptions are created last, after
     * every field they touch has been assigned.
     */
    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player_view, this);

        playContainer = (ViewGroup) findViewById(R.id.play_container);
        playButton = (ImageView) findViewById(R.id.play_button);
        playButtonLayout = findViewById(R.id.play_button_layout);
        closeLayout = findViewById(R.id.play_button_close_layout);
        playTimeView = (TextView) findViewById(R.id.play_time);
        totalDurationView = (TextView) findViewById(R.id.play_total_duration);
        speedButton = (TextView) findViewById(R.id.play_speed_button);
        seekBar = (SeekBar) findViewById(R.id.play_seek_bar);

        // Zero means no instance has computed the height yet.
        if (minBarHeight == 0) {
            minBarHeight = DimenUtils.dpToPx(context, 40);
        }

        //消耗掉触摸事件，使得底层View不响应
        playContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is reported in the same units as the duration passed to setDuration. It
                // is reported only for user drags between start and stop of tracking, not for
                // programmatic setProgress calls.
                if (tracking && fromUser && AudioPlayerView.this.uiListener != null) {
                    AudioPlayerView.this.uiListener.onSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
            }
        });

        subscribeClicks();
    }

    /**
     * Sets the visibility immediately and then starts the slide. Showing makes slideBar set
     * VISIBLE again, while hiding leaves the view INVISIBLE as the container animates.
     */
    public void setBarHidden(boolean hide) {
        setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        slideBar(hide);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each disposable is assigned by subscribeClicks in the constructor, so none is null here.
        if (!playClickDisposable.isDisposed()) {
            playClickDisposable.dispose();
        }
        if (!speedClickDisposable.isDisposed()) {
            speedClickDisposable.dispose();
        }
        if (!closeClickDisposable.isDisposed()) {
            closeClickDisposable.dispose();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions ended by onDetachedFromWindow are created again on re-attach.
        if (playClickDisposable.isDisposed()) {
            // The three subscriptions are disposed together on detach, so checking the play one
            // decides for all. On the first attach it is still live from the constructor, so
            // nothing is subscribed twice.
            subscribeClicks();
        }
    }

    /**
     * Subscribes the play, speed and close buttons.
     */
    private void subscribeClicks() {
        // throttleFirst passes the first click and drops further clicks on the same control for
        // 500 ms, so a double tap toggles only once.
        playClickDisposable = RxView.clicks(playButtonLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                togglePlay();
            }
        });

        speedClickDisposable = RxView.clicks(speedButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showSpeedDialog();
            }
        });

        closeClickDisposable = RxView.clicks(closeLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onCloseClicked();
            }
        });
    }

    /**
     * Sets the speed and its label from host state without calling the listener, unlike a
     * selection made in the dialog.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        SpeedOption option = new SpeedOption(speed);
        speedButton.setText(option.getLabel());
    }

    /**
     * Applies host state directly, bypassing play() and pause(), so no listener callback fires.
     * The icon mapping matches those two methods.
     */
    public void updatePlayIcon(boolean playing) {
        this.playing = playing;
        playButton.setImageResource(playing ? R.drawable.media_play : R.drawable.media_pause);
    }

    /**
     * Refreshes the duration first so the seek bar max is current before the progress is set. Both
     * values are cast to int and share the same units.
     */
    public void updateProgress(long progress, long totalDuration) {
        if (duration != totalDuration) {
            // 更新了播放时长时，显示值也进行更新
            setDuration(totalDuration);
        }
        if (!tracking) {
            seekBar.setProgress((int) progress);
        }
        playTimeView.setText(formatTime(progress));
    }

    /**
     * Also changes how far a later hide slides, because getBottomMarginWithHeight reads this
     * margin.
     */
    public void setBottomMargin(int px) {
        FrameLayout.LayoutParams params = (LayoutParams) playContainer.getLayoutParams();
        params.bottomMargin = px;
        playContainer.setLayoutParams(params);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        seekBar.setMax((int) duration);
        totalDurationView.setText(formatTime(duration));
    }

    public void setOnAudioAnimListener(AudioAnimListener listener) {
        this.animListener = listener;
    }

    public void setOnAudioUIListener(AudioUIListener listener) {
        this.uiListener = listener;
    }

    public interface AudioUIListener {
        void onSeek(int value);

        void onPlay();

        void onPause();

        void onSpeedChanged(float speed);

        void onClose();
    }

    public interface AudioAnimListener {
        void onBarSlid(boolean hidden);
    }
}
