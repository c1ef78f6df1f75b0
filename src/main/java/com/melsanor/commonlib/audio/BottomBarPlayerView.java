/*
 * Shows a bottom playback bar with a play/pause button, elapsed and total time, a seek bar, a
 * speed button and a close button, and slides its container up or down with translation
 * animations. attach reads the current state from an AudioPlayerInterface, fills the controls,
 * adds the view to a parent and then applies the hidden state. After that, the player side pushes
 * changes in through setPlaying, setSpeed and updateProgress. User actions go the other way:
 * throttled click streams and the seek bar call the UiListener, and finished slides are reported
 * to the SlideListener. The playing, speed and duration fields mirror what the controls show, so
 * repeated actions and unchanged values can be skipped.
 */
package com.melsanor.commonlib.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import unnamed.AudioPlayerInterface;
import unnamed.DimenUtil;
import unnamed.AudioSpeed;
import unnamed.RxViewUtil;
import unnamed.SpeedSelectDialog;

public class BottomBarPlayerView extends PlayerView {

    private long duration; //音频总时长，单位毫秒
    /**
     * Shared by all instances and computed once, from the first constructing context, as
     * DimenUtil.dpToPx(context, 53); it is the distance the bar slides beyond its bottom margin.
     */
    private static int barHeight = 0;

    private boolean playing = false;
    /**
     * True while the user drags the seek bar thumb; updateProgress then leaves the progress alone
     * so playback updates do not pull the thumb away from the finger.
     */
    private boolean seeking = false;
    /**
     * Last speed shown on the button; onSpeedChanged compares against it to ignore a selection of
     * the same speed.
     */
    private float speed;
    //控制bar当前y的位置状态
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Last translationY written by either animator, so a new animation starts where a cancelled
     * one stopped: a slide-out cancelled at 40px followed by a slide-in animates 40 to 0 instead
     * of jumping.
     */
    private float currentTranslationY = 0f;
    /**
     * Starts false, so the first animateShown(false) returns at once and the bar stays at
     * translation 0 without animating.
     */
    private boolean shown;

    private ViewGroup playContainer;
    private View playButtonLayout;
    private View closeButtonLayout;
    private ImageView playButton;
    private TextView timeText;
    private TextView totalDurationText;
    private TextView speedText;
    private SeekBar seekBar;

    private UiListener uiListener;
    private SlideListener slideListener;

    private Disposable playClickDisposable;
    private Disposable speedClickDisposable;
    private Disposable closeClickDisposable;

    private SpeedSelectDialog speedDialog;

    public BottomBarPlayerView(Context context) {
        this(context, null);
    }

