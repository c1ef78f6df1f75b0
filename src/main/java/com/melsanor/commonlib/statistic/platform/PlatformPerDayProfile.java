/*
 * Limits four callback-taking events to one successful report per day. Each override asks
 * PerDayChecker about the same type code the parent sends. Only when the day is unmarked does it
 * call the parent, with its own callback that marks the day once the server answers with success.
 * A failed request leaves the day unmarked, so the next call tries again.
 */
package com.melsanor.commonlib.statistic.platform;

import android.content.Context;

import com.melsanor.commonlib.statistic.LoginProfile;
import com.melsanor.commonlib.statistic.StatisticCallback;

public class PlatformPerDayProfile extends PlatformLoginProfile implements LoginProfile {

    private PerDayChecker perDayChecker;

    public PlatformPerDayProfile(Context context) {
        super(context);
        perDayChecker = new PerDayChecker(context);
    }

    @Override
    public void statisticContactTeacher(StatisticCallback callback) {
        // The caller's callback is replaced, not forwarded. Calls made before the first success
        // returns all pass this check and send.
        if (perDayChecker.needUpdate(32)) {
            super.statisticContactTeacher(new StatisticCallback() {
                @Override
                public void onSuccess() {
                    perDayChecker.update(32);
                }
            });
        }
    }

    @Override
    public void statisticUnlockingDialog(StatisticCallback callback) {
        if (perDayChecker.needUpdate(31)) {
            super.statisticUnlockingDialog(new StatisticCallback() {
                @Override
                public void onSuccess() {
                    perDayChecker.update(31);
                }
            });
        }
    }

    @Override
    public void statisticsTrailClassContactTeacher(StatisticCallback callback) {
        if (perDayChecker.needUpdate(40)) {
            super.statisticsTrailClassContactTeacher(new StatisticCallback() {
                @Override
                public void onSuccess() {
                    perDayChecker.update(40);
                }
            });
        }
    }

    @Override
    public void statisticsTrailClassDialog(StatisticCallback callback) {
        if (perDayChecker.needUpdate(39)) {
            super.statisticsTrailClassDialog(new StatisticCallback() {
                @Override
                public void onSuccess() {
                    perDayChecker.update(39);
                }
            });
        }
    }
}
