/*
 * Checks that statistic calls reach the stub server as records carrying their type codes. Records
 * of each type in the server's statistics list are counted before and after each call. Daily
 * events are called twice and must add only one record. The per-day profile's memory shows up as a
 * key in the statistic_prefs preferences.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.statistic.platform.PlatformPerDayProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
    }

    private int recorded(int type) {
        // Holds the store's lock while walking the list, because records arrive from request
        // threads while the test polls.
        synchronized (server.store()) {
            int count = 0;
            for (JsonElement record : server.store().list("statistics")) {
                count += record.getAsJsonObject().get("type").getAsInt() == type ? 1 : 0;
            }
            return count;
        }
    }

    @Test
    public void eventsPostTheirTypeCodes() {
        int before = recorded(3);
        UserProfileManger.get().statisticQuickLogin();
        Await.until(() -> recorded(3) == before + 1);
    }

    @Test
    public void dailyEventsPostOnceADay() {
        int landscape = recorded(47);
        UserProfileManger.get().statisticChangeLandscapeClick();
        UserProfileManger.get().statisticChangeLandscapeClick();
        Await.until(() -> recorded(47) == landscape + 1);

        PlatformPerDayProfile profile = new PlatformPerDayProfile(RuntimeEnvironment.getApplication());
        int teacher = recorded(32);
        profile.statisticContactTeacher(null);
        Await.until(() -> recorded(32) == teacher + 1);
        // The first post is remembered under its type code in statistic_prefs before the repeat
        // call is made.
        Await.until(() -> RuntimeEnvironment.getApplication().getSharedPreferences("statistic_prefs", 0).contains("32"));
        profile.statisticContactTeacher(null);
        // A later, unrelated event serves as a marker. Waiting for its record and for exactly one
        // more handled path gives any post from the repeated calls time to appear, and rules out
        // an extra request.
        int paths = server.handledPaths().size();
        UserProfileManger.get().statisticQuickLoginAction();
        Await.until(() -> recorded(5) > 0 && server.handledPaths().size() == paths + 1);
        assertEquals(teacher + 1, recorded(32));
        assertEquals(landscape + 1, recorded(47));
    }
}
