/*
 * Holds one process-wide statistics facade, which init builds from the application context. Every
 * statistic method except microClassEvent forwards to a PlatformPerDayProfile, and microClassEvent
 * goes to a UMengUserProfile. get() returns null until init has run, so init must come first, and
 * repeated init calls keep the first instance. Reported statistic types reach the app through
 * dispatchEvent, which calls the last StatisticEventManager that was set.
 */
package com.melsanor.commonlib.statistic;

import android.content.Context;

import com.melsanor.commonlib.statistic.platform.PlatformPerDayProfile;
import com.melsanor.commonlib.statistic.umeng.UMengUserProfile;

/**
 * The app's statistics entry point: platform statistics go to the server (PlatformPerDayProfile),
 * analytics events to UMengUserProfile.
 */
public class UserProfileManger {

    private static UserProfileManger instance;
    private final Context context;
    private StatisticEventManager eventManager;
    private final PlatformPerDayProfile platformProfile;
    private final UserProfile userProfile;

    public interface StatisticEventManager {
        void statisticEvent(int type);
    }

    private UserProfileManger(Context context) {
        // Only the application context is kept, so an Activity passed to init is not retained by
        // this singleton.
        this.context = context.getApplicationContext();
        platformProfile = new PlatformPerDayProfile(this.context);
        userProfile = new UMengUserProfile(this.context);
    }

    /**
     * Synchronized so that only the first call builds the instance; the contexts of later calls
     * are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserProfileManger(context);
        }
    }

    /**
     * Returns null until init has run, so callers that chain a method onto it need init first.
     */
    public static UserProfileManger get() {
        return instance;
    }

    /**
     * Replaces any earlier manager. Passing null makes dispatchEvent do nothing.
     */
    public void setEventManager(StatisticEventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Hands a reported statistic's type to the registered event manager (the home screen passes it
     * on to Flutter).
     */
    public static void dispatchEvent(int type) {
        // Does nothing when init never ran or no manager is set, so the type is dropped rather
        // than queued.
        if (instance != null && instance.eventManager != null) {
            instance.eventManager.statisticEvent(type);
        }
    }

    public void statisticQuickLogin() {
        platformProfile.statisticQuickLogin();
    }

    public void statisticQuickLoginAction() {
        platformProfile.statisticQuickLoginAction();
    }

    public void statisticWeChatAuthPage() {
        platformProfile.statisticWeChatAuthPage();
    }

    public void statisticWeChatAuthSuccess() {
        platformProfile.statisticWeChatAuthSuccess();
    }

    public void statisticChangeLandscapeClick() {
        platformProfile.statisticChangeLandscapeClick();
    }

    public void statisticExerciseQuestionPage() {
        platformProfile.statisticExerciseQuestionPage();
    }

    public void statisticsArticleDetail() {
        platformProfile.statisticsArticleDetail();
    }

    public void statisticsArticleFloating() {
        platformProfile.statisticsArticleFloating();
    }

    public void statisticsFreeConsultation() {
        platformProfile.statisticsFreeConsultation();
    }

    public void statisticsFreeConsultationDialog() {
        platformProfile.statisticsFreeConsultationDialog();
    }

    public void statisticsQuestion() {
        platformProfile.statisticsQuestion();
    }

    public void statisticsQuestionDialog() {
        platformProfile.statisticsQuestionDialog();
    }

    public void microClassEvent() {
        userProfile.microClassEvent();
    }
}
