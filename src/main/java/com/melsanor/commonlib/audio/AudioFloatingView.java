/*
 * A draggable floating audio control that rests at the left edge, at the right edge, or anywhere
 * between them, with a play button and an image whose AnimationDrawable background runs while
 * playing. All touches pass from onTouchEvent into a GestureDetector. Scrolls beyond the touch
 * slop move the view through moveBy using translationX/Y, and confirmed single taps reach the
 * PlayEventListener. Lifting the finger after a drag animates the view to the nearer edge with
 * snapToEdge. The state value (0 left, 1 between, 2 right) chooses the background and constraints
 * that layoutForState applies, and each caller relayouts only when the state actually changes.
 * displayMetrics is filled in onLayout, so moveBy relies on a layout pass having happened first.
 */
package com.melsanor.commonlib.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.R;

import unnamed.DimenUtil;
import unnamed.StatusBarUtils;

public class AudioFloatingView extends FrameLayout {

    /**
     * The between-edges state is the literal 1 used in moveBy and layoutForState, so these three
     * values must stay distinct.
     */
    private static final int STATE_LEFT = 0;
    private static final int STATE_RIGHT = 2;
    public int state;
    /**
     * Read once at construction and used by snapToEdge and the ACTION_UP midpoint test, while
     * moveBy clamps against displayMetrics.widthPixels instead.
     */
    public final int screenWidth;
    /**
     * Minimum finger travel in pixels, from the down point, before a scroll gesture moves the
     * view.
     */
    public final int touchSlop;

    public View container;
    public View circle;
    public ImageView image;
    public ImageView playButton;
    public ObjectAnimator animator;
    public GestureDetector gestureDetector;
    /**
     * Rebuilt on every layout pass and null until the first onLayout.
     */
    public DisplayMetrics displayMetrics;
    public boolean playing;
    /**
     * True while the view rests at an edge or after snapToEdge. moveBy clears it only when a move
     * lands strictly between the edges, and ACTION_UP reads it to decide whether to snap.
     */
    public boolean notDragged;

    /**
     * Cached height; any non-positive value causes getStatusBarHeight to fetch it again.
     */
    public int statusBarHeight = 0;

    public PlayEventListener playEventListener;

    public AudioFloatingView(Context context) {
        this(context, null);
    }

    public AudioFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        notDragged = true;

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        screenWidth = DimenUtil.getScreenWidth(context);

        // Inflating with this as the root attaches the layout as children, so the findViewById
        // lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.layout_audio_floating, this);
        container = findViewById(R.id.audio_floating_layout);
        circle = findViewById(R.id.audio_floating_circle);
        image = findViewById(R.id.audio_floating_image);
        playButton = findViewById(R.id.audio_floating_play_button);
        // A button tap flips the playing state and notifies the listener through togglePlay.
        playButton.setOnClickListener((view) -> togglePlay());

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // Down position in view-local coordinates, captured per gesture in onDown.
            float touchX, touchY;

