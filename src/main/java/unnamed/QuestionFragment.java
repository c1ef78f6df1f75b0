/*
 * Shows one practice question as a lazily loaded page: the stem, the option list, an optional
 * analysis panel and, for locked questions, a blur overlay. A tap on an option writes the answer
 * back into the shared QuestionItem, records it with updateAnswer, and forwards it to the host,
 * which is either the BasePracticeActivity or, when isSummary is set, the parent
 * MaterialQuestionFragment. Types 1 and 4 also move to the next page after 300 ms. Time on the
 * page is added to the question's singleTime between a clock start (onFragmentLoad or onLazyInit)
 * and onFragmentLoadStop. Construction values travel through the argument Bundle and are read back
 * in onCreate before initView runs.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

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
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melsanor.practice.R;
import com.melsanor.practice.views.CustomFlowView;
import com.melsanor.practice.views.TopStemView;
import com.melsanor.tab.exercise.base.BasePracticeActivity;
import com.melsanor.tab.exercise.blur.BlurLayout;
import com.melsanor.tab.exercise.data.OptionsItem;
import com.melsanor.tab.exercise.data.QuestionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Relies on BaseLazyFragment to inflate getLayoutId, call initView, and drive the load, stop,
 * hidden and lazy-init callbacks that control the page clock.
 */
public class QuestionFragment extends BaseLazyFragment {
    public static final String TAG = QuestionFragment.class.getSimpleName();
    public QuestionItem question;
    public String stemPath;
    public RecyclerView optionList;
    public TopStemView topStemView;
    public RelativeLayout nextLayout;
    public TextView lastButton;
    public TextView nextButton;
    /**
     * Added to position wherever a page number or progress is shown, and in the last-page test
     * position + offset == total - 1.
     */
    public int offset;
    public int position;
    public int total;
    /**
     * Copy of question.getType() set in initView; types 1 and 4 allow one selected option, while
     * the other option types toggle freely.
     */
    public int questionType;
    public BaseRecyclerAdapter optionAdapter;
    public View analysisView = null;
    public ViewStub blurStub;
    /**
     * Answer result worked out in bindAnalysisView: 0 unanswered, 1 correct, 2 wrong; passed to
     * topStemView.setTitleBg and, in summary mode, to parent.showState.
     */
    public int answerState = 0;
    public ViewStub analysisStub;
    /**
     * Index of the single chosen option for types 1 and 4, or -1 when none has been chosen yet.
     */
    public int selectedIndex = -1;
    public boolean locked;
    /**
     * Cleared by onFragmentHidden and set again by onLazyInit; onFragmentLoadStop counts time only
     * while both this and timerRunning are true.
     */
    public boolean timerEnabled = true;
    public boolean timerRunning = false;
    public boolean isSummary;
    public boolean showAnalysis;

    public BlurLayout blurLayout = null;
    /**
     * Wall-clock start of the current timing span in milliseconds; reset on every load and lazy
     * init.
     */
    public long startTime = System.currentTimeMillis();
    public long duration = 0;
    /**
     * Main-thread handler that carries the delayed auto-advance; its queue is cleared on each new
     * single-choice tap and in onDestroyView.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static getters and setters over the instance fields, used by the anonymous listeners and
     * runnables below through QuestionFragment.this.
     */
    public static boolean isInParentFragment(QuestionFragment fragment) {
        return fragment.isSummary;
    }

    public static int getPosition(QuestionFragment fragment) {
        return fragment.position;
    }

    public static int getQuestionType(QuestionFragment fragment) {
        return fragment.questionType;
    }

    public static int getSelectedIndex(QuestionFragment fragment) {
        return fragment.selectedIndex;
    }

    /**
     * Returns the value just assigned, as a plain assignment expression does.
     */
    public static int setSelectedIndex(QuestionFragment fragment, int index) {
        return fragment.selectedIndex = index;
    }

    public static QuestionItem getQuestion(QuestionFragment fragment) {
        return fragment.question;
    }

