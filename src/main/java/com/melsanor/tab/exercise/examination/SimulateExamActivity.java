/*
 * Runs a timed mock exam as a swipeable pager with one page per question or material set, or an
 * untimed review of the paper when the paper option asks for analysis. The paper option arrives
 * through the launch intent and the view model loads the questions. Its callback then, in this
 * order, drops correctly answered items when the review should leave them out, builds the parallel
 * answerInfos list, numbers the questions and builds the pager. Question pages report answers
 * through onQuestionItemSelected, which keeps answerInfos in step by pager position. The time-up
 * dialog leads to submitExam, which sends answerInfos and opens the report. A countdown
 * Chronometer shows the time left, while onPause and onResume save the time used and shift the
 * timer base so paused time is not counted.
 */
package com.melsanor.tab.exercise.examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.practice.R;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerItemInfo;
import com.melsanor.tab.exercise.data.ExaminationSubmitResult;
import com.melsanor.tab.exercise.data.FavoriteResp;
import com.melsanor.tab.exercise.data.PaperItem;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.viewmodels.ExaminationAnswerCardViewModel;
import com.melsanor.tab.exercise.viewmodels.ExaminationViewModel;
import com.melsanor.tab.exercise.viewmodels.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.BaseLazyFragment;
import unnamed.CollectionUtils;
import unnamed.LoadErrorConverter;
import unnamed.Logger;
import unnamed.MaterialQuestionFragment;
import unnamed.PaperClosedEvent;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.PopupUtils;
import unnamed.PresenterFactory;
import unnamed.QuestionFragment;
import unnamed.StatusBarHelper;
import unnamed.PositionEvent;
import unnamed.SubjectiveQuestionFragment;
import kotlin.Pair;
import io.reactivex.functions.Function;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;

public class SimulateExamActivity extends BasePracticeActivity {

    public static final String TAG = SimulateExamActivity.class.getSimpleName();

    public TextView positionText;
    public ProgressBar progressBar;

    public Chronometer answerTimer;
    public ImageView favorIcon;
    public ImageView answerSheetIcon;
    public ImageView deleteIcon;

    public PaperOption paperOption;
    public ViewPager questionViewPager;
    public List<QuestionItem> questionItems;
    public ExaminationAnswerCard answerCard;

    /**
     * Set once the countdown reaches zero or the saved time is already used up. After that,
     * onPause stores the full time limit and onResume no longer restarts the timer.
     */
    public boolean timeUp = false;
    /**
     * False while the user drags and true once a page starts settling or the pager goes idle. An
     * idle pager on the last page with this still false means the drag ended without settling,
     * which opens the answer card.
     */
    public boolean pageSettled = false;
    /**
     * The pager's current primary fragment, recorded in setPrimaryItem. Favorite toggling and the
     * answer card act on it.
     */
    public BaseLazyFragment questionPage;
    /**
     * Pager index of the shown page, kept in step by onPageSelected, goToQuestionPage and
     * moveToPosition.
     */
    public int currentPosition = 0;
    /**
     * One entry per pager page, in the same order as questionItems, built by buildAnswerInfos and
     * updated in onQuestionItemSelected. A material set carries a nested list with one entry per
     * sub-question.
     */
    public List<AnswerItemInfo> answerInfos = new ArrayList<>();
    /**
     * Cleared when the load returns no questions. After that the exit needs no prompt, and onPause
     * and onResume leave the timer alone.
     */
    public boolean hasQuestions = true;
    /**
     * elapsedRealtime at the last pause, or 0 when no pause needs undoing. onResume adds the gap
     * since this moment to the timer base.
     */
    public long pauseTime;
    /**
     * Number of answerable questions, where each material set counts as the size of its
     * sub-question list; it is passed to every page.
     */
    public int totalQuestionCount;
    /**
     * materialCount and increment are running counters filled by countQuestions, then overwritten
     * in getItem with the values stored on the item being built.
     */
    public int materialCount = 0;
    public int increment = 0;

