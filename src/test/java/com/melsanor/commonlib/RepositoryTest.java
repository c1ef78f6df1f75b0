/*
 * Runs the shared repositories against the in-process stub server started for each test, logged in
 * as the first user in the server's store. Most tests count the server's handled paths before and
 * after a call to tell a network fetch from a cached answer. Others drive a live-room view model
 * and wait on its stored lesson ids or its toast. DiscoverRepository's cache is cleared in setUp
 * but ConfigRepository's is not, so the config test must allow for a fetch made earlier in the
 * process.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.CustomException;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.push.PushApi;
import com.melsanor.commonlib.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;
import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;
    private JsonObject session;

    @Before
    public void setUp() {
        server = AppServer.start();
        // Opens a server-side session for the first stored user, whose sessionId and sessionKey
        // are given to UserSession below. The returned object is kept so registrationIdIsStored
        // can read back what the server set on it.
        session = server.store().openSession(server.store().list("users").get(0).getAsJsonObject());
        UserSession.get().login(session.get("sessionId").getAsString(), session.get("sessionKey").getAsString(),
                "10001", "学员10001", "", "student", false, "", "");
        // Makes the banner test start cold, so that its first call has to reach the server.
        DiscoverRepository.get().clearCache();
    }

    @Test
    public void bannersAreFetchedOnceThenServedFromCache() {
        // Uses a baseline instead of an absolute count, so earlier requests to the same path don't
        // matter. The first call adds one request and the second adds none: with 0 before, 1 is
        // expected after.
        int asked = Collections.frequency(server.handledPaths(), "sophon/user/listBanner");
        assertEquals(1, DiscoverRepository.get().getBanners().blockingFirst().getData().size());
        DiscoverRepository.get().getBanners().blockingFirst();
        assertEquals(asked + 1, Collections.frequency(server.handledPaths(), "sophon/user/listBanner"));
    }

    @Test
    public void configIsFetchedOnceThenServedFromCache() {
        int asked = Collections.frequency(server.handledPaths(), "sophon/app/config/getConfig");
        for (int i = 0; i < 2; i++) {
            assertEquals(2, ConfigRepository.get().getConfig().blockingFirst().getData().getLoginPicList().size());
        }
        // Expects at most one more request. An earlier test may already have cached the config,
        // which gives zero, but the two calls must never give two.
        assertTrue(Collections.frequency(server.handledPaths(), "sophon/app/config/getConfig") <= asked + 1);
    }

    @Test
    public void discoverFailsWithTheServersCodeWhenSessionExpired() {
        // Uses a session id the server does not hold. The expected error is a CustomException
        // whose error code is the server's 401.
        UserSession.get().login("expired", "key", "10001", "学员10001", "", "student", false, "", "");
        DiscoverRepository.get().getDiscovers().test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof CustomException && ((CustomException) e).getErrorCode() == 401);
    }

    @Test
    public void registrationIdIsStored() {
        ApiClient.getRetrofit().create(PushApi.class).updateRid("rid-42").blockingFirst();
        assertEquals("rid-42", session.get("registrationId").getAsString());
    }

    @Test
    public void liveRoomRemembersLessonOrTellsTheCode() {
        BaseLiveViewModel viewModel = new BaseLiveViewModel(app);
        viewModel.toLiveRoom("直播课", 301, 1);
        // The stored value can hold several ids, so it is checked with contains: earlier clicks
        // may come before 301.
        Await.until(() -> BaseApplication.getInstance().getConfigValue("global_key_last_click_lesson_id").contains("301"));
        viewModel.toLiveRoom("不存在的课", 999, 1);
        // Lesson 999 is unknown to the server, so the expected toast carries code 0. The detail
        // request must still have reached the server.
        Await.until(() -> "网络异常(code=0)".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.handledPaths().contains("sophon/lesson/getLessonDetail"));
    }

    @Test
    public void liveRoomRemembersALessonWhoseIdIsPartOfAnother() {
        // Seeds "3011", which already contains "301" as text. Only the exact value "3011,301"
        // proves that 301 was appended after a comma rather than treated as already present.
        BaseApplication.getInstance().putConfigValue("global_key_last_click_lesson_id", "3011");
        new BaseLiveViewModel(app).toLiveRoom("直播课", 301, 1);
        Await.until(() -> "3011,301".equals(BaseApplication.getInstance().getConfigValue("global_key_last_click_lesson_id")));
    }
}
