/*
 * Runs a side panel that slides left by its own width and shows either a settings sheet (a
 * background-audio switch or a playback-speed list) or a rating form for a live session.
 * showSettingMode and showEvaluation choose which widgets are visible and then call
 * animateSlide(true), while the closing paths call animateSlide(false). slideState records the
 * animation phase, and onTouchEvent uses it so that a tap outside the open panel first dismisses
 * the keyboard and then closes the panel. Results leave through the SlideListener given to
 * setOnSlideListener: slide progress, the chosen speed, switch changes and a SaveEvaluationBean
 * built from the rating, the selected tag codes and the typed text.
 */
package com.melsanor.live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.melsanor.live.data.LiveEvaluationResp;
import com.melsanor.live.data.LiveEvaluationTagsResp;
import com.melsanor.live.data.SaveEvaluationBean;
import com.melsanor.live.data.TagsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DimenUtil;
import unnamed.EditTextTouchListener;
import unnamed.LiveConfigStore;
import unnamed.SpeedAdapter;
import unnamed.SpeedEntry;
import unnamed.TagAdapter;

public class LiveSlideBar extends FrameLayout {
    /**
     * Tag list for the star count currently chosen in the rating form; toggleTag indexes into it
     * by adapter position, so it must match the list the adapter is showing.
     */
    public List<TagsBean> tags;
    /**
     * Created on the first animateSlide call and reused for every later slide in either direction.
     */
    public ValueAnimator slideAnimator;
    /**
     * Animation phase: 0 before any slide, 1 while sliding in and 3 while sliding out; each
     * animation end adds one, so a finished slide-in leaves 2 and a finished slide-out leaves 4.
     * onTouchEvent treats 0 and 4 as closed.
     */
    public volatile int slideState;
    public SlideListener listener;
    public View slideContent;
    public Switch settingSwitch;
    public TextView settingTitle;
    public RecyclerView settingRecycler;
    // 评价
    // 评价滚动布局
    public NestedScrollView evaluationScroll;
    // 评价布局
    public LinearLayout evaluationView;
    // 评价title
    public TextView evaluationTitle;
    // 评价描述
    public TextView evaluationDesc;
    // 评价分级1
    public RatingBar ratingBar;
    // 评价分级2
    public TextView ratingDesc;
    // 评价Tag
    public RecyclerView labelRecycler;
    /**
     * Created when first needed in either branch of showEvaluation, then refilled with setData on
     * later rating changes.
     */
    public TagAdapter tagAdapter;
    // 输入框
    public ConstraintLayout inputLayout;
    public EditText evaluationEdit;
    public TextView inputLength;
    public Button commitButton;
    // 评价模式
    public boolean evaluationMode;
    public Context context;
    /**
     * Indexed by rating level minus one, so level 1 reads index 0 and level 5 reads index 4.
     */
    public String[] levelLabels = {"极差", "较差", "一般", "较好", "很好"};
    /**
     * Positions selected in the current tag list, kept in step with selectedTagCodes by toggleTag
     * and cleared together with it on each rating change; because it is static, every instance of
     * this class shares the one set.
     */
    public static Set<Integer> selectedTagPositions = new HashSet<>();
    /**
     * Codes of the selected tags; submission copies them into the bean.
     */
    public Set<String> selectedTagCodes = new HashSet<>();
    /**
     * Non-null only while applyKeyboardOffset reports the keyboard as shown; the touch and submit
     * handlers use it to hide the keyboard first and then reset it to null.
     */
    public InputMethodManager inputMethodManager;

    public LiveSlideBar(@NonNull Context context) {
        this(context, null);
    }

