/*
 * Shows a pager of practice questions, either for answering or for reviewing answers, driven by a
 * QuestionOption passed in the start intent. setCustomContentView reads the option and asks the
 * question view model to load questions. When they arrive, they are filtered, turned into
 * answer-card entries and given material offsets, and then the pager is built. observeFavorStatus
 * then handles favorite toggles and subjective submissions. The fragment the pager makes primary
 * is kept in presenter and its index in currentPosition, which the click listeners, answer card
 * and navigation methods all read. A Chronometer measures answering time across pause and resume;
 * the span is saved through knowledgeDao on pause and, for type 1 practices, reported as a
 * PageEvent on EventBus.
 */
package com.melsanor.tab.exercise.answer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BasePopupView;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerItemInfo;
import com.melsanor.tab.exercise.data.AnswerSubmitResult;
import com.melsanor.tab.exercise.data.FavoriteResp;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.QuestionItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.viewmodels.AnswerCardViewModel;
import com.melsanor.tab.exercise.viewmodels.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.BaseLazyFragment;
import unnamed.CollectionUtils;
import kotlin.Pair;
import unnamed.LoadErrorConverter;
import unnamed.Logger;
import unnamed.MaterialQuestionFragment;
import unnamed.PopupUtils;
import unnamed.UpdateEvent;
import unnamed.ActivityStackManager;
import unnamed.PresenterFactory;
import unnamed.QuestionFragment;
import unnamed.PositionEvent;
import io.reactivex.functions.Function;
import unnamed.StatusBarHelper;
import unnamed.PageEvent;
import unnamed.SubjectiveQuestionFragment;
import unnamed.TimeUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;
import com.lxj.xpopup.interfaces.OnCancelListener;
import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.XPopup;

public class QuestionAndAnalysisActivity extends BasePracticeActivity {

    /**
     * Log tag for the timer debug lines in onPause and onResume.
     */
    public static final String TAG = QuestionAndAnalysisActivity.class.getSimpleName();

    /**
     * Assigned only in setupPager, so it is null until questions have loaded.
     */
    public ViewPager questionViewPager;

    //头部控件
    public ImageView favorIcon;//收藏
    public ImageView answerSheetIcon;//答题卡
    public ImageView deleteIcon;//删除
    public Chronometer answerTimer;//答题计时器
    public ImageView lockIcon;//锁
    public TextView positionText;//题号
    public ProgressBar progressBar;

    /**
     * The fragment the adapter last passed to setPrimaryItem. Favorite, delete, answer-card and
     * submit actions go through it, and it is cast to SubjectiveQuestionFragment whenever
     * subjective is true.
     */
    public BaseLazyFragment presenter;

    /**
     * True while the chronometer runs in answering mode. onResume sets it, onPause clears it, and
     * study time is reported only while it is set.
     */
    public boolean timing = false;
    /**
     * Set false on drag and true on settling or idle. The idle handler reads it before setting it,
     * so the answer card opens only when a drag goes straight to idle with no settling phase while
     * the last page is showing.
     */
    public boolean pageIdle = false;

    //当前Fragment在viewpager的位置
    public int currentPosition = 0;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, used as the start of the span that
     * reportStudyTime sends.
     */
    public long startTimestamp;//开始学习的时间
    /**
     * Measured with SystemClock.elapsedRealtime, the same clock the chronometer base uses. Zero
     * means no pause has happened yet, and onResume uses that to choose between shifting the base
     * and restoring saved time.
     */
    public long pauseTimestamp;//活动暂停时的时间

    /**
     * Built in setupPager: a material page adds its sub-question count and any other page adds
     * one. For example, pages [single, material with 3, single] give 5.
     */
    public int totalCount;//题目总数（材料题按小题计）
    /**
     * One entry per page, at the same index as questionItems. A material entry carries a nested
     * list with one entry per sub-question.
     */
    public List<AnswerItemInfo> answerItems = new ArrayList<>();//答题卡数据
    public boolean subjective = false;//是否有简答题
    public boolean hasQuestions = true;//是否有题目
    /**
     * assignMaterialIndexes uses this and materialTotal as running counters. getItem later
     * overwrites both with the values stored on the page being built.
     */
    public int materialIndex = 0;//材料题的起始位置
    public int materialTotal = 0;//小题的总个数
    /**
     * The filtered list, and the same list object the adapter reads. A set made in
     * onQuestionItemSelected is therefore seen by the pages too.
     */
    public List<QuestionItem> questionItems;
    public AnswerCardPopup answerCardPopup;

