/*
 * Performs process-wide setup when the application is created, then follows the lifecycle of the
 * login screens. onCreate initializes and attaches the router, then sets up the user session,
 * asset loader, both local databases, the activity stack manager, the user config class, the SDK
 * and the user profile statistics, all with the application context. A lifecycle callback matches
 * each activity's simple class name against loginActivities and reports creation, resume and
 * destruction of a match to LoginSupportFlutter.
 */
package com.melsanor.sophon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.LoginSupportFlutter;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.user.config.UserConfig;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.AssetLoader;
import unnamed.Router;
import unnamed.SdkConfig;
import unnamed.SdkInitializer;

/**
 * 描述：主Application
 */
public class MainApplication extends BaseApplication {
    /**
     * Matched by simple class name only, so an activity with one of these names counts whatever
     * its package; Arrays.asList gives a fixed-size list, so entries can be replaced but not
     * added.
     */
    public final List<String> loginActivities = Arrays.asList("LoginAuthActivity", "CtLoginActivity",
            "GenLoginAuthActivity");

    @Override
    public void onCreate() {
        super.onCreate();

        Router.initRouter();
        Router.initModules();
        Router.attach(this);

        // The application context outlives every activity, so the singletons set up below can hold
        // it without keeping a screen alive.
        Context appContext =getApplicationContext();

        UserSession.get().init(appContext);
        AssetLoader.getInstance().setContext(appContext);
        PracticeDatabase.init(appContext);
        ExerciseDatabase.init(appContext);
        ActivityStackManager.register(this);

        CommonConfigUtil.getInstance().registerConfigClass(UserConfig.class);
        SdkInitializer.getInstance().init(appContext, new SdkConfig());
        UserProfileManger.init(appContext);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String activityName = activity.getClass().getSimpleName();
                if (loginActivities.contains(activityName)) {
                    // Hands the created login activity to LoginSupportFlutter; the clear in
                    // onActivityDestroyed releases it again.
                    LoginSupportFlutter.get().setCurrentActivity(activity);
                }
            }

            // Left empty because the interface declares these lifecycle methods abstract.
            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                String activityName = activity.getClass().getSimpleName();
                if (loginActivities.contains(activityName)) {
                    LoginSupportFlutter.get().setActivityResumed();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                String activityName = activity.getClass().getSimpleName();
                if (loginActivities.contains(activityName)) {
                    LoginSupportFlutter.get().clearCurrentActivity();
                }
            }
        });

    }

}
