/*
 * Shows a small floating play button that the user can drag around the screen and that settles
 * against the left or right edge when released. A GestureDetector turns touches into drags through
 * moveBy, which clamps the view's translation to the screen and switches the dock state. On
 * ACTION_UP, onTouchEvent snaps the view to the nearer side with an animator. layoutDock rebuilds
 * the circle and button constraints and the background for the current side. Playback state only
 * drives the button icon and a frame animation, and taps on the button and on the view are
 * reported through PlayEventListener.
 */
package com.melsanor.commonlib.audio;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.R;

import unnamed.AudioPlayerInterface;
import unnamed.DimenUtil;

public class FloatingPlayerView extends PlayerView {
    private View floatingLayout;
    private View circleView;
    private ImageView imageView;
    private ImageView playButton;

    private PlayEventListener playEventListener;

    private boolean playing;
    /**
     * Set false only when a drag leaves the view between the edges, and set true again by
     * snapToSide; onTouchEvent snaps on release only while it is false.
     */
    private boolean idle = true; //比如贴边之后的状态

    private ObjectAnimator moveAnimator;

    /**
     * Defaults to 0, which is DOCK_LEFT, so a first move or snap to the left edge does not re-run
     * layoutDock and the inflated layout stays in use.
     */
    private int dockState;
    private static final int DOCK_LEFT = 0;
    private static final int DOCK_CENTER = 1;
    private static final int DOCK_RIGHT = 2;

    private float touchDownX;
    private float touchDownY;

    /**
     * System touch slop in pixels; a drag shorter than this from the touch-down point does not
     * move the view.
     */
    private final int touchSlop;
    /**
     * Captured once in the constructor and used by the release snap, while moveBy clamps against
     * screenMetrics, which is refreshed on each layout.
     */
    private final int screenWidth;

    private DisplayMetrics screenMetrics;