    public QuestionOption questionOption;
    /**
     * True while the answer card popup is open. It stops onPause from reporting again and onResume
     * from moving startTimestamp, because showAnswerCard has already reported and the close
     * callback restarts the span.
     */
    public boolean answerCardShown = false;
    /**
     * confirmExit replaces this with a longer text for type 1 practices.
     */
    public String exitMessage = "确定退出练习？";

    /**
     * Does nothing when context is null. The option travels as a Parcelable extra under
     * "questionOption", the key read back in setCustomContentView.
     */
    public static void start(Context context, QuestionOption option) {
        if (context != null) {
            Intent intent = new Intent(context, QuestionAndAnalysisActivity.class);
            intent.putExtra("questionOption", option);
            context.startActivity(intent);
        }
    }

    @Override
    public void setCustomContentView(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_activity_bg));
        setContentView(R.layout.activity_question_analysis);
        Intent intent = getIntent();
        // If the extra is absent, no observers are registered and no questions are requested.
        questionOption = intent.getParcelableExtra("questionOption");
        if (null != questionOption) {
            // The view model is obtained per subject id. Both observers are registered before the
            // load is requested at the end of this block.
            questionAnswerViewModel = PresenterFactory.create(this, questionOption.getSubjectId())
                    .get(QuestionAnswerViewModel.class);
            questionAnswerViewModel.questionsLiveData.observe(this, new Observer<List<QuestionItem>>() {
                @Override
                public void onChanged(@Nullable List<QuestionItem> questionItems) {
                    // In review mode for any type other than 1, the loaded list is replaced by the
                    // list carried in the option.
                    if (questionOption.isShowAnalysis() && questionOption.getType() != 1) {
                        questionItems = questionOption.getQuestionList();
                    }
                    // With no questions, the header actions are hidden, the timer is stopped and
                    // load state 0 is shown. hasQuestions false then makes back exit at once and
                    // keeps onResume from starting the timer.
                    if (null == questionItems || questionItems.size() <= 0) {
                        hasQuestions = false;
                        favorIcon.setVisibility(View.GONE);
                        answerSheetIcon.setVisibility(View.GONE);
                        deleteIcon.setVisibility(View.GONE);
                        answerTimer.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        answerTimer.stop();
                        if (null != mActivityLoadService) {
                            mActivityLoadService.showWithConvertor(0);
                        }
                        return;
                    }

                    // Click listeners are bound only once there are questions to act on.
                    bindClickListeners();
                    // When a type 5 question is found, the list is cut down to that one item and
                    // subjective turns on; the loop then ends because the list holds a single
                    // element. subjective later turns the answer-sheet button into a submit
                    // button.
                    for (int i = 0; i < questionItems.size(); i++) {
                        if (questionItems.get(i).getType() == 5) {
                            subjective = true;
                            QuestionItem item = questionItems.get(i);
                            questionItems.clear();
                            questionItems.add(item);
                        }
                    }

                    // A question is dropped only when its selected answer is non-empty and equals
                    // the correct one, so unanswered questions stay. For example, a material with
                    // sub-answers correct, wrong and blank keeps two sub-questions.
                    if (questionOption.isShowAnalysis() && !questionOption.isAnalysisAll()) {//只解析答错的题
                        Iterator<QuestionItem> iterator = questionItems.iterator();
                        while (iterator.hasNext()) {
                            QuestionItem questionItem = iterator.next();
                            if (questionItem.getType() == 6) {
                                // A null sub-question list is iterated as empty, so the check
                                // below then removes that material page.
                                Iterator<QuestionItem> materialIterator = questionItem.getMaterialList() != null ? questionItem.getMaterialList().iterator() : new ArrayList<QuestionItem>().iterator();
                                while (materialIterator.hasNext()) {
                                    QuestionItem subItem = materialIterator.next();
                                    String answer = subItem.getCorrectAnswer();
                                    String selectedAnswer = subItem.getSelectedAnswer();
                                    if (!TextUtils.isEmpty(selectedAnswer) && TextUtils.equals(selectedAnswer, answer)) {
                                        materialIterator.remove();
                                    }
                                }
                                if (null == questionItem.getMaterialList() || questionItem.getMaterialList().size() == 0) {
                                    iterator.remove();
                                }
                            } else {
                                String answer = questionItem.getCorrectAnswer();
                                String selectedAnswer = questionItem.getSelectedAnswer();
                                if (!TextUtils.isEmpty(selectedAnswer) && TextUtils.equals(selectedAnswer, answer)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // Order matters: answer entries and material offsets are computed on the final
                    // filtered list, and only then does setupPager build pages that read
                    // getMaterialCount and getIncrement.
                    initAnswerItems(questionItems);
                    assignMaterialIndexes(questionItems);
                    setupPager(questionItems);
                    observeFavorStatus();
                }
            });

            // Same hiding as the empty case, but the load state shown is converted from the error
            // code in the pair's first value.
            questionAnswerViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
                @Override
                public void onChanged(@Nullable Pair<Integer, String> answers) {
                    hasQuestions = false;
                    favorIcon.setVisibility(View.GONE);
                    answerSheetIcon.setVisibility(View.GONE);
                    deleteIcon.setVisibility(View.GONE);
                    answerTimer.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    answerTimer.stop();
                    if (null != mActivityLoadService) {
                        mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(answers.getFirst()));
                    }
                }
            });

            // onReloadData repeats this same request.
            questionAnswerViewModel.getQuestions(this.questionOption);
        }

        // Finds the header views that the observers above and the click binding use.
        initViews();
    }

    @Nullable
    @Override
    public View setStatusView() {
        // The pager is the view handed to the status handling.
        return findViewById(R.id.questionViewPager);
    }

    public final void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            confirmExit();
        });

        favorIcon = findViewById(R.id.iv_question_favor);
        answerSheetIcon = findViewById(R.id.iv_answer_sheet);
        deleteIcon = findViewById(R.id.iv_answer_delete);
        answerTimer = findViewById(R.id.tv_answer_time);
        // In review mode the timer stays hidden, and onResume and onPause skip timing too.
        if (questionOption.isShowAnalysis()) {
            answerTimer.setVisibility(View.GONE);
        }

        lockIcon = findViewById(R.id.iv_lock);
        positionText = findViewById(R.id.tv_question_position);
        progressBar = findViewById(R.id.progressbar);
    }

    public final void observeFavorStatus() {
        questionAnswerViewModel.questionsFavorStatus.observe(this, new Observer<FavoriteResp>() {
            @Override
            public void onChanged(@Nullable FavoriteResp favoriteResp) {
                // Status -1 means the request failed. Any other status is stored on the item and
                // written to questionDao. Status 1 shows the favored icon and a toast; every other
                // status shows the unfavored icon.
                if (favoriteResp.getStatus() != -1) {
                    // The branch follows the type of the page the response is for. For material, parentIndex
                    // picks the page and index picks the sub-question. The icon changes only if
                    // that page is still current.
                    if (favoriteResp.getParentIndex() >= 0
                            && questionItems.get(favoriteResp.getParentIndex()).getType() == 6) {//材料题
                        // Only the sub-question inside the material list gets the new flag.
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
                        // Here index is the page position. The icon changes only if that page is
                        // current, and the page item's flag is set afterwards.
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
                    // Persists the flag locally, keyed by subject id and the response's question
                    // id.
                    questionAnswerViewModel.questionDao()
                            .updateQuestionFavorite(questionOption.getSubjectId(), favoriteResp.getId(), favoriteResp.getStatus());
                } else {
                    showToast("请求失败，请稍后重试");
                }
            }
        });

        // For a subjective practice, the answer-sheet button shows a submit icon and submission
        // results come from AnswerCardViewModel.
        if (subjective) {
            answerSheetIcon.setImageResource(R.drawable.ic_subjective_commit);
            answerCardViewModel = getViewModelProvider().get(AnswerCardViewModel.class);
            answerCardViewModel.mAnswerCardLiveData.observe(this, new Observer<AnswerSubmitResult>() {
                @Override
                public void onChanged(@Nullable AnswerSubmitResult answerSubmitResult) {
                    // A null result counts as a failed submit; the timer keeps running and the
                    // button stays.
                    if (null == answerSubmitResult) {
                        showToast("提交数据失败");
                        return;
                    }
                    // On success the timer and submit button are hidden and the fragment is told.
                    // The option then switches to analysis mode, so confirmExit exits at once and
                    // posts UpdateEvent, and onPause and onResume stop timing.
                    answerTimer.stop();
                    answerTimer.setVisibility(View.GONE);
                    answerSheetIcon.setVisibility(View.GONE);
                    showToast("提交成功");
                    ((SubjectiveQuestionFragment) presenter).onSubmitSuccess();
                    questionOption.setShowAnalysis(true);
                }
            });
        }
    }

    private ImageView.OnClickListener onFavorClickListener = new ImageView.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A locked page (isLock 1) cannot be favorited. The toggle is sent to the current
            // fragment with -1 as its first argument and the current page index.
            if (null != questionItems && questionItems.get(currentPosition) != null
                    && questionItems.get(currentPosition).getIsLock() == 1) {
                showToast("已锁定题目不可收藏哦，快去联系老师解锁题目吧！");
                return;
            }
            if (null != questionAnswerViewModel) {
                presenter.toggleFavorite(-1, currentPosition, questionItems.get(currentPosition));
            }
        }
    };

    private ImageView.OnClickListener onCommitClickListener = new ImageView.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the soft keyboard before either submitting or opening the card.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(QuestionAndAnalysisActivity.this.getWindow().getDecorView().getWindowToken(), 0);
            }
            if (subjective) {
                if (null != questionItems && questionItems.get(currentPosition) != null
                        && questionItems.get(currentPosition).getIsLock() == 1) {
                    showToast("锁定的简答题不可以交卷哦，快去找老师解锁题目吧！");
                    return;
                }
                // The time spent is parsed from the chronometer's displayed text. prepareSubmit on
                // the fragment runs before answerItems is packed into the AnswerInfo.
                long spentTime = TimeUtils.parseDuration(answerTimer.getText().toString());
                ((SubjectiveQuestionFragment) presenter).prepareSubmit();
                // Arguments in order: practice name, id, level, answer entries, time spent, type,
                // then two -1L values and an empty string.
                AnswerInfo answerInfo = new AnswerInfo(questionOption.getPracticeName(),
                        questionOption.getId(), questionOption.getLevel(), answerItems, spentTime, questionOption.getType(), -1L, -1L, "");
                answerCardViewModel.submitAnswer(questionOption.getSubjectId(), questionOption.getId(), answerInfo);

            } else {
                // For non-subjective practices this button opens the answer card.
                showAnswerCard();
            }
        }
    };

    public void showAnswerCard() {
        answerCardShown = true;
        // Reports the span so far only while answering; onPause will not report again while the
        // card is open.
        if (hasQuestions && timing && !questionOption.isShowAnalysis()) {//在做题时才考虑上报学时
            reportStudyTime();
        }
        presenter.onFragmentHidden();
        // The popup gets the option carrying the current, possibly edited, list.
        questionOption.setQuestionList(questionItems);
        answerCardPopup = new AnswerCardPopup(this, questionOption, answerItems, new Function<Boolean, Void>() {
            @Override
            public Void apply(Boolean aBoolean) throws Exception {
                // A false argument means the card closed: timing restarts from now and the
                // fragment is lazily re-initialised. A true value leaves answerCardShown and the
                // fragment as they are.
                if (!aBoolean) {
                    answerCardShown = false;
                    if (hasQuestions && timing && !questionOption.isShowAnalysis()) {
                        startTimestamp = System.currentTimeMillis();
                    }
                    presenter.onLazyInit();
                }
                return null;
            }
        });
        answerCardPopup.setAnswerCardItemClick(new Function<Pair<Integer, Integer>, Void>() {
            @Override
            public Void apply(Pair<Integer, Integer> integerIntegerErrorResult) throws Exception {
                // The pair's first value is the sub-question position and its second is the page,
                // matching goToQuestion's parameter order.
                goToQuestion(integerIntegerErrorResult.getFirst(), integerIntegerErrorResult.getSecond());
                return null;
            }
        });

        // No shadow, status bar kept, and the popup is destroyed on dismiss, so a new
        // AnswerCardPopup is built on every call.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasShadowBg(false);
        builder.hasStatusBar(true);
        builder.isDestroyOnDismiss(true);
        BasePopupView popupView = answerCardPopup;
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * The adapter closes over items, so the page count always equals items.size().
     */
    public final void setupPager(final List<QuestionItem> items) {
        this.questionItems = items;
        for (int i = 0; i < items.size(); i++) {
            QuestionItem item = items.get(i);
            if (item.getType() == 6) {//材料题
                totalCount += item.getMaterialList().size();
            } else {
                totalCount += 1;
            }
        }
        questionViewPager = findViewById(R.id.questionViewPager);
        // A state adapter that builds pages through getItem.
        questionViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public void setPrimaryItem(View v, int position, Object object) {
                super.setPrimaryItem(v, position, object);
            }

            // Each time the pager picks its primary page, presenter is updated, so presenter
            // follows page changes.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                presenter = (BaseLazyFragment) object;
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public Fragment getItem(int position) {
                // Reads the offsets stored by assignMaterialIndexes. The activity fields therefore
                // hold the values of the last page built, not the current page.
                QuestionItem questionItem = items.get(position);
                materialIndex = questionItem.getMaterialCount();
                materialTotal = questionItem.getIncrement();
                // The number passed on is sub-questions before this page minus material pages
                // before it. For pages [single, material with 3, single], page 2 stores count 1
                // and increment 3, so it passes 2.
                if (questionItem.getType() == 6) {//材料题
                    KnowledgeItem knowledgeItem = questionOption.getCurrentItem();
                    int selectedItem = 0;
                    // If the saved resume item points into this material page, the fragment opens
                    // at that sub-question; otherwise it opens at 0.
                    if (null != knowledgeItem && position == knowledgeItem.getParentPosition()) {
                        selectedItem = knowledgeItem.getPosition();
                    }

                    return new MaterialQuestionFragment(questionItem, questionOption.getPracticeName(),
                            materialTotal - materialIndex, position, totalCount, selectedItem, questionOption.isShowAnalysis());
                } else if (questionItem.getType() == 5) {//简答题
                    return new SubjectiveQuestionFragment(questionItem, questionOption.getPracticeName(),
                            materialTotal - materialIndex, position, totalCount, questionOption.isShowAnalysis());
                } else {//普通题
                    return new QuestionFragment(questionItem, questionOption.getPracticeName(),
                            materialTotal - materialIndex, position, totalCount, questionOption.isShowAnalysis(), false);
                }
            }
        });

        questionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updated on every selection, so header actions act on the visible page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Opens the card on the last page only in answering mode and for
                        // non-subjective practices.
                        if (questionViewPager.getCurrentItem() == items.size() - 1 && !pageIdle
                                && !subjective && !questionOption.isShowAnalysis()) {
                            showAnswerCard();
                        }
                        pageIdle = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        pageIdle = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        pageIdle = true;
                        break;
                }
            }
        });

        // Resumes at the saved position: its position is the sub-question index and its parent
        // position is the page.
        if (null != questionOption.getCurrentItem()) {//是否进行到上次做题位置
            goToQuestion(questionOption.getCurrentItem().getPosition(), questionOption.getCurrentItem().getParentPosition());
        }
    }

    /**
     * Each entry's state is 0 when nothing is selected, 1 when the selected answer equals the
     * correct one, and 2 otherwise. For example, correct "A" with "A" selected gives 1, "B" gives
     * 2 and empty gives 0. Empty input leaves answerItems unchanged.
     */
    public final void initAnswerItems(final List<QuestionItem> items) {
        if (CollectionUtils.isNotEmpty(items)) {
            int itemSize = items.size();
            answerItems = new ArrayList<>(itemSize);
            for (int index = 0; index < itemSize; index++) {
                QuestionItem questionItem = items.get(index);
                AnswerItemInfo answerItemInfo = new AnswerItemInfo();
                answerItemInfo.setQuestionIndex(index);
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());

                String answer = questionItem.getCorrectAnswer();
                String selectedAnswer = questionItem.getSelectedAnswer();
                // 0 未作答，1 答对，2 答错
                int answerState = 0;
                if (!TextUtils.isEmpty(selectedAnswer)) {
                    answerState = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
                }
                answerItemInfo.setAnswerState(answerState);

                answerItemInfo.setQuestionId(questionItem.getQuestionId());
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());
                answerItemInfo.setTimeTake(questionItem.getSingleTime());

                // A material entry gets a nested list whose question indexes count from 0 within
                // that material.
                if (questionItem.getType() == 6) {
                    List<AnswerItemInfo> subItems = new ArrayList<>();
                    for (int i = 0; i < questionItem.getMaterialList().size(); i++) {
                        QuestionItem tempItem = questionItem.getMaterialList().get(i);
                        AnswerItemInfo subItemInfo = new AnswerItemInfo();
                        subItemInfo.setQuestionIndex(i);
                        subItemInfo.setAnswer(tempItem.getSelectedAnswer());

                        String subAnswer = tempItem.getCorrectAnswer();
                        String subSelectedAnswer = tempItem.getSelectedAnswer();
                        int subAnswerState = 0;
                        if (!TextUtils.isEmpty(subSelectedAnswer)) {
                            subAnswerState = TextUtils.equals(subSelectedAnswer, subAnswer) ? 1 : 2;
                        }
                        subItemInfo.setAnswerState(subAnswerState);

                        subItemInfo.setQuestionId(tempItem.getQuestionId());
                        subItemInfo.setAnswer(tempItem.getSelectedAnswer());
                        subItemInfo.setTimeTake(tempItem.getSingleTime());

                        subItems.add(subItemInfo);
                    }
                    answerItemInfo.setMaterial(subItems);
                }

                answerItems.add(answerItemInfo);
            }
        }
    }

    /**
     * 分配材料题当前index的全局偏移
     */
    public final void assignMaterialIndexes(final List<QuestionItem> items) {
        // Values are stored before the counters advance, so each page holds counts from the pages
        // before it. For [single, material with 3, single, material with 2], the pages store
        // (0,0), (0,0), (1,3), (1,3).
        for (int index = 0; index < items.size(); index++) {
            QuestionItem item = items.get(index);
            item.setMaterialCount(materialIndex);
            item.setIncrement(materialTotal);
            if (item.getType() == 6) {
                materialIndex++;
                materialTotal += item.getMaterialList().size();
            }
        }
    }

    public final void confirmExit() {
        // The keyboard is hidden first, whichever exit path follows.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(QuestionAndAnalysisActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }

        // These cases finish at once, without the dialog.
        if (!hasQuestions) {//无题目
            ActivityStackManager.finishCurrentActivity();
            return;
        }

        if (questionOption.isShowAnalysis()) {//已经是解析了
            if (subjective) {
                // Subjective reviews post an UpdateEvent here, in addition to the one onDestroy
                // posts.
                EventBus.getDefault().post(new UpdateEvent(questionOption.getSubjectId()));
            }
            ActivityStackManager.finishCurrentActivity();
            return;
        }

        // Only type 1 uses the longer message about saved answer records.
        if (questionOption.getType() == 1) {
            exitMessage = "确定退出练习？退出后未完成的练习会保存答题记录";
        }
        // Cancel leaves the activity as it is; confirm finishes it.
        PopupUtils.showCancelConfirm(this, "", exitMessage,
                "取消", new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ActivityStackManager.finishCurrentActivity();
                    }
                }, false, true);
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar back button share the same exit rules.
        confirmExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // UpdateEvent is posted on every destroy, whatever the mode.
        EventBus.getDefault().post(new UpdateEvent(questionOption.getSubjectId()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer and saves the elapsed milliseconds, pause time minus base, for this
        // practice. For example, base 10000 and pause at 70000 save 60000. Study time is reported
        // unless the card already did it.
        if (hasQuestions && timing && !questionOption.isShowAnalysis()) {
            timing = false;
            answerTimer.stop();
            pauseTimestamp = SystemClock.elapsedRealtime();
            Logger.debug(TAG, "-----onPause: " + (SystemClock.elapsedRealtime() - answerTimer.getBase()));
            questionAnswerViewModel.knowledgeDao()
                    .updateKnowledgeItem(questionOption.getSubjectId(), questionOption.getId(), pauseTimestamp - answerTimer.getBase());

            if (!answerCardShown) {
                reportStudyTime();
            }
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Reloads through the same request and observers as the first load.
        if (null != questionAnswerViewModel) {
            questionAnswerViewModel.getQuestions(questionOption);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the base moves forward by the paused time so that time is not counted.
        // For example, base 10000, paused at 70000 and resumed at 100000 gives base 40000, and the
        // display continues from 60000.
        if (hasQuestions && !timing && !questionOption.isShowAnalysis()) {
            timing = true;
            if (pauseTimestamp != 0) {
                answerTimer.setBase(answerTimer.getBase() + (SystemClock.elapsedRealtime() - pauseTimestamp));
            } else {
                KnowledgeItem currentItem = questionOption.getCurrentItem();
                long timeIfContinue = null != currentItem ? currentItem.getTimeIfContinue() : 0;
                Logger.debug(TAG, "-----onResume: " + timeIfContinue);
                // On the first resume the timer continues from the time saved for the current
                // item, or from zero when there is none.
                answerTimer.setBase(SystemClock.elapsedRealtime() - timeIfContinue);
            }
            answerTimer.start();
            // While the card is open, its close callback restarts the span instead.
            if (!answerCardShown) {
                startTimestamp = System.currentTimeMillis();
            }
        }
    }

    public final void bindClickListeners() {
        favorIcon.setOnClickListener(onFavorClickListener);
        answerSheetIcon.setOnClickListener(onCommitClickListener);
        // Only type 2 practices show the delete button and observe delete results, where 1 means
        // success.
        if (questionOption.getType() == 2) {//错题
            deleteIcon.setVisibility(View.VISIBLE);
            deleteIcon.setOnClickListener(new ImageView.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == questionAnswerViewModel) {
                        return;
                    }
                    presenter.deleteWrongQuestion(questionItems.get(currentPosition).getQuestionId());
                }
            });
            questionAnswerViewModel.questionsDelStatus.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    if (integer == 1) {
                        showToast("该题已从“我的错题”中移除，您仍然可以继续完成该练习");
                    } else {
                        showToast("请求失败，请稍后重试");
                    }
                }
            });
        }

        // The "%s" format shows only the elapsed time text.
        answerTimer.setFormat("%s");
        answerTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick copies the timer text into the answer card popup, while it is
                // shown.
                if (answerCardPopup != null && answerCardPopup.isShow()) {
                    answerCardPopup.setChangingTime(chronometer.getText().toString());
                }
            }
        });
    }

    @Override
    public void onQuestionItemSelected(int position, QuestionItem item) {
        // Replaces the page item, then recomputes the matching answer entry with the same 0, 1, 2
        // states that initAnswerItems uses.
        questionItems.set(position, item);
        String answer = item.getCorrectAnswer();
        String selectedAnswer = item.getSelectedAnswer();
        int answerState = 0;
        if (!TextUtils.isEmpty(selectedAnswer)) {
            answerState = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
        }
        if (CollectionUtils.isNotEmpty(answerItems)) {
            AnswerItemInfo info = answerItems.get(position);
            if (null != info) {
                info.setAnswerState(answerState);
                info.setQuestionId(item.getQuestionId());
                info.setAnswer(item.getSelectedAnswer());
                info.setTimeTake(item.getSingleTime());
                // Sub-entries are refreshed only when both lists are non-empty and the same size,
                // so index i lines up on both sides.
                if (item.getType() == 6 && CollectionUtils.isNotEmpty(item.getMaterialList()) && CollectionUtils.isNotEmpty(info.getMaterial())
                        && item.getMaterialList().size() == info.getMaterial().size()) {
                    for (int i = 0; i < info.getMaterial().size(); i++) {
                        QuestionItem tempItem = item.getMaterialList().get(i);
                        String subAnswer = tempItem.getCorrectAnswer();
                        String subSelectedAnswer = tempItem.getSelectedAnswer();
                        int subAnswerState = 0;
                        if (!TextUtils.isEmpty(subSelectedAnswer)) {
                            subAnswerState = TextUtils.equals(subSelectedAnswer, subAnswer) ? 1 : 2;
                        }
                        AnswerItemInfo subItemInfo = info.getMaterial().get(i);
                        if (null != subItemInfo) {
                            subItemInfo.setAnswerState(subAnswerState);
                            subItemInfo.setQuestionId(tempItem.getQuestionId());
                            subItemInfo.setAnswer(tempItem.getSelectedAnswer());
                            subItemInfo.setTimeTake(tempItem.getSingleTime());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPracticeModeChanged(boolean isPracticeMode) {
        // Shows the lock icon in practice mode and hides it otherwise.
        lockIcon.setVisibility(isPracticeMode ? View.VISIBLE : View.GONE);
    }

    public void goToQuestion(int position, int parentPosition) {
        // (-1, -1) does nothing. A parent of -1 means position is itself a page index, and a page
        // equal to the list size is ignored.
        if (position == -1 && parentPosition == -1) {
            return;
        }

        if (parentPosition == -1) {
            parentPosition = position;
        }

        if (parentPosition == questionItems.size()) {//超出题目范围
            return;
        }

        // Adjacent pages scroll with animation; longer jumps switch without it.
        if (Math.abs(currentPosition - parentPosition) == 1) {
            questionViewPager.setCurrentItem(parentPosition);
        } else {
            questionViewPager.setCurrentItem(parentPosition, false);
        }
        currentPosition = parentPosition;

        if (position >= 0) {
            // The sticky post lets a subscriber registered later still receive the sub-question
            // position.
            EventBus.getDefault().postSticky(new PositionEvent(position));
        }
    }

    @Override
    public void onTabSelected(int tabPosition) {
        // Tab 0 shows the unfavored icon; any other tab shows the favored one.
        if (tabPosition == 0) {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
        } else {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
        }
    }

    @Override
    public void onItemProgressChanged(int position, int totalCount) {
        String pageIndicator = getResources().getString(R.string.str_viewpager_indicator);
        // The text before the first "/" gets the main colour, 17dp size and bold. For example, in
        // "3/20" only "3" is styled.
        String result = String.format(pageIndicator, position + 1, totalCount);
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_question_main)),
                0, result.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, result.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, result.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        positionText.setText(spannableString);
        // The progress bar shows position + 1 out of totalCount.
        progressBar.setMax(totalCount);
        progressBar.setProgress(position + 1);
    }

    @Override
    public void goToQuestionPage(int position) {
        // Moving one past the last page opens the answer card instead.
        if (position == questionItems.size()) {//超出最后一题时打开答题卡
            showAnswerCard();
            return;
        }

        if (Math.abs(currentPosition - position) == 1) {
            questionViewPager.setCurrentItem(position);
        } else {
            questionViewPager.setCurrentItem(position, false);
        }
        currentPosition = position;
    }

    /**
     * 进行学情上报
     */
    public final void reportStudyTime() {
        // Only type 1 practices report. The event carries type 5 and the span from startTimestamp
        // to now.
        if (questionOption.getType() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 5);
            map.put("startTimestamp", startTimestamp);
            map.put("endTimestamp", System.currentTimeMillis());
            PageEvent event = new PageEvent();
            event.params = map;
            EventBus.getDefault().post(event);
        }
    }
}