    public LiveSlideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSlideBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the panel layout into this view; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.layout_live_slide_bar, this);
        this.context = context;
        slideContent = findViewById(R.id.slide_content);
        // The click listener makes the panel clickable, so touches on it are consumed there and
        // never reach this view's onTouchEvent, which would close the panel.
        slideContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume blank/internal clicks
            }
        });
        settingTitle = findViewById(R.id.live_setting_title);
        settingSwitch = findViewById(R.id.live_setting_switch);
        // The switch starts from the stored background-audio preference; toggling it only notifies
        // the listener and stores nothing here.
        settingSwitch.setChecked(LiveConfigStore.isInBackground(getContext()));
        settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != listener) {
                    listener.onBackgroundAudioChanged(isChecked);
                }
            }
        });
        settingRecycler = findViewById(R.id.live_setting_recycler);
        // Picking a speed closes the panel before the listener is told.
        SpeedAdapter adapter = new SpeedAdapter(context, getSettingEntries());
        adapter.setOnSpeedSelectedListener(new SpeedAdapter.OnSpeedSelectedListener() {
            @Override
            public void onSpeedSelected(SpeedEntry res) {
                animateSlide(false);
                if (null != listener) {
                    listener.onSpeedSelected(res);
                }
            }
        });
        settingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        settingRecycler.setAdapter(adapter);

        evaluationScroll = findViewById(R.id.scv_evaluation);
        evaluationView = findViewById(R.id.view_evaluation);
        evaluationTitle = findViewById(R.id.tv_evaluation_title);
        evaluationDesc = findViewById(R.id.tv_evaluation_desc);
        ratingBar = findViewById(R.id.live_rating_bar);
        ratingDesc = findViewById(R.id.tv_rating_desc);
        labelRecycler = findViewById(R.id.rv_live_evaluation_labels);
        inputLayout = findViewById(R.id.view_input_layout);
        evaluationEdit = findViewById(R.id.et_evaluation);
        evaluationEdit.setOnTouchListener(new EditTextTouchListener(evaluationEdit));
        inputLength = findViewById(R.id.tv_input_length);
        commitButton = findViewById(R.id.btn_live_evaluation_commit);

        // FlexboxLayoutManager lets the tag chips wrap onto several rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        labelRecycler.setLayoutManager(flexboxLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches the panel did not consume arrive here. While closed (state 0 or 4) a press
        // gets default handling; otherwise it is consumed, and with the keyboard up the first tap
        // only hides it and a second tap closes the panel.
        switch (event.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        		if (slideState == 0 || slideState == 4) {
        			return super.onTouchEvent(event);
				}
        		if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(((Activity)context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    inputMethodManager = null;
                } else {
                    animateSlide(false);
                }
				return true;
            default:
        		return super.onTouchEvent(event);
        }
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    /**
     * Flips the selection of the tag at position in both sets at once and redraws the chips.
     * Position must be a valid index into tags; tapping position 2 twice first adds and then
     * removes the code of tags.get(2).
     */
    public final void toggleTag(int position) {
    	if (selectedTagPositions.contains(position)) {
            selectedTagPositions.remove(position);
            selectedTagCodes.remove(tags.get(position).getCode());
        } else {
            selectedTagPositions.add(position);
            selectedTagCodes.add(tags.get(position).getCode());
        }
        tagAdapter.notifyDataSetChanged();
	}

    /**
     * Takes the keyboard's visibility and height. While it is shown, the form's bottom margin
     * becomes offset plus 10 so the input stays above it (offset 700 gives 710), and the input
     * manager is kept as the keyboard-open marker; when it hides, both are reset.
     */
    public void applyKeyboardOffset(boolean isVisible, int offset) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) evaluationView.getLayoutParams();
        if (isVisible) {
            inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            params.bottomMargin = offset + 10;
        } else {
            params.bottomMargin = 0;
            inputMethodManager = null;
        }
        evaluationView.setLayoutParams(params);
    }

    /**
     * Writes the count against the 200-character limit; past it, the first three characters are
     * colored, which covers the count for three-digit lengths, e.g. 215 shows "215/200" with "215"
     * highlighted.
     */
    public final void updateLengthText(int length, TextView textView) {
        String lengthText = length + "/200";
        if (length <= 200) {
            textView.setText(lengthText);
        } else {
            SpannableString span = new SpannableString(lengthText);
            span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.live_evaluation_length)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(span);
        }
    }
    /**
     * Switches the panel to the rating form and slides it in. With an existing evaluation it shows
     * that evaluation read-only and the button only closes the panel; otherwise it wires an
     * interactive rating bar, tag chips and text box for a new one.
     */
    public void showEvaluation(final LiveEvaluationResp evaluation, final LiveEvaluationTagsResp evaluationTagsResp) {
        evaluationMode = true;
        settingTitle.setVisibility(GONE);
        settingSwitch.setVisibility(GONE);
        settingRecycler.setVisibility(GONE);
        evaluationScroll.setVisibility(VISIBLE);
        // A null evaluation is handled the same as one without a rating.
        if (evaluation != null && evaluation.isHasEvaluation()) {
        	// 查看评价
            evaluationTitle.setText("已评价");
            evaluationDesc.setVisibility(GONE);
            ratingBar.setIsIndicator(true);
            // Only levels 1 to 5 are shown, e.g. level 4 sets four stars and levelLabels[3]; any
            // other value leaves the bar and label as they were.
            if (evaluation.getEvaluationLevel() > 0 && evaluation.getEvaluationLevel() < 6) {
                ratingBar.setRating(evaluation.getEvaluationLevel());
                ratingDesc.setVisibility(VISIBLE);
                ratingDesc.setText(levelLabels[evaluation.getEvaluationLevel() - 1]);
            }
            // 评价标签
            if (evaluation.getEvaluationTags() == null || evaluation.getEvaluationTags().size() == 0) {
                labelRecycler.setVisibility(GONE);
            } else {
                labelRecycler.setVisibility(VISIBLE);
                // These chips get false where the rating branch passes true, and no click
                // listener, so they cannot be toggled.
                tagAdapter = new TagAdapter(context, evaluation.getEvaluationTags(), false);
                labelRecycler.setAdapter(tagAdapter);
            }
            // 评价内容
            if (evaluation.getEvaluationContent() == null || evaluation.getEvaluationContent().length() <= 0) {
            	inputLayout.setVisibility(GONE);
			} else {
            	inputLayout.setVisibility(VISIBLE);
            	evaluationEdit.setVisibility(VISIBLE);
            	evaluationEdit.setText(evaluation.getEvaluationContent());
            	// 不可编辑
                evaluationEdit.setFocusable(false);
                evaluationEdit.setFocusableInTouchMode(false);
                evaluationEdit.setLongClickable(false);
                evaluationEdit.setTextIsSelectable(false);
                inputLength.setVisibility(GONE);
			}
            // 关闭面板
            commitButton.setText("关闭");
            commitButton.setEnabled(true);
            commitButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateSlide(false);
                }
            });
        } else {
        	// 请求评价
            evaluationDesc.setVisibility(VISIBLE);
            // Nothing more happens until the user rates: the text box, the tags and the working
            // submit button are all set up inside this callback.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // 动态变化交互
                    int level;
                    // Fractional ratings truncate, e.g. 3.5 gives level 3; a cleared rating (0) is
                    // pushed back to one star so that some rating always stays selected.
                    if (rating > 0) {
                    	// 选中评分
                        level = (int) rating;
                    } else {
                        // 取消评分
                        level = 1;
                        LiveSlideBar.this.ratingBar.setRating(level);
                    }
                    // 分级描述
                    ratingDesc.setVisibility(VISIBLE);
                    ratingDesc.setText(levelLabels[level - 1]);
                    // 立即显示输入框
                    inputLayout.setVisibility(VISIBLE);
                    evaluationEdit.setVisibility(VISIBLE);
                    inputLength.setVisibility(VISIBLE);
                    // 刷新tags
                    if (null != evaluationTagsResp) {
                        // The switch uses the raw rating, so a rating of 0 matches no case and
                        // tags keeps the list it already had.
                        switch ((int)rating) {
                            case 1:
                                tags = evaluationTagsResp.getOneStarEvaluationTags();
                                break;
                            case 2:
                                tags = evaluationTagsResp.getTwoStarEvaluationTags();
                                break;
                            case 3:
                                tags = evaluationTagsResp.getThreeStarEvaluationTags();
                                break;
                            case 4:
                                tags = evaluationTagsResp.getFourStarEvaluationTags();
                                break;
                            case 5:
                                tags = evaluationTagsResp.getFiveStarEvaluationTags();
                                break;
                        }
                        // Selections are cleared because their positions refer to the previous
                        // list.
                        selectedTagPositions.clear();
                        selectedTagCodes.clear();
                        if (tags == null || tags.size() <= 0) {
                            labelRecycler.setVisibility(GONE);
                        } else {
                            labelRecycler.setVisibility(VISIBLE);
                            if (tagAdapter == null) {
                                tagAdapter = new TagAdapter(context, tags, true);
                                labelRecycler.setAdapter(tagAdapter);
                            } else {
                                tagAdapter.setData(tags);
                            }
                            // The click listener is set again after every refresh, whichever
                            // adapter path ran.
                            tagAdapter.setOnItemClickListener(new TagAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    toggleTag(position);
                                }
                            });
                        }
                    } else {
                        labelRecycler.setVisibility(GONE);
                    }
                    commitButton.setEnabled(true);
                    commitButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	String descText = evaluationEdit.getText().toString();
                            // More than 200 characters blocks submission with a toast placed at
                            // the right edge and moved 66 dp inward; the text itself is left
                            // unchanged.
                            if (descText.length() > 200) {
                                Toast toast = Toast.makeText(context, "字数超过限制啦~", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT, DimenUtil.dpToPx(getContext(), 66), 0);
                                toast.show();
                                return;
                            }
                            // Without a listener the tap does nothing.
                            if (listener != null) {
                                if (inputMethodManager != null && inputMethodManager.isActive()) {
                                    inputMethodManager.hideSoftInputFromWindow(((Activity)context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    inputMethodManager = null;
                                }
                                SaveEvaluationBean evaluationBean = new SaveEvaluationBean();
                                // The bean gets the bar's float rating, not the truncated level
                                // used for the label.
                                evaluationBean.setEvaluationLevel(LiveSlideBar.this.ratingBar.getRating());
                                // Tag codes are sent as a new list copied from the set, in the
                                // set's iteration order.
                                evaluationBean.setEvaluationTags(new ArrayList<>(selectedTagCodes));
                                evaluationBean.setEvaluationContent(evaluationEdit.getText().toString());
                                listener.onEvaluationSubmit(evaluationBean);
                            }
                        }
                    });
                }
            });

            // Refreshes the counter after every edit; the 200 limit is enforced only on submit.
            evaluationEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                	int count = s.toString().length();
                    updateLengthText(count, inputLength);
                }
            });
        }
        // Both branches end by sliding the panel in.
        animateSlide(true);
    }

    /**
     * true shows the background-audio switch and false the speed list; the unused control becomes
     * INVISIBLE so the layout keeps its space, and the rating form is hidden.
     */
    public void showSettingMode(boolean audioSetting) {
        if (audioSetting) {
            settingTitle.setText("允许后台音频播放");
            settingSwitch.setVisibility(VISIBLE);
            settingRecycler.setVisibility(INVISIBLE);
        } else {
            settingTitle.setText("倍速");
            settingSwitch.setVisibility(INVISIBLE);
            settingRecycler.setVisibility(VISIBLE);
        }
        settingTitle.setVisibility(VISIBLE);
        evaluationScroll.setVisibility(GONE);
        animateSlide(true);
    }

    /**
     * Slides from the panel's current offset: sliding in targets -width over a fixed 600 ms, while
     * sliding out returns to 0 over a time scaled by the remaining distance, e.g. at -300 with
     * width 400 it takes 450 ms. A slide started mid-animation therefore continues from where the
     * panel is instead of jumping.
     */
    public void animateSlide(boolean slideIn) {
        // The update listener below reads the panel's current width on each update, so progress
        // follows any change in width.
        final int width = slideContent.getWidth();
        if (slideAnimator == null) {
            slideAnimator = ValueAnimator.ofFloat();
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    slideContent.setTranslationX(value);
                    if (null != listener) {
                        // Progress is offset over width, e.g. -200 with width 400 reports 0.5; 0
                        // is closed and 1 fully open.
                        listener.onSlideProgress(Math.abs(value/slideContent.getWidth()));
                    }
                }
            });
            slideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each finished slide advances the phase by one, from 1 to 2 or from 3 to 4.
                    slideState++;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // Reading the live translation lets a reversal start from the current position.
        float currentState = slideContent.getTranslationX();
        if (slideIn) {
            slideAnimator.setFloatValues(currentState, -width);
            slideAnimator.setDuration(600);
            slideState = 1;
        } else {
            slideAnimator.setFloatValues(currentState, 0);
            long duration = (long)(Math.abs(currentState/width) * 600);
            slideAnimator.setDuration(duration);
            slideState = 3;
            // Any slide-out leaves rating mode, whatever triggered it.
            evaluationMode = false;
        }
        slideAnimator.start();
    }

    /**
     * Five playback speeds from 0.5 to 2; only the 1x entry is built with true as its third
     * argument.
     */
    private List<SpeedEntry> getSettingEntries() {
        return new ArrayList<SpeedEntry>() {{
            add(new SpeedEntry(0.5f));
            add(new SpeedEntry(1f, "1X", true));
            add(new SpeedEntry(1.25f));
            add(new SpeedEntry(1.5f));
            add(new SpeedEntry(2f, "2X"));
        }};
    }

    /**
     * Progress is reported on every animation frame; the other three callbacks come from the
     * switch, the speed list and the submit button.
     */
    public interface SlideListener {
        void onSlideProgress(float progress);
        void onSpeedSelected(SpeedEntry entry);
        void onBackgroundAudioChanged(boolean isInBackground);
        void onEvaluationSubmit(SaveEvaluationBean saveEvaluationBean);
    }
}
