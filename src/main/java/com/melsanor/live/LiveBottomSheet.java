/*
 * Builds and animates a bottom control bar in one of two layouts. The live layout has a comment
 * box, a send button, a more icon, a red dot and a hidden scale icon. The replay layout has a
 * play/pause button, a seek bar, a time label, a speed label and a scale icon. setStyleForLiving
 * must run once before the other methods, because the constructors add no children and most
 * setters skip views the chosen layout lacks. Start, stop, pause and resume drive one AnimatorSet
 * that slides the bar up by its own height, holds, and slides it back, while touches, typing and
 * seeking report pause and resume to the coordinator callback.
 */
package com.melsanor.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.melsanor.live.views.ReplayTimeTextView;

import unnamed.Animatable;
import unnamed.DimenUtil;
import androidx.core.content.res.ResourcesCompat;
import unnamed.GuideState;
import unnamed.SpeedEntry;

public class LiveBottomSheet extends ConstraintLayout implements Animatable, SeekBar.OnSeekBarChangeListener {
    // view ids used for the constraints between the children
    private static final int REPLAY_ICON = 101;
    private static final int REPLAY_PROGRESS = 102;
    private static final int REPLAY_TIME = 103;
    private static final int SPEED_FLAG = 104;
    private static final int TextAndRedDot = 105;
    private static final int IvMore = 106;
    private static final int RedDot = 107;
    private static final int Reduce = 108;
    /**
     * Only distinctness matters here. IvMore is given to the more icon in both layouts, which is
     * possible because each call builds only one layout.
     */
    private static final int SendButton = 117;

    /**
     * Built in both layouts, so setControlsHidden treats a null here as a sign that
     * setStyleForLiving has not run yet.
     */
    public ImageView scaleView;
    public TextView inputView;
    public ImageView redDotView;
    /**
     * Set only by hideRedDot and never cleared, so setControlsHidden keeps the dot gone after that
     * call.
     */
    private boolean redDotDismissed;
    public ImageView moreIcon;
    public TextView speedView;
    public SeekBar seekBar;
    public ReplayTimeTextView replayTime;
    public LiveReplayButton replayButton;
    public Button sendButton;

    /**
     * Kept as fields so stop can read the slide-in and hold durations of the current set when it
     * seeks.
     */
    public ValueAnimator slideInAnimator;
    public ValueAnimator holdAnimator;
    public ValueAnimator slideOutAnimator;
    public AnimatorSet animatorSet;
    /**
     * Records which layout setStyleForLiving built; setControlsHidden toggles the live-only views
     * only when this is true.
     */
    public boolean living;

    /**
     * Gets onPause on touch-down, typing and seek start, and onResume on touch-up, cancel and seek
     * stop; it may stay null, since every call checks it first.
     */
    public Animatable.Listener coordinatorCallback;
    public SendListener sendListener;
    public SeekBarListener seekBarListener;

    public LiveBottomSheet(Context context) {
        this(context, null);
    }

    public LiveBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds no children, so setStyleForLiving must follow before any setter has views to act on.
     */
    public LiveBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimSetCoordinatorCallback(Animatable.Listener callback) {
        this.coordinatorCallback = callback;
    }


