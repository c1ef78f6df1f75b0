package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;
import stubs.server.LiveRoomServer;
import unnamed.DeviceUtil;
import unnamed.LiveLoadingDialog;

/** Signs in user 10001, starts the server replacements and opens live screens by their routes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land")
public abstract class LiveTestBase {
    protected Application app;
    protected AppServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void signIn() {
        ShadowChoreographer.setPaused(true);   // frames (animations, the loading dialog's) follow the clock
        LiveLoadingDialog.instance = null;      // a dialog of an earlier test's application
        app = RuntimeEnvironment.getApplication();
        server = AppServer.start();
        JsonObject user = server.store().openSession(server.store().find("users", "userId", "10001"));
        UserSession.get().login(user.get("sessionId").getAsString(), user.get("sessionKey").getAsString(),
                "10001", "学员10001", "", "student", false, "", "");
        DeviceUtil.init(app);   // as the Flutter side's start does
    }

    protected static LiveConfigData config(long roomId, boolean living) {
        LiveConfigData config = new LiveConfigData();
        config.setRoomId(roomId);
        config.setLiving(living);
        config.setCourseId(501);
        config.setCourseType(1);
        config.setCourseName("行测直播课");
        config.setUserId("10001");
        config.setUserName("学员10001");
        config.setUserRole(3);
        return config;
    }

    protected LiveRoomServer.Room room(long roomId) {
        return LiveRoomServer.get().room(roomId);
    }

    /** Navigates as the app does; the screen the route opened. */
    protected <T extends Activity> ActivityController<T> route(String path, LiveConfigData config) {
        ARouter.getInstance().build(path).withParcelable("live_config", config).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the route opened, started; closed after the test. */
    protected <T extends Activity> ActivityController<T> screen(String path, LiveConfigData config) {
        ActivityController<T> screen = this.<T>route(path, config).setup();
        screens.add(screen);
        return screen;
    }

    protected <T extends Activity> T open(String path, LiveConfigData config) {
        return this.<T>screen(path, config).get();
    }

    /** Leaves the rooms and stops the players and counters, so nothing runs on into later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** Runs the main looper (time passing) until the condition holds. */
    protected static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        fail("condition not met");
    }

    /** Lets answers already on their way arrive. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Messages in the room's chat: the history arrives right after joining. */
    protected static int chatCount(Activity activity) {
        return ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.video_message_recycler)).getAdapter().getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void assertVisible(boolean visible, View view) {
        assertEquals(visible ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
    }
}
