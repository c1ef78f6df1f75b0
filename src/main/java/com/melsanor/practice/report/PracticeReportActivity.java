/*
 * Shows the result screen after a practice is submitted: submit time, practice type, time spent,
 * correct rate, correct count, a per-question grid and a knowledge point list. All input arrives
 * as intent extras written by start. onContentCreated reads them, counts correct answers once and
 * passes the same counts to the rate and statistics views. The head gets a status action whose
 * label and click behavior follow the result type kept in state. The analysis buttons, grid taps
 * and status action each reconfigure the shared QuestionOption and hand it to
 * QuestionAndAnalysisActivity.
 */
package com.melsanor.practice.report;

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
import com.melsanor.practice.answer.QuestionAndAnalysisActivity;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.AnswerSubmitResult;
import com.melsanor.practice.data.QuestionOption;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CancelCallback;
import unnamed.CollectionUtils;
import unnamed.ConfirmCallback;
import unnamed.DimenUtil;
import androidx.core.content.ContextCompat;
import unnamed.EventDispatcher;
import unnamed.KnowledgePointAdapter;
import unnamed.ListUtils;
import unnamed.PopupUtils;
import unnamed.PracticeNavigator;
import unnamed.SubjectEvent;

public class PracticeReportActivity extends BaseHeadActivity implements View.OnClickListener {

    public TextView statusText;

    public LinearLayout statusLayout;

    public TextView practiceTypeView, commitTimeView;

    public TimeConsumingView timeConsumingView;

    public CorrectRateView correctRateView;

    public AnswerStatisticsView statisticsView;

    public ReportDetailView detailView;

    public RecyclerView knowledgeRecycler;

    public Button parseAllButton, parseWrongButton;

    public QuestionOption questionOption;

    public AnswerInfo answerInfo;

    /**
     * Result type taken from the answer_result extra. onClick reads it; 0 means no extra was
     * given, so clicks then do nothing.
     */
    public int state;

