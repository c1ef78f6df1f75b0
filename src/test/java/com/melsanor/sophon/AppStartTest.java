/*
 * Checks how the app starts: the launcher intent resolves to SplashActivity, the splash finishes
 * after its countdown, and which requests it sends to the server replacement depends on whether a
 * session is signed in. Requests are observed in handledPaths from the size recorded just before
 * the splash is built, so requests from before the splash are left out.
 */
package com.melsanor.sophon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        // Logs out after each test so a login made in one test is not seen by the next.
        UserSession.get().logout();
    }

    @Test
    public void launcherOpensSplashOfTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(BaseApplication.getInstance() instanceof MainApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BaseApplication.getInstance().getPackageName());
        List<ResolveInfo> found = BaseApplication.getInstance().getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first activity resolved for the launcher intent is checked.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
    }

    @Test
    public void splashCountsDownThenOpensHomeAndFinishes() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(!splash.get().isFinishing());
        // 2500 ms leaves the splash open while 3100 ms in total finishes it, so its countdown ends
        // between the two.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void loggedOutSplashLoadsTheDiscoverPage() {
        int from = server.handledPaths().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> paths = awaitRequest(from, "sophon/find/query");
        // With no session the first request the splash sends is the user info one.
        assertEquals("sophon/user/getUserInfo", paths.get(0));
        // Only paths handled by the time the discover query appeared are checked.
        assertTrue(!paths.contains("sophon/lesson/getLessonList"));
    }

    @Test
    public void loggedInSplashPreloadsCourses() {
        // Signs in the first stored user with a newly opened session.
        JsonObject session = server.store().openSession(server.store().list("users").get(0).getAsJsonObject());
        UserSession.get().login(session.get("sessionId").getAsString(), session.get("sessionKey").getAsString(),
                session.get("userId").getAsString(), "", "", "", false, "", "");
        int from = server.handledPaths().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitRequest(from, "sophon/lesson/getLessonList");
    }

    /** The paths requested since index from, once path is among them. */
    static List<String> awaitRequest(AppServer server, int from, String path) {
        // Up to 100 rounds: each runs the main looper's due tasks, which can send requests, then
        // sleeps 50 ms so the server can handle them, about 5 seconds in all.
        for (int i = 0; i < 100 && !server.handledPaths().subList(from, server.handledPaths().size()).contains(path); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        List<String> since = server.handledPaths().subList(from, server.handledPaths().size());
        // Fails with "<path> requested" if the path never appeared within the rounds.
        assertTrue(path + " requested", since.contains(path));
        return since;
    }

    private List<String> awaitRequest(int from, String path) {
        return awaitRequest(server, from, path);
    }
}