    /**
     * Prompt text for the confirm dialog in showExitDialog; exits that need no prompt never show
     * it.
     */
    public String exitDialogMessage = "是否保存本次模考并退出？";

    /**
     * A null context is ignored. The option travels under the "questionOption" extra, which
     * setCustomContentView reads back.
     */
    public static void start(Context context, PaperOption paperOption) {
        if (context != null) {
            Intent intent = new Intent(context, SimulateExamActivity.class);
            intent.putExtra("questionOption", paperOption);
            context.startActivity(intent);
        }
    }

    /**
     * Stores the page's updated item and mirrors its answer into the answerInfos entry at the same
     * position. The state is 0 for an empty choice, 1 when the choice equals the correct answer
     * and 2 otherwise, so "A" against "A" gives 1 and "B" against "A" gives 2.
     */
    @Override
    public void onQuestionItemSelected(int position, QuestionItem questionItem) {

        questionItems.set(position, questionItem);

        String correctAnswer = questionItem.getCorrectAnswer();
        String chooseAnswer = questionItem.getSelectedAnswer();
        int answerState = TextUtils.isEmpty(chooseAnswer) ? 0
            : TextUtils.equals(chooseAnswer, correctAnswer) ? 1 : 2;

        // answerInfos is indexed by pager position, so this relies on it having been built from
        // the same list that questionItems holds.
        if (CollectionUtils.isNotEmpty(answerInfos)) {
            AnswerItemInfo answerItemInfo = answerInfos.get(position);
            if (answerItemInfo != null) {
                answerItemInfo.setAnswerState(answerState);

                answerItemInfo.setQuestionId(questionItem.getQuestionId());
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());
                answerItemInfo.setTimeTake(questionItem.getSingleTime());

                // Sub-question entries are updated only for a material set (type 6) whose
                // sub-question list and nested answer list are both non-empty and the same length,
                // so pairing them by index stays in range.
                if (questionItem.getType() == 6
                    && CollectionUtils.isNotEmpty(questionItem.getMaterialList()) && CollectionUtils.isNotEmpty(answerItemInfo.getMaterial())
                    && questionItem.getMaterialList().size() == answerItemInfo.getMaterial().size()) {

                    // 材料集
                    for (int subPosition = 0; subPosition < answerItemInfo.getMaterial().size(); subPosition++) {

                        QuestionItem subQuestionItem = questionItem.getMaterialList().get(subPosition);

                        String material_correctAnswer = subQuestionItem.getCorrectAnswer();
                        String material_chooseAnswer = subQuestionItem.getSelectedAnswer();
                        int material_answerState = TextUtils.isEmpty(material_chooseAnswer) ? 0
                            : TextUtils.equals(material_chooseAnswer, material_correctAnswer) ? 1 : 2;

                        AnswerItemInfo answerSubItemInfo = answerItemInfo.getMaterial().get(subPosition);
                        if (answerSubItemInfo != null) {
                            answerSubItemInfo.setAnswerState(material_answerState);
                            answerSubItemInfo.setQuestionId(subQuestionItem.getQuestionId());
                            answerSubItemInfo.setAnswer(subQuestionItem.getSelectedAnswer());
                            answerSubItemInfo.setTimeTake(subQuestionItem.getSingleTime());
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard first so it does not stay over the dialog or the next screen. With
     * nothing loaded, or in review mode, there is nothing to keep and the activity finishes at
     * once. Otherwise leaving needs the confirm button, and cancel keeps the exam open.
     */
    public final void showExitDialog() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        if (!hasQuestions || paperOption.isShowAnalysis()) {
            ActivityStackManager.finishCurrentActivity();
            return;
        }

        PopupUtils.showCancelConfirm(this, "", exitDialogMessage, "取消", new OnCancelListener() {
            @Override
            public void onCancel() {
                // do nothing
            }
        }, "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // When the activity leaves the screen, onPause runs and writes the time used so
                // far to the paper table.
                ActivityStackManager.finishCurrentActivity();
            }
        }, false, true);
    }

    /**
     * Bundles answerInfos with the paper's name, ids, item number and total time into an
     * AnswerInfo and submits it through the answer-card view model. Whatever the result, the
     * observer finishes this activity. A null result shows a failure toast; any other result first
     * opens the report with the same AnswerInfo.
     */
    public final void submitExam() {
        final AnswerInfo answerInfo = new AnswerInfo(paperOption.getPaperName(),
            -1L,
            -1,
            answerInfos,
            paperOption.getCurrentItem().getTotalTime(),
            -1,
            paperOption.getPaperId(),
            paperOption.getSubjectId(),
            paperOption.getItemNo());

        examinationAnswerCardViewModel = getViewModelProvider().get(ExaminationAnswerCardViewModel.class);
        examinationAnswerCardViewModel.submitAnswer(paperOption.getSubjectId(), paperOption.getPaperId(), answerInfo);
        examinationAnswerCardViewModel.mAnswerCardLiveData.observe(this, new Observer<ExaminationSubmitResult>() {
            @Override
            public void onChanged(ExaminationSubmitResult examinationSubmitResult) {
                if (examinationSubmitResult == null) {
                    showToast("提交数据失败");
                } else {
                    ExaminationReportActivity.start(SimulateExamActivity.this, paperOption, answerInfo, examinationSubmitResult);
                }
                ActivityStackManager.finishCurrentActivity();
            }
        });
    }

    /**
     * An index equal to questionItems.size() is one past the last page and opens the answer card
     * instead. A move to a neighbouring page animates, while longer jumps switch without animation
     * so the pages in between are not scrolled through.
     */
    @Override
    public void goToQuestionPage(int position) {
        if (position == questionItems.size()) {
            showAnswerCard();
        } else {
            if (Math.abs(currentPosition - position) == 1) {
                questionViewPager.setCurrentItem(position);
            } else {
                questionViewPager.setCurrentItem(position, false);
            }
            currentPosition = position;
        }
    }

    /**
     * The position acts as a flag here: 0 shows the favorite-off icon and any other value shows
     * the favorite-on icon.
     */
    @Override
    public void onTabSelected(int position) {
        if (position == 0) {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
        } else {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
        }
    }

    /**
     * Formats the 1-based position into the indicator template and styles the text before the
     * first "/" as bold, 17dp and in the main question colour. For a template that yields "3/20",
     * position 2 and size 20 highlight the "3". The progress bar uses the same 1-based value, with
     * size as its maximum.
     */
    @Override
    public void onItemProgressChanged(int position, int size) {
        String template = getResources().getString(R.string.str_viewpager_indicator);
        String progressString = String.format(template, position + 1, size);

        SpannableString styledString = new SpannableString(progressString);
        styledString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_question_main)), 0, progressString.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(new AbsoluteSizeSpan(17, true), 0, progressString.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledString.setSpan(new StyleSpan(Typeface.BOLD), 0, progressString.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        positionText.setText(styledString);

        progressBar.setMax(size);
        progressBar.setProgress(position + 1);
    }

    /**
     * Wires the favorite and answer-sheet buttons and, outside review mode, starts the countdown
     * from the time already used. It returns early in review mode, so no timer listeners are
     * attached there.
     */
    public final void initEvents() {

        favorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 锁定后 不能收藏
                if (questionItems != null && questionItems.get(currentPosition) != null && questionItems.get(currentPosition).getIsLock() == 1) {
                    showToast("已锁定题目不可收藏哦，快去联系老师解锁题目吧！");
                    return;
                }

                // The toggle goes to the visible page with -1 as its first argument. The outcome
                // comes back through questionsFavorStatus and is handled in observeFavorStatus.
                if (examinationViewModel != null) {
                    questionPage.toggleFavorite(-1, currentPosition, questionItems.get(currentPosition));
                }
            }
        });

