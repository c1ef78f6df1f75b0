/*
 * Runs a timed mock exam, or a review of one, over a paper's questions loaded through
 * ExaminationViewModel. When a non-empty list arrives, it may first be cut down to wrongly
 * answered items. It is then mirrored into AnswerItemInfo records with matching indices and
 * counted so each page knows its numbering offset. Finally it is shown one item per ViewPager
 * page: type 6 items are materials holding sub-questions and type 5 are essays.
 * updateQuestionAnswer keeps questions and answerInfos in step by index, and the answer card reads
 * answerInfos and navigates through showQuestion. A count-down Chronometer is paused, resumed and
 * saved to the local paper table across onPause/onResume, and on expiry leads to submitAnswers and
 * the report screen; isShowAnalysis turns off the clock, the exit dialog and time saving.
 */
package com.melsanor.practice.examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.FavoriteResp;
import com.melsanor.practice.data.PaperItem;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.practice.viewmodels.ExaminationAnswerCardViewModel;
import com.melsanor.practice.viewmodels.ExaminationViewModel;
import com.melsanor.practice.viewmodels.QuestionAnswerViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.BaseLazyFragment2;
import unnamed.CollectionUtils;
import kotlin.Pair;
import unnamed.EssayFragment;
import unnamed.ExercisePresenterFactory;
import unnamed.LoadErrorConverter;
import unnamed.Logger;
import unnamed.MaterialFragment;
import unnamed.PaperExitEvent;
import unnamed.PopupUtils;
import unnamed.QuestionFragment2;
import unnamed.ResultCode;
import unnamed.StatusBarUtils;
import unnamed.fz0;
import unnamed.jc;
import unnamed.mi0;
import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;
import unnamed.oi0;
import unnamed.vh0;

/**
 * 模拟考试
 */
public class SimulateExamActivity extends BasePracticeActivity {

    public static final String TAG = SimulateExamActivity.class.getSimpleName();
    /**
     * View references bound in initView; the favorite, answer-sheet and delete icons are hidden
     * when an empty list is loaded.
     */
    public ImageView favorIcon;
    public ImageView answerSheetIcon, deleteIcon;
    public Chronometer answerTimer;
    public TextView positionText;
    /**
     * Bound in setupQuestionPager rather than initView, so it stays null until the first non-empty
     * question list arrives; showQuestion and goToQuestion depend on it.
     */
    public ViewPager questionPager;
    public ProgressBar progressBar;
    /**
     * 是否显示了交卷弹窗
     */
    public boolean timeUp = false;
    /**
     * 是否正常跳转
     */
    public boolean pageIdle = false;
    /**
     * Index of the pager page on display, updated by onPageSelected, showQuestion and
     * goToQuestion; favorite responses and the favorite button are matched against it.
     */
    public int currentIndex = 0;
    /**
     * Same list object the pager adapter reads, so replacing an element in updateQuestionAnswer
     * changes what later-built fragments receive; its indices match answerInfos because both come
     * from the same, possibly filtered, list.
     */
    public List<QuestionItem> questions;
    /**
     * Most recently built answer card; each timer tick may copy the remaining time into it.
     */
    public ExaminationAnswerCard answerCard;
    /**
     * 当前卷子配置
     */
    public PaperOption paperOption;
    /**
     * 各题的作答信息
     */
    public List<AnswerItemInfo> answerInfos = new ArrayList<>();
    /**
     * 题目数量
     */
    public int questionCount;
    /**
     * 当前显示的题目页面
     */
    public BaseLazyFragment2 questionFragment;

    /**
     * True only after a non-empty question list was received; exit confirmation and timer
     * pause/resume are skipped while it is false.
     */
    public boolean dataLoaded = false;
    /**
     * elapsedRealtime at the last pause; 0 means none is recorded, so onResume leaves the clock
     * alone on the first resume and after time ran out.
     */
    public long pauseTime;

    /**
     * Running count of material questions: countQuestions accumulates it, and the fragment factory
     * in setupQuestionPager overwrites it with each built item's stored value.
     */
    public int materialIndex = 0;

    /**
     * Running count of sub-questions inside materials, filled and later overwritten the same way
     * as materialIndex.
     */
    public int incrementCount = 0;

    /**
     * Message of the leave-confirmation dialog shown by showExitConfirm.
     */
    public String exitMessage = "是否保存本次模考并退出？";