    /**
     * Creates every child in code and ties them together with the id constants. A constraint may
     * name an id whose view is added later in the same branch, because ConstraintLayout resolves
     * constraints at layout time.
     */
    public void setStyleForLiving(boolean living) {
        this.living = living;
        if (living) {
            int padding6 = DimenUtil.dpToPx(getContext(), 6);
            int padding10 = DimenUtil.dpToPx(getContext(), 10);
            int padding16 = DimenUtil.dpToPx(getContext(), 16);
            int height34 = DimenUtil.dpToPx(getContext(), 34);
            int width87 = DimenUtil.dpToPx(getContext(), 87);
            int width210 = DimenUtil.dpToPx(getContext(), 210);

            final EditText inputLayout = new EditText(getContext());
            inputLayout.setId(TextAndRedDot);
            inputLayout.setTextSize(13f);
            inputLayout.setHintTextColor(Color.parseColor("#FF969AA7"));
            inputLayout.setTextColor(Color.WHITE);
            inputLayout.setHint("请积极踊跃的发言吧~");
            inputLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            inputLayout.setPadding(padding16, 0, 0, 0);
            inputLayout.setBackgroundResource(R.drawable.shape_live_input);

            // MATCH_CONSTRAINT width makes the box fill the space between a 60dp left margin and a
            // 20dp gap before the send button.
            ConstraintLayout.LayoutParams inputParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, height34);
            inputParam.leftToLeft = ConstraintSet.PARENT_ID;
            inputParam.rightToLeft = SendButton;
            inputParam.topToTop = ConstraintSet.PARENT_ID;
            inputParam.topMargin = padding6;
            inputParam.leftMargin = DimenUtil.dpToPx(getContext(), 60);
            inputParam.rightMargin = DimenUtil.dpToPx(getContext(), 20);
            addView(inputLayout, inputParam);
            inputView = inputLayout;

            // Returning false lets the EditText still handle the touch itself, placing the cursor
            // and opening the keyboard.
            inputView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //request focus when touching the inputLayout
                        inputView.requestFocus();

                        //pause the coordinator
                        if (coordinatorCallback != null) {
                            coordinatorCallback.onPause();
                        }
                    }
                    return false;
                }
            });
            // beforeTextChanged also fires for the setText("") done by the send button, so sending
            // pauses the coordinator too.
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i1, int i2, int i3) {
                    // pause the coordinator when starting to input.
                    if (coordinatorCallback != null) {
                        coordinatorCallback.onPause();
                    }
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i1, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Stops the IME from switching to its full-screen extract editor, so text is typed
            // into this box.
            inputView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            Button sendLayout = new Button(getContext());
            sendLayout.setId(SendButton);

            // 65x29dp, vertically centred on the input box and 20dp left of the more icon.
            ConstraintLayout.LayoutParams sendParam = new ConstraintLayout.LayoutParams(DimenUtil.dpToPx(getContext(), 65), DimenUtil.dpToPx(getContext(), 29));
            sendParam.rightToLeft = IvMore;
            sendParam.topToTop = TextAndRedDot;
            sendParam.bottomToBottom = TextAndRedDot;
            sendParam.rightMargin = DimenUtil.dpToPx(getContext(), 20);
            sendLayout.setBackgroundResource(R.drawable.shape_live_send_bg);
            sendLayout.setGravity(Gravity.CENTER);
            sendLayout.setText("发送");
            sendLayout.setPadding(0, 0, 0, 0);
            sendLayout.setTextColor(Color.WHITE);
            sendLayout.setTextSize(14f);
            addView(sendLayout, sendParam);
            sendButton = sendLayout;

            // set click listener
            sendButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content is read before the box is cleared; an empty box still reaches
                    // onSend as an empty string.
                    String content = inputView.getText().toString();
                    // clear the inputLayout text box
                    inputView.setText("");
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hide the keyboard
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    // callback the listener.
                    if (sendListener != null) {
                        sendListener.onSend(content);
                    }
                }
            });

            ImageView moreView = new ImageView(getContext());
            moreView.setId(IvMore);
            moreView.setImageDrawable(getResources().getDrawable(R.drawable.icon_bottom_up));
            ConstraintLayout.LayoutParams moreParam = new ConstraintLayout.LayoutParams(height34, height34);
            moreParam.topToTop = TextAndRedDot;
            moreParam.bottomToBottom = TextAndRedDot;
            moreParam.rightToRight = ConstraintSet.PARENT_ID;
            // Pinned 210dp in from the parent's right edge; the send button and the input box
            // chain leftward from this icon.
            moreParam.rightMargin = width210;
            moreParam.leftMargin = padding10;
            addView(moreView, moreParam);

            moreIcon = moreView;

            // add red view
            ImageView redDotView = new ImageView(getContext());
            redDotView.setId(RedDot);
            redDotView.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_red_dot));
            // A 6dp dot pinned to the top-right corner of the more icon.
            ConstraintLayout.LayoutParams dotParams = new ConstraintLayout.LayoutParams(padding6, padding6);
            dotParams.topToTop = IvMore;
            dotParams.rightToRight = IvMore;
            addView(redDotView, dotParams);
            this.redDotView = redDotView;
            // Starts hidden when GuideState.isMoreClicked() is true.
            if (GuideState.isMoreClicked()) {
                this.redDotView.setVisibility(GONE);
            }

            // add reduce view
            ImageView reduceImage = new ImageView(getContext());
            reduceImage.setId(Reduce);
            reduceImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_live_reduce));
            ConstraintLayout.LayoutParams reduceParam = new ConstraintLayout.LayoutParams(height34, height34);
            reduceParam.rightToRight = ConstraintSet.PARENT_ID;
            reduceParam.rightMargin = padding10;
            reduceParam.topToTop = ConstraintSet.PARENT_ID;
            reduceParam.topMargin = padding6;
            // Shown only while setControlsHidden(true) is in effect.
            reduceImage.setVisibility(INVISIBLE);
            addView(reduceImage, reduceParam);
            scaleView = reduceImage;

        } else {
            int padding3 = DimenUtil.dpToPx(getContext(), 3);
            int padding6 = DimenUtil.dpToPx(getContext(), 6);

            int padding10 = DimenUtil.dpToPx(getContext(), 10);
            int padding12 = DimenUtil.dpToPx(getContext(), 12);
            int padding14 = DimenUtil.dpToPx(getContext(), 14);
            int padding16 = DimenUtil.dpToPx(getContext(), 16);
            int padding18 = DimenUtil.dpToPx(getContext(), 18);
            int padding20 = DimenUtil.dpToPx(getContext(), 20);
            int padding34 = DimenUtil.dpToPx(getContext(), 34);
            int padding36 = DimenUtil.dpToPx(getContext(), 36);
            int padding40 = DimenUtil.dpToPx(getContext(), 40);

            LiveReplayButton replayBtn = new LiveReplayButton(getContext());
            replayBtn.setId(REPLAY_ICON);
            // An 18dp button placed 16dp from the top and 40dp from the left edge.
            ConstraintLayout.LayoutParams playPauseParam = new ConstraintLayout.LayoutParams(padding18, padding18);
            playPauseParam.topToTop = ConstraintSet.PARENT_ID;
            playPauseParam.leftToLeft = ConstraintSet.PARENT_ID;
            playPauseParam.topMargin = padding16;
            playPauseParam.leftMargin = padding40;
            addView(replayBtn, playPauseParam);
            replayButton = replayBtn;

            ImageView replaySpeedView = new ImageView(getContext());
            replaySpeedView.setId(IvMore);
            replaySpeedView.setPadding(padding14, padding6, padding14, padding6);
            replaySpeedView.setBackgroundResource(R.drawable.shape_replay_speed);
            replaySpeedView.setImageDrawable(getResources().getDrawable(R.drawable.icon_replay_bottom_up));
            // Starts INVISIBLE and is bottom-aligned with the play button; setControlsHidden never
            // touches it in this layout, so only a caller can show it.
            ConstraintLayout.LayoutParams speedParams = new ConstraintLayout.LayoutParams(padding40, padding20);
            speedParams.bottomToBottom = REPLAY_ICON;
            speedParams.rightToRight = ConstraintSet.PARENT_ID;
            speedParams.rightMargin = padding36;
            replaySpeedView.setVisibility(INVISIBLE);
            addView(replaySpeedView, speedParams);
            moreIcon = replaySpeedView;

            ImageView reduceImage = new ImageView(getContext());
            reduceImage.setId(Reduce);
            reduceImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_live_reduce));
            ConstraintLayout.LayoutParams reduceParam = new ConstraintLayout.LayoutParams(padding34, padding34);
            reduceParam.bottomToBottom = ConstraintSet.PARENT_ID;
            reduceParam.rightToRight = ConstraintSet.PARENT_ID;
            reduceParam.rightMargin = padding10;
            reduceParam.bottomMargin = padding6;
            // INVISIBLE rather than GONE keeps its bounds, so the speed label constrained to its
            // left stays in place while the icon is hidden.
            reduceImage.setVisibility(INVISIBLE);
            addView(reduceImage, reduceParam);
            scaleView = reduceImage;
            // add speed view
            TextView speedFlag = new TextView(getContext());
            speedFlag.setId(SPEED_FLAG);
            // Shows 1X until setSpeedEntry replaces the label.
            speedFlag.setText("1X");
            speedFlag.setTextSize(12f);
            speedFlag.setTextColor(Color.WHITE);
            speedFlag.setGravity(Gravity.CENTER);
            speedFlag.setBackgroundResource(R.drawable.shape_replay_speed);
            speedFlag.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ding_bold));
            ConstraintLayout.LayoutParams speedFlagParams = new ConstraintLayout.LayoutParams(padding40, padding20);
            speedFlagParams.topToTop = Reduce;
            speedFlagParams.bottomToBottom = Reduce;
            speedFlagParams.rightToLeft = Reduce;
            speedFlagParams.rightMargin = padding12;
            addView(speedFlag, speedFlagParams);
            speedView = speedFlag;


            ReplayTimeTextView replayTime = new ReplayTimeTextView(getContext());
            replayTime.setId(REPLAY_TIME);
            // Placeholder text until setReplayTime and progress changes fill it; the seek bar
            // stretches up to this label's left side.
            replayTime.setText("-:- / -:-");
            replayTime.setTextSize(12f);
            replayTime.setTextColor(Color.WHITE);
            replayTime.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ding_bold));

            ConstraintLayout.LayoutParams replayTimeParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            replayTimeParams.topToTop = SPEED_FLAG;
            replayTimeParams.bottomToBottom = SPEED_FLAG;
            replayTimeParams.rightToLeft = SPEED_FLAG;
            replayTimeParams.rightMargin = padding20;
            addView(replayTime, replayTimeParams);
            this.replayTime = replayTime;


            SeekBar seekBar = new SeekBar(getContext());
            seekBar.setId(REPLAY_PROGRESS);
            // setMaxHeight exists only from API 29, so older versions keep the default track
            // height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                seekBar.setMaxHeight(padding3);
            }
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress));
            seekBar.setThumb(getResources().getDrawable(R.drawable.shape_replay_thumb));
            // MATCH_CONSTRAINT width fills the row between the play button and the time label,
            // with 10dp on each side.
            ConstraintLayout.LayoutParams progressParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            progressParams.topToTop = REPLAY_ICON;
            progressParams.bottomToBottom = REPLAY_ICON;
            progressParams.leftToRight = REPLAY_ICON;
            progressParams.rightToLeft = REPLAY_TIME;
            progressParams.leftMargin = padding10;
            progressParams.rightMargin = padding10;
            addView(seekBar, progressParams);
            // The sheet listens to its own seek bar and forwards drags to the time label, the
            // coordinator and seekBarListener.
            seekBar.setOnSeekBarChangeListener(this);
            this.seekBar = seekBar;

        }
    }


    @Override
    public void start() {
        startSlideAnimation();
    }

    /**
     * Cancels any running set so two sets never drive translationY at once, then slides up by the
     * measured height, holds, and slides back. For example, a height of 150px gives 0 to -150 over
     * 200ms, a 5000ms hold, then -150 to 0 over 200ms, 5400ms in all. The height is read once
     * here, so a bar not yet measured has height 0 and does not move.
     */
    public void startSlideAnimation() {
        final int TOTAL_MILLIS = 5000;
        final int ANIM_DURATION = 200;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        final int BOTTOM_SHEET_HEIGHT = getMeasuredHeight();

        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -BOTTOM_SHEET_HEIGHT);
        slideInAnimator.setDuration(ANIM_DURATION);

        // Animates no property; it only fills the gap between slide-in and slide-out in the
        // sequence.
        holdAnimator = ValueAnimator.ofInt(1, 0);
        holdAnimator.setDuration(TOTAL_MILLIS);

        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", (float) -BOTTOM_SHEET_HEIGHT, 0f);
        slideOutAnimator.setDuration(ANIM_DURATION);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideInAnimator, holdAnimator, slideOutAnimator);
        animatorSet.start();

    }

    @Override
    public void stop() {
        // jump to the slide-out phase
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Slide-in plus hold duration of the current set, the start of its slide-out.
            // Below API 26 the seek is skipped and start() plays from the slide-in. Requires a
            // prior start or startWithDuration, since animatorSet is used unchecked.
            animatorSet.setCurrentPlayTime(slideInAnimator.getDuration() + holdAnimator.getDuration());
        }
        animatorSet.start();
    }

    @Override
    public void startWithDuration(long whenWillStartRes200) {
        startSlideAnimationFor(whenWillStartRes200);
    }

    /**
     * Builds the same three-phase set as startSlideAnimation but with a far longer hold, so stop
     * or pause normally decides when the bar leaves.
     */
    public void startSlideAnimationFor(long whenWillStartRes200) {
        final int TOTAL_MILLIS = 5000;
        final int ANIM_DURATION = 200;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        final int BOTTOM_SHEET_HEIGHT = getMeasuredHeight();

        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -BOTTOM_SHEET_HEIGHT);
        slideInAnimator.setDuration(ANIM_DURATION);

        holdAnimator = ValueAnimator.ofInt(1, 0);
        // 5000 * 400 = 2,000,000 ms, about 33 minutes, so the bar stays up until stop, pause
        // or another start.
        holdAnimator.setDuration(TOTAL_MILLIS * 400);

        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", (float) -BOTTOM_SHEET_HEIGHT, 0f);
        slideOutAnimator.setDuration(ANIM_DURATION);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideInAnimator, holdAnimator, slideOutAnimator);
        animatorSet.start();

    }

    @Override
    public boolean isRunning() {
        // The int height is compared exactly with the float translation. With a height of 150, a
        // translation of -150 gives true, while -75 mid-slide or 0 at rest gives false.
        int bottomHeight = getMeasuredHeight();

        // true while the sheet is fully slid in
        return bottomHeight == Math.abs(getTranslationY());
    }

    /**
     * cancel leaves translationY at its current value instead of jumping to the end, so a bar
     * paused while up stays up.
     */
    @Override
    public void pause() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * With hidden true, the live views are hidden and the scale icon is shown; with false, they
     * come back and the scale icon turns invisible. The red dot returns only if hideRedDot was
     * never called and GuideState.isMoreClicked() is false. In the replay layout only the scale
     * icon changes.
     */
    public void setControlsHidden(boolean hidden) {
        if (scaleView == null) {
            return;
        }
        if (living) {
            inputView.setVisibility(hidden ? GONE : VISIBLE);
            sendButton.setVisibility(hidden ? GONE : VISIBLE);
            moreIcon.setVisibility(hidden ? GONE : VISIBLE);
            redDotView.setVisibility(hidden || redDotDismissed || GuideState.isMoreClicked() ? GONE : VISIBLE);
        }
        scaleView.setVisibility(hidden ? VISIBLE : INVISIBLE);
    }

    /**
     * SeekBar.setProgress calls onProgressChanged with fromUser false, so updates made in code
     * also refresh the time label. Nothing happens in the live layout.
     */
    public void setSeekProgress(int time) {
        if (seekBar != null) {
            seekBar.setProgress(time);
        }
    }

    /**
     * Records the dismissal so a later setControlsHidden(false) does not show the dot again.
     */
    public void hideRedDot() {
        if (living && redDotView != null) {
            redDotDismissed = true;
            redDotView.setVisibility(GONE);
        }
    }

    @Override
    public void resume() {
        // do not care about onPause, directly restart it from 200ms to the end
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 200 equals the 200ms slide-in duration, so on API 26+ the seek lands at the start of
            // the hold, with the bar fully up. Like stop, this needs a set from an earlier start
            // call.
            animatorSet.setCurrentPlayTime(200);
        }
        animatorSet.start();
    }

    public void setOnSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    public void setOnSeekBarChangedListener(SeekBarListener l) {
        this.seekBarListener = l;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for drags and for setSeekProgress alike. Only the replay layout creates a seek bar,
        // and that layout also creates replayTime.
        replayTime.setCurrent(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses the coordinator for the whole drag; the button is set to REPLAY, the play-icon
        // state.
        if (coordinatorCallback != null) {
            coordinatorCallback.onPause();
        }
        if (seekBarListener != null) {
            seekBarListener.onSeekStart();
        }
        setReplayState(LiveReplayButton.REPLAY);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Resumes the coordinator and reports the progress at release, in the same units as the
        // duration passed to setReplayTime. The button is again set to REPLAY.
        if (coordinatorCallback != null) {
            coordinatorCallback.onResume();
        }
        if (seekBarListener != null) {
            seekBarListener.onSeekStop(seekBar.getProgress());
        }
        setReplayState(LiveReplayButton.REPLAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN is what lets this view receive the matching UP or CANCEL, so each
        // pause here is paired with a resume. Touches that a child consumes, such as on the input
        // box or the send button, never reach this method.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //pause the coordinator
            if (coordinatorCallback != null) {
                coordinatorCallback.onPause();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (coordinatorCallback != null) {
                coordinatorCallback.onResume();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setReplayTime(long duration) {
        if (replayTime != null) {
            // The same value becomes the label's duration and the seek bar's max, so progress maps
            // one to one onto the label. The int cast keeps only the low 32 bits, so a duration
            // above Integer.MAX_VALUE wraps.
            replayTime.setDuration((int) duration);
        }
        if (seekBar != null) {
            seekBar.setMax((int) duration);
        }
    }

    public TextView getInputLayout() {
        // Null in the replay layout or before setStyleForLiving runs.
        return inputView != null ? inputView : null;
    }

    public ImageView getIvMore() {
        // Non-null in both layouts once setStyleForLiving has run.
        return moreIcon != null ? moreIcon : null;
    }

    /**
     * Picks among four drawables using the living argument, not the field, so the caller must pass
     * the layout in use; down selects the _down drawables.
     */
    public void updateMoreIcon(boolean living, boolean down) {
        if (moreIcon != null) {
            if (living) {
                if (down) {
                    moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_bottom_down));
                } else {
                    moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_bottom_up));
                }
            } else {
                if (down) {
                    moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_replay_bottom_down));
                } else {
                    moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_replay_bottom_up));
                }
            }
        }
    }

    public void setSpeedEntry(SpeedEntry speed) {
        if (speedView != null) {
            // Shows the entry's label in the replay speed view; nothing happens in the live
            // layout.
            speedView.setText(speed.getLabel());
        }
    }

    public void setOnInputClickListener(OnClickListener listener) {
        if (inputView != null) {
            // Acts only in the live layout; the click comes on top of the touch listener that
            // already paused the coordinator.
            inputView.setOnClickListener(listener);
        }
    }

    public void setOnMoreClickListener(OnClickListener listener) {
        if (moreIcon != null) {
            // The more icon exists in both layouts, but in the replay layout it stays INVISIBLE
            // until a caller shows it.
            moreIcon.setOnClickListener(listener);
        }
    }

    public void setOnSpeedClickedListener(OnClickListener listener) {
        if (speedView != null) {
            // Acts only in the replay layout, where the speed label exists.
            speedView.setOnClickListener(listener);
        }
    }

    public void setOnStateChangedListener(LiveReplayButton.StateListener l) {
        if (replayButton != null) {
            // Acts only in the replay layout; the listener hears clicks, not calls to
            // setReplayState.
            replayButton.setOnStateChangedListener(l);
        }
    }

    public void setReplayState(int state) {
        if (replayButton != null) {
            // Sets the icon without notifying the button's state listener.
            replayButton.setReplayState(state);
        }
    }

    public void setOnScaleClickListener(OnClickListener listener) {
        // The scale icon exists in both layouts but is clickable only while it is visible.
        if (scaleView != null) {
            scaleView.setOnClickListener(listener);
        }
    }

    public interface SendListener {
        /**
         * Receives the text the box held when send was pressed, which may be empty.
         */
        void onSend(String content);
    }

    public interface SeekBarListener {
        void onSeekStart();

        /**
         * Gets the seek bar progress at the moment the drag ends.
         */
        void onSeekStop(int currentTime);
    }

}
