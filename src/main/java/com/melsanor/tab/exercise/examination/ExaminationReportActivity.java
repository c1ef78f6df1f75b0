/*
 * Shows the result report for a submitted exam paper. start packs the paper option, the answer
 * info and the submit result into the intent, and onContentCreated reads them back. It fills the
 * header texts, marks every type 5 question as wrong, counts correct answers, and feeds those
 * counts to the time, rate, statistics and detail views. Both review buttons and the detail item
 * clicks hand the same PaperOption to SimulateExamActivity through openReview or openAnalysisFrom,
 * which first set its flags and position. allCorrect, computed while the content is built, decides
 * whether the wrong-only button opens a review or shows a toast.
 */
package com.melsanor.tab.exercise.examination;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.R;
import com.melsanor.tab.exercise.data.AnswerInfo;
import com.melsanor.tab.exercise.data.AnswerItemInfo;
import com.melsanor.tab.exercise.data.ExaminationSubmitResult;
import com.melsanor.tab.exercise.data.PaperOption;
import com.melsanor.tab.exercise.report.AnswerStatisticsView;
import com.melsanor.tab.exercise.report.CorrectRateView;
import com.melsanor.tab.exercise.report.ReportDetailView;
import com.melsanor.tab.exercise.report.TimeConsumingView;

import java.util.List;

import unnamed.AnswerCardItems;
import unnamed.CollectionUtils;
import unnamed.PopupUtils;
import unnamed.KnowledgePointAdapter;

public class ExaminationReportActivity extends BaseHeadActivity {

    public TextView practiceTypeText;
    public TextView commitTimeText;
    public TextView gradeText;
    public TextView totalGradeText;
    public TimeConsumingView consumingTimeView;
    public CorrectRateView correctRateView;
    public AnswerStatisticsView answerStatisticsView;
    public ReportDetailView reportDetailView;
    public RecyclerView knowledgeRecycler;
    /**
     * Stays false when the counted total is 0, so with no questions the wrong-only button still
     * opens the review instead of the toast.
     */
    public boolean allCorrect;
    public Button parseAllButton;
    public Button parseWrongButton;

