/*
 * Shows the result of a submitted paper. start() packs the paper option, answer info and submit
 * result into an Intent, and onContentCreated() reads them back to fill the header texts, the
 * time, rate and statistics views, the per-question detail list and the knowledge-point list.
 * Short-answer items (type 5) are forced to state 0 before counting, and the rate's denominator
 * leaves them out. The two parse buttons and a tap on a detail row each reconfigure the same
 * PaperOption read from the Intent and reopen SimulateExamActivity, either from the start or at a
 * chosen question.
 */
package com.melsanor.practice.examination;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.R;
import com.melsanor.practice.data.AnswerInfo;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.ExaminationSubmitResult;
import com.melsanor.practice.data.PaperOption;
import com.melsanor.practice.report.AnswerStatisticsView;
import com.melsanor.practice.report.CorrectRateView;
import com.melsanor.practice.report.ReportDetailView;
import com.melsanor.practice.report.TimeConsumingView;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.KnowledgePointAdapter;
import unnamed.ListUtils;
import unnamed.PopupUtils;

/**
 * 测试报告页面
 */

public class ExaminationReportActivity extends BaseHeadActivity {

    /**
     * Intent extra keys shared by start() and onContentCreated(); a parcelable written under one
     * key is read back with getParcelableExtra under the same key.
     */
    private static final String ARGS_0 = "paper_option";
    private static final String ARGS_1 = "examination_info";
    private static final String ARGS_2 = "examination_result";

    /**
     * Stays false unless the counted total is non-zero and every counted item has state 1; the
     * wrong-answer button reads it to choose between a toast and opening the analysis.
     */
    public boolean allCorrect;//是否是全对
    public TextView practiceTypeText;//练习类型
    public TextView commitTimeText;//交卷时间
    public TextView gradeText;//分数
    public TextView totalGradeText;//总分
    public TimeConsumingView timeConsumingView;//用时
    public CorrectRateView correctRateView;//正确率
    public AnswerStatisticsView answerStatisticsView;//答题统计
    public ReportDetailView reportDetailView;//答题详情
    public RecyclerView knowledgePointRecycler;//知识点
    public Button parseAllButton, parseWrongButton;//全部解析，错题解析

