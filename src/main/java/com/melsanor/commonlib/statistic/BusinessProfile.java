/*
 * Declares the study, exercise and discover statistics that an implementation must record. Methods
 * that take a StatisticCallback let the caller act once the server has recorded that statistic.
 * The others give the caller nothing to wait on.
 */
package com.melsanor.commonlib.statistic;

/**
 * Statistics of the study, exercise and discover pages.
 */
public interface BusinessProfile {
    void statisticChangeLandscapeClick();

    void statisticContactTeacher(StatisticCallback callback);

    void statisticDiscoverAction(StatisticCallback callback);

    void statisticExerciseQuestionPage();

    void statisticUnlockingDialog(StatisticCallback callback);

    void statisticsArticleDetail();

    void statisticsArticleFloating();

    void statisticsFreeConsultation();

    void statisticsFreeConsultationDialog();

    void statisticsQuestion();

    void statisticsQuestionDialog();

    void statisticsTrailClassContactTeacher(StatisticCallback callback);

    void statisticsTrailClassDialog(StatisticCallback callback);
}