    public static void start(Context context, PaperOption paperOption, AnswerInfo answerInfo, ExaminationSubmitResult result) {
        // A null context makes this a no-op; the three extra keys must match the ones read back in
        // onContentCreated.
        if (context != null) {
            Intent intent = new Intent(context, ExaminationReportActivity.class);
            intent.putExtra("paper_option", paperOption);
            intent.putExtra("examination_info", answerInfo);
            intent.putExtra("examination_result", result);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转答案解析
     */
    public final void openAnalysisFrom(PaperOption option, int current, int parentPosition) {
        // Points the shared option at the clicked question and its parent group, then turns on
        // analysis for the whole paper. The same PaperOption instance is captured by every click
        // handler, so each call overwrites whatever the previous call set on it. getCurrentItem()
        // is dereferenced without a check, so the option must carry a current item.
        if (option != null) {
            option.setContinue(true);
            option.getCurrentItem().setTimeIfContinue(0);
            option.getCurrentItem().setPosition(current);
            option.getCurrentItem().setParentPosition(parentPosition);
            option.setShowAnalysis(true);
            option.setAnalysisAll(true);
            SimulateExamActivity.start(this, option);
        }
    }

    /**
     * 查看卷子或者解析
     * @param isContinue 是否继续答案
     * @param showAnalysis 是否直接显示解析
     * @param analysisAll 是否完全解析整份试卷
     */
    public final void openReview(PaperOption option, boolean isContinue, boolean showAnalysis, boolean analysisAll) {
        if (option != null) {
            option.setContinue(isContinue);
            option.getCurrentItem().setTimeIfContinue(0);
            // Both positions are set to -1 here, whereas openAnalysisFrom sets them to the clicked
            // question and group.
            option.getCurrentItem().setParentPosition(-1);
            option.getCurrentItem().setPosition(-1);
            option.setShowAnalysis(showAnalysis);
            option.setAnalysisAll(analysisAll);
            SimulateExamActivity.start(this, option);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_report_tab;
    }

    @Override
    public void onContentCreated(View rootView) {
        super.onContentCreated(rootView);

        practiceTypeText = rootView.findViewById(R.id.report_practice_type);
        commitTimeText = rootView.findViewById(R.id.report_commit_time);
        gradeText = rootView.findViewById(R.id.report_grade_text);
        totalGradeText = rootView.findViewById(R.id.report_total_grade);
        consumingTimeView = rootView.findViewById(R.id.report_time_consume);
        correctRateView = rootView.findViewById(R.id.report_correct_rate);
        answerStatisticsView = rootView.findViewById(R.id.report_answer_statistics);
        reportDetailView = rootView.findViewById(R.id.report_detail_view);
        knowledgeRecycler = rootView.findViewById(R.id.report_knowledge_point_recycler);
        knowledgeRecycler.setLayoutManager(new LinearLayoutManager(this));
        parseAllButton = rootView.findViewById(R.id.report_parse_all);
        parseWrongButton = rootView.findViewById(R.id.report_parse_wrong);
        rootView.findViewById(R.id.report_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUtils.showTips(ExaminationReportActivity.this,
                        "提示", "1.总分为本试卷所有题目加和\n2.得分为本试卷所有正确题目分值加和，如有简答题，则不计算简答题分值");
            }
        });
        Intent intent = getIntent();
        // May be null; openReview and openAnalysisFrom then do nothing, so the buttons and item
        // clicks become inert.
        PaperOption option = intent.getParcelableExtra("paper_option");

        parseAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // continue, showAnalysis and analysisAll are all true, so the whole paper opens
                // with analysis shown.
                openReview(option, true, true, true);
            }
        });

        parseWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCorrect) {
                    showToast("没有错题");
                } else {
                    // analysisAll is false here, which is the only difference from the parse-all
                    // button.
                    openReview(option, true, true, false);
                }
            }
        });
        ExaminationSubmitResult result = (ExaminationSubmitResult) intent.getParcelableExtra("examination_result");
        if (result != null) {
            commitTimeText.setText("交卷时间：" + result.getSubmitTime());
            practiceTypeText.setText("练习类型：" + result.getPaperName());
            // Concatenating with an empty string hands setText text rather than a number.
            gradeText.setText(result.getTotalGrade() + "");
            totalGradeText.setText("总分" + result.getPaperGrade() + "分");

        }
        AnswerInfo answerInfo = intent.getParcelableExtra("examination_info");
        if (answerInfo != null) {
            List<AnswerItemInfo> answerItems = answerInfo.getQuestionAnswerList();
            if (answerItems != null) {
                for (AnswerItemInfo item : answerItems) {
                    // This runs before counting, so a type 5 answer can never add to the correct
                    // count, whatever state it arrived with.
                    if (item.getQuestionType() == 5) { //如果是简答题，不管刚才是否答对，全部改为答错
                        item.setAnswerState(0);
                    }
                }
            }
            // The result comes back as {correct, total}, counted over the list returned by
            // AnswerCardItems.collectItems.
            int[] total = countCorrectAndTotal(answerItems);
            int correctCount = total[0];

            int totalCount = total[1];
            if (totalCount != 0) {
                allCorrect = (correctCount == totalCount);
            }
            consumingTimeView.setConsumingTime(answerInfo.getTotalTime());
            // Type 5 questions are removed only from the rate's denominator. For example, 20 items
            // with 3 of type 5 and 12 correct give the rate view 12 of 17, while the statistics
            // view gets 12 of 20.
            int totalWithoutSubjective = subtractSubjectiveCount(totalCount, answerItems);
            correctRateView.updateRate(correctCount, totalWithoutSubjective);
            answerStatisticsView.setCounts(correctCount, totalCount);
            reportDetailView.setReportData(answerItems);
            //跳转解析
            reportDetailView.setOnItemClickListener(new ReportDetailView.OnItemClickListener() {
                @Override
                public void onItemClick(int current, int parentPosition) {
                    openAnalysisFrom(option, current, parentPosition);
                }
            });
        }

        // The knowledge point list needs both extras: the level and id come from the answer info,
        // and the points come from the result.
        if (answerInfo != null && result != null) {
            KnowledgePointAdapter reportKnowledgeAdapter = new KnowledgePointAdapter(getApplicationContext(),
                    answerInfo.getLevel(), answerInfo.getId(), result.getKnowledgeList());
            knowledgeRecycler.setAdapter(reportKnowledgeAdapter);
        }
    }

    /**
     * 统计对的题目数量和题目总量
     */
    public final int[] countCorrectAndTotal(List<AnswerItemInfo> answerItemInfos) {
        // Only answer state 1 counts as correct. If collectItems yields an empty list, the method
        // returns {0, 0}.
        int correctCount = 0;
        int totalCount = 0;
        answerItemInfos = AnswerCardItems.collectItems(answerItemInfos);
        int answerState;
        if (CollectionUtils.isNotEmpty(answerItemInfos)) {
            totalCount = answerItemInfos.size();
            for (AnswerItemInfo item : answerItemInfos) {
                answerState = item.getAnswerState();
                if (answerState == 1) {
                    correctCount++;
                }
            }
        }
        return new int[] {correctCount, totalCount};
    }

    /**
     * 题目总量减去简答题数量
     * @param totalCount 题目总量
     * @param answerItemInfos 答案详情
     * @return 除去简答题后的题目数量
     */
    public int subtractSubjectiveCount(int totalCount, List<AnswerItemInfo> answerItemInfos) {
        int subjectiveCount = 0;
        // A null list subtracts nothing, so the method returns totalCount unchanged.
        if (answerItemInfos != null) {
            for (AnswerItemInfo answerItemInfo : answerItemInfos) {
                if (answerItemInfo.getQuestionType() == 5) {
                    subjectiveCount++;
                }
            }
        }
        return totalCount - subjectiveCount;
    }

    @Override
    public String getHeadTitle() {
        return "试卷报告";
    }
}