        // 查看答题卡
        answerSheetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerCard();
            }
        });

        // In analysis mode there is no time limit, so no countdown is set up.
        if (paperOption.isShowAnalysis()) {
            return;
        }

        //开始计时控件
        answerTimer.setFormat("%s");
        // setCountDown exists only from API 24 (N). On older versions the chronometer shows the
        // elapsed time against the same base instead of counting down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answerTimer.setCountDown(true);
        }

        Logger.debug(TAG, "----initEvent-- TotalTime： " + paperOption.getCurrentItem().getTotalTime() * 1000);
        Logger.debug(TAG, "----initEvent-- TimeIfContinue： " + paperOption.getCurrentItem().getTimeIfContinue());

        // Total time is scaled by 1000 to compare with timeIfContinue. If less than a second
        // separates them, the time is already spent: the time-up dialog opens and no timer is
        // started. For example, a total of 3600 and a timeIfContinue of 3,599,500 differ by 500.
        if (Math.abs(paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue()) < 1000L) {
            showTimeUpDialog();
        } else {
            // A counting-down Chronometer prefixes a minus sign (U+2212) once the base has passed.
            // Calling setText inside the watcher fires it again, but the shortened text no longer
            // starts with the sign, so the recursion stops there.
            answerTimer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 倒计时文本以负号开头时去掉负号
                    if (s.toString().startsWith("\u2212")) {
                        answerTimer.setText(s.toString().substring(1));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The base is the moment time runs out: now plus the total minus what is already used.
            // With a total of 3600 s and 600,000 ms used, the base is now + 3,000,000 ms, so the
            // countdown shows 50:00.
            answerTimer.setBase(paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue() + SystemClock.elapsedRealtime());
            answerTimer.start();
            answerTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Ticks come about once a second and the window spans a second on either side
                    // of the base, so a tick lands in it. showTimeUpDialog stops the timer, so
                    // later ticks do not reopen the dialog.
                    if (Math.abs(SystemClock.elapsedRealtime() - answerTimer.getBase()) < 1000) {
                        // time up
                        showTimeUpDialog();
                    }

                    // While the answer card is open, it gets the timer text on each tick.
                    if (answerCard != null && answerCard.isShow()) {
                        answerCard.setChangingTime(chronometer.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Stores the list and attaches a state-saving adapter with one fragment per item, chosen by
     * type: 6 gets the material-set page, 5 the subjective page and any other type the
     * single-question page. Each fragment receives the item's numbering offset, the total count
     * and the review flag. The page listener then tracks the position and opens the answer card on
     * a pull past the last page. Finally the pager jumps to the saved resume point, if there is
     * one.
     */
    public final void setupPager(final List<QuestionItem> questionItems) {

        this.questionItems = questionItems;

        questionViewPager = findViewById(R.id.questionViewPager);

        final FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return questionItems.size();
            }

            @Override
            public Fragment getItem(int position) {
                QuestionItem questionItem = questionItems.get(position);

                // The values were stored on each item by countQuestions. For [single, set of 3,
                // single], the last item holds increment 3 and materialCount 1 and gets an offset
                // of 3-1=2. Its position 2 plus 2 gives 4, its index when every sub-question is
                // counted.
                materialCount = questionItem.getMaterialCount();
                increment = questionItem.getIncrement();

                if (questionItem.getType() == 6) {
                    int subPosition = 0;
                    PaperItem currentItem = paperOption.getCurrentItem();
                    // Only the set that holds the saved resume point opens at its saved
                    // sub-question; every other set starts at 0.
                    if (currentItem != null && position == currentItem.getParentPosition()) {
                        subPosition = currentItem.getPosition();
                    }
                    return new MaterialQuestionFragment(questionItem, questionItem.getChapterName(),
                        increment - materialCount, position, totalQuestionCount, subPosition, paperOption.isShowAnalysis());
                } else if (questionItem.getType() == 5) {
                    return new SubjectiveQuestionFragment(questionItem, questionItem.getChapterName(),
                        increment - materialCount, position, totalQuestionCount, paperOption.isShowAnalysis());
                } else {
                    return new QuestionFragment(questionItem, questionItem.getChapterName(),
                        increment - materialCount, position, totalQuestionCount, paperOption.isShowAnalysis(), false);
                }
            }

            @Override
            public void setPrimaryItem(View container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
            }

            // The pager calls this with the page being shown. Keeping it in questionPage lets the
            // favorite button and the answer card reach the visible fragment.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                questionPage = (BaseLazyFragment) object;
                super.setPrimaryItem(container, position, object);
            }
        };
        questionViewPager.setAdapter(pagerAdapter);
        questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // 静止状态时判定是否左滑直走到空白页

                        if (questionViewPager.getCurrentItem() == questionItems.size() - 1) {
                            if (!pageSettled) {
                                showAnswerCard();
                            }
                        }
                        pageSettled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // 拖拽过程中判定是否已经达到最后一页
                        pageSettled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        // 抬手的瞬间
                        pageSettled = true;
                        break;
                    default:
                        break;
                }
            }
        });

        // In the resume point, parentPosition names a material set's page and position names the
        // sub-question or the plain page.
        if (paperOption.getCurrentItem() != null) {
            moveToPosition(
                paperOption.getCurrentItem().getPosition(),
                paperOption.getCurrentItem().getParentPosition());
        }
    }

    /**
     * Looks up the toolbar views and routes the back arrow to the same exit dialog as the system
     * back key. The timer is hidden in review mode, where initEvents never starts it.
     */
    public final void initViews() {

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        favorIcon = findViewById(R.id.iv_question_favor);
        answerSheetIcon = findViewById(R.id.iv_answer_sheet);
        deleteIcon = findViewById(R.id.iv_answer_delete);

        answerTimer = findViewById(R.id.tv_answer_time);
        if (paperOption.isShowAnalysis()) {
            answerTimer.setVisibility(View.GONE);
        }

        positionText = findViewById(R.id.tv_question_position);
        progressBar = findViewById(R.id.progressbar);
    }

    /**
     * Opens the answer card as a popup over the current page. The visible fragment is told it is
     * hidden first, and when the card's callback receives false the fragment is set up again
     * through onLazyInit. Tapping an entry in the card passes a (position, parentPosition) pair to
     * moveToPosition.
     */
    public void showAnswerCard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        questionPage.onFragmentHidden();

        answerCard = new ExaminationAnswerCard(this, paperOption, answerInfos, new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    questionPage.onLazyInit();
                }
                return null;
            }
        });
        answerCard.setAnswerCardItemClick(new Function<Pair<Integer, Integer>, Void>() {
            @Override
            public Void apply(Pair<Integer, Integer> positions) throws Exception {
                moveToPosition(positions.getFirst(), positions.getSecond());
                return null;
            }
        });

        // Builder options: no shadow behind the card, the status bar kept, and the popup destroyed
        // on dismiss. asCustom attaches the card before show is called.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasShadowBg(false);
        builder.hasStatusBar(true);
        builder.isDestroyOnDismiss(true);

        builder.asCustom(answerCard);
        answerCard.show();
    }

    /**
     * Applies each favorite result to the in-memory items, the icon and the local question table.
     * Status -1 means the request failed, so only a toast is shown. When parentIndex is
     * non-negative and points at a material set, index is the sub-question inside that set, and
     * the icon changes only if that set is on screen. Otherwise index is the page itself. In both
     * cases the new status is written to the question table by id.
     */
    public final void observeFavorStatus() {
        questionAnswerViewModel.questionsFavorStatus.observe(this, new Observer<FavoriteResp>() {
            @Override
            public void onChanged(FavoriteResp favoriteResp) {
                if (favoriteResp.getStatus() != -1) {
                    if (favoriteResp.getParentIndex() >= 0
                            && questionItems.get(favoriteResp.getParentIndex()).getType() == 6) {
                        questionItems.get(favoriteResp.getParentIndex()).getMaterialList().get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());

                        if (favoriteResp.getParentIndex() == currentPosition) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                    } else {
                        if (favoriteResp.getIndex() == currentPosition) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                        questionItems.get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                    }
                    questionAnswerViewModel.questionDao().updateQuestionFavorite(paperOption.getSubjectId(), favoriteResp.getId(), favoriteResp.getStatus());
                } else {
                    showToast("请求失败，请稍后重试");
                }
            }
        });
    }

    /**
     * The back key goes through the same exit dialog rather than closing at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * After teardown, posts the paper id on the event bus so other screens learn this paper was
     * closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new PaperClosedEvent(paperOption.getPaperId()));
    }

    /**
     * Saves the time used so far. timeTake = total*1000 - (base - now), so with a total of 3600 s
     * and a base 3,000,000 ms ahead of now, 600,000 ms are stored. The timer is stopped and the
     * pause moment kept so onResume can shift the base. After time-up the full limit is stored
     * instead, and pauseTime is reset so onResume does not restart the timer.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (hasQuestions && questionItems != null && !paperOption.isShowAnalysis()) {
            if (!timeUp) {
                answerTimer.stop();
                pauseTime = SystemClock.elapsedRealtime();

                long timeTake = paperOption.getCurrentItem().getTotalTime() * 1000 + SystemClock.elapsedRealtime() - answerTimer.getBase();
                Logger.debug(TAG, "-----onPause: " + timeTake);
                ExerciseDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), timeTake);
            } else {
                pauseTime = 0L;
                ExerciseDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), paperOption.getCurrentItem().getTotalTime() * 1000);
            }
        }
    }

    /**
     * Retry hook: it requests the questions again, and the result arrives through the same
     * paperQuestionsLiveData observer.
     */
    @Override
    public void onReloadData() {
        super.onReloadData();
        if (examinationViewModel != null) {
            examinationViewModel.getPaperQuestions(paperOption);
        }
    }

    /**
     * Moves the base later by the length of the pause, so paused time is not counted. For example,
     * a 30 s pause shifts the base by 30,000 ms and leaves the remaining time unchanged. A
     * pauseTime of 0 means no pause was recorded, as on the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        Logger.verbose(TAG, "----onResume");

        if (hasQuestions && !timeUp && !paperOption.isShowAnalysis() && pauseTime != 0) {
            answerTimer.setBase(answerTimer.getBase() + (SystemClock.elapsedRealtime() - pauseTime));
            answerTimer.start();
        }
    }

    /**
     * Inflates the layout and reads the paper option. With an option present, it sets up both view
     * models, registers the questions and error observers and starts the load. initViews runs last
     * in either case.
     */
    @Override
    public void setCustomContentView(Bundle savedInstanceState) {

        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_activity_bg));
        setContentView(R.layout.activity_question_analysis);

        paperOption = getIntent().getParcelableExtra("questionOption");

        if (paperOption != null) {
            questionAnswerViewModel = PresenterFactory.create(this, paperOption.getSubjectId()).get(QuestionAnswerViewModel.class);

            examinationViewModel = PresenterFactory.create(this, paperOption.getSubjectId()).get(ExaminationViewModel.class);
            examinationViewModel.paperQuestionsLiveData.observe(this, new Observer<List<QuestionItem>>() {
                @Override
                public void onChanged(List<QuestionItem> questionItems) {
                    if (questionItems != null && questionItems.size() > 0) {

                        // initEvents comes before setupPager, so the countdown, or the time-up
                        // dialog, starts as soon as questions arrive.
                        initEvents();

                        // 解析不显示全部时：移除已做对的题目
                        if (paperOption.isShowAnalysis() && !paperOption.isAnalysisAll()) {

                            // The iterators remove items from the list in place while walking it.
                            // Unanswered and wrongly answered items stay; an item is removed only
                            // when its choice equals the correct answer.
                            Iterator<QuestionItem> questionIterator = questionItems.iterator();
                            while (questionIterator.hasNext()) {
                                QuestionItem questionItem = questionIterator.next();

                                if (questionItem.getType() == 6) {
                                    Iterator<QuestionItem> childQuestionIterator = questionItem.getMaterialList() != null ? questionItem.getMaterialList().iterator() : new ArrayList<QuestionItem>().iterator();
                                    while (childQuestionIterator.hasNext()) {
                                        QuestionItem childQuestionItem = childQuestionIterator.next();
                                        String correctAnswer = childQuestionItem.getCorrectAnswer();
                                        String chooseAnswer = childQuestionItem.getSelectedAnswer();
                                        if (!TextUtils.isEmpty(chooseAnswer)) {
                                            if (TextUtils.equals(chooseAnswer, correctAnswer)) {
                                                childQuestionIterator.remove();
                                            }
                                        }
                                    }
                                    // A material set with a null sub-question list, or with every
                                    // sub-question removed, is dropped as a whole.
                                    if (questionItem.getMaterialList() == null || questionItem.getMaterialList().size() == 0) {
                                        questionIterator.remove();
                                    }
                                } else {
                                    String correctAnswer = questionItem.getCorrectAnswer();
                                    String chooseAnswer = questionItem.getSelectedAnswer();
                                    if (!TextUtils.isEmpty(chooseAnswer)) {
                                        if (TextUtils.equals(chooseAnswer, correctAnswer)) {
                                            questionIterator.remove();
                                        }
                                    }
                                }
                            }
                        }

                        // The order matters. answerInfos must be built from the filtered list so
                        // its indices match pager positions, and countQuestions must store the
                        // offsets before setupPager creates any page, since getItem reads them.
                        buildAnswerInfos(questionItems);
                        countQuestions(questionItems);
                        setupPager(questionItems);

                        observeFavorStatus();
                    } else {
                        // Empty result: hides the toolbar actions, stops the timer and passes 0 to
                        // the load service's converter.
                        hasQuestions = false;
                        favorIcon.setVisibility(View.GONE);
                        answerSheetIcon.setVisibility(View.GONE);
                        deleteIcon.setVisibility(View.GONE);
                        answerTimer.stop();
                        if (mActivityLoadService != null) {
                            mActivityLoadService.showWithConvertor(0);
                        }
                    }
                }
            });
            // Load errors are mapped from their numeric code through LoadErrorConverter to a state
            // that the load service shows.
            examinationViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
                @Override
                public void onChanged(Pair<Integer, String> errorPair) {
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(errorPair.getFirst().intValue()));
                    }
                }
            });
            examinationViewModel.getPaperQuestions(paperOption);
        }

        initViews();
    }

    /**
     * The question pager is the view handed back as the status view.
     */
    @Override
    public View setStatusView() {
        return findViewById(R.id.questionViewPager);
    }

    /**
     * The counters are stored on an item before they advance, so each item sees only the items
     * before it. For [single, set of 3, single], the items get (materialCount, increment) of
     * (0,0), (0,0) and (1,3), and totalQuestionCount ends at 5. A set with a null sub-question
     * list still counts as a set but adds no questions.
     */
    public final void countQuestions(List<QuestionItem> questionItems) {
        for (int i = 0; i < questionItems.size(); i++) {
            QuestionItem questionItem = questionItems.get(i);
            questionItem.setMaterialCount(materialCount);
            questionItem.setIncrement(increment);
            if (questionItem.getType() == 6) {
                if (questionItem.getMaterialList() != null) {
                    totalQuestionCount += questionItem.getMaterialList().size();
                    increment += questionItem.getMaterialList().size();
                }
                materialCount++;
            } else {
                totalQuestionCount++;
            }
        }
    }

    /**
     * 构建答案实体
     *
     * @param questionItems 试题列表
     */
    public final void buildAnswerInfos(List<QuestionItem> questionItems) {
        // A null or empty list leaves answerInfos unchanged. Otherwise it is replaced by a new
        // list with one entry per item at the same index, so its positions match the pager.
        if (CollectionUtils.isNotEmpty(questionItems)) {
            final int size = questionItems.size();
            answerInfos = new ArrayList<>(size);

            for (int position = 0; position < size; position++) {
                QuestionItem questionItem = questionItems.get(position);

                AnswerItemInfo answerItemInfo = new AnswerItemInfo();

                answerItemInfo.setQuestionType(questionItem.getType());
                answerItemInfo.setQuestionIndex(position);
                // Answer states follow the same 0/1/2 rule as onQuestionItemSelected. Time taken
                // is not set here; it is filled in when a page reports an answer.
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());

                String correctAnswer = questionItem.getCorrectAnswer();
                String chooseAnswer = questionItem.getSelectedAnswer();
                int answerState = TextUtils.isEmpty(chooseAnswer) ? 0
                    : TextUtils.equals(chooseAnswer, correctAnswer) ? 1 : 2;
                answerItemInfo.setAnswerState(answerState);

                answerItemInfo.setQuestionId(questionItem.getQuestionId());

                // 材料集
                if (questionItem.getType() == 6 && questionItem.getMaterialList() != null) {
                    // Nested entries are created only when the set's list is non-null, giving
                    // onQuestionItemSelected the equal-length list it checks for.
                    List<AnswerItemInfo> answerItemInfos = new ArrayList<>();

                    for (int subPosition = 0; subPosition < questionItem.getMaterialList().size(); subPosition++) {
                        QuestionItem subQuestionItem = questionItem.getMaterialList().get(subPosition);

                        AnswerItemInfo answerSubItemInfo = new AnswerItemInfo();

                        answerSubItemInfo.setQuestionIndex(subPosition);
                        answerSubItemInfo.setAnswer(subQuestionItem.getSelectedAnswer());

                        correctAnswer = subQuestionItem.getCorrectAnswer();
                        chooseAnswer = subQuestionItem.getSelectedAnswer();
                        answerState = TextUtils.isEmpty(chooseAnswer) ? 0
                            : TextUtils.equals(chooseAnswer, correctAnswer) ? 1 : 2;
                        answerSubItemInfo.setAnswerState(answerState);

                        answerSubItemInfo.setQuestionId(subQuestionItem.getQuestionId());

                        answerItemInfos.add(answerSubItemInfo);
                    }
                    answerItemInfo.setMaterial(answerItemInfos);
                }
                answerInfos.add(answerItemInfo);
            }
        }
    }

    /**
     * (-1,-1) means there is no target. Any parentPosition other than -1 names a material set's
     * page; otherwise position is the page. An index equal to the list size is ignored. After
     * paging, a non-negative position is posted as a sticky PositionEvent, which stays on the bus
     * for subscribers that register later. So (2, 5) opens page 5 and posts 2, and (4, -1) opens
     * page 4 and posts 4.
     */
    public void moveToPosition(int position, int parentPosition) {
        if (position == -1 && parentPosition == -1) {
            return;
        }
        int actualPosition = parentPosition != -1 ? parentPosition : position;
        if (actualPosition == questionItems.size()) {
            return;
        }

        if (Math.abs(currentPosition - actualPosition) == 1) {
            questionViewPager.setCurrentItem(actualPosition);
        } else {
            questionViewPager.setCurrentItem(actualPosition, false);
        }
        currentPosition = actualPosition;

        if (position >= 0) {
            EventBus.getDefault().postSticky(new PositionEvent(position));
        }
    }

    /**
     * Marks the time as up and stops the timer before asking, so onPause and onResume treat the
     * exam as out of time. The dialog offers only the submit button, with empty cancel text and no
     * cancel listener, and confirming calls submitExam.
     */
    public final void showTimeUpDialog() {
        timeUp = true;
        answerTimer.stop();
        PopupUtils.showCancelConfirmWithOptions(this, "", "作答时间结束，请交卷~", "", null, "交卷", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitExam();
            }
        }, true, false, false);
    }
}