    /**
     * Does nothing when context is null, so no Intent is built and nothing is started.
     */
    public static void start(Context context, PaperOption paperOption, AnswerInfo answerInfo, ExaminationSubmitResult examinationResult) {
        if (context != null) {
            Intent intent = new Intent(context, ExaminationReportActivity.class);
            intent.putExtra(ExaminationReportActivity.ARGS_0, paperOption);
            intent.putExtra(ExaminationReportActivity.ARGS_1, answerInfo);
            intent.putExtra(ExaminationReportActivity.ARGS_2, examinationResult);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_report;
    }

    @Override
    public void onContentCreated(View contentView) {
        super.onContentCreated(contentView);

        practiceTypeText = contentView.findViewById(R.id.report_practice_type);
        commitTimeText = contentView.findViewById(R.id.report_commit_time);
        gradeText = contentView.findViewById(R.id.report_grade_text);
        totalGradeText = contentView.findViewById(R.id.report_total_grade);
        timeConsumingView = contentView.findViewById(R.id.report_time_consume);
        correctRateView = contentView.findViewById(R.id.report_correct_rate);
        answerStatisticsView = contentView.findViewById(R.id.report_answer_statistics);
        reportDetailView = contentView.findViewById(R.id.report_detail_view);
        knowledgePointRecycler = contentView.findViewById(R.id.report_knowledge_point_recycler);
        knowledgePointRecycler.setLayoutManager(new LinearLayoutManager(this));
        parseAllButton = contentView.findViewById(R.id.report_parse_all);
        parseWrongButton = contentView.findViewById(R.id.report_parse_wrong);
        View tipsIcon = contentView.findViewById(R.id.report_tips);
        tipsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupUtils.showTips(ExaminationReportActivity.this, "提示", "1.总分为本试卷所有题目加和\n2.得分为本试卷所有正确题目分值加和，如有简答题，则不计算简答题分值");
            }
        });


        Intent intent = getIntent();
        // This one PaperOption is captured by both button listeners and the detail-row listener,
        // so every launch changes the same object; that is why each launch method sets every field
        // it depends on rather than trusting earlier values.
        PaperOption paperOption = intent.getParcelableExtra(ARGS_0);
        parseAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchSimulateExam(paperOption, true, true, true);
            }
        });
        parseWrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allCorrect) {
                    showToast("没有错题");
                } else {
                    launchSimulateExam(paperOption, true, true, false);
                }
            }
        });

        //显示试卷信息
        final ExaminationSubmitResult result = intent.getParcelableExtra(ARGS_2);
        // The texts are filled only when the result extra is present; otherwise the layout's own
        // text stays.
        if (result != null) {
            commitTimeText.setText("交卷时间：" + result.getSubmitTime());
            practiceTypeText.setText("练习类型：" + result.getPaperName());
            gradeText.setText(result.getTotalGrade() + "");
            totalGradeText.setText("总分" + result.getPaperGrade() + "分");
        }

        //显示正确率
        AnswerInfo answerInfo = intent.getParcelableExtra(ARGS_1);
        if (answerInfo != null) {
            List<AnswerItemInfo> items = answerInfo.getQuestionAnswerList();


            // When items is null the reset is skipped, and countCorrectAnswers still receives
            // null.
            if (items != null) {
                //重置简答题的答题状态
                for (AnswerItemInfo itemInfo : items) {
                    int type = itemInfo.getQuestionType();
                    // Runs before counting, so a type-5 item holds state 0 and can never be
                    // counted as correct.
                    if (type == 5) {
                        itemInfo.setAnswerState(0);
                    }
                }
            }


            final int[] answers = countCorrectAnswers(items);
            int correctCount = answers[0];
            int totalCount = answers[1];

            // With a total of zero, allCorrect keeps its default false, so the wrong-answer button
            // then opens the analysis instead of showing the toast.
            if (totalCount != 0) {
                allCorrect = correctCount == totalCount;
            }

            timeConsumingView.setConsumingTime(answerInfo.getTotalTime());
            // Example: 6 correct out of a total of 10, with two type-5 items in the list, gives a
            // rate over 8, while the statistics view below still gets 6 of 10; when items is null
            // the total is passed unchanged.
            correctRateView.updateRate(correctCount, items == null ? totalCount : excludeShortAnswers(totalCount, items));
            answerStatisticsView.setAnswerCount(correctCount, totalCount);

            reportDetailView.setReportData(items);
            reportDetailView.setOnItemClickListener(new ReportDetailView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, int parentPosition) {
                    launchAnalysisAt(paperOption, position, parentPosition);
                }
            });
        }

        //显示知识点
        if (answerInfo != null && result != null) {
            // This reads the knowledge list from the submit result, so result is used here
            // whenever both answerInfo and result are present.
            KnowledgePointAdapter adapter = new KnowledgePointAdapter(getApplicationContext(), answerInfo.getLevel(), answerInfo.getId(), result.getKnowledgeList());
            knowledgePointRecycler.setAdapter(adapter);
        }
    }

    /**
     * 排除简答题数量
     */
    public int excludeShortAnswers(int total, List<AnswerItemInfo> answers) {
        for (AnswerItemInfo answer : answers) {
            if (answer.getQuestionType() == 5) {
                total--;
            }
        }
        return total;
    }

    /**
     * 打开模考页面
     */
    public final void launchSimulateExam(PaperOption option, boolean isContinue, boolean tryAgain, boolean analysisAll) {
        if (option == null) return;
        option.setContinue(isContinue);
        option.getCurrentItem().setTimeIfContinue(0L);
        option.getCurrentItem().setParentPosition(-1);
        option.getCurrentItem().setPosition(-1);
        option.setShowAnalysis(tryAgain);
        option.setAnalysisAll(analysisAll);
        SimulateExamActivity.start(this, option);
    }

    /**
     * 按位置解析
     */
    public final void launchAnalysisAt(PaperOption option, int position, int parentPosition) {
        if (option == null) return;
        option.setContinue(true);
        option.getCurrentItem().setTimeIfContinue(0L);
        option.getCurrentItem().setPosition(position);
        option.getCurrentItem().setParentPosition(parentPosition);
        option.setShowAnalysis(true);
        option.setAnalysisAll(true);
        SimulateExamActivity.start(this, option);
    }

    @Override
    public String getHeadTitle() {
        return "试卷报告";
    }

    /**
     * 统计正确答案数量
     */
    public final int[] countCorrectAnswers(List<AnswerItemInfo> answerItems) {
        int[] result = new int[2];
        List<AnswerItemInfo> items = ListUtils.getAnswerItems(answerItems);
        int total = 0;
        int correctCount = 0;
        if (CollectionUtils.isNotEmpty(items)) {
            total = items.size();
            for (AnswerItemInfo itemInfo : items) {
                if (itemInfo.getAnswerState() == 1) {
                    correctCount++;
                }
            }
        }

        result[0] = correctCount;
        result[1] = total;
        return result;
    }
}
