/*
 * Shows one practice question and records the user's answer and time spent. initView fills the
 * stem and, for choice types, an option list whose clicks rewrite the question's selected answer,
 * save it and report the item. Single-choice and true/false answers then auto-advance. Navigation
 * and progress go to the parent MaterialFragment when isInPager is true, otherwise to the host
 * BasePracticeActivity. Visibility callbacks start and stop a timer whose seconds are added to the
 * question's single time. On a report page (isLastPage) showAnalysis marks right and wrong options
 * and shows difficulty, explanation and knowledge tags.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.OptionsItem;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.views.CustomFlowView;
import com.melsanor.practice.views.TopStemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionFragment2 extends BaseLazyFragment2 {

    public static final String TAG = QuestionFragment2.class.getSimpleName();

    private View analysisView = null;//解析页面

    private TopStemView topStemView;
    private RecyclerView optionsList;
    private TextView lastButton;
    private TextView nextButton;
    private RelativeLayout nextLayout;

    private BaseRecyclerAdapter optionAdapter;
    private ViewStub analysisStub;

    private QuestionItem question;
    private String questionPath;//资源文件的路径
    private int position;//item 的位置
    private int stemOffset;
    private int totalCount;
    private int questionType;//题型

    /**
     * Set only by showAnalysis, and passed to the parent's showState when a report page in a pager
     * becomes visible.
     */
    private int answerState = 0;//0未答，1正确，2错误
    /**
     * Used only for single-choice (1) and true/false (4) questions. It holds the one option that
     * can be selected, or -1 when none has been chosen yet.
     */
    private int selectedIndex = -1;//当前选中的index

    private boolean isLastPage;
    private boolean isInPager;

    /**
     * Cleared by onRetry so later hides add no more time; onLazyInit turns it back on.
     */
    private boolean timing = true;//是否使用计时
    /**
     * Guards onFragmentInvisible so one visible period is added to the question's time at most
     * once, even if hide events repeat.
     */
    private boolean timerStarted;

    /**
     * Main-thread handler that only carries the delayed auto-advance. Its pending messages are
     * cleared on each single-choice click and when the view is destroyed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long startTime = System.currentTimeMillis();
    private long duration = 0;

    public QuestionFragment2(QuestionItem question, String questionPath, int stemOffset, int position, int totalCount,
                             boolean isLastPage, boolean isInPager) {
        this.position = position;
        this.question = question;
        this.questionPath = questionPath;
        this.stemOffset = stemOffset;
        this.totalCount = totalCount;
        this.isLastPage = isLastPage;
        this.isInPager = isInPager;
    }

    @Override
    public void onLazyInit() {
        Logger.debug(TAG, " ----fragment startTimer");
        timing = true;
        timerStarted = true;
        startTime = System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void initView(View rootView) {
        topStemView = rootView.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(questionPath);
        // The shown number is the item position shifted by stemOffset, out of totalCount.
        topStemView.setPageIndicator(position + stemOffset, totalCount);
        optionsList = rootView.findViewById(R.id.rv_options);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionsList.setLayoutManager(layoutManager);

        nextLayout = rootView.findViewById(R.id.next_layout);
        lastButton = rootView.findViewById(R.id.tv_last);
        nextButton = rootView.findViewById(R.id.tv_next);

        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and next move one item in whichever container hosts this fragment: the
                // parent pager or the host activity's question list.
                if (isInPager) {
                    ((MaterialFragment) getParentFragment()).scrollToPage(position - 1);
                } else {
                    ((BasePracticeActivity) getHostActivity()).goToQuestion(position - 1);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInPager) {
                    ((MaterialFragment) getParentFragment()).scrollToPage(position + 1);
                } else {
                    ((BasePracticeActivity) getHostActivity()).goToQuestion(position + 1);
                }
            }
        });

        // Runs before the option adapter is built. showAnalysis sets the analysis flag and
        // selected state on each option, so the adapter gets options that already carry them.
        if (isLastPage) {
            //报告页面默认显示解析
            showAnalysis(rootView);
        }

        String questionPrefix = "";
        questionType = question.getType();
        // Cases 2, 1, 3 and 4 fall through into one shared option-list setup. Each "if" sets the
        // prefix only for its own type, so a multiple-choice question keeps "(多选)". Types 5 and 6
        // hide the list. Any other type gets no prefix and no adapter.
        switch (question.getType()) {
            case 2://多选
                questionPrefix = "(多选)";
            case 1://单选
                if (question.getType() == 1) {
                    questionPrefix = "(单选)";
                }
            case 3://不定选项
                if (question.getType() == 3) {
                    questionPrefix = "(不定选项)";
                }
            case 4://判断
                if (question.getType() == 4) {
                    questionPrefix = "(判断)";
                }
                // Restores earlier choices by substring match against the saved answer. For
                // example, "A,C" marks options A and C. For single-choice and true/false types,
                // selectedIndex ends on the last option that matches.
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (!TextUtils.isEmpty(question.getSelectedAnswer()) &&
                            question.getSelectedAnswer().contains(question.getOptions().get(i).getOpt())) {
                        question.getOptions().get(i).setSelected(true);
                        if (questionType == 1 || questionType == 4) {
                            selectedIndex = i;
                        }
                    }
                }
                optionAdapter = new OptionListAdapter(getHostActivity(), question.getOptions(), R.layout.layout_item_option, questionType);
                optionsList.setAdapter(optionAdapter);
                ((SimpleItemAnimator) optionsList.getItemAnimator()).setSupportsChangeAnimations(false);
                // Change animations are off and take zero time, so notifyItemChanged on a toggle
                // redraws the row without a fade.
                optionsList.getItemAnimator().setChangeDuration(0L);
                optionsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                optionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int clickedIndex) {
                        // Single-choice and true/false work like radio buttons. Clicking a new
                        // option clears and refreshes the old one. Clicking the selected option
                        // toggles it, so it can be left with nothing selected, and the answer is
                        // then set to "".
                        if (questionType == 1 || questionType == 4) {
                            //单选，判断
                            if (selectedIndex != clickedIndex) {
                                if (selectedIndex != -1) {
                                    //当前option不是上一个选中的option，直接修改即可
                                    question.getOptions().get(selectedIndex).setSelected(false);
                                    optionAdapter.notifyItemChanged(selectedIndex);
                                }
                                selectedIndex = clickedIndex;
                                question.getOptions().get(selectedIndex).setSelected(true);
                            } else {
                                //当前option为选中的option，此时需要取反操作
                                question.getOptions().get(selectedIndex).setSelected(!question.getOptions().get(selectedIndex).isSelected());
                            }

                            if (question.getOptions().get(selectedIndex).isSelected()) {
                                question.setSelectedAnswer(question.getOptions().get(selectedIndex).getOpt());
                            } else {
                                question.setSelectedAnswer("");
                            }
                            // Cancels any auto-advance still pending from an earlier click, so
                            // only the latest click can move the page.
                            handler.removeCallbacksAndMessages(null);
                            optionAdapter.notifyItemChanged(selectedIndex);
                        } else {
                            //多选
                            question.getOptions().get(clickedIndex).setSelected(!question.getOptions().get(clickedIndex).isSelected());
                            // Multiple choice toggles only the clicked row. The answer is rebuilt
                            // in option order, so selecting C and then A still gives "A,C".
                            optionAdapter.notifyItemChanged(clickedIndex);
                            List<String> opts = new ArrayList<>();
                            for (int i = 0; i < question.getOptions().size(); i++) {
                                if (question.getOptions().get(i).isSelected()) {
                                    opts.add(question.getOptions().get(i).getOpt());
                                }
                            }
                            question.setSelectedAnswer(TextUtils.join(",", opts));
                        }
                        // The answer is saved first, then the whole question item is pushed to the
                        // parent or activity.
                        saveAnswer(question.getQuestionId(), question.getSelectedAnswer());
                        reportProgress();
                        if (questionType == 1 || questionType == 4) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The check runs when the 300 ms delay ends, not at click
                                    // time, so a deselect within that window stops the move to the
                                    // next question.
                                    if (question.getOptions().get(selectedIndex).isSelected()) {
                                        if (isInPager) {
                                            ((MaterialFragment) getParentFragment()).scrollToPage(position + 1);
                                        } else {
                                            ((BasePracticeActivity) getHostActivity()).goToQuestion(position + 1);
                                        }
                                    }
                                }
                            }, 300);
                        }
                    }
                });
                break;
            case 5://简答
                optionsList.setVisibility(View.GONE);
                questionPrefix = "(简答)";
                break;
            case 6://材料
                optionsList.setVisibility(View.GONE);
                questionPrefix = "(材料)";
                break;
        }

        String stem = question.getStem();
        //如果题干前面是单独一个<p>标签，去掉
        if (stem != null && stem.startsWith("<p>")) {
            // Drops only the three characters of a leading "<p>"; the rest of the HTML stem is
            // passed to the renderer unchanged.
            stem = stem.substring(3);
        }
        // Inside a pager the stem is numbered by position and this view's title bar is hidden.
        if (isInPager) {
            topStemView.setQuestionStem(AnalysisRenderer.formatStemWithIndex(questionPrefix, stem, position));
            topStemView.hideTitleBar();
        } else {
            topStemView.setQuestionStem(AnalysisRenderer.formatStem(questionPrefix, stem));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFirstOrLastQuestion(int currentPosition) {
        super.onFirstOrLastQuestion(currentPosition);

        if (isInPager) {
            // In the pager, 0 means the first item, so "previous" is hidden. 1 is treated as the
            // last item: it shows the submit label, or on a report page hides "next". The bar is
            // hidden when both buttons are gone.
            if (currentPosition == 0) {
                lastButton.setVisibility(View.GONE);
            }

            if (currentPosition == 1) {
                if (!isLastPage) {
                    nextButton.setText("提交");
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            if (lastButton.getVisibility() == View.GONE && nextButton.getVisibility() == View.GONE) {
                nextLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        Logger.debug(TAG, " ----fragment " + position + " 真正更新界面");
        // Every time the fragment becomes visible the timer restarts, so time spent while hidden
        // is never counted.
        startTime = System.currentTimeMillis();
        timerStarted = true;

        //收藏状态
        ((BasePracticeActivity) getHostActivity()).updateFavoriteState(question.getIsFavorite());

        if (!isInPager) {
            // The second argument -1 is passed to both savePosition calls unchanged.
            savePosition(position, -1);
            ((BasePracticeActivity) getHostActivity()).updateQuestionIndicator(position + stemOffset, totalCount);

            if (position == 0) {
                lastButton.setVisibility(View.GONE);
            }

            // Detects the last question overall. For example, stemOffset 2, totalCount 10 and
            // position 7 give 9 == 9, so "next" becomes the submit button, or is hidden on a
            // report page.
            if (position + stemOffset == totalCount - 1) {
                if (!isLastPage) {
                    nextButton.setText("提交");
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            if (lastButton.getVisibility() == View.GONE && nextButton.getVisibility() == View.GONE) {
                nextLayout.setVisibility(View.GONE);
            }
        } else {
            MaterialFragment parent = ((MaterialFragment) getParentFragment());
            parent.savePosition(position, -1);
            parent.updateIndicator(position, totalCount);

            if (isLastPage) {
                parent.showState(answerState);
            }
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();

        Logger.debug(TAG, " ----fragment " + position + "暂停一切操作 pause");
        // Adds whole seconds visible to the stored time, using integer division. For example, a
        // stored 30 plus 12 900 ms gives 42. Nothing is added on a report page, when timing is
        // off, or when this period was already counted.
        if (timerStarted && timing && !isLastPage) {
            timerStarted = false;
            duration = question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000;
            Logger.debug(TAG, " ----fragment question ID " + question.getQuestionId());
            Logger.debug(TAG, " ----fragment " + position + "---old duration :" + question.getSingleTime());
            question.setSingleTime(duration);
            Logger.debug(TAG, " ----fragment " + position + "---duration :" + duration);
            saveTime(question.getQuestionId(), duration);
            reportProgress();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending auto-advance from running after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onRetry() {
        Logger.debug(TAG, " ----fragment saveAndStopTime");
        // Counts the current visible period through the normal hide path, then turns timing off so
        // later visibility changes add nothing.
        onFragmentInvisible();
        timing = false;
    }

    private void showAnalysis(View rootView) {
        analysisStub = rootView.findViewById(R.id.view_analysis);
        // The stub is inflated only once; later calls reuse the view that was already inflated.
        if (analysisView == null) {
            analysisView = analysisStub.inflate();
        }

        TextView tvTime = analysisView.findViewById(R.id.tv_time);
        tvTime.setText(TimeUtils.formatDuration(question.getSingleTime()));

        TextView tvDifficulty = analysisView.findViewById(R.id.tv_difficulty);

        int difficulty = question.getDifficulty();
        // Difficulty values 0 to 3 map to a label and colour; any other value leaves the view as
        // laid out.
        switch (difficulty) {
            case 0:
                tvDifficulty.setText("容易");
                tvDifficulty.setTextColor(getResources().getColor(R.color.color_level_0));
                break;
            case 1:
                tvDifficulty.setText("中等");
                tvDifficulty.setTextColor(getResources().getColor(R.color.color_level_1));
                break;
            case 2:
                tvDifficulty.setText("难");
                tvDifficulty.setTextColor(getResources().getColor(R.color.color_level_2));
                break;
            case 3:
                tvDifficulty.setText("很难");
                tvDifficulty.setTextColor(getResources().getColor(R.color.color_level_3));
                break;
        }

        TextView tvRightAnswer = analysisView.findViewById(R.id.tv_answer_right);
        TextView tvWrongAnswer = analysisView.findViewById(R.id.tv_answer_wrong);

        String correctAnswer = TextUtils.isEmpty(question.getCorrectAnswer()) ? "" : question.getCorrectAnswer();
        String selectedAnswer = TextUtils.isEmpty(question.getSelectedAnswer()) ? "" : question.getSelectedAnswer();

        // Both answers are split on commas and sorted, so order does not matter: "C,A" equals
        // "A,C". An empty selection leaves selectedAnswerArr null, which never equals the correct
        // array, so it goes down the wrong or unanswered branch.
        String[] correctAnswerArr = correctAnswer.split(",");
        Arrays.sort(correctAnswerArr);
        String[] selectedAnswerArr = null;
        if (!TextUtils.isEmpty(selectedAnswer)) {
            selectedAnswerArr = selectedAnswer.split(",");
            Arrays.sort(selectedAnswerArr);
        }

        if (Arrays.equals(correctAnswerArr, selectedAnswerArr)) {
            //答对
            tvWrongAnswer.setVisibility(View.GONE);
            String rightWord = correctAnswer;
            if (question.getType() == 4) {
                //判断题的correct_answer既显示T，F，也要显示对判断题的解释
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOpt().equals(correctAnswer)) {
                        rightWord = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }
            AnswerBuilder.AnswerSpan span1 = AnswerBuilder.from("");
            span1.append("正确答案  ");
            // Commas are removed for display, so "A,C" is shown as "AC". True/false questions show
            // the option text with <p> tags removed instead of the letter.
            span1.append(rightWord.replace(",", ""));
            span1.setForegroundColor(getResources().getColor(R.color.color_question_right));
            span1.setProportion(1.1f);
            span1.into(tvRightAnswer);
            answerState = 1;
            topStemView.setTitleBg(1);
        } else {
            //答错
            String rightWord = correctAnswer;
            String wordAnswer = selectedAnswer;

            if (question.getType() == 4) {
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOpt().equals(correctAnswer)) {
                        rightWord = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                    if (question.getOptions().get(i).getOpt().equals(selectedAnswer)) {
                        wordAnswer = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }
            AnswerBuilder.AnswerSpan span = AnswerBuilder.from("");
            span.append("正确答案  ");
            span.append(rightWord.replace(",", ""));
            span.setForegroundColor(getResources().getColor(R.color.color_question_right));
            span.setProportion(1.1f);
            span.into(tvRightAnswer);
            // An empty selection counts as unanswered (state 0) and hides the "your answer" line.
            // Any other mismatch is wrong (state 2).
            if (TextUtils.isEmpty(selectedAnswer)) {
                //未答
                answerState = 0;
                topStemView.setTitleBg(0);
                tvWrongAnswer.setVisibility(View.GONE);
            } else {
                answerState = 2;
                topStemView.setTitleBg(2);
                AnswerBuilder.AnswerSpan span2 = AnswerBuilder.from("");
                span2.append("你的答案  ");

                if (question.getType() == 4) {
                    span2.append(wordAnswer);
                    span2.setForegroundColor(getResources().getColor(R.color.color_question_wrong));
                    span2.setProportion(1.1f);
                } else {
                    // Each chosen option gets the right colour if it occurs in the correct answer
                    // string and the wrong colour otherwise. For example, with correct "A,B" and
                    // chosen "A,C", A is shown as right and C as wrong.
                    for (String option : selectedAnswerArr) {
                        if (correctAnswer.contains(option)) {
                            span2.append(option);
                            span2.setForegroundColor(getResources().getColor(R.color.color_question_right));
                            span2.setProportion(1.1f);
                        } else {
                            span2.append(option);
                            span2.setForegroundColor(getResources().getColor(R.color.color_question_wrong));
                            span2.setProportion(1.1f);
                        }
                    }
                }
                span2.into(tvWrongAnswer);
            }
        }

        boolean isCorrectSelected;
        boolean isSelected = false;
        for (int i = 0; i < question.getOptions().size(); i++) {
            OptionsItem option = question.getOptions().get(i);
            // Option state is 3 for a correct option that was chosen, 2 for a correct option that
            // was not chosen, 1 for a chosen option that is wrong, and 0 otherwise. Both tests are
            // substring checks on the comma-joined answers.
            isCorrectSelected = correctAnswer.contains(option.getOpt());
            if (!TextUtils.isEmpty(selectedAnswer)) {
                isSelected = selectedAnswer.contains(option.getOpt());
            }

            question.getOptions().get(i).setAnalysis(true);
            if (isCorrectSelected && isSelected) {
                question.getOptions().get(i).setSelectedState(3);
            } else if (isCorrectSelected) {
                question.getOptions().get(i).setSelectedState(2);
            } else if (isSelected) {
                question.getOptions().get(i).setSelectedState(1);
            } else {
                question.getOptions().get(i).setSelectedState(0);
            }
        }

        TextView tvAnalysis = analysisView.findViewById(R.id.tv_analysis);
        // With no analysis text, a placeholder picture and message are shown centred; otherwise
        // the HTML analysis is rendered with no prefix.
        if (TextUtils.isEmpty(question.getAnalysis())) {
            Drawable drawable = getResources().getDrawable(R.drawable.pic_no_analysis);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAnalysis.setCompoundDrawables(null, drawable, null, null);
            tvAnalysis.setTextColor(getResources().getColor(R.color.color_999));
            tvAnalysis.setText("该题目没有解析哦~");
            tvAnalysis.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            AnalysisRenderer.renderHtml(getHostActivity(), tvAnalysis, AnalysisRenderer.formatStem(null, question.getAnalysis()), false);
        }

        LinearLayout llKnowledge = analysisView.findViewById(R.id.ll_knowledge);
        CustomFlowView fvKnowledge = analysisView.findViewById(R.id.fv_knowledge);
        String[] knowledges = null;
        // Knowledge points are a comma-separated string; each one becomes a styled tag view. If
        // there are none, the whole knowledge section is hidden.
        if (!TextUtils.isEmpty(question.getKnowledge())) {
            knowledges = question.getKnowledge().split(",");
        }
        if (knowledges != null && knowledges.length > 0) {
            fvKnowledge.removeAllViews();
            for (String knowledge : knowledges) {
                TextView textView = new TextView(getHostActivity());
                textView.setText(knowledge);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.color_question_main));
                textView.setPadding(12, 4, 12, 4);
                textView.setBackgroundResource(R.drawable.bg_corner_rectangle_2);
                fvKnowledge.addView(textView);
            }
        } else {
            llKnowledge.setVisibility(View.GONE);
        }
    }

    //上报+保存当前position
    private void reportProgress() {
        // Sends the whole question item, with its answer and time, to the parent pager or to the
        // host activity, keyed by position.
        if (isInPager) {
            ((MaterialFragment) getParentFragment()).updateQuestionItem(position, question);
        } else {
            ((BasePracticeActivity) getHostActivity()).saveQuestionItem(position, question);
        }
    }
}