    /**
     * Built in a field initializer, which runs after the superclass constructor, so getContext()
     * is already set.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Down coordinates are relative to this view and serve as the reference point for the
            // later scroll events of the gesture.
            touchDownX = e.getX();
            touchDownY = e.getY();
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float curX = e2.getX();
            float curY = e2.getY();

            float xOffset = curX - touchDownX;
            float yOffset = curY - touchDownY;
            // Distance from the down point: offsets of 18 and 24 give 30, which passes a slop of
            // 24, so the view moves by 18 and 24. Because the coordinates are relative to the
            // view, the offset falls back toward zero once the view follows the finger, so each
            // move applies only what has gathered since the last one.
            int distance = (int)Math.sqrt(Math.pow(xOffset, 2) + Math.pow(yOffset, 2));
            if (distance >= touchSlop) {
                moveBy(xOffset, yOffset);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            touchDownX = 0;
            touchDownY = 0;
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            touchDownX = 0;
            touchDownY = 0;
            if(playEventListener != null) {
                playEventListener.onNavToCourse();
            }
            return super.onSingleTapConfirmed(e);
        }
    });

    public FloatingPlayerView(Context context) {
        this(context, null);
    }

    public FloatingPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration mViewConfiguration = ViewConfiguration.get(context);
        touchSlop = mViewConfiguration.getScaledTouchSlop();

        screenWidth = DimenUtil.screenWidth(context);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_floating, this);
        floatingLayout = findViewById(R.id.audio_floating_layout);
        circleView = findViewById(R.id.audio_floating_circle);
        imageView = findViewById(R.id.audio_floating_image);
        playButton = findViewById(R.id.audio_floating_play_button);
        // The button has its own click listener and takes its taps, so they reach togglePlay
        // rather than this view's gesture detector.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    private void togglePlay() {
        // The local state flips first and the listener receives the new value, so the player side
        // learns the intended state from the view.
        setPlaying(!playing);
        if (null != playEventListener) {
            playEventListener.onPlayStateChanged(playing);
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        playing = isPlaying;
        playButton.setImageResource(isPlaying ? R.drawable.ic_audio_player_start : R.drawable.ic_audio_player_stop);
        // The frame animation on the image follows the playing state.
        setSpinning(playing);
    }

    @Override
    public void attach(ViewGroup parent, AudioPlayerInterface player) {
        if (null == parent || null == player) return;

        try {
            setPlaying(player.isPlaying());
            // WRAP_CONTENT params keep the view at its own size. It is then placed only by
            // translation, starting at x 0, which matches the left dock, and at y
            // DimenUtil.dpToPx(getContext(), 200).
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            setTranslationY(DimenUtil.dpToPx(getContext(), 200));
            parent.addView(this, params);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public void animateShown(boolean show) {

    }

    @Override
    public void updateProgress(long curPosition, long duration) {

    }

    @Override
    public void setSpeed(float speed) {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Screen metrics are re-read on each layout so moveBy clamps against the current display
        // size.
        screenMetrics = new DisplayMetrics();
        getDisplay().getMetrics(screenMetrics);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The snap decision runs before the event reaches the gesture detector, and only after a
        // drag into the middle area; a release while already at an edge needs no snap.
        if (event.getAction() == MotionEvent.ACTION_UP && !idle) {
            // Compares the view's centre with the screen centre: with screenWidth 1080, width 200
            // and translationX 300 the centre is 400, which is at most 540, so the view snaps
            // left.
            boolean toLeft = getTranslationX() + getWidth() / 2 <= (screenWidth / 2);
            snapToSide(toLeft);
        }

        gestureDetector.onTouchEvent(event);
        // Returning true keeps the whole touch stream, so the detector receives the moves and the
        // release of the gestures that start on this view.
        return true;
    }

    private void snapToSide(boolean left) {
        // idle is set before animating, so a release during the snap does not start another snap.
        idle = true;
        // A running snap is cancelled so only one animator drives translationX. Android calls
        // onAnimationEnd after a cancel, so the cancelled snap's dock change still applies.
        if (null != moveAnimator && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        float currentX = getTranslationX();
        if (left) {
            // No duration is set, so the animator uses the platform default of 300 ms; the left
            // target is translation 0.
            moveAnimator = ObjectAnimator.ofFloat(this, "translationX", currentX, 0);
            moveAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (dockState != DOCK_LEFT) {
                        dockState = DOCK_LEFT;
                        layoutDock(dockState);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // The right target puts the view's right edge at screenWidth.
            moveAnimator =  ObjectAnimator.ofFloat(this, "translationX", currentX, screenWidth - getWidth());
            moveAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (dockState != DOCK_RIGHT) {
                        dockState = DOCK_RIGHT;
                        layoutDock(dockState);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        moveAnimator.start();
    }

    private void setSpinning(boolean playing) {
        // The image's background must be an AnimationDrawable or null; with null, nothing happens.
        AnimationDrawable animationDrawable = (AnimationDrawable)imageView.getBackground();
        if (null != animationDrawable) {
            if (playing) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void setOnPlayEventListener(PlayEventListener listener) {
        this.playEventListener = listener;
    }



    private void moveBy(float xOffset, float yOffset) {
        // A drag cancels any snap that is still running, so the finger takes over from the
        // animator.
        if (null != moveAnimator && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        float targetX = getTranslationX() + xOffset;
        float targetY = getTranslationY() + yOffset;
        int width = getWidth();
        int height = getHeight();
        // X is clamped to 0..widthPixels - width, and the dock layout switches as the view reaches
        // or leaves an edge. With widthPixels 1080 and width 200, a target of 910 becomes 880 and
        // docks right, a target of 0 or less docks left, and anything between uses the centre
        // layout.
        if (targetX > screenMetrics.widthPixels - width) {
            if (dockState != DOCK_RIGHT) {
                dockState = DOCK_RIGHT;
                layoutDock(dockState);
            }
            setTranslationX(screenMetrics.widthPixels - width);
        } else  if (targetX <= 0) {
            if (dockState != DOCK_LEFT) {
                dockState = DOCK_LEFT;
                layoutDock(dockState);
            }
            setTranslationX(0);
        } else {
            // Only a position strictly between the edges marks the view as not idle, which makes
            // the next release snap.
            idle = false;
            if (dockState != DOCK_CENTER) {
                dockState = DOCK_CENTER;
                layoutDock(dockState);
            }
            setTranslationX(targetX);
        }

        // Y is clamped the same way to 0..heightPixels - height, with no dock change.
        if (targetY > screenMetrics.heightPixels - height) {
            setTranslationY(screenMetrics.heightPixels - height);
        } else if (targetY <= 0) {
            setTranslationY(0);
        } else {
            setTranslationY(targetY);
        }
    }

    private void layoutDock(int dock) {
        // New params are built on each call so no constraint from the previous side lingers. The
        // circle is 30dp with 15dp top and bottom margins and the button is 32dp, and both are
        // centred vertically.
        int circleSize = DimenUtil.dpToPx(getContext(), 30);
        int circleMargin = DimenUtil.dpToPx(getContext(), 15);
        ConstraintLayout.LayoutParams circleLayoutParam = new ConstraintLayout.LayoutParams(circleSize, circleSize);
        circleLayoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        circleLayoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        circleLayoutParam.topMargin = circleMargin;
        circleLayoutParam.bottomMargin = circleMargin;
        int buttonSize = DimenUtil.dpToPx(getContext(), 32);
        ConstraintLayout.LayoutParams buttonLayoutParam = new ConstraintLayout.LayoutParams(buttonSize, buttonSize);
        buttonLayoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        buttonLayoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        switch (dock) {
            // Left and centre share the same arrangement, with the circle at the left edge and the
            // button to its right, and differ only in background.
            case DOCK_LEFT :
                floatingLayout.setBackgroundResource(R.drawable.audio_floating_left_bg);
                circleLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                circleLayoutParam.leftMargin = DimenUtil.dpToPx(getContext(), 13);
                circleView.setLayoutParams(circleLayoutParam);
                buttonLayoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                buttonLayoutParam.leftToRight = circleView.getId();
                buttonLayoutParam.leftMargin = DimenUtil.dpToPx(getContext(), 5);
                buttonLayoutParam.rightMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(buttonLayoutParam);
                break;
            case DOCK_CENTER:
                floatingLayout.setBackgroundResource(R.drawable.audio_floating_mid_bg);
                circleLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                circleLayoutParam.leftMargin = DimenUtil.dpToPx(getContext(), 13);
                circleView.setLayoutParams(circleLayoutParam);
                buttonLayoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                buttonLayoutParam.leftToRight = circleView.getId();
                buttonLayoutParam.leftMargin = DimenUtil.dpToPx(getContext(), 5);
                buttonLayoutParam.rightMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(buttonLayoutParam);
                break;
            // The right dock mirrors that arrangement: the circle sits against the right edge and
            // the button to its left, with the 5dp and 12dp margins swapped.
            case DOCK_RIGHT:
                floatingLayout.setBackgroundResource(R.drawable.audio_floating_right_bg);
                circleLayoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                circleLayoutParam.rightMargin = DimenUtil.dpToPx(getContext(), 13);
                circleView.setLayoutParams(circleLayoutParam);
                buttonLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                buttonLayoutParam.rightToLeft = circleView.getId();
                buttonLayoutParam.rightMargin = DimenUtil.dpToPx(getContext(), 5);
                buttonLayoutParam.leftMargin = DimenUtil.dpToPx(getContext(), 12);
                playButton.setLayoutParams(buttonLayoutParam);
                break;
        }
    }
}