    public BottomBarPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player_view, this);

        playContainer = findViewById(R.id.play_container);
        playButton = findViewById(R.id.play_button);
        playButtonLayout = findViewById(R.id.play_button_layout);
        closeButtonLayout = findViewById(R.id.play_button_close_layout);
        timeText = findViewById(R.id.play_time);
        totalDurationText = findViewById(R.id.play_total_duration);
        speedText = findViewById(R.id.play_speed_button);
        seekBar = findViewById(R.id.play_seek_bar);

        if (barHeight == 0) barHeight = DimenUtil.dpToPx(context, 53);

        //防止穿透点击
        playContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is not forwarded while dragging; the seek is sent once, when the touch
                // ends.
                if (!seeking) return;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing seeking before reporting lets the next updateProgress move the thumb
                // again; the reported progress is in the same millisecond units as the max set by
                // setDuration.
                seeking = false;
                if (null != uiListener) {
                    uiListener.onSeekTo(seekBar.getProgress());
                }
            }
        });

        subscribeClicks();
    }

    @Override
    public void setHidden(boolean hidden) {
        // Visibility is set before the slide, so hiding makes the bar INVISIBLE immediately while
        // the slide-out still runs, and showing makes it visible before it slides back in.
        setVisibility(hidden? INVISIBLE : VISIBLE);
        animateShown(hidden);
    }

    private int getBottomMarginWithHeight() {
        // The cast expects playContainer's layout params to be FrameLayout.LayoutParams. For
        // example, a bar height of 159px with a 20px bottom margin gives a slide distance of
        // 179px, moving the container fully below its resting spot.
        return barHeight + ((LayoutParams) playContainer.getLayoutParams()).bottomMargin;
    }

    @Override
    public void animateShown(boolean show) {
        if (shown== show) return;
        shown = show;
        if (shown) {
            // Both animators are cancelled before a new one starts, so only one of them writes
            // translationY. Android also calls onAnimationEnd after a cancel, so the SlideListener
            // can hear about the interrupted slide as well.
            if (null != showAnimator) {
                showAnimator.cancel();
            }
            if (null != hideAnimator) {
                hideAnimator.cancel();
            }
            hideAnimator = ObjectAnimator.ofFloat(playContainer, "translationY", currentTranslationY, getBottomMarginWithHeight());
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentTranslationY = (float)animation.getAnimatedValue();
                }
            });
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != slideListener) {
                        slideListener.onSlideFinished(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Both directions last 500 ms whatever distance remains, so reversing a half-finished
            // slide moves more slowly.
            hideAnimator.setDuration(500);
            hideAnimator.start();
        } else {
            setVisibility(VISIBLE);
            if (null != showAnimator) {
                showAnimator.cancel();
            }
            if (null != hideAnimator) {
                hideAnimator.cancel();
            }
            showAnimator = ObjectAnimator.ofFloat(playContainer, "translationY", currentTranslationY, 0f);
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentTranslationY = (float)animation.getAnimatedValue();
                }
            });
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != slideListener) {
                        slideListener.onSlideFinished(false);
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
     * 播放速度button
     */
    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        AudioSpeed playbackSpeed = new AudioSpeed(speed);
        speedText.setText(playbackSpeed.getLabel());
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        playing = isPlaying;
        // Only the icon and the flag change here and no listener is called, so player-driven
        // updates do not echo back as play or pause requests.
        playButton.setImageResource(isPlaying ? R.drawable.ic_audio_player_start : R.drawable.ic_audio_player_stop);
    }

    public void setBottomMargin(int bottomMargin) {
        ((LayoutParams) playContainer.getLayoutParams()).bottomMargin = bottomMargin;
        playContainer.requestLayout();
    }

    @Override
    public void updateProgress(long curPosition, long duration) {
        // The duration is reset only when it differs, which keeps the seek bar max in step when
        // the track changes.
        if (this.duration != duration) {
            setDuration(duration);
        }
        if (!seeking) {
            // Positions are milliseconds cast to int, which holds up to about 24.8 days.
            seekBar.setProgress((int) (curPosition));
        }
        timeText.setText(formatTime(curPosition));
    }

    @Override
    public void attach(ViewGroup parent, AudioPlayerInterface player) {
        // A missing parent or player leaves the view detached and unchanged.
        if (null == parent || null == player) return;

        try {
            // Controls are filled before addView so the bar appears with the player's current
            // state. A RemoteException from any of these calls stops the sequence before the view
            // is added.
            setPlaying(player.isPlaying());
            setDuration(player.getDuration());
            setSpeed(player.getSpeed());
            updateProgress(player.getCurrentPosition(), player.getDuration());
            // Full-size ConstraintLayout params anchored to the parent's bottom edge.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            parent.addView(this,params);
            // The hidden state is applied after adding, so a paused player leaves the bar
            // invisible and slid out.
            setHidden(player.isPaused());

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnAudioUIListener(UiListener listener) {
        this.uiListener = listener;
    }

    @Override
    public void setOnAudioAnimListener(SlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * Reached from the close button's click stream.
     */
    public void notifyClose() {
        if (null != uiListener) {
            uiListener.onClose();
        }
    }

    public void pausePlayback() {
        // The guard turns a repeated pause into a no-op, so the UiListener hears onPause only on a
        // real change; startPlayback mirrors this for onPlay.
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.ic_audio_player_stop);
            if (null != uiListener) {
                uiListener.onPause();
            }
        }
    }

    public void startPlayback() {
        if (!playing) {
            playing = true;
            playButton.setImageResource(R.drawable.ic_audio_player_start);
            if (null != uiListener) {
                uiListener.onPlay();
            }
        }
    }

    public void onSpeedChanged(AudioSpeed newSpeed) {
        // A null speed, or one equal to the current value, is ignored, so picking the speed that
        // is already active sends nothing.
        if (null != newSpeed && speed!= newSpeed.getValue()) {
            speed = newSpeed.getValue();
            speedText.setText(newSpeed.getLabel());
            if (null != uiListener) {
                uiListener.onSpeedChanged(newSpeed.getValue());
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Click handles released by onDetachedFromWindow are created again on re-attach.
        if (playClickDisposable.isDisposed()) {
            subscribeClicks();
        }
    }

    private void subscribeClicks() {
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap toggles playback once; the speed and close streams use the same window.
        playClickDisposable = RxViewUtil.clicks(playButtonLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        togglePlay();
                    }
                });

        speedClickDisposable = RxViewUtil.clicks(speedText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showSpeedDialog();
                    }
                });

        closeClickDisposable = RxViewUtil.clicks(closeButtonLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        notifyClose();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The click subscriptions are released while the view is detached, and onAttachedToWindow
        // subscribes again.
        if (!playClickDisposable.isDisposed()) playClickDisposable.dispose();
        if (!speedClickDisposable.isDisposed()) speedClickDisposable.dispose();
        if (!closeClickDisposable.isDisposed()) closeClickDisposable.dispose();
    }

    public void setDuration(long totalDuration) {
        this.duration = totalDuration;
        // The seek bar runs in milliseconds, so its max is the duration cast to int and
        // updateProgress positions map onto it directly.
        seekBar.setMax((int)duration);
        totalDurationText.setText(formatTime(totalDuration));
    }

    private String formatTime(long curPosition) {
        // Zero or negative positions give 00:00 without calculation.
        if (curPosition <= 0) {
            return "00:00";
        }
        // Milliseconds are truncated to whole seconds and minutes are not capped: 125000 gives
        // 02:05 and 3725000 gives 62:05.
        int seconds = (int) (curPosition / 1000);
        int minutes = seconds / 60;
        int second = seconds - minutes * 60;
        StringBuilder formateBuilder = new StringBuilder();
        if (minutes < 10) {
            formateBuilder.append(0).append(minutes);
        } else {
            formateBuilder.append(minutes);
        }
        formateBuilder.append(":");
        if (second < 10) {
            formateBuilder.append(0).append(second);
        } else {
            formateBuilder.append(second);
        }
        return formateBuilder.toString();
    }

    private void togglePlay() {
        if (playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    private void showSpeedDialog() {
        // The dialog is created once and reused, and show is skipped while the dialog is already
        // open so taps cannot stack it.
        if (null == speedDialog) {
            speedDialog = new SpeedSelectDialog(getContext());
            speedDialog.setOnSpeedSelectedListener(new SpeedSelectDialog.OnSpeedSelectedListener() {
                @Override
                public void onSpeedSelected(AudioSpeed newSpeed) {
                    onSpeedChanged(newSpeed);
                }
            });
        }

        if (!speedDialog.isShowing()) {
            speedDialog.show();
        }
    }
}