    public static BaseRecyclerAdapter getOptionAdapter(QuestionFragment fragment) {
        return fragment.optionAdapter;
    }

    public static Handler getHandler(QuestionFragment fragment) {
        return fragment.handler;
    }

    public static void notifyAnswerChanged(QuestionFragment fragment) {
        fragment.dispatchAnswerChange();
    }

    public static void showBlurOverlayDeferred(QuestionFragment fragment, View parentView) {
        fragment.setupBlurOverlay(parentView);
    }

    public static BlurLayout getBlurLayout(QuestionFragment fragment) {
        return fragment.blurLayout;
    }

    public QuestionFragment() {
    }

    /**
     * index is stored as position and size as total; onCreate reads them back from the Bundle
     * built here.
     */
    public QuestionFragment(
            QuestionItem question,
            String stemPath,
            int offset,
            int index,
            int size,
            boolean showAnalysis,
            boolean isSummary) {
        this.question = question;
        this.stemPath = stemPath;
        this.offset = offset;
        this.position = index;
        this.total = size;
        this.showAnalysis = showAnalysis;
        this.isSummary = isSummary;
        // Kept in the arguments too, so a page the system recreates reads them back in onCreate.
        Bundle args = new Bundle();
        args.putParcelable("question", question);
        args.putString("stemPath", stemPath);
        args.putInt("offset", offset);
        args.putInt("position", index);
        args.putInt("total", size);
        args.putBoolean("showAnalysis", showAnalysis);
        args.putBoolean("isSummary", isSummary);
        setArguments(args);
    }