    /**
     * 启动模拟考试界面
     *
     * @param paperOption 当前卷子配置
     */
    public static void start(Context context, PaperOption paperOption) {
        // A null context does nothing; the PaperOption is read back in setCustomContentView under
        // the same "questionOption" key.
        if (context != null) {
            Intent intent = new Intent(context, SimulateExamActivity.class);
            intent.putExtra("questionOption", paperOption);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateQuestionAnswer(int questionIndex, QuestionItem questionItem) {
        // Stores the updated question, then re-derives the AnswerItemInfo at the same index.
        questions.set(questionIndex, questionItem);


        String answer = questionItem.getCorrectAnswer();
        String selectedAnswer = questionItem.getSelectedAnswer();
        // Answer state is 0 when nothing is selected, 1 when the selection equals the correct
        // answer string exactly, 2 otherwise; selected "AB" against correct "BA" gives 2 because
        // no normalisation is done.
        int answerState = 0;
        if (!TextUtils.isEmpty(selectedAnswer)) {
            answerState = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
        }
        // Skipped while answerInfos is empty, i.e. before buildAnswerInfos has run on a non-empty
        // list.
        if (CollectionUtils.isNotEmpty(this.answerInfos)) {
            AnswerItemInfo answerItemInfo = this.answerInfos.get(questionIndex);
            if (answerItemInfo != null) {
                answerItemInfo.setAnswerState(answerState);
                answerItemInfo.setQuestionId(questionItem.getQuestionId());
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());
                answerItemInfo.setTimeTake(questionItem.getSingleTime());
                // For a material, each sub-question's record is refreshed too, but only when both
                // lists exist and have equal length, so a mismatched record list is left as it is
                // instead of being indexed out of range.
                if (questionItem.getType() == 6) {
                    if (CollectionUtils.isNotEmpty(questionItem.getMaterialList())
                            && CollectionUtils.isNotEmpty(answerItemInfo.getMaterial())
                            && questionItem.getMaterialList().size() == answerItemInfo.getMaterial().size()) {
                        for (int i = 0; i < answerItemInfo.getMaterial().size(); i++) {
                            QuestionItem item = questionItem.getMaterialList().get(i);
                            String answer1 = item.getCorrectAnswer();
                            String selectedAnswer1 = item.getSelectedAnswer();
                            int answerState1 = 0;
                            if (!TextUtils.isEmpty(selectedAnswer1)) {
                                answerState1 = TextUtils.equals(selectedAnswer1, answer1) ? 1 : 2;
                            }
                            AnswerItemInfo answerItemInfo1 = answerItemInfo.getMaterial().get(i);
                            if (answerItemInfo1 != null) {
                                answerItemInfo1.setAnswerState(answerState1);
                                answerItemInfo1.setQuestionId(item.getQuestionId());
                                answerItemInfo1.setAnswer(item.getSelectedAnswer());
                                answerItemInfo1.setTimeTake(item.getSingleTime());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setCustomContentView(Bundle bundle) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_activity_bg));
        setContentView(R.layout.activity_question_analysis);
        // Everything below depends on this extra; without it no view model is created and nothing
        // is requested.
        paperOption = getIntent().getParcelableExtra("questionOption");
        if (paperOption != null) {
            questionAnswerViewModel = ExercisePresenterFactory.createPresenter(this, paperOption.getSubjectId()).get(QuestionAnswerViewModel.class);
            examinationViewModel = ExercisePresenterFactory.createPresenter(this, paperOption.getSubjectId()).get(ExaminationViewModel.class);
            // A non-empty list drives the whole set-up in a fixed order; an empty or null one
            // switches the screen to a load state.
            examinationViewModel.paperQuestionsLiveData.observe(this, new Observer<List<QuestionItem>>() {
                @Override
                public void onChanged(List<QuestionItem> questionItems) {
                    if (questionItems != null && questionItems.size() > 0) {
                        dataLoaded = true;
                        // initEvent reads paperOption.getCurrentItem() when not reviewing, so a
                        // timed exam needs a current paper item.
                        initEvent();
                        // 只看错题解析时去掉答对的题目
                        if (paperOption.isShowAnalysis() && !paperOption.isAnalysisAll()) {

                            // Only items answered and correct are removed; unanswered ones stay. A
                            // material keeps its wrong or empty sub-questions and is dropped
                            // itself when none remain, e.g. subs that are correct, wrong and empty
                            // leave two subs.
                            Iterator<QuestionItem> iterator = questionItems.iterator();
                            while (iterator.hasNext()) {
                                QuestionItem next = iterator.next();
                                if (next.getType() == 6) {
                                    Iterator<QuestionItem> materialIterator = next.getMaterialList() != null ? next.getMaterialList().iterator() : new ArrayList<QuestionItem>().iterator();
                                    while (materialIterator.hasNext()) {
                                        QuestionItem mNext = materialIterator.next();
                                        String answer = mNext.getCorrectAnswer();
                                        String selectedAnswer = mNext.getSelectedAnswer();
                                        if (!TextUtils.isEmpty(selectedAnswer) && TextUtils.equals(selectedAnswer, answer)) {
                                            materialIterator.remove();
                                        }
                                    }
                                    if (next.getMaterialList() == null || next.getMaterialList().size() == 0) {
                                        iterator.remove();
                                    }
                                } else {
                                    String answer = next.getCorrectAnswer();
                                    String selectedAnswer = next.getSelectedAnswer();
                                    if (!TextUtils.isEmpty(selectedAnswer) && TextUtils.equals(selectedAnswer, answer)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Order matters: records and counts must come from the filtered list, and
                        // countQuestions must finish before the pager builds fragments, since each
                        // fragment is given questionCount and the stored offsets.
                        buildAnswerInfos(questionItems);
                        countQuestions(questionItems);
                        setupQuestionPager(questionItems);
                        // Favorite responses index into questions, which setupQuestionPager has
                        // just assigned.
                        observeFavorStatus();
                    } else {
                        // An empty or null list hides the toolbar actions, stops the clock and
                        // shows the load service's state for code 0.
                        dataLoaded = false;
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
            examinationViewModel.baseErrorLiveData.observe(this, new Observer<Pair<Integer, String>>() {
                @Override
                public void onChanged(Pair<Integer, String> franResult) {
                    if (mActivityLoadService != null) {

                        // The first element of the error pair is converted to a load-state code
                        // for the status view.
                        mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(franResult.getFirst()));
                    }
                }
            });

            examinationViewModel.getPaperQuestions(paperOption);
        }
        // Binds the toolbar views that initEvent and the observers above use.
        initView();
    }

    /**
     * 离开考试确认弹框
     */
    public final void showExitConfirm() {
        // Hides the soft keyboard first so it does not remain over the dialog or the next screen.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // With nothing loaded, or while reviewing, the activity closes at once without asking.
        if (!dataLoaded || paperOption.isShowAnalysis()) {
            ActivityStack.finishCurrent();
            return;

        }
        // Only the confirm callback finishes the activity; cancelling does nothing. The used time
        // is written by onPause as the activity goes away, not here.
        PopupUtils.showCancelConfirm(SimulateExamActivity.this, "", exitMessage,
                "取消", new mi0() {
                    @Override
                    public void onCancel() {
                    }
                }, "确定", new oi0() {
                    @Override
                    public void a() {
                        ActivityStack.finishCurrent();

                    }
                }, false, true);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the toolbar back icon.
        showExitConfirm();
    }

    /**
     * 初始化当前答题信息
     */
    public final void buildAnswerInfos(List<QuestionItem> questionItems) {
        // A null or empty list leaves the previous answerInfos unchanged.
        if (CollectionUtils.isNotEmpty(questionItems)) {
            int size = questionItems.size();
            // Rebuilt from scratch so indices line up one to one with questionItems; each record
            // gets its list index, type, id, selected answer and the same 0/1/2 state used in
            // updateQuestionAnswer.
            this.answerInfos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                QuestionItem questionItem = questionItems.get(i);
                AnswerItemInfo answerItemInfo = new AnswerItemInfo();
                answerItemInfo.setQuestionType(questionItem.getType());
                answerItemInfo.setQuestionIndex(i);
                answerItemInfo.setAnswer(questionItem.getSelectedAnswer());
                String answer = questionItem.getCorrectAnswer();
                String selectedAnswer = questionItem.getSelectedAnswer();
                int answerState = 0;
                if (!TextUtils.isEmpty(selectedAnswer)) {
                    answerState = TextUtils.equals(selectedAnswer, answer) ? 1 : 2;
                }
                answerItemInfo.setAnswerState(answerState);
                answerItemInfo.setQuestionId(questionItem.getQuestionId());
                // A material gets one nested record per sub-question, indexed within the material;
                // without a material list no nested list is set, so updateQuestionAnswer later
                // skips its sub-records.
                if (questionItem.getType() == 6) {
                    if (questionItem.getMaterialList() != null) {
                        List<AnswerItemInfo> material = new ArrayList<>();
                        for (int j = 0; j < questionItem.getMaterialList().size(); j++) {
                            QuestionItem item = questionItem.getMaterialList().get(j);

                            AnswerItemInfo answerItemInfo1 = new AnswerItemInfo();
                            answerItemInfo1.setQuestionIndex(j);
                            answerItemInfo1.setAnswer(item.getSelectedAnswer());
                            String answer1 = item.getCorrectAnswer();
                            String selectedAnswer1 = item.getSelectedAnswer();
                            int answerState1 = 0;
                            if (!TextUtils.isEmpty(selectedAnswer1)) {
                                answerState1 = TextUtils.equals(selectedAnswer1, answer1) ? 1 : 2;
                            }
                            answerItemInfo1.setAnswerState(answerState1);
                            answerItemInfo1.setQuestionId(item.getQuestionId());
                            material.add(answerItemInfo1);
                        }

                        answerItemInfo.setMaterial(material);
                    }
                }

                this.answerInfos.add(answerItemInfo);
            }
        }
    }

    /**
     * 创建viewPager 设置数据
     */
    public final void setupQuestionPager(List<QuestionItem> questionItems) {
        // questions is first assigned here, so code indexing it must run after the first non-empty
        // load.
        this.questions = questionItems;
        questionPager = (ViewPager) findViewById(R.id.questionViewPager);
        // The count override returns questionItems.size(), the three-argument p override stores
        // the object it receives as questionFragment, which the favorite button and answer card
        // call into, and u builds the fragment for a position.
        questionPager.setAdapter(new jc(getSupportFragmentManager()) {
            @Override
            public int e() {
                return questionItems.size();
            }

            @Override
            public void o(View container, int position, Object object) {
                super.o(container, position, object);
            }

            @Override
            public void p(ViewGroup container, int position, Object object) {
                questionFragment = (BaseLazyFragment2) object;
                super.p(container, position, object);
            }


            @Override
            public Fragment u(int position) {
                QuestionItem questionItem = questionItems.get(position);
                // Reads the offsets countQuestions stored on this item; incrementCount -
                // materialIndex is the numbering offset handed to the fragment. For [single,
                // material of 3, single] the last item stores 1 and 3, gets 3 - 1 = 2, and
                // position 2 plus 2 equals the four question numbers before it.
                materialIndex = questionItem.getMaterialCount();
                incrementCount = questionItem.getIncrement();
                if (questionItem.getType() == 6) {
                    int subPosition = 0;
                    PaperItem paperItem = paperOption.getCurrentItem();
                    // Only the material the paper was left on opens at its saved sub-question;
                    // every other material starts at sub-question 0.
                    if (paperItem != null && position == paperItem.getParentPosition()) {
                        subPosition = paperItem.getPosition();
                    }
                    return new MaterialFragment(questionItem, questionItem.getChapterName(), incrementCount - materialIndex, position, questionCount, subPosition, paperOption.isShowAnalysis());
                } else if (questionItem.getType() == 5) {
                    return new EssayFragment(questionItem, questionItem.getChapterName(), incrementCount - materialIndex, position, questionCount, paperOption.isShowAnalysis());
                } else {
                    return new QuestionFragment2(questionItem, questionItem.getChapterName(), incrementCount - materialIndex, position, questionCount, paperOption.isShowAnalysis(), false);
                }
            }
        });
        questionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // pageIdle records whether the last drag became a page move: dragging clears it
                // and settling sets it.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        pageIdle = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        pageIdle = true;
                        break;
                    // Reaching idle straight from a drag means the drag never settled on another
                    // page; on the last page that is a swipe past the end, which opens the answer
                    // card.
                    case ViewPager.SCROLL_STATE_IDLE:
                        // 在最后一题继续拖动时展示答题卡
                        if (questionPager.getCurrentItem() == (questionItems.size() - 1) && !pageIdle) {
                            showAnswerCard();
                        }
                        pageIdle = true;
                        break;
                }
            }
        });
        // Resumes at the saved item: getPosition is the sub-question index and getParentPosition
        // the pager index.
        if (paperOption.getCurrentItem() != null) {
            showQuestion(paperOption.getCurrentItem().getPosition(), paperOption.getCurrentItem().getParentPosition());
        }
    }

    public final void initEvent() {
        // The click hands the current question to questionFragment; the outcome arrives through
        // questionsFavorStatus in observeFavorStatus.
        favorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (examinationViewModel != null) {
                    questionFragment.updateFavorite(-1, currentIndex, questions.get(currentIndex));
                }
            }
        });
        answerSheetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswerCard();
            }
        });
        // In analysis mode there is no time limit, so no countdown is set up.
        if (paperOption.isShowAnalysis()) {
            // Everything after this needs a current paper item, and reviewing skips it.
            return;
        }
        answerTimer.setFormat("%s");
        // setCountDown exists only from API 24, so it is called only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answerTimer.setCountDown(true);
        }

        Logger.debug(TAG, "----initEvent-- TotalTime： " + paperOption.getCurrentItem().getTotalTime() * 1000);
        Logger.debug(TAG, "----initEvent-- TimeIfContinue： " + paperOption.getCurrentItem().getTimeIfContinue());

        // totalTime is in seconds and timeIfContinue in milliseconds; with under one second left,
        // e.g. 3600 s total and 3599500 ms used, the exam counts as over at once and the clock is
        // never started.
        if (Math.abs(paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue()) < 1000) {
            showTimeUpDialog();
        } else {
            answerTimer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 去掉倒计时显示的负号
                    if (s.toString().startsWith("−")) {
                        // setText re-enters this watcher, but the new text no longer starts with
                        // the sign, so it stops after one pass.
                        answerTimer.setText(s.toString().substring(1));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The base is now plus the remaining milliseconds, so a count-down shows base minus
            // now; 3600 s total with 600000 ms used puts the base 3000000 ms ahead and the display
            // starts at 50:00.
            answerTimer.setBase(paperOption.getCurrentItem().getTotalTime() * 1000 - paperOption.getCurrentItem().getTimeIfContinue() + SystemClock.elapsedRealtime());
            answerTimer.start();
            answerTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Within one second of the base the time-up dialog is shown, and it stops the
                    // clock, so no further ticks repeat it.
                    if (Math.abs(SystemClock.elapsedRealtime() - answerTimer.getBase()) < 1000) {
                        showTimeUpDialog();
                    }
                    // Guarded by answerCard.G(), the current timer text is copied into the card on
                    // each tick.
                    if (answerCard != null && answerCard.G()) {
                        answerCard.setChangingTime(chronometer.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * 初始化布局
     */
    public final void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirm();
            }
        });
        favorIcon = (ImageView) findViewById(R.id.iv_question_favor);
        answerSheetIcon = (ImageView) findViewById(R.id.iv_answer_sheet);
        deleteIcon = (ImageView) findViewById(R.id.iv_answer_delete);
        answerTimer = (Chronometer) findViewById(R.id.tv_answer_time);
        // Reviewing has no clock, so its view is hidden.
        if (paperOption.isShowAnalysis()) {
            answerTimer.setVisibility(View.GONE);
        }
        positionText = (TextView) findViewById(R.id.tv_question_position);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    /**
     * 统计题目数量，并记录每题之前的材料题数和小题增量
     */
    public final void countQuestions(List<QuestionItem> questionItems) {
        // Each item stores how many materials and sub-questions came before it; questionCount ends
        // as plain questions plus all sub-questions, e.g. 1 + 3 + 1 = 5 for [single, material of
        // 3, single].
        for (int i = 0; i < questionItems.size(); i++) {
            QuestionItem questionItem = questionItems.get(i);
            questionItem.setMaterialCount(materialIndex);
            questionItem.setIncrement(incrementCount);
            if (questionItem.getType() == 6) {
                if (questionItem.getMaterialList() != null) {
                    questionCount += questionItem.getMaterialList().size();
                    incrementCount += questionItem.getMaterialList().size();
                }
                materialIndex++;
            } else {
                questionCount++;
            }
        }
    }

    /**
     * 展示交卷弹窗
     */
    public final void showTimeUpDialog() {
        // timeUp makes onResume leave the clock stopped and onPause save the full duration.
        timeUp = true;
        answerTimer.stop();
        // The only action offered submits the answers.
        PopupUtils.showCancelConfirmWithOptions(SimulateExamActivity.this, "",
                "作答时间结束，请交卷~", "", null, "交卷", new oi0() {
                    @Override
                    public void a() {
                        submitAnswers();
                    }
                }, true, false, false);
    }

    /**
     * 展示答题卡片
     */
    public void showAnswerCard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        // questionFragment must already have been set through the pager adapter, since it is
        // called before the card is built.
        questionFragment.onRetry();

        // The card gets the live answerInfos list; when its callback is given false, onLazyInit is
        // called on the current question fragment.
        answerCard = new ExaminationAnswerCard(this, paperOption, answerInfos, new fz0<Boolean, Void>() {
            @Override
            public Void apply(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    questionFragment.onLazyInit();
                }
                return null;
            }
        });
        // Item clicks pass a (sub-question index, pager index) pair straight to showQuestion.
        answerCard.setAnswerCardItemClick(new fz0<Pair<Integer, Integer>, Void>() {
            @Override
            public Void apply(Pair<Integer, Integer> integerIntegerErrorResult) throws Exception {
                showQuestion(integerIntegerErrorResult.getFirst(), integerIntegerErrorResult.getSecond());
                return null;
            }
        });
        vh0.a builder = new vh0.a(this);
        builder.j(false);
        builder.i(true);
        builder.l(true);
        builder.a(answerCard);
        answerCard.L();
    }

