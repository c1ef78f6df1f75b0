/*
 * Drives the home screen's plugin method channel the way Dart would. Each test sends a method name
 * and a JSON argument through call(), which hands them to the engine's DartExecutor and drains the
 * main looper before returning the reply. opened() then takes the next started activity and checks
 * its class. events() reads what native code pushed back on a named channel, and await() polls for
 * work finished on background threads or by the local AppServer. Every test starts logged out,
 * with a bound AudioService and a set-up FlutterBridgeActivity. closeHome tears these down again,
 * so session and player state do not carry into the next test in the same process.
 */
package com.melsanor.sophon.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.audio.AudioService;
import com.melsanor.commonlib.base.SessionExpiredEvent;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.document.DocumentPreviewActivity;
import com.melsanor.commonlib.http.WebActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.FakeLiveActivity;
import com.melsanor.live.LiveActivity;
import com.melsanor.practice.MyPracticeActivity;
import com.melsanor.sophon.wxapi.WXEntryActivity;
import com.melsanor.study.CourseLevelOneActivity;
import com.melsanor.study.CourseLevelTwoActivity;
import com.melsanor.study.FreeConsultationActivity;
import com.melsanor.study.TrailVideoActivity;
import com.melsanor.study.VideoActivity;
import com.melsanor.study.WaveWebActivity;
import com.melsanor.study.suggestion.SuggestionDetailActivity;
import com.melsanor.tab.exercise.PracticeMistakePoolActivity;
import com.melsanor.tab.exercise.PracticeStarActivity;
import com.melsanor.tab.exercise.answer.QuestionAndAnalysisActivity;
import com.melsanor.tab.exercise.data.KnowledgeItem;
import com.melsanor.tab.exercise.data.QuestionOption;
import com.melsanor.tab.exercise.data.local.ExerciseDatabase;
import com.melsanor.tab.exercise.examination.PracticeExaminationActivity;
import com.melsanor.user.AboutActivity;
import com.melsanor.user.logoff.LogoffActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import cn.jiguang.verifysdk.LoginAuthActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.reactivex.schedulers.Schedulers;
import stubs.server.AppServer;
import unnamed.CodeHolder;
import unnamed.TbsInitHelper;
import unnamed.UpdateEvent;

