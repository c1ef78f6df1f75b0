/*
 * Shows a finished practice's report and routes the user to answer analysis or another round of
 * practice. start packs the commit time, question options, answer info and submit result into the
 * Intent; onHeadCreated adds a clickable action on the header's right; onContentCreated then reads
 * the extras and feeds the counts, rate, timing and per-question grid to the child views. The
 * header must exist before onContentCreated, because updateHeadAction writes to the header views.
 * Every way out to QuestionAndAnalysisActivity first rewrites the shared questionOption in place:
 * its continue and analysis flags, its start position and its timing.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerItemInfo;
import com.melsanor.tab.exercise.data.AnswerSubmitResult;
import com.melsanor.tab.exercise.data.QuestionOption;

import java.text.SimpleDateFormat;
import java.util.List;

import com.lxj.xpopup.interfaces.OnCancelListener;
import unnamed.CollectionUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.DimenUtil;
import androidx.core.content.ContextCompat;
import unnamed.KnowledgePointAdapter;
import unnamed.ListUtils;
import unnamed.PopupUtils;
import unnamed.ActivityStackManager;
import unnamed.UpdateEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 练习报告
 */
public class PracticeReportActivity extends BaseHeadActivity implements View.OnClickListener {

    public TextView practiceTypeView;
    public TextView commitTimeView;
    public TimeConsumingView timeConsumingView;
    public CorrectRateView correctRateView;
    public AnswerStatisticsView answerStatisticsView;
    public ReportDetailView reportDetailView;

    public RecyclerView knowledgePointRecycler;

    public Button parseAllButton;
    public Button parseWrongButton;

    public LinearLayout headActionLayout;
    public TextView headActionText;

    /**
     * Set only when the Intent carries it; the buttons, the header action, the grid clicks and
     * onBack all read this field.
     */
    public QuestionOption questionOption;
    public AnswerInfo answerInfo;

    /**
     * Stays false when the answer list is empty, so the "wrong only" button then still opens
     * analysis.
     */
    public boolean allCorrect;
    /**
     * Result type from the submit result: 1 means continue, 2 or 3 means redo, and any other value
     * hides the header action.
     */
    public int state;