    /**
     * 提交答案
     */
    public final void submitAnswers() {

        // The time sent with the answers is the paper item's full totalTime in seconds, not the
        // time used.
        AnswerInfo answerInfo = new AnswerInfo(paperOption.getPaperName(), -1L, -1, answerInfos, paperOption.getCurrentItem().getTotalTime(), -1, paperOption.getPaperId(), paperOption.getSubjectId(), paperOption.getItemNo());

        answerCardViewModel = getViewModelProvider().get(ExaminationAnswerCardViewModel.class);
        answerCardViewModel.submitAnswer(paperOption.getSubjectId(), paperOption.getPaperId(), answerInfo);
        // The observer is attached after submitAnswer; LiveData gives a newly active observer its
        // latest value, so a result already set still arrives. A null result counts as failure,
        // and the activity finishes either way.
        answerCardViewModel.mAnswerCardLiveData.observe(this, new Observer<ExaminationSubmitResult>() {
            @Override
            public void onChanged(ExaminationSubmitResult result) {
                if (result == null) {
                    showToast("提交数据失败");
                } else {
                    ExaminationReportActivity.start(SimulateExamActivity.this, paperOption, answerInfo, result);
                }
                ActivityStack.finishCurrent();
            }
        });
    }

    /**
     * 跳转到指定题目
     *
     * @param currentPosition 材料题内的小题位置
     * @param parent          题目在列表中的位置，为-1时取currentPosition
     */
    public void showQuestion(int currentPosition, int parent) {
        // Both indices -1 means there is nothing to show.
        if (currentPosition == -1 && parent == -1) {
            return;
        }
        // With no parent, currentPosition itself is the pager index, as for a plain question.
        if (parent == -1) {
            parent = currentPosition;
        }
        // An index equal to questions.size() lies past the last page and is ignored.
        if (parent == questions.size()) {
            return;
        }
        // Neighbouring pages scroll with animation; farther jumps switch without it.
        if (Math.abs(currentIndex - parent) == 1) {
            questionPager.setCurrentItem(parent);
        } else {
            questionPager.setCurrentItem(parent, false);
        }
        // Set here as well, so currentIndex is right before onPageSelected fires.
        currentIndex = parent;
        // For a non-negative sub-question index, a ResultCode built from it is handed to the
        // default EventBus after the page change.
        if (currentPosition >= 0) {
            EventBus.getDefault().n(new ResultCode(currentPosition));
        }
    }