/** The home screen as the Dart side drives it: method calls through the engine stand-in's channel. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {

    /**
     * shadowOf(app) records the activities started and the bind targets registered during the
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so this runs once per test; handledPaths() grows
     * as requests are served, which tests read to prove a request went out.
     */
    private final AppServer server = AppServer.start();
    private ActivityController<FlutterBridgeActivity> home;
    /**
     * deliverJson sends method calls in, and events(channel) returns the values native code sent
     * out on that channel.
     */
    private DartExecutor dart;
    private AudioService audio;

    @Before
    public void openHome() {
        // A session left by an earlier test in the same process would make the screen start logged
        // in, and syncSession would then not reply null.
        UserSession.get().logout();
        // Robolectric binds a service only to a binder it was given: the app's own AudioService.
        audio = Robolectric.buildService(AudioService.class).create().get();
        // With the binder registered under the service's component name, the home screen's
        // bindService reaches this same AudioService, whose player the audio test drives and
        // closeHome releases.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), audio.onBind(null));
        // The route's started intent is consumed by opened() on the next line, which asserts that
        // /home/main leads to FlutterBridgeActivity and reuses that intent to build it.
        ARouter.getInstance().build("/home/main").navigation();
        home = Robolectric.buildActivity(FlutterBridgeActivity.class, opened(FlutterBridgeActivity.class)).setup();
        // Taken after setup(), so every call() goes to this activity's engine.
        dart = home.get().getFlutterEngine().getDartExecutor();
    }

    @After
    public void closeHome() {
        // The first test already destroys home itself, so the teardown is skipped for an activity
        // that is already destroyed.
        if (!home.get().isDestroyed()) home.pause().stop().destroy();
        // The player is released only when present, so tests that never touch audio end without
        // it.
        if (audio.player != null) audio.player.release();
        UserSession.get().logout();
    }

    @Test
    public void unknownMethodIsNotImplementedAndHomeClosesBeforeFlutterIsReady() {
        // A method the bridge does not know gets the notImplemented reply, and the activity can
        // still be destroyed before flutter_prepared was ever sent.
        assertEquals("notImplemented", call("no_such_method", null).kind);
        home.pause().stop().destroy();
        assertTrue(home.get().isDestroyed());
    }

    @Test
    public void weChatAuthCodeComesBackThroughWXEntryAfterFlutterPrepared() {
        // flutter_prepared sends no reply, and wechat_auth stays pending until WXEntryActivity
        // receives the SDK's response.
        assertFalse(call("flutter_prepared", null).isAnswered());
        DartExecutor.Reply auth = call("wechat_auth", null);
        assertFalse(auth.isAnswered());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the success case, so the response's code is the value the pending
        // wechat_auth reply should carry.
        resp.errCode = 0;
        resp.code = "wx-code";
        entry.onResp(resp);
        // The answer to the pending reply is posted, so the looper must run before auth.result is
        // set.
        shadowOf(getMainLooper()).idle();
        assertEquals("wx-code", auth.result);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatQueriesAnswerFromTheSdk() {
        // Both queries reply false in this test process, while the mini-program launch sends no
        // reply at all.
        assertEquals(false, call("wechat_support", null).result);
        assertEquals(false, call("just_open_wechat", null).result);
        assertFalse(call("wechat_miniProgram", "{\"path\":\"pages/index\"}").isAnswered());
    }

    @Test
    public void preloadLoggedOutFetchesTheConfig() throws ReflectiveOperationException {
        // The repository keeps a fetched config for the process: start from none, as the app does.
        Field repository = ConfigRepository.class.getDeclaredField("INSTANCE");
        repository.setAccessible(true);
        // With the static INSTANCE cleared, preload_resource has no config kept from an earlier
        // test, so it must request one.
        repository.set(null, null);
        // Only paths served after this point count: if 5 were handled during setup, subList(5,
        // size) checks just the new requests.
        int from = server.handledPaths().size();
        assertFalse(call("preload_resource", null).isAnswered());
        await(() -> server.handledPaths().subList(from, server.handledPaths().size()).contains("sophon/app/config/getConfig"));
    }

    @Test
    public void preloadLoggedInWarmsTheCourseCache() {
        logIn();
        // Emptying the cache first means a non-null value can only come from this preload, which
        // fills it asynchronously, hence await().
        CourseRepository.get().setCourseResp(null);
        call("preload_resource", null);
        await(() -> CourseRepository.get().getCourseResp() != null);
    }

    @Test
    public void sessionSyncsBothWays() {
        // Logged out, syncSession answers null; once logged in, it answers a map with the user id
        // and the current session id.
        assertNull(call("syncSession", null).result);
        logIn();
        assertTrue(UserSession.get().isLogin());
        Map<?, ?> session = (Map<?, ?>) call("syncSession", null).result;
        assertEquals("10001", session.get("userId"));
        assertEquals(UserSession.get().getSessionId(), session.get("sessionId"));

        // account_sync with no session fields logs the native side out and sends no reply.
        assertFalse(call("account_sync", "{}").isAnswered());
        assertFalse(UserSession.get().isLogin());
    }

    @Test
    public void paidInfoReachesTheSession() {
        logIn();
        // The JSON fields isPaid and orderNumber are copied into UserSession.
        call("sync_user_info_to_native", "{\"isPaid\":true,\"orderNumber\":\"N-1\"}");
        assertTrue(UserSession.get().getIsPaid());
        assertEquals("N-1", UserSession.get().getOrderNumber());
    }

    @Test
    public void oneTapLoginSendsTheSessionToFlutter() {
        call("nav2login", null);
        // nav2login starts the one-tap login screen, and building it with that intent mimics the
        // SDK page opening.
        Robolectric.buildActivity(LoginAuthActivity.class, opened(LoginAuthActivity.class)).setup();
        // Result code 6000 hands over a token, made random so no earlier test's token is reused;
        // the login then goes to the server, hence await().
        JVerificationInterface.verifyListener.onResult(6000, "JV-" + UUID.randomUUID(), "");
        await(() -> !events("recv_login_event").isEmpty());
        Map<?, ?> event = (Map<?, ?>) events("recv_login_event").get(0);
        assertEquals(1, event.get("action"));
        assertEquals("10001", ((Map<?, ?>) event.get("session")).get("userId"));
    }

    @Test
    public void expiredSessionChoosingOtherLoginAsksFlutterToShowItsLogin() {
        EventBus.getDefault().post(new SessionExpiredEvent());
        Robolectric.buildActivity(LoginAuthActivity.class, opened(LoginAuthActivity.class)).setup();
        // After a session-expired event, code 6004 makes the bridge send only action 2 at once,
        // with no session attached.
        JVerificationInterface.verifyListener.onResult(6004, "", "");
        assertEquals(Collections.singletonMap("action", 2), events("recv_login_event").get(0));
    }

    @Test
    public void goingHomeReturnsToThisScreenAndRefreshesFlutter() {
        // nav2main starts this screen again, and a single null event goes out on nav_to_main.
        call("nav2main", null);
        opened(FlutterBridgeActivity.class);
        assertEquals(Collections.singletonList(null), events("nav_to_main"));
    }

    @Test
    public void shareCopiesTheLinkOrToastsTheFailure() {
        // Share type 5 copies shareUrl to the clipboard as a URI and toasts; type 1 fails here and
        // toasts the failure text instead.
        call("share", "{\"type\":5,\"shareUrl\":\"https://example.org/s\"}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Uri.parse("https://example.org/s"), clipboard.getPrimaryClip().getItemAt(0).getUri());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        call("share", "{\"type\":1,\"title\":\"t\",\"shareUrl\":\"https://example.org/s\"}");
        assertEquals("分享失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativePagesOpen() {
        // Each nav_to_ method starts exactly one screen, and opened() consumes it, so the next
        // check sees only the next start.
        call("nav_to_exam", null);
        opened(MyPracticeActivity.class);
        call("nav_to_about", null);
        opened(AboutActivity.class);
        call("nav_to_logoff", null);
        opened(LogoffActivity.class);
        call("nav_to_free_consultation", null);
        opened(FreeConsultationActivity.class);
    }

    @Test
    public void videoOpensOnlyLoggedInWithNameAndUrl() {
        String video = "{\"videoName\":\"v\",\"videoUrl\":\"https://example.org/v.mp4\"}";
        // Logged out, no screen starts; logged in without videoUrl, still none; with both name and
        // url, VideoActivity gets the url as video_url.
        call("nav_to_video", video);
        assertNull(shadowOf(app).getNextStartedActivity());
        logIn();
        call("nav_to_video", "{\"videoName\":\"v\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        call("nav_to_video", video);
        assertEquals("https://example.org/v.mp4", opened(VideoActivity.class).getStringExtra("video_url"));

        call("nav_to_trail_class_video_play", "{\"name\":\"trial\"}");
        Intent trial = opened(TrailVideoActivity.class);
        assertEquals("trial", trial.getStringExtra("video_title"));
        // The default of -1 shows video_lock was really set, to 0.
        assertEquals(0, trial.getIntExtra("video_lock", -1));
    }

    @Test
    public void liveRoomsOpenAndClickedLessonsAreReportedOnce() {
        // live_config is a JSON string nested inside the JSON argument, hence the double escaping;
        // it arrives as a LiveConfigData parcelable.
        call("nav_to_live", "{\"live_config\":\"{\\\"courseId\\\":7}\"}");
        LiveConfigData config = opened(LiveActivity.class).getParcelableExtra("live_config");
        assertEquals(7, config.getCourseId());
        call("nav_to_live", "{\"live_config\":\"{\\\"courseId\\\":8}\"}");
        call("nav_to_live", "{\"live_config\":\"{\\\"courseId\\\":7}\"}");
        // Clicks on 7, 8 and 7 report "7,8": each id once, in first-click order, and reading
        // clears the list, so the next query gives "".
        assertEquals("7,8", call("get_last_clicked_lesson_id", null).result);
        assertEquals("", call("get_last_clicked_lesson_id", null).result);

        // The LiveActivity starts from the two later nav_to_live calls are still queued, and
        // opened() would otherwise take one of them.
        shadowOf(app).clearNextStartedActivities();
        // live_lesson_id becomes the config's course id, and web_url its live H5 url.
        call("nav_to_fake_live", "{\"course_type\":2,\"live_lesson_id\":9,\"web_url\":\"https://example.org/l\"}");
        LiveConfigData fake = opened(FakeLiveActivity.class).getParcelableExtra("live_config");
        assertEquals(9, fake.getCourseId());
        assertEquals("https://example.org/l", fake.getLiveH5Url());
    }

    @Test
    public void courseOpensTheLevelItsTypeNames() {
        // courseType 1 opens level one, with seriesId inside the course_lesson parcelable;
        // courseType 2 opens level two.
        call("nav_to_course", "{\"courseType\":1,\"seriesId\":5}");
        AllLesson lesson = opened(CourseLevelOneActivity.class).getParcelableExtra("course_lesson");
        assertEquals(5, lesson.getSeriesId());
        call("nav_to_course", "{\"courseType\":2,\"seriesId\":6}");
        opened(CourseLevelTwoActivity.class);
    }

    @Test
    public void webPagesAndCourseTasksOpenTheWebScreen() {
        call("nav_to_web", "{\"webView_title\":\"Help\",\"webView_url\":\"https://example.org/h\"}");
        assertEquals("Help", opened(WebActivity.class).getStringExtra("web_title"));
        // A course task of type 0 opens WebActivity with web_type 2 and sojumpparm as web_parm;
        // type 1 gives web_type 3.
        call("nav_to_course_task", "{\"type\":0,\"url\":\"https://example.org/t\",\"sojumpparm\":\"p=1\"}");
        Intent task = opened(WebActivity.class);
        assertEquals(2, task.getIntExtra("web_type", 0));
        assertEquals("p=1", task.getStringExtra("web_parm"));
        call("nav_to_course_task", "{\"type\":1,\"url\":\"https://example.org/t\"}");
        assertEquals(3, opened(WebActivity.class).getIntExtra("web_type", 0));
    }

    @Test
    public void coursewareArticlesAndDocumentsOpenTheirScreensOrNeedTheirArgs() {
        // Courseware without url only toasts the parameter error; with url it opens
        // WaveWebActivity.
        call("nav_to_coursewear", "{\"title\":\"PPT\"}");
        assertEquals("参数错误，请重试", ShadowToast.getTextOfLatestToast());
        call("nav_to_coursewear", "{\"title\":\"PPT\",\"url\":\"https://example.org/c.pdf\"}");
        opened(WaveWebActivity.class);
        call("nav2Suggestion", "{\"nav2Suggestion_id\":42}");
        opened(SuggestionDetailActivity.class);
        // A local document preview starts nothing without local_path.
        call("preview_local_doc", "{\"local_name\":\"doc\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        call("preview_local_doc", "{\"local_name\":\"doc\",\"local_path\":\"/sdcard/a.pdf\"}");
        opened(DocumentPreviewActivity.class);
    }

    @Test
    public void exerciseListsOpenForTheSubject() {
        // The subjectId travels as a long extra named ARGS_0.
        call("exercise_nav_to_paper", "{\"subjectId\":3}");
        assertEquals(3L, opened(PracticeExaminationActivity.class).getLongExtra("ARGS_0", 0));
        call("exercise_nav_to_wrong_collection", "{\"subjectId\":3}");
        opened(PracticeMistakePoolActivity.class);
        call("exercise_nav_to_favorites", "{\"subjectId\":3}");
        opened(PracticeStarActivity.class);
    }

    @Test
    public void chapterExamResumesTheStoredItemWhichTheQueryThenReports() {
        call("exercise_nav_to_exam", "{\"subjectId\":0,\"item\":" + item(11) + "}");
        // subjectId 0 is rejected with the same parameter-error toast, even though the item is
        // well formed.
        assertEquals("参数错误，请重试", ShadowToast.getTextOfLatestToast());

        KnowledgeItem stored = new KnowledgeItem();   // left unsubmitted at question 4 by the exercise screen
        stored.setSubjectId(3);
        stored.setId(11);
        stored.setPosition(4);
        // The stored row stands for item 11 of subject 3, left at question 4; deleteAllAndInsert
        // leaves it as the only row.
        ExerciseDatabase.get().knowledgeDao().deleteAllAndInsert(stored);
        await(() -> storedId(3) == 11);
        call("exercise_nav_to_exam", "{\"subjectId\":3,\"item\":" + item(11) + "}");
        // The exam screen starts only after a background lookup of the stored item; peek does not
        // consume the intent, so opened() can still take it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        QuestionOption option = opened(QuestionAndAnalysisActivity.class).getParcelableExtra("questionOption");
        // The stored item's id matches the requested item 11, so the question screen is told to
        // continue.
        assertTrue(option.isContinue());

        // The query answers on another thread, so its reply is awaited before reading id 11 and
        // finish false.
        DartExecutor.Reply query = call("exercise_query_local_current_item", "{\"subjectId\":3}");
        await(query::isAnswered);
        assertEquals(11L, ((Map<?, ?>) query.result).get("id"));
        assertEquals(false, ((Map<?, ?>) query.result).get("finish"));

        call("remove_account", null);
        // remove_account clears the stored exercise progress, so the subject's stored id drops to
        // 0.
        await(() -> storedId(3) == 0);
    }

    @Test
    public void courseAudioPlaysReportsAndCloses() {
        // The audio url points at the local server, so the player fetches a file this test process
        // serves.
        call("play_course_audio", "{\"lesson\":{\"courseId\":3},\"audios\":[{\"roundId\":1,\"lessonId\":2,\"url\":\""
                + server.baseUrl() + "a.mp3\"}]}");
        DartExecutor.Reply status = call("get_course_audio_play_status", null);
        assertTrue(String.valueOf(((Map<?, ?>) status.result).get("item")).contains("\"lessonId\":2"));
        // Called directly, onNavToCourse sends the playing lesson's JSON on
        // course_audio_nav_to_course.
        home.get().onNavToCourse();
        assertEquals("{\"courseId\":3}", events("course_audio_nav_to_course").get(0));
        call("close_audio", null);
        // The player reports closing asynchronously, so the status event with status 4 is polled
        // for.
        await(() -> events("course_audio_play_status_event").toString().contains("\"status\":4"));
    }

    @Test
    public void x5KernelStateAndDownloadProgress() {
        call("flutter_prepared", null);
        // tbs_installed is false until the x5_config preferences mark both download and install as
        // done.
        assertEquals(false, call("tbs_installed", null).result);
        app.getSharedPreferences("x5_config", 0).edit().putBoolean("config_download", true).putBoolean("config_install", true).apply();
        assertEquals(true, call("tbs_installed", null).result);
        // A progress of 40 is forwarded as an event with finished false.
        TbsInitHelper.tbsListener.onDownloadProgress(40);
        Map<?, ?> progress = (Map<?, ?>) events("tbs_kernel_download_event").get(0);
        assertEquals(40, progress.get("download_event_progress"));
        assertEquals(false, progress.get("download_event_finished"));
    }

    @Test
    public void updateCheckOpensTheUpdateScreen() {
        call("flutter_prepared", null);
        call("check_update_for_android", null);
        // The update check completes asynchronously before it starts CustomUpdateActivity.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        opened(com.melsanor.commonlib.update.CustomUpdateActivity.class);
    }

    @Test
    public void channelAndOaid() {
        // The channel comes from the build, and the OAID is an empty string in this process.
        assertEquals("official", call("getAppChannel", null).result);
        call("flutter_prepared", null);
        assertEquals("", call("getDeviceOaid", null).result);
    }

    @Test
    public void storeReviewWithoutAStoreThanksTheUser() {
        // With no store app to open, the call only toasts the thank-you text.
        call("nav_to_appstore_review", null);
        assertEquals("已收到你的鼓励，\n我们会再接再厉的~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appEventsReachFlutter() {
        // A CodeHolder event is forwarded with its code as type; statisticsFreeConsultation sends
        // type 7; an UpdateEvent sends its subject as a Long.
        EventBus.getDefault().post(new CodeHolder(31));
        assertEquals(Collections.singletonMap("type", 31), events("sophon_statistical_event").get(0));
        UserProfileManger.get().statisticsFreeConsultation();
        assertEquals(Collections.singletonMap("type", 7), events("sophon_statistical_event").get(1));
        EventBus.getDefault().post(new UpdateEvent(5));
        assertEquals(Collections.singletonMap("subjectId", 5L), events("exercise_pop_to_index_page").get(0));
    }

    @Test
    public void newsLinkOpeningTheAppTellsFlutterTheNews() {
        call("flutter_prepared", null);
        // newsId is read from the deep link as the integer 57.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sophon://app/newsDetail?newsId=57")));
        assertEquals(Collections.singletonList(57), events("nav_to_news_detail"));
    }

    @Test
    public void newsLinkWithAFurtherParameterStillTellsFlutterTheNews() {
        call("flutter_prepared", null);
        // The extra from parameter is ignored, and only newsId is sent.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sophon://app/newsDetail?newsId=57&from=share")));
        assertEquals(Collections.singletonList(57), events("nav_to_news_detail"));
    }

    private DartExecutor.Reply call(String method, String json) {
        // The reply can stay unanswered when the bridge answers later, or never.
        DartExecutor.Reply reply = dart.deliverJson("com.melsanor.sophon/plugin", method, json);
        // Running posted work before returning makes replies, toasts and started activities
        // visible to the caller.
        shadowOf(getMainLooper()).idle();
        return reply;
    }

    private Intent opened(Class<?> screen) {
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive opened() calls each
        // check one new start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<Object> events(String channel) {
        // Events posted to the main looper are delivered first; the list accumulates over the
        // test, so indexes follow send order.
        shadowOf(getMainLooper()).idle();
        return dart.events(channel);
    }

    /** Logs in as Flutter does after its own login: account_sync with a session the server opened. */
    private void logIn() {
        // Opening a real session on the server for its first user means later requests carrying
        // this session id and key are accepted.
        JsonObject session = server.store().openSession(server.store().list("users").get(0).getAsJsonObject());
        assertNull(call("account_sync", "{\"session_id\":\"" + session.get("sessionId").getAsString()
                + "\",\"session_key\":\"" + session.get("sessionKey").getAsString()
                + "\",\"user_id\":\"10001\",\"nickname\":\"n\",\"first_bind\":false}").result);
    }

    private static long storedId(long subjectId) {
        // Reads the subject's stored item on the io scheduler and blocks for its id.
        return ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(subjectId).subscribeOn(Schedulers.io()).blockingFirst().getId();
    }

    private static String item(int id) {
        // Item JSON as the exercise screens send it, varying only in id.
        return "{\"level\":1,\"name\":\"k\",\"id\":" + id + ",\"count\":10,\"answerNum\":0,\"parentId\":0,\"isLock\":0}";
    }

    private static void await(BooleanSupplier done) {
        // At most 200 rounds of looper idle plus a 20 ms sleep, about four seconds, before the
        // final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