    /**
     * Fills the analysis panel: time spent, difficulty, the correct answer and the user's answer,
     * a result state for every option, the explanation HTML and the knowledge tags. It also sets
     * answerState and the title colour, so topStemView must already be bound. initView calls this
     * before building the option adapter, so the option states it sets are in place when the list
     * is drawn.
     */
    public final void bindAnalysisView(View rootView) {
        analysisStub = rootView.findViewById(R.id.view_analysis);
        if (analysisView == null) {
            // The stub is inflated only on the first call; later calls reuse the same panel.
            analysisView = analysisStub.inflate();
        }
        //渲染时间
        TextView tvTime = analysisView.findViewById(R.id.tv_time);
        tvTime.setText(TimeUtils.formatDuration(question.getSingleTime()));

        //渲染题目难度
        TextView tvDifficulty = analysisView.findViewById(R.id.tv_difficulty);
        // Difficulty 0 to 3 picks a label and the matching color_level resource; any other value
        // leaves the text view as the layout has it.
        switch (question.getDifficulty()) {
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

        //渲染答案
        TextView tvAnswerRight = analysisView.findViewById(R.id.tv_answer_right);
        TextView tvAnswerWrong = analysisView.findViewById(R.id.tv_answer_wrong);

        // Null or empty answers become "", so the split and contains calls below never see null.
        String answer = TextUtils.isEmpty(question.getCorrectAnswer()) ? "" : question.getCorrectAnswer();
        String inputAnswer = TextUtils.isEmpty(question.getSelectedAnswer()) ? "" : question.getSelectedAnswer();
        // Sorting both arrays makes the check ignore order: a correct "B,A" and a selected "A,B"
        // both become [A, B] and compare equal. With no selection selectedArr stays null, so an
        // unanswered question always takes the else branch.
        String[] answerArray = answer.split(",");
        Arrays.sort(answerArray);
        String[] selectedArr = !TextUtils.isEmpty(inputAnswer) ? inputAnswer.split(",") : null;
        if (selectedArr != null) {
            Arrays.sort(selectedArr);
        }
        if (Arrays.equals(answerArray, selectedArr)) {
            tvAnswerWrong.setVisibility(View.GONE);
            /**
             * 答案相同
             * 1，全对
             */
            String displayAnswer = answer;
            // For type 4 the shown answer is the text of the option whose opt matches, with <p>
            // and </p> removed, not the opt key itself.
            if (question.getType() == 4) {
                //判断题到选项里面找
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (question.getOptions().get(i).getOpt().equals(answer)) {
                        displayAnswer = question.getOptions().get(i).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }

            AnswerTextBuilder.TextBuilder tb1 = AnswerTextBuilder.create("");
            tb1.append("正确答案  ");
            // Commas are dropped for display, so "A,C" is shown as "AC".
            tb1.append(displayAnswer.replace(",", ""));
            tb1.setColor(getResources().getColor(R.color.color_question_right));
            tb1.setSize(1.1F);
            tb1.into(tvAnswerRight);
            answerState = 1;
            topStemView.setTitleBg(1);
        } else {
            /**
             * 答案不同
             * 错了
             */
            //判断题 到选项
            String a = answer;
            String i = inputAnswer;
            if (question.getType() == 4) {
                for (int k = 0; k < question.getOptions().size(); k++) {
                    if (question.getOptions().get(k).getOpt().equals(answer)) {
                        a = question.getOptions().get(k).getVal().replace("<p>", "").replace("</p>", "");
                    }
                    if (question.getOptions().get(k).getOpt().equals(inputAnswer)) {
                        i = question.getOptions().get(k).getVal().replace("<p>", "").replace("</p>", "");
                    }
                }
            }

            AnswerTextBuilder.TextBuilder tb1 = AnswerTextBuilder.create("");
            tb1.append("正确答案  ");
            tb1.append(a.replace(",", ""));
            tb1.setColor(getResources().getColor(R.color.color_question_right));
            tb1.setSize(1.1F);
            tb1.into(tvAnswerRight);

            // An empty answer counts as unanswered (state 0) and hides the your-answer line, not
            // as wrong.
            if (TextUtils.isEmpty(inputAnswer)) {
                answerState = 0;
                topStemView.setTitleBg(0);
                tvAnswerWrong.setVisibility(View.GONE);
            } else {
                //答错
                answerState = 2;
                topStemView.setTitleBg(2);

                AnswerTextBuilder.TextBuilder tb2 = AnswerTextBuilder.create("");
                tb2.append("你的答案  ");
                if (question.getType() == 4) {
                    tb2.append(i);
                    tb2.setColor(getResources().getColor(R.color.color_question_wrong));
                    tb2.setSize(1.1F);
                } else {
                    //选对一半
                    for (String s : selectedArr) {
                        if (answer.contains(s)) {
                            tb2.append(s);
                            tb2.setColor(getResources().getColor(R.color.color_question_right));
                            tb2.setSize(1.1F);
                        } else {
                            tb2.append(s);
                            tb2.setColor(getResources().getColor(R.color.color_question_wrong));
                            tb2.setSize(1.1F);
                        }
                    }
                }
                tb2.into(tvAnswerWrong);
            }
        }

        //选项标记
        for (int i = 0; i < question.getOptions().size(); i++) {
            OptionsItem item = question.getOptions().get(i);
            boolean inAnswer = answer.contains(item.getOpt());
            boolean inSelected = false;
            if (!TextUtils.isEmpty(inputAnswer)) {
                inSelected = inputAnswer.contains(item.getOpt());
            }
            // Puts each option into analysis mode, which the option adapter can read when it draws
            // the row.
            question.getOptions().get(i).setAnalysis(true);
            //选对了
            if (inAnswer && inSelected) {
                question.getOptions().get(i).setSelectedState(3);
                //没选中，但是是答案
            } else if (inAnswer) {
                question.getOptions().get(i).setSelectedState(2);
                //选中了，但是不对
            } else if (inSelected) {
                question.getOptions().get(i).setSelectedState(1);
            } else {
                question.getOptions().get(i).setSelectedState(0);
            }
        }

        //渲染解析
        TextView tvAnalysis = analysisView.findViewById(R.id.tv_analysis);
        if (TextUtils.isEmpty(question.getAnalysis())) {
            Drawable drawable = getResources().getDrawable(R.drawable.pic_no_analysis);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAnalysis.setCompoundDrawables(null, drawable, null, null);
            tvAnalysis.setTextColor(getResources().getColor(R.color.color_999));
            tvAnalysis.setText("该题目没有解析哦~");
            tvAnalysis.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // When explanation text exists it is wrapped into HTML with no type label and rendered
            // into the text view.
            String html = AnalysisHtml.buildHtml(null, question.getAnalysis());
            AnalysisHtml.showHtml(getActivity(), tvAnalysis, html, false);
        }

        //渲染知识点
        LinearLayout llKnowledge = analysisView.findViewById(R.id.ll_knowledge);
        CustomFlowView flowView = analysisView.findViewById(R.id.fv_knowledge);
        // A comma-separated knowledge string becomes one tag view per entry; an empty string hides
        // the whole row.
        String[] knowledges = !TextUtils.isEmpty(question.getKnowledge()) ?
                question.getKnowledge().split(",") : null;
        if (knowledges == null || knowledges.length <= 0) {
            llKnowledge.setVisibility(View.GONE);
        } else {
            // Cleared first so binding again does not add a second set of tags.
            flowView.removeAllViews();
            for (String knowledge : knowledges) {
                TextView textView = new TextView(getActivity());
                textView.setText(knowledge);
                textView.setTextSize(13F);
                textView.setTextColor(getResources().getColor(R.color.color_question_main));
                // These padding values are raw pixels, not dp.
                textView.setPadding(12, 4, 12, 4);
                textView.setBackgroundResource(R.drawable.bg_corner_rectangle_2);
                flowView.addView(textView);
            }
        }
    }

    /**
     * Inflates the blur overlay once, places its dialog a fifth of the way down, and wires the
     * contact button to post CodeHolder(32) and show a toast. It then starts the blur with mode 2
     * in summary pages and 1 otherwise, and posts CodeHolder(31). initView calls it through
     * topStemView.post, so rootView has already been laid out and has a height.
     */
    public final void setupBlurOverlay(View rootView) {
        blurStub = rootView.findViewById(R.id.view_blur);
        if (blurLayout == null)
            blurLayout = (BlurLayout) blurStub.inflate();

        ConstraintLayout layoutDialog = blurLayout.findViewById(R.id.layout_dialog);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutDialog.getLayoutParams();
        // Example: a root height of 1000 px gives a top margin of 200 px; the layout listener
        // below sets it again from the overlay's own height.
        layoutParams.topMargin = rootView.getHeight() / 5;
        layoutDialog.setLayoutParams(layoutParams);

        if (isSummary) {
            // In summary mode the overlay's layout params are cast to ConstraintLayout params, so
            // its parent in that layout must be a ConstraintLayout or the cast throws.
            ConstraintLayout.LayoutParams blurParams = (ConstraintLayout.LayoutParams) blurLayout.getLayoutParams();
            blurParams.topMargin = DimenUtil.dpToPx(getContext(),0);
            blurLayout.setLayoutParams(blurParams);
        }

        Button btnContact = blurLayout.findViewById(R.id.btn_blur_contact_teacher);
        btnContact.setOnClickListener(v -> {
            EventBus.getDefault().post(new CodeHolder(32));
            showToast("已收到解锁申请，老师会在24小时内与您联系");
        });
        blurLayout.startFrameUpdates();
        blurLayout.prepareBlur(rootView, isSummary ? 2 : 1);
        // The listener is left attached, so the dialog margin is worked out again on every layout
        // pass; passes where the overlay still has zero height are skipped.
        blurLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getBlurLayout(QuestionFragment.this).getHeight();
                if (height == 0) {
                    return;
                }
                ConstraintLayout layoutDialog = getBlurLayout(QuestionFragment.this).findViewById(R.id.layout_dialog);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutDialog.getLayoutParams();
                layoutParams.topMargin = height / 5;
                layoutDialog.setLayoutParams(layoutParams);
            }
        });
        EventBus.getDefault().post(new CodeHolder(31));
    }

    /**
     * Sends the current question to whichever host owns the page, the parent fragment in summary
     * mode or the activity otherwise. The casts throw if the host is of another type. Called after
     * every answer change and after time is saved.
     */
    public final void dispatchAnswerChange() {
        if (isSummary) {
            ((MaterialQuestionFragment) getParentFragment()).updateQuestion(position, question);
        } else {
            ((BasePracticeActivity) getActivity()).onQuestionItemSelected(position, question);
        }
    }

    /**
     * Handles the summary-mode edge signals: 0 hides the previous button, and 1 turns next into
     * the submit label or, in analysis mode, hides it. Non-summary pages ignore the signal here
     * and set their edge buttons in onFragmentLoad.
     */
    @Override
    public void onFirstOrLastQuestion(int changeIndicator) {
        super.onFirstOrLastQuestion(changeIndicator);
        if (!isSummary) return;
        if (changeIndicator == 0) {
            lastButton.setVisibility(View.GONE);
        }
        if (changeIndicator == 1) {
            if (!showAnalysis) {
                nextButton.setText("提交");
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
        }
        // The navigation bar is collapsed only when both buttons have ended up hidden.
        if (lastButton.getVisibility()
                == View.GONE
                && nextButton.getVisibility()
                == View.GONE) {
            nextLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_tab;
    }

    /**
     * Binds the views and builds the page. topStemView is looked up first because bindAnalysisView
     * colors its title, and the field questionType is set before the option listener reads it.
     */
    @Override
    public void initView(View rootView) {
        topStemView = rootView.findViewById(R.id.topStemView);
        topStemView.setQuestionPath(stemPath);
        // Shown page number is position + offset out of total.
        topStemView.setPageIndicator(position + offset, total);
        optionList = rootView.findViewById(R.id.rv_options);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionList.setLayoutManager(linearLayoutManager);
        nextLayout = rootView.findViewById(R.id.next_layout);
        lastButton = rootView.findViewById(R.id.tv_last);
        nextButton = rootView.findViewById(R.id.tv_next);
        // Previous and next move to position - 1 and position + 1 in the host. Neither checks the
        // range; the edge buttons are hidden by onFragmentLoad or onFirstOrLastQuestion.
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSummary) {
                    ((MaterialQuestionFragment) getParentFragment()).gotoPage(position - 1);
                } else {
                    ((BasePracticeActivity) getActivity()).goToQuestionPage(position - 1);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSummary) {
                    ((MaterialQuestionFragment) getParentFragment()).gotoPage(position + 1);
                } else {
                    ((BasePracticeActivity) getActivity()).goToQuestionPage(position + 1);
                }
            }
        });

        if (showAnalysis) {
            bindAnalysisView(rootView);
        }


        // This local label shadows the field of the same name; it is put in front of the stem.
        // Types 5 and 6 hide the option list and get no adapter, so optionAdapter stays null for
        // them.
        String questionType = "";
        this.questionType = question.getType();
        switch (question.getType()) {
            case 1:
                questionType = "(单选)";
                break;
            case 2:
                questionType = "(多选)";
                break;
            case 3:
                questionType = "(不定选项)";
                break;
            case 4:
                questionType = "(判断)";
                break;
            case 5:
                questionType = "(简答)";
                optionList.setVisibility(View.GONE);
                break;
            case 6:
                questionType = "(材料)";
                optionList.setVisibility(View.GONE);
                break;
        }

        // Option types first restore a saved selection. Every option whose opt occurs in the saved
        // answer string is marked selected, and for types 1 and 4 the last such index becomes
        // selectedIndex.
        switch (question.getType()) {
            case 1:
            case 2:
            case 4:
            case 3:
                for (int i = 0; i < question.getOptions().size(); i++) {
                    if (!TextUtils.isEmpty(question.getSelectedAnswer())) {
                        if (question.getSelectedAnswer().contains(question.getOptions().get(i).getOpt())) {
                            question.getOptions().get(i).setSelected(true);
                            if (this.questionType == 1 ||
                                    this.questionType == 4) {
                                selectedIndex = i;
                            }
                        }
                    }
                }
                optionAdapter = new OptionsAdapter(getActivity(),
                        question.getOptions(),
                        R.layout.layout_item_option, this.questionType);
                optionList.setAdapter(optionAdapter);
                ((SimpleItemAnimator) optionList.getItemAnimator()).setSupportsChangeAnimations(false);
                optionList.getItemAnimator().setChangeDuration(0L);
                optionList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                optionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position2) {
                        // Single-pick types: a tap on a new option clears the old one and selects
                        // the new one, while a tap on the current option toggles it. Example: with
                        // option 0 chosen, tapping 2 clears 0, selects 2 and sets the answer to
                        // option 2's opt; tapping 2 again clears it and sets the answer to "".
                        if (getQuestionType(QuestionFragment.this) == 1 ||
                                getQuestionType(QuestionFragment.this) == 4) {
                            if (selectedIndex != position2) {
                                //之前选过其他无效
                                if (selectedIndex != -1) {
                                    question.getOptions().get(selectedIndex).setSelected(false);
                                    optionAdapter.notifyItemChanged(selectedIndex);
                                }
                                selectedIndex = position2;
                                question.getOptions().get(selectedIndex).setSelected(true);
                            } else {
                                question.getOptions().get(selectedIndex).setSelected(!question.getOptions().get(selectedIndex).isSelected());
                            }
                            //选了生效 否则无效
                            if (question.getOptions().get(selectedIndex).isSelected()) {
                                question.setSelectedAnswer(question.getOptions().get(selectedIndex).getOpt());
                            } else {
                                question.setSelectedAnswer("");
                            }
                            // Drops any auto-advance still waiting from an earlier tap, so a quick
                            // change of mind does not jump pages early.
                            handler.removeCallbacksAndMessages(null);
                            optionAdapter.notifyItemChanged(selectedIndex);
                        } else {
                            // Multi-pick types toggle the tapped option, then rebuild the answer
                            // from all selected options in list order, not tap order. Example:
                            // tapping C and then A over options A, B, C gives "A,C".
                            question.getOptions().get(position2).setSelected(!question.getOptions().get(position2).isSelected());
                            optionAdapter.notifyItemChanged(position2);
                            //遍历选项 生成答案
                            List<String> items = new ArrayList<>();
                            for (int i = 0; i < question.getOptions().size(); i++) {
                                if (question.getOptions().get(i).isSelected()) {
                                    items.add(question.getOptions().get(i).getOpt());
                                }
                            }
                            question.setSelectedAnswer(TextUtils.join(",", items));
                        }
                        // 记录答案
                        updateAnswer(question.getQuestionId(), question.getSelectedAnswer());

                        //分发答案
                        notifyAnswerChanged(QuestionFragment.this);

                        // 选中自动跳转
                        if (getQuestionType(QuestionFragment.this) == 1 ||
                                getQuestionType(QuestionFragment.this) == 4) {
                            // Moves to the next page after 300 ms, but only if the chosen option
                            // is still selected when the runnable runs.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (question.getOptions().get(selectedIndex).isSelected()) {
                                        if (isInParentFragment(QuestionFragment.this)) {
                                            ((MaterialQuestionFragment) getParentFragment()).gotoPage(position + 1);
                                        } else {
                                            ((BasePracticeActivity) getActivity()).goToQuestionPage(position + 1);
                                        }
                                    }
                                }
                            }, 300);
                        }
                    }
                });
                break;
        }
        // A single leading "<p>" (three characters) is cut from the stem before it is wrapped with
        // the type label.
        String stem = question.getStem();
        if (stem != null && stem.startsWith("<p>")) {
            stem = stem.substring(3);
        }

        // A question is locked when getIsLock() returns 1; a locked page gets the blur overlay
        // below.
        locked = question == null ? false : question.getIsLock() == 1;
        // Summary pages build the stem HTML with the position included and hide the title bar.
        if (isSummary) {
            topStemView.setQuestionStem(AnalysisHtml.buildHtmlWithPosition(questionType, stem, position));
            topStemView.hideTitleBar();
        } else {
            topStemView.setQuestionStem(AnalysisHtml.buildHtml(questionType, stem));
        }

        // Posted so it runs after layout, when rootView.getHeight() is known for placing the
        // dialog.
        if (locked) {
            topStemView.post(new Runnable() {
                @Override
                public void run() {
                    showBlurOverlayDeferred(QuestionFragment.this, rootView);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no Bundle was set; the values stored by the full constructor
        // are read back, which also covers a page created through the no-argument constructor with
        // restored arguments.
        Bundle args = requireArguments();
        question = args.getParcelable("question");
        stemPath = args.getString("stemPath");
        offset = args.getInt("offset");
        position = args.getInt("position");
        total = args.getInt("total");
        showAnalysis = args.getBoolean("showAnalysis");
        isSummary = args.getBoolean("isSummary");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending auto-advance so it cannot run after the page is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Override
    public void onFragmentLoad() {
        // Starts a new timing span and reports the page to its host. Non-summary pages update the
        // activity and set their edge buttons. Example: offset 10, total 20, position 9 gives 19
        // == 19, so next shows the submit label, or is hidden in analysis mode. Summary pages
        // report to the parent fragment instead.
        super.onFragmentLoad();
        Logger.log(TAG, " ----fragment " + position + " 真正更新界面");
        startTime = System.currentTimeMillis();
        timerRunning = true;
        ((BasePracticeActivity) getActivity()).onTabSelected(question.getIsFavorite());
        if (!isSummary) {
            updatePosition(position, -1);
            ((BasePracticeActivity) getActivity()).onPracticeModeChanged(locked);
            ((BasePracticeActivity) getActivity()).onItemProgressChanged(position + offset, total);
            if (position == 0) {
                lastButton.setVisibility(View.GONE);
            }
            if (position + offset == total - 1) {
                if (!showAnalysis) {
                    nextButton.setText("提交");
                } else {
                    nextButton.setVisibility(View.GONE);
                }
            }

            if (lastButton.getVisibility()
                    == View.GONE
                    && nextButton.getVisibility()
                    == View.GONE) {
                nextLayout.setVisibility(View.GONE);
            }
        } else {
            MaterialQuestionFragment parent = (MaterialQuestionFragment) getParentFragment();
            parent.updatePosition(position, -1);
            parent.setNavigationEnabled(locked);
            parent.onSubPageChanged(position, total);
            if (showAnalysis) {
                // The parent is told the answer result only when the analysis panel was bound,
                // because answerState is worked out only there.
                parent.showState(answerState);
            }
        }
    }

    /*
     暂停一切操作
     */
    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        Logger.log(TAG, " ----fragment " + position + "暂停一切操作 pause");
        // Saves time only once per span: timerRunning is cleared at once, so a second call does
        // nothing. Analysis mode never adds time.
        if (timerRunning && timerEnabled && !showAnalysis) {
            timerRunning = false;
            // Integer division drops part seconds: a stored 30 plus 12,500 ms elapsed gives 42.
            duration = question.getSingleTime() + (System.currentTimeMillis() - startTime) / 1000;
            Logger.log(TAG, " ----fragment question ID " + question.getQuestionId());
            Logger.log(TAG, " ----fragment " + position + "---old duration :" + question.getSingleTime());
            question.setSingleTime(duration);
            Logger.log(TAG, " ----fragment " + position + "---duration :" + duration);
            updateTime(question.getQuestionId(), duration);
            dispatchAnswerChange();
        }
    }

    @Override
    public void onFragmentHidden() {
        // Saves the running time and then turns the timer off, so later stops add nothing until
        // onLazyInit turns it back on.
        Logger.log(TAG, " ----fragment saveAndStopTime");
        onFragmentLoadStop();
        timerEnabled = false;
    }

    @Override
    public void onLazyInit() {
        // Turns the timer on and starts a new span from now.
        Logger.log(TAG, " ----fragment startTimer");
        timerEnabled = true;
        timerRunning = true;
        startTime = System.currentTimeMillis();
    }
}