    /**
     * 跳转到指定题目，越过最后一题时展示答题卡
     */
    @Override
    public void goToQuestion(int position) {
        // One past the last question opens the answer card instead of a page, as the swipe past
        // the end does.
        if (position == questions.size()) {
            showAnswerCard();
            return;
        }
        if (Math.abs(currentIndex - position) == 1) {
            questionPager.setCurrentItem(position);
        } else {
            questionPager.setCurrentItem(position, false);
        }
        currentIndex = position;
    }

    @Override
    public void updateFavorIcon(int favoriteStatus) {
        // 0 means not favorited; any other value shows the filled icon.
        if (favoriteStatus == 0) {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
        } else {
            favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
        }
    }

    /**
     * 更新列表位置
     */
    @Override
    public void updateIndicator(int position, int parentPosition) {
        // The string is formatted with the 1-based position and the total; the styled prefix runs
        // up to the first "/", so the resource text must contain one. Position 4 of 20 gives
        // progress 5 out of a maximum of 20.
        String pageStatus = getResources().getString(R.string.str_viewpager_indicator);
        String status = String.format(pageStatus, position + 1, parentPosition);
        SpannableString spannableString = new SpannableString(status);
        ForegroundColorSpan questionMainSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_question_main));
        //设置高亮样式一
        spannableString.setSpan(questionMainSpan, 0, status.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮样式二
        AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan(17, true);
        spannableString.setSpan(absoluteSpan, 0, status.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置样式三
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, status.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        positionText.setText(spannableString);
        //设置进度条
        progressBar.setMax(parentPosition);
        progressBar.setProgress(position + 1);
    }

    @Override
    public View setStatusView() {
        // The pager is the view the load states are shown over.
        return findViewById(R.id.questionViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "----onResume");
        // Resumes only a timed exam that is loaded, not expired and was paused; the base moves
        // forward by the paused span, e.g. a 30 s pause adds 30000 ms, leaving the remaining time
        // unchanged.
        if (dataLoaded && !timeUp && !paperOption.isShowAnalysis()) {
            if (pauseTime != 0) {
                answerTimer.setBase(answerTimer.getBase() + SystemClock.elapsedRealtime() - pauseTime);
                answerTimer.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataLoaded && !paperOption.isShowAnalysis()) {
            if (!timeUp) {
                answerTimer.stop();
                pauseTime = SystemClock.elapsedRealtime();
                // Used milliseconds are total*1000 + now - base, which equals timeIfContinue plus
                // the time run since the clock started, with paused spans removed by onResume's
                // base shift.
                long timeTake = paperOption.getCurrentItem().getTotalTime() * 1000 + SystemClock.elapsedRealtime() - answerTimer.getBase();
                Logger.debug(TAG, "-----onPause: " + timeTake);
                PracticeDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), timeTake);
            } else {
                // After time-up the full duration is saved and pauseTime is cleared so onResume
                // does not restart the clock.
                pauseTime = 0;
                PracticeDatabase.get().paperDao().updatePaperTime(paperOption.getSubjectId(), paperOption.getPaperId(), paperOption.getCurrentItem().getTotalTime() * 1000);
            }
        }
    }

    public final void observeFavorStatus() {
        questionAnswerViewModel.questionsFavorStatus.observe(this, new Observer<FavoriteResp>() {
            @Override
            public void onChanged(FavoriteResp favoriteResp) {
                // A status of -1 marks a failed request; any other status is written to the
                // in-memory question and to the local question table.
                if (favoriteResp.getStatus() != -1) {
                    // The branch depends on the type of the question the answer refers to.
                    // Material answers address a sub-question by parent index and index.
                    if (favoriteResp.getParentIndex() >= 0 && questions.get(favoriteResp.getParentIndex()).getType() == 6) {
                        questions.get(favoriteResp.getParentIndex()).getMaterialList().get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                        // The toolbar icon and toast change only when the response belongs to the
                        // page on display.
                        if (favoriteResp.getParentIndex() == currentIndex) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                    } else {
                        if (favoriteResp.getIndex() == currentIndex) {
                            if (favoriteResp.getStatus() == 1) {
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_on);
                                showToast("该题已收藏");
                            } else {
                                showToast("该题已取消收藏");
                                favorIcon.setBackgroundResource(R.drawable.ic_answer_favor_off);
                            }
                        }
                        questions.get(favoriteResp.getIndex()).setIsFavorite(favoriteResp.getStatus());
                    }
                    // Persisted by the response's id whichever branch ran above.
                    questionAnswerViewModel.questionDao().updateQuestionFavorite(paperOption.getSubjectId(), favoriteResp.getId(), favoriteResp.getStatus());
                } else {
                    showToast("请求失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Repeats the paper request; the observer set up in setCustomContentView handles the new
        // list or error.
        if (examinationViewModel != null) {
            examinationViewModel.getPaperQuestions(paperOption);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A PaperExitEvent carrying the paper id is handed to the default EventBus when the
        // activity is destroyed.
        EventBus.getDefault().k(new PaperExitEvent(paperOption.getPaperId()));
    }


}