            @Override
            public boolean onDown(MotionEvent e) {
                touchX = e.getX();
                touchY = e.getY();
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                // getX/getY are relative to this view, which is itself translated by each moveBy,
                // so the offset from the down point acts as a step since the last move rather than
                // a running total.
                float x2 = e2.getX(), y2 = e2.getY();
                float dx = x2 - touchX;
                float dy = y2 - touchY;

                // Example: dx 6 and dy 8 give delta 10, and with touchSlop 8 the view moves by (6,
                // 8); dx 3 and dy 4 give 5, and nothing moves. The int cast truncates, so 7.9
                // counts as 7.
                int delta = (int) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

                if (delta >= touchSlop) {
                    moveBy(dx, dy);
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                touchX = touchY = 0;
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                touchX = touchY = 0;
                // Confirmed taps arrive only after the detector's double-tap timeout, so
                // onSingleTap is delayed compared with onSingleTapUp.
                if (playEventListener != null) {
                    playEventListener.onSingleTap();
                }
                return super.onSingleTapConfirmed(e);
            }
        });

    }

    /** 获取StatusBar高度 */
    private int getStatusBarHeight() {
        // The lookup is retried on each call until it yields a positive value; the second check
        // makes the result 0 rather than negative.
        if (statusBarHeight <= 0) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        }
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        return 0;
    }

    /** 浮层滑动到屏幕边缘 */
    public final void snapToEdge(boolean toLeft) {

        // Marks the view as resting, so a later ACTION_UP without a drag does not snap again.
        notDragged = true;

        // Animator.cancel also calls onAnimationEnd on listeners, so a cancelled snap still
        // applies its edge state and relayout.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // 当前界面X轴坐标
        float position = getTranslationX();

        if (toLeft) {

            // The state switch and relayout wait until the slide to x=0 ends, so the background
            // changes only when the view reaches the edge.
            animator = ObjectAnimator.ofFloat(this, "translationX", position, 0);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (state != STATE_LEFT) {
                        state = STATE_LEFT;
                        layoutForState(state);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });

        } else {
            // The right target is screenWidth minus the view's width, for example 1080 − 200 =
            // 880.
            animator = ObjectAnimator.ofFloat(this, "translationX", position, screenWidth - getWidth());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (state != STATE_RIGHT) {
                        state = STATE_RIGHT;
                        layoutForState(state);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }
        animator.start();
    }

    public void setBackgroundAnimation(boolean playing) {
        // The cast requires the image background to be an AnimationDrawable; a null background is
        // tolerated and skipped.
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
        if (animationDrawable != null) {
            if (playing)
                animationDrawable.start();
            else
                animationDrawable.stop();
        }
    }

    /** 切换播放状态 */
    public final void togglePlay() {
        // setPlaying updates playing before the listener is called, so the listener receives the
        // new value.
        boolean currentPlaying = playing;
        setPlaying(!currentPlaying);
        if (playEventListener != null) {
            playEventListener.onPlayStateChanged(playing);
        }
    }

    /**
     * 移动音频浮层
     * @param dx x方向
     * @param dy y方向
     */
    public final void moveBy(float dx, float dy) {

        // A drag takes over from any snap in progress, so two sources do not write translationX at
        // once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // 当前界面X轴坐标
        float newX = getTranslationX() + dx;
        float newY = getTranslationY() + dy;

        int movedWidth = getWidth();
        int movedHeight = getHeight();

        // Example: with widthPixels 1080 and width 200, newX 900 is clamped to 880 with the right
        // state, newX −5 to 0 with the left state, and newX 400 gives state 1 and marks the view
        // as dragged. Only that last branch clears notDragged, so a drag that ends pinned to an
        // edge does not snap on release.
        if (newX > displayMetrics.widthPixels - movedWidth) {
            if (state != STATE_RIGHT) {
                state = STATE_RIGHT;
                layoutForState(state);
            }
            setTranslationX(displayMetrics.widthPixels - movedWidth);
        } else if (newX <= 0) {
            if (state != STATE_LEFT) {
                state = STATE_LEFT;
                layoutForState(state);
            }
            setTranslationX(0);
        } else {
            notDragged = false;
            if (state != 1) {
                state = 1;
                layoutForState(state);
            }
            setTranslationX(newX);
        }

        // The vertical position is clamped to [0, heightPixels − height] and never changes state.
        if (newY > displayMetrics.heightPixels - movedHeight) {
            setTranslationY(displayMetrics.heightPixels - movedHeight);
        } else if (newY <= 0) {
            setTranslationY(0);
        } else {
            setTranslationY(newY);
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refreshed on each layout so that moveBy's bounds follow display size changes.
        displayMetrics = new DisplayMetrics();
        getDisplay().getMetrics(displayMetrics);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The up action is checked before the detector sees it, so the snap side comes from where
        // the drag left the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (notDragged)
                notDragged = true;
            else {
                float x = getTranslationX();
                // Example: with screenWidth 1080 and width 200, translationX 300 gives 300 + 100 =
                // 400 ≤ 540 and snaps left; 500 gives 600 > 540 and snaps right. Both halves use
                // integer division.
                boolean snapToLeft = x + getWidth() / 2 <= screenWidth / 2;
                snapToEdge(snapToLeft);
            }
        }

        gestureDetector.onTouchEvent(event);

        // Returning true claims the whole touch stream, so later moves and the up arrive here.
        return true;
    }

    /** 设置播放状态 */
    public void setPlaying(boolean playing) {
        // Unlike togglePlay, this does not notify playEventListener.
        this.playing = playing;
        playButton.setImageResource(playing ? R.drawable.ic_audio_player_start : R.drawable.ic_audio_player_stop);
        setBackgroundAnimation(playing);
    }

    /** 根据状态重新布局 */
    public final void layoutForState(int state) {

        // New LayoutParams are built on each call, so constraints from the opposite side never
        // carry over from the previous state.
        int circleSize = DimenUtil.dpToPx(getContext(), 30);
        int circleVMargin = DimenUtil.dpToPx(getContext(), 15);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(circleSize, circleSize);
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topMargin = circleVMargin;
        layoutParams1.bottomMargin = circleVMargin;

        int buttonSize = DimenUtil.dpToPx(getContext(), 32);
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(buttonSize, buttonSize);
        layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        // The left and middle states use the same constraints, with the circle on the left and the
        // button to its right, and differ only in background; the right state mirrors them. Values
        // other than 0, 1 and 2 change nothing.
        switch (state) {
            case STATE_LEFT: {
                container.setBackgroundResource(R.drawable.audio_floating_left_bg);
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.leftMargin = DimenUtil.dpToPx(getContext(), 13);
                circle.setLayoutParams(layoutParams1);
                layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams2.leftToRight = circle.getId();
                layoutParams2.leftMargin = DimenUtil.dpToPx(getContext(), 5);
                layoutParams2.rightMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(layoutParams2);
            } break;
            case 1: {
                container.setBackgroundResource(R.drawable.audio_floating_mid_bg);
                layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.leftMargin = DimenUtil.dpToPx(getContext(), 13);
                circle.setLayoutParams(layoutParams1);
                layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams2.leftToRight = circle.getId();
                layoutParams2.leftMargin = DimenUtil.dpToPx(getContext(), 5);
                layoutParams2.rightMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(layoutParams2);
            } break;
            case STATE_RIGHT: {
                container.setBackgroundResource(R.drawable.audio_floating_right_bg);
                layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.rightMargin = DimenUtil.dpToPx(getContext(), 13);
                circle.setLayoutParams(layoutParams1);
                layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams2.rightToLeft = circle.getId();
                layoutParams2.rightMargin = DimenUtil.dpToPx(getContext(), 5);
                layoutParams2.leftMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(layoutParams2);
            } break;
        }

    }

    public void setOnPlayEventListener(PlayEventListener listener) {
        playEventListener = listener;
    }

    /**
     * onPlayStateChanged fires after a play-button toggle with the new value; onSingleTap fires
     * for confirmed taps handled by this view's onTouchEvent.
     */
    public interface PlayEventListener {
        void onPlayStateChanged(boolean playing);
        void onSingleTap();
    }

}