    /**
     * Stays false when there are no questions, so the wrong-only button then launches analysis
     * instead of showing the toast.
     */
    public boolean allCorrect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_report;
    }

    @Override
    public String getHeadTitle() {
        return "习题报告";
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);
        practiceTypeView = contentView.findViewById(R.id.report_practice_type);
        commitTimeView = contentView.findViewById(R.id.report_commit_time);
        timeConsumingView = contentView.findViewById(R.id.report_time_consume);
        correctRateView = contentView.findViewById(R.id.report_correct_rate);
        statisticsView = contentView.findViewById(R.id.report_answer_statistics);
        detailView = contentView.findViewById(R.id.report_detail_view);
        knowledgeRecycler = contentView.findViewById(R.id.report_knowledge_point_recycler);
        knowledgeRecycler.setLayoutManager(new LinearLayoutManager(this));
        parseAllButton = contentView.findViewById(R.id.report_parse_all);
        parseWrongButton = contentView.findViewById(R.id.report_parse_wrong);
        parseAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full analysis: continue from the saved place, show analysis, and include every
                // question.
                launchAnalysis(questionOption, true, true, true);
            }
        });
        parseWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCorrect) {
                    showToast("没有错题");
                } else {
                    // The same launch with analysisAll set to false, which is what separates the
                    // wrong-only review from the full one.
                    launchAnalysis(questionOption, true, true, false);
                }
            }
        });
        Intent intent = getIntent();
        // A missing extra gives 0, which formats as the epoch instant rather than failing.
        long commitTime = intent.getLongExtra("commit_time", 0);
        commitTimeView.setText("交卷时间：" + formatTime(commitTime));
        QuestionOption option = intent.getParcelableExtra("question_option");
        // Without this extra, questionOption stays null and both launch methods return without
        // starting anything.
        if (option != null) {
            practiceTypeView.setText("练习类型：" + option.getPracticeName());
            this.questionOption = option;
        }
        AnswerInfo answerInfo = intent.getParcelableExtra("answer_info");
        if (answerInfo != null) {
            List<AnswerItemInfo> list = answerInfo.getQuestionAnswerList();
            int correctCount, totalCount;
            int[] array = countCorrect(list);
            correctCount = array[0];
            totalCount = array[1];
            // Guarded because with zero questions 0 == 0 would otherwise mark the paper all
            // correct.
            if (totalCount != 0) {
                allCorrect = correctCount == totalCount;
            }
            timeConsumingView.setConsumingTime(answerInfo.getTotalTime());
            // Both views receive the same pair; for example, 7 and 10 show a 70% ring and "7/10".
            correctRateView.updateRate(correctCount, totalCount);
            statisticsView.setAnswerCount(correctCount, totalCount);
            detailView.setReportData(list);
            // A grid tap opens analysis at the tapped question, using that question's own index
            // and its parent index.
            detailView.setOnItemClickListener((questionIndex, parentQuestionIndex) -> {
                launchAnalysisAt(questionOption, questionIndex, parentQuestionIndex);
            });
            this.answerInfo = answerInfo;
        }
        AnswerSubmitResult ssar = intent.getParcelableExtra("answer_result");
        if (ssar != null) {
            // setState uses statusText and statusLayout, so it needs onHeadCreated to have run
            // first.
            setState(ssar.getType());
        }
        // The knowledge list needs ids from the answer info and the list from the result, so it is
        // shown only when both extras exist.
        if (answerInfo != null && ssar != null) {
            KnowledgePointAdapter adapter =
                    new KnowledgePointAdapter(getApplicationContext(), answerInfo.getLevel(),
                    answerInfo.getId(), ssar.getKnowledgeList());
            knowledgeRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onHeadCreated(View headView) {
        super.onHeadCreated(headView);
        // The head view is cast to ViewGroup so the status action can be added to it with
        // constraint params.
        ViewGroup parent = (ViewGroup) headView;
        LinearLayout statusLayout = new LinearLayout(this);
        statusLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView statusText = new TextView(this);
        statusText.setTextColor(ContextCompat.getColor(this, R.color.color_report_state_text));
        statusText.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        statusLayout.addView(statusText, layoutParams);
        this.statusText = statusText;

        ImageView arrowView = new ImageView(this);
        arrowView.setImageResource(R.drawable.report_right_arrow);
        layoutParams = new LinearLayout.LayoutParams(DimenUtil.dp(this, 8), DimenUtil.dp(this, 12));
        layoutParams.leftMargin = DimenUtil.dp(this, 6);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        statusLayout.addView(arrowView, layoutParams);

        ConstraintLayout.LayoutParams cLayoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        cLayoutParams.h = ConstraintLayout.LayoutParams.PARENT_ID;
        cLayoutParams.k = ConstraintLayout.LayoutParams.PARENT_ID;
        cLayoutParams.g = ConstraintLayout.LayoutParams.PARENT_ID;
        cLayoutParams.rightMargin = DimenUtil.dp(this, 16);
        parent.addView(statusLayout, cLayoutParams);
        this.statusLayout = statusLayout;
        // Clicks on the label or the arrow reach onClick here, which acts according to state.
        statusLayout.setOnClickListener(this);
    }

    public final String formatTime(long time) {
        // Four-digit year, dot-separated month and day, then 24-hour time.
        String format = "yyyy.MM.dd HH:mm";
        String timeStr = "";
        try {
            // A new formatter is made on each call and uses the default locale and time zone. Any
            // exception leaves the empty string as the result.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            timeStr = sdf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * Opens analysis on one question. Position and parent position select it, the timer is reset,
     * and analysis covers every question.
     */
    public final void launchAnalysisAt(QuestionOption option, int index, int parentIndex) {

        if (option != null) {
            option.setContinue(true);
            option.getCurrentItem().setTimeIfContinue(0);
            option.getCurrentItem().setPosition(index);
            option.getCurrentItem().setParentPosition(parentIndex);
            option.setShowAnalysis(true);
            option.setAnalysisAll(true);
            QuestionAndAnalysisActivity.launch(this, option);
        }
    }

    /**
     * Callers use four flag sets: full analysis (true, true, true), wrong-only analysis (true,
     * true, false), continue practicing (true, false, false) and start over (false, false, false).
     */
    public final void launchAnalysis(QuestionOption option, boolean isContinue, boolean isShowAnalysis,
                        boolean isAnalysisAll) {
        if (option != null) {
            option.setContinue(isContinue);
            option.getCurrentItem().setTimeIfContinue(0);
            // launchAnalysisAt sets positions on the same option object, so both are reset to -1
            // here to clear any position it left.
            option.getCurrentItem().setParentPosition(-1);
            option.getCurrentItem().setPosition(-1);
            option.setShowAnalysis(isShowAnalysis);
            option.setAnalysisAll(isAnalysisAll);
            QuestionAndAnalysisActivity.launch(this, option);
        }
    }

    public final int[] countCorrect(List<AnswerItemInfo> taskList) {
        taskList = ListUtils.copy(taskList);
        int correctCount = 0;
        int totalCount = 0;
        // An empty list returns {0, 0}, and ten answers with seven in state 1 return {7, 10}.
        if (CollectionUtils.isNotEmpty(taskList)) {
            totalCount = taskList.size();
            for (AnswerItemInfo info : taskList) {
                // answer state 1 means answered correctly
                if (info.getAnswerState() == 1) {
                    correctCount++;
                }
            }
        }
        return new int[] {correctCount, totalCount};
    }

    // 1: continue practice, 2: practice again, otherwise hide the head action
    public final void setState(int type) {
        state = type;
        if (type == 1) {
            statusText.setText("继续练习");
            statusLayout.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            statusText.setText("重新练习");
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the action but keeps its space in the head.
            statusLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBack() {
        // Notifies listeners of the subject id, then leaves the practice flow.
        EventDispatcher.getDefault().post(new SubjectEvent(questionOption.getSubjectId()));
        PracticeNavigator.exit();
    }

    @Override
    public void onClick(View view) {
        // Continue: reopen practice where it stopped, without analysis, and leave this screen's
        // flow.
        if (state == 1) {
            launchAnalysis(questionOption, true, false, false);
            PracticeNavigator.exit();
        } else if (state == 2) {
            // Start over asks first because the old answers get cleared. Cancel does nothing, and
            // confirm relaunches with isContinue false and then exits.
            PopupUtils.showCancelConfirm(this, "",
                    answerInfo.getPracticeTitle() + "，全部作业已做完，如果重新练习，之前的做题记录将被清除，是否继续重新练习？", "取消",
                    new CancelCallback() {
                        @Override
                        public void onCancel() {
                        }
                    }, "继续", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            launchAnalysis(questionOption, false, false, false);
                            PracticeNavigator.exit();
                        }
                    }, false, true);
        }
    }

    /**
     * Packs the four values under the keys that onContentCreated reads; a null context starts
     * nothing.
     */
    public static void start(Context context, long timestamp, QuestionOption option, AnswerInfo answerInfo, AnswerSubmitResult answerResult) {
        if (context != null) {
            Intent intent = new Intent(context, PracticeReportActivity.class);
            intent.putExtra("commit_time", timestamp);
            intent.putExtra("answer_info", answerInfo);
            intent.putExtra("question_option", option);
            intent.putExtra("answer_result", answerResult);
            context.startActivity(intent);
        }
    }
}