    /**
     * The extra keys written here must match the ones onContentCreated reads; a null context makes
     * the call do nothing.
     */
    public static void start(Context context, long commitTime, QuestionOption questionOption,
                             AnswerInfo information, AnswerSubmitResult result) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PracticeReportActivity.class);
        intent.putExtra("commit_time", commitTime);
        intent.putExtra("answer_info", information);
        intent.putExtra("question_option", questionOption);
        intent.putExtra("answer_result", result);
        context.startActivity(intent);
    }

    /**
     * Resets the current item to position -1 with time 0, so the analysis screen starts with no
     * specific question chosen; startAnalysisAt sets real positions instead.
     */
    public final void openQuestionAnalysis(QuestionOption option, boolean isContinue, boolean showAnalysis, boolean isAnalysisAll) {
        if (option == null) {
            return;
        }
        option.setContinue(isContinue);
        option.getCurrentItem().setTimeIfContinue(0L);
        option.getCurrentItem().setParentPosition(-1);
        option.getCurrentItem().setPosition(-1);
        option.setShowAnalysis(showAnalysis);
        option.setAnalysisAll(isAnalysisAll);
        QuestionAndAnalysisActivity.start(this, option);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_report_tab;
    }

    /**
     * Posts the subject id so other screens can refresh before this one closes.
     */
    @Override
    public void onBack() {
        EventBus.getDefault().post(new UpdateEvent(questionOption.getSubjectId()));
        ActivityStackManager.finishCurrentActivity();
    }

    @Override
    public void onHeadCreated(View headView) {
        super.onHeadCreated(headView);

        // Casting assumes the header view is a ViewGroup, since the action is added into it.
        ViewGroup headContainer = (ViewGroup) headView;

        LinearLayout stateLayout = new LinearLayout(this);
        stateLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView stateView = new TextView(this);
        stateView.setTextColor(ContextCompat.getColor(this, R.color.color_report_state_text));
        stateView.setTextSize(14f);

        LinearLayout.LayoutParams stateLayoutParams = new LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        stateLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        stateLayout.addView(stateView, stateLayoutParams);

        // Kept so updateHeadAction can change the label later; the label starts empty.
        headActionText = stateView;

        ImageView arrowImage = new ImageView(this);
        arrowImage.setImageResource(R.drawable.report_right_arrow);

        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(
                DimenUtil.dp(this, 8), DimenUtil.dp(this, 12));
        arrowLayoutParams.leftMargin = DimenUtil.dp(this, 6);
        arrowLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        stateLayout.addView(arrowImage, arrowLayoutParams);

        // Pins the action to the header's right edge, centred vertically, 16dp in.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightMargin = DimenUtil.dp(this, 16);
        headContainer.addView(stateLayout, layoutParams);

        this.headActionLayout = stateLayout;

        // The activity itself handles the click, and onClick branches on state.
        stateLayout.setOnClickListener(this);
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        this.practiceTypeView = contentView.findViewById(R.id.report_practice_type);
        this.commitTimeView = contentView.findViewById(R.id.report_commit_time);
        this.timeConsumingView = contentView.findViewById(R.id.report_time_consume);
        this.correctRateView = contentView.findViewById(R.id.report_correct_rate);
        this.answerStatisticsView = contentView.findViewById(R.id.report_answer_statistics);
        this.reportDetailView = contentView.findViewById(R.id.report_detail_view);

        this.knowledgePointRecycler = contentView.findViewById(R.id.report_knowledge_point_recycler);
        this.knowledgePointRecycler.setLayoutManager(new LinearLayoutManager(this));

        this.parseAllButton = contentView.findViewById(R.id.report_parse_all);
        this.parseWrongButton = contentView.findViewById(R.id.report_parse_wrong);

        // Opens the full analysis: continuing, with analysis shown, over all questions.
        this.parseAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestionAnalysis(questionOption, true, true, true);
            }
        });
        // Shows a toast instead of opening the analysis when every answer was correct.
        this.parseWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCorrect) {
                    showToast("没有错题");
                } else {
                    openQuestionAnalysis(questionOption, true, true, false);
                }
            }
        });

        Intent intent = getIntent();

        // A missing extra gives 0, which is still formatted as a time.
        long commitTime = intent.getLongExtra("commit_time", 0L);
        commitTimeView.setText("交卷时间：" + formatCommitTime(commitTime));

        // When this extra is missing, the field keeps its previous value and the practice type
        // stays blank.
        QuestionOption questionOption = intent.getParcelableExtra("question_option");
        if (questionOption != null) {
            practiceTypeView.setText("练习类型：" + questionOption.getPracticeName());
            this.questionOption = questionOption;
        }

        AnswerInfo answerInformation = intent.getParcelableExtra("answer_info");
        if (answerInformation != null) {
            List<AnswerItemInfo> itemList = answerInformation.getQuestionAnswerList();

            // Returns the correct count and the total, e.g. answer states 1, 2, 1 give correct 2
            // and total 3.
            int[] counts = countCorrectAnswers(itemList);
            int correct = counts[0];
            int total = counts[1];

            if (total != 0) {
                allCorrect = correct == total;
            }

            // All child views receive data only when answer info is present; without it they keep
            // their initial empty state.
            timeConsumingView.setConsumingTime(answerInformation.getTotalTime());

            correctRateView.updateRate(correct, total);
            answerStatisticsView.setCounts(correct, total);

            reportDetailView.setReportData(itemList);
            // The grid reports the tapped question's index and parent index, and the analysis
            // opens at that question.
            reportDetailView.setOnItemClickListener(new ReportDetailView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int parentPosition) {
                    startAnalysisAt(PracticeReportActivity.this.questionOption, position, parentPosition);
                }
            });

            answerInfo = answerInformation;
        }

        // The header action's label and visibility depend only on this result's type.
        AnswerSubmitResult result = intent.getParcelableExtra("answer_result");
        if (result != null) {
            updateHeadAction(result.getType());
        }

        // The knowledge-point list needs both the answer info's level and id and the result's
        // knowledge list, so it is filled only when both extras exist.
        if (answerInformation !=null && result !=null){
            KnowledgePointAdapter knowledgeAdapter = new KnowledgePointAdapter(getApplicationContext(),answerInformation.getLevel(),
                    answerInformation.getId(),result.getKnowledgeList());
            knowledgePointRecycler.setAdapter(knowledgeAdapter);
        }
    }

    /**
     * Formats epoch milliseconds with the device's default time zone and locale, e.g. a time shown
     * as "2024.01.02 08:05"; it returns an empty string if formatting throws.
     */
    public final String formatCommitTime(long commitTime) {
        String result;
        try {
            result = new SimpleDateFormat("yyyy.MM.dd HH:mm").format(commitTime);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Counts over a copy of the list; an empty list gives {0, 0}, and only answer state 1 counts
     * as correct.
     */
    public final int[] countCorrectAnswers(List<AnswerItemInfo> itemList) {
        List<AnswerItemInfo> list = ListUtils.copyOf(itemList);

        int total = 0;
        int correctAnswers = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            total = list.size();

            for (AnswerItemInfo item : list) {
                if (item.getAnswerState() == 1) {
                    correctAnswers += 1;
                }
            }
        }

        return new int[]{correctAnswers, total};
    }

    /**
     * Also stores the state for onClick, so the label shown and the click behaviour always agree.
     */
    public final void updateHeadAction(int state) {
        this.state = state;
        if (state == 1) {
            headActionText.setText("继续练习");
            headActionLayout.setVisibility(View.VISIBLE);
        } else if (state == 2 || state == 3) {
            headActionText.setText("重新练习");
            headActionLayout.setVisibility(View.VISIBLE);
        } else {
            headActionLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like openQuestionAnalysis with analysis shown over all questions, but it starts at the given
     * question instead of position -1.
     */
    public final void startAnalysisAt(QuestionOption questionOption, int position, int parentPosition) {
        if (questionOption == null) {
            return;
        }
        questionOption.setContinue(true);
        questionOption.getCurrentItem().setTimeIfContinue(0L);
        questionOption.getCurrentItem().setPosition(position);
        questionOption.getCurrentItem().setParentPosition(parentPosition);
        questionOption.setShowAnalysis(true);
        questionOption.setAnalysisAll(true);
        QuestionAndAnalysisActivity.start(this, questionOption);
    }

    @Override
    public String getHeadTitle() {
        return "习题报告";
    }

    @Override
    public void onClick(View v) {
        // State 1 resumes the practice without analysis and closes the report.
        if (state == 1) {
            openQuestionAnalysis(questionOption, true, false, false);
            ActivityStackManager.finishCurrentActivity();
        } else if (state == 2 || state == 3) {
            // State 3 says only the unlocked questions are done; state 2 replaces that with the
            // message that all practice is done.
            String message = "，解锁题目已做完，可重新练习已解锁题目。";
            if (state == 2) {
                message = "，全部练习已做完。";
            }

            // Asks the user to confirm, since redoing the practice clears earlier answer records;
            // cancelling does nothing.
            PopupUtils.showCancelConfirm(this, "", answerInfo.getPracticeTitle() + message
                            + "如果重新练习，之前的做题记录将被清除，是否重新练习？",
                    "取消", new OnCancelListener(){
                        @Override
                        public void onCancel() {
                        }
                    }, "继续", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Passing false for the continue flag starts the practice over; the
                            // report then closes.
                            openQuestionAnalysis(questionOption, false, false, false);
                            ActivityStackManager.finishCurrentActivity();
                        }
                    }, false, true);
        }
    }
}
