/*
 * Receives every method call from the Flutter side on one channel and turns it into native work:
 * opening activities or ARouter routes, reading and writing the user session, querying the local
 * exercise database through RxJava, sharing, push settings and app-store links. onMethodCall keeps
 * the latest call and result in fields, then picks a branch by method name; most branches hand off
 * to a private helper, and only some of them reply. Work that finishes later reaches Flutter
 * through the stored result (the WeChat auth code) or through EventRouter.dispatch events, which
 * the EventBus subscribers, the login callback and the scene-restore listener also use. The
 * constructor registers with EventBus, and unregisterEventBus releases the handler.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.MethodCall;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.SessionExpiredEvent;
import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.commonlib.data.push.PushApi;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.update.AppVersionInfo;
import com.melsanor.commonlib.document.DocumentPreviewActivity;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.update.CustomUpdateActivity;
import com.melsanor.commonlib.user.LoginSupportFlutter;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.practice.MyPracticeActivity;
import com.melsanor.practice.data.local.PracticeDatabase;
import com.melsanor.sophon.main.CustomFlutterActivity;
import com.melsanor.sophon.main.FlutterBridgeActivity;
import com.melsanor.study.FreeConsultationActivity;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Channel calls arrive on the Android main thread, and each one overwrites call and result, so
 * only the latest call's result can be reached afterwards.
 */
public class FlutterBridgeHandler implements MethodChannel.MethodCallHandler {

    /**
     * Method names and argument keys shared with the Flutter side: onMethodCall compares
     * call.method against the action strings, and the helpers read arguments by the key strings.
     */
    public static String getCourseAudioPlayStatusAction = "get_course_audio_play_status";
    public static String playCourseAudioFoldAction = "play_course_audio_fold";
    /**
     * Set by SceneRestoreListener from a restored link path; it holds the parsed id text, or null
     * when that text is not numeric. Being static, it is shared by every handler instance.
     */
    public static String newsId;
    public static String navToPaperAction = "exercise_nav_to_paper";
    public static String subjectIdKey = "subjectId";
    public static String navToWrongCollectionAction = "exercise_nav_to_wrong_collection";
    public static String navToFavoritesAction = "exercise_nav_to_favorites";
    public static String navToExamAction = "exercise_nav_to_exam";
    public static String queryLocalCurrentItemAction = "exercise_query_local_current_item";
    public static String previewLocalDocAction = "preview_local_doc";
    public static String localNameKey = "local_name";
    public static String localPathKey = "local_path";
    public static String localMsgKey = "local_msg";
    public static String navToTrailClassVideoPlayAction = "nav_to_trail_class_video_play";
    public static String nameKey = "name";
    public static String sourceUrlKey = "sourceUrl";
    public static String lockKey = "lock";
    public static String durationKey = "duration";
    public static String tbsInstalledAction = "tbs_installed";
    public static String tbsStartDownloadAction = "tbs_start_download";
    public static String playCourseAudioAction = "play_course_audio";
    public static String lessonKey = "lesson";
    public static String audiosKey = "audios";

    /**
     * Context for every startActivity call, toast and route helper; set once in the constructor.
     */
    public FlutterBridgeActivity activity;
    /**
     * Result and call of the most recent channel call; replyWechatAuthCode uses them to answer a
     * wechat_auth call after the OAuth flow returns.
     */
    public MethodChannel.Result result;
    public MethodCall call;
    /**
     * Set through setOnCourseAudioListener; while it is null, the play, status and fold actions do
     * nothing.
     */
    public CourseAudioListener audioListener;

    /**
     * Push registration id received in the access_privacy branch; uploadRegistrationId sends
     * whatever it holds at that moment, including null before the id arrives.
     */
    public String registrationId;

    public FlutterBridgeHandler(FlutterBridgeActivity activity) {
        Objects.requireNonNull(activity, "The host of MethodCallHandler is null");
        this.activity = activity;
        // subscribe this handler to the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Stored before dispatch so that later asynchronous answers, such as the WeChat auth code,
        // can still reach this call's result.
        this.call = call;
        this.result = result;

        // Tests the method name against each branch in turn; the first match wins and unknown
        // names fall through to notImplemented. Branches that only navigate send no reply to
        // Flutter.
        if (TextUtils.equals("flutter_prepared", call.method)) {
            // flutter_prepared runs the SDK and app setup; initApp keeps the order those steps
            // need.
            initApp(activity);
        } else if (TextUtils.equals("preload_resource", call.method)) {
            preloadResource(activity);
        } else if (TextUtils.equals("syncSession", call.method)) {
            syncSession(result);
        } else if (TextUtils.equals("nav2login", call.method)) {
            navigateToLogin();
        } else if (TextUtils.equals("nav2main", call.method)) {
            navigateToMain(call, result);
        } else if (TextUtils.equals("nav_to_exam", call.method)) {
            Intent intent = new Intent(activity, MyPracticeActivity.class);
            activity.startActivity(intent);
        } else if (TextUtils.equals("nav_to_about", call.method)) {
            Intent intent = new Intent(activity, AboutActivity.class);
            activity.startActivity(intent);
        } else if (TextUtils.equals("wechat_support", call.method)) {
            replyWeChatInstalled(result);
        } else if (TextUtils.equals("just_open_wechat", call.method)) {
            // Replies with whether opening the WeChat app succeeded.
            boolean success = WeChatSupport.get().openWXApp();
            result.success(success);
        } else if (TextUtils.equals("wechat_auth", call.method)) {
            // No reply is sent here; replyWechatAuthCode answers this call later with the code.
            WeChatSupport.get().sendOAuthRequest();
        } else if (TextUtils.equals("nav_to_video", call.method)) {
            // Both arguments are required, and without them the call returns with no reply. The
            // video opens only for a logged-in user, after a micro-class statistic is recorded.
            if (!call.hasArgument("videoName") || !call.hasArgument("videoUrl")) return;
            boolean userLogin = UserSession.get().isLogin();
            if (userLogin) {
                UserProfileManger.get().microClassEvent();
                Postcard routeRequest = ARouter.getInstance().build("/course/video");
                routeRequest.withString("video_title", (String) call.argument("videoName"));
                routeRequest.withString("video_url", (String) call.argument("videoUrl"));
                routeRequest.navigation();
            }
        } else if (TextUtils.equals("wechat_miniProgram", call.method)) {
            // The mini program path is required; without it nothing happens.
            if (!call.hasArgument("path")) return;
            WeChatSupport.get().launchMiniProgram((String) call.argument("path"));
        } else if (TextUtils.equals("account_sync", call.method)) {
            // A non-empty map logs the user in with its fields. first_bind must arrive as a
            // Boolean, and the login time is passed as 0.
            Map arguments = (Map) call.arguments;
            if (arguments != null && !arguments.isEmpty()) {
                UserSession.get().login((String) arguments.get("session_id"),
                        (String) arguments.get("session_key"),
                        (String) arguments.get("user_id"),
                        (String) arguments.get("nickname"),
                        (String) arguments.get("avatar_url"),
                        (String) arguments.get("user_role"),
                        (Boolean) arguments.get("first_bind"),
                        (String) arguments.get("mobile"),
                        (String) arguments.get("phone_number"),
                        0L,
                        (String) arguments.get("sku"),
                        (String) arguments.get("sku_name"));
                // After login, sends the push registration id and starts the web kernel download
                // if the kernel is missing, then replies with null.
                uploadRegistrationId();
                if (!TbsInitHelper.isKernelInstalled()) {
                    TbsInitHelper.startKernelDownload();
                }
                result.success(null);
            } else {
                // An absent or empty map logs the user out instead.
                UserSession.get().logout();
            }
        } else if (TextUtils.equals("nav_to_logoff", call.method)) {
            Intent intent = new Intent(activity, LogoffActivity.class);
            activity.startActivity(intent);
        } else if (TextUtils.equals("nav_to_fake_live", call.method)) {
            // Any missing argument takes a default: an empty URL and -1 for both ids. Both ids
            // must arrive as Integer for the int casts, and the lesson id is then widened to long.
            String webUrl = "";
            int liveCourseType = -1;
            long liveLessonId = -1;
            if (call.hasArgument("course_type")) {
                liveCourseType = (int) call.argument("course_type");
            }
            if (call.hasArgument("live_lesson_id")) {
                liveLessonId = (int) call.argument("live_lesson_id");
            }
            if (call.hasArgument("web_url")) {
                webUrl = (String) call.argument("web_url");
            }
            LiveConfigData fakeLiveInfo = new LiveConfigData();
            fakeLiveInfo.setCourseId(liveLessonId);
            fakeLiveInfo.setCourseType(liveCourseType);
            fakeLiveInfo.setLiveH5Url(webUrl);
            navigateToFakeLive(fakeLiveInfo);
        } else if (TextUtils.equals("nav_to_live", call.method)) {
            if (!call.hasArgument("live_config")) return;
            Gson gson = new Gson();
            // The config argument is turned into text and parsed as JSON into LiveConfigData.
            String liveConfig = call.argument("live_config").toString();
            LiveConfigData liveConfigData = gson.fromJson(liveConfig, LiveConfigData.class);

            // Keeps a comma-separated list of clicked lesson ids. Wrapping both the list and the
            // id in commas makes the match exact: with last = "12,34", id 34 gives ",12,34,"
            // containing ",34," and nothing changes, while id 3 does not match and the list
            // becomes "12,34,3". An empty list becomes just the id.
            String last = BaseApplication.getInstance().getConfigValue("global_key_last_click_lesson_id");
            if (!("," + last + ",").contains("," + liveConfigData.getCourseId() + ",")) {
                last = last + (last.equals("") ? "" : ",") + liveConfigData.getCourseId();
            }

            // The list is saved on every call, changed or not; get_last_clicked_lesson_id reads it
            // and then clears it.
            BaseApplication.getInstance().putConfigValue("global_key_last_click_lesson_id", last.trim());

            Postcard routeRequest = ARouter.getInstance().build("/live/lesson");
            routeRequest.withParcelable("live_config", liveConfigData);
            routeRequest.navigation();
        } else if (TextUtils.equals("nav_to_course", call.method)) {
            Gson gson = new Gson();
            // Whatever arguments arrived are turned into text with toString and parsed as JSON
            // into AllLesson, so a JSON string argument is used as it is.
            String courseLesson = call.arguments.toString();
            AllLesson allLesson = gson.fromJson(courseLesson, AllLesson.class);
            navigateToCourse(allLesson);
        } else if (TextUtils.equals("nav2Suggestion", call.method)) {
            // Missing arguments stay empty strings. The id is appended with +=, so a numeric id
            // such as 42 becomes the text "42".
            String id = "", top = "", pop = "";
            if (call.hasArgument("nav2Suggestion_id")) {
                id += call.argument("nav2Suggestion_id");
            }
            if (call.hasArgument("nav2Suggestion_url")) {
                top = (String) call.argument("nav2Suggestion_url");
            }
            if (call.hasArgument("nav2Suggestion_pop")) {
                pop = (String) call.argument("nav2Suggestion_pop");
            }
            navigateToSuggestion(id, top, pop);
        } else if (TextUtils.equals("nav_to_web", call.method)) {
            // Both the title and the URL are required; if either is missing, the call returns with
            // no route and no reply.
            if (!call.hasArgument("webView_title")) return;
            if (!call.hasArgument("webView_url")) return;
            Postcard routeRequest = ARouter.getInstance().build("/web/web");
            routeRequest.withString("web_title", (String) call.argument("webView_title"));
            routeRequest.withString("web_url", (String) call.argument("webView_url"));
            routeRequest.navigation();
        } else if (TextUtils.equals("nav_to_free_consultation", call.method)) {
            Intent intent = new Intent(activity, FreeConsultationActivity.class);
            activity.startActivity(intent);
        } else if (TextUtils.equals("getAppChannel", call.method)) {
            replyAppChannel(result);
        } else if (TextUtils.equals("check_update_for_android", call.method)) {
            UpdateManager.getInstance().checkUpdate();
        } else if (TextUtils.equals("sync_user_info_to_native", call.method)) {
            // isPaid must be present, since it is unboxed into a primitive boolean; orderNumber
            // may be absent, and null is then stored.
            boolean isPaid = (boolean) call.argument("isPaid");
            UserSession.get().setIsPaid(isPaid);

            String orderNumber = (String) call.argument("orderNumber");
            UserSession.get().setOrderNumber(orderNumber);
        } else if (TextUtils.equals("transfer_scroll_event", call.method)) {
            // Forwarded only when scrollUp is present; it toggles autoplay on the host activity.
            if (call.hasArgument("scrollUp"))
                transferScrollEvent((boolean) call.argument("scrollUp"));
        } else if (TextUtils.equals("nav_to_appstore_review", call.method)) {
            String brand = Build.BRAND;
            String model = Build.MODEL;
            // The device brand selects which store component navigateToAppStore targets.
            navigateToAppStore(activity, brand);
        } else if (TextUtils.equals("close_audio", call.method)) {
            closeAudioPlayer();
        } else if (TextUtils.equals("get_last_clicked_lesson_id", call.method)) {
            // Replies with the stored list of clicked lesson ids and then clears it, so each list
            // is returned to Flutter once.
            result.success(BaseApplication.getInstance().getConfigValue("global_key_last_click_lesson_id"));
            BaseApplication.getInstance().putConfigValue("global_key_last_click_lesson_id", "");
        } else if (TextUtils.equals(navToPaperAction, call.method)) {
            // The exercise actions below read subjectId, which defaults to 0 when absent, and open
            // the matching practice screen or query.
            navigateToPracticeExam(call);
        } else if (TextUtils.equals(navToWrongCollectionAction, call.method)) {
            navigateToMistakePool(call);
        } else if (TextUtils.equals(navToFavoritesAction, call.method)) {
            navigateToPracticeStar(call);
        } else if (TextUtils.equals(navToExamAction, call.method)) {
            continueKnowledgeItem(call);
        } else if (TextUtils.equals(queryLocalCurrentItemAction, call.method)) {
            queryKnowledgeItem(call, result);
        } else if (TextUtils.equals(previewLocalDocAction, call.method)) {
            previewLocalDoc(call);
        } else if (TextUtils.equals(navToTrailClassVideoPlayAction, call.method)) {
            navigateToTrailVideo(call);
        } else if (TextUtils.equals(tbsInstalledAction, call.method)) {
            replyTbsInstalled(result);
        } else if (TextUtils.equals(tbsStartDownloadAction, call.method)) {
            startTbsDownload();
        } else if (TextUtils.equals("nav_to_course_task", call.method)) {
            // Missing arguments fall back to type 0 and empty strings.
            int type = call.hasArgument("type") ? (int) call.argument("type") : 0;
            String url = call.hasArgument("url") ? (String) call.argument("url") : "";
            String sojump = call.hasArgument("sojumpparm") ? (String) call.argument("sojumpparm") : "";
            navigateToCourseTask(type, url, sojump);
        } else if (TextUtils.equals("nav_to_coursewear", call.method)) {
            // Both title and url are needed; otherwise a short error toast is shown.
            if (call.hasArgument("title") && call.hasArgument("url")) {
                String title = (String) call.argument("title");
                String url = (String) call.argument("url");
                WaveWebActivity.start(activity, title, url);
            } else {
                Toast.makeText(activity, "参数错误，请重试", Toast.LENGTH_SHORT).show();
            }
        } else if (TextUtils.equals(playCourseAudioAction, call.method)) {
            playCourseAudio(call);
        } else if (TextUtils.equals(getCourseAudioPlayStatusAction, call.method)) {
            getCourseAudioStatus(result);
        } else if (TextUtils.equals(playCourseAudioFoldAction, call.method)) {
            updateFoldState(call);
        } else if (TextUtils.equals("remove_account", call.method)) {
            deleteLocalDatabases();
        } else if (TextUtils.equals("access_privacy", call.method)) {
            // Reports the privacy consent to MobSDK before asking MobPush for the registration id.
            // The id arrives in a callback; it is stored for later uploads and sent right away
            // when a user is logged in.
            MobSDK.submitPolicyGrantResult(true, null);
            MobPush.getRegistrationId(new MobPushCallback<String>() {
                @Override
                public void onCallback(String s) {
                    System.out.println("----------- RegistrationId:" + s);
                    registrationId = s;
                    if (UserSession.get().isLogin()) {
                        uploadRegistrationId();
                    }
                }
            });
        } else if (TextUtils.equals("share", call.method)) {
            System.out.println("------NAV_TO_SHARE----- call.method:" + call.method);
            // An absent or empty map ends the call with no reply.
            Map arguments = (Map) call.arguments;
            if (arguments == null || arguments.isEmpty()) {
                return;
            }
            System.out.println("-------- map：" + arguments.toString());

            // type picks the target: 1 and 2 share through WeChat, 5 copies shareUrl to the
            // clipboard as a raw URI and shows a toast, and other values do nothing. It must be
            // present, as it is unboxed to int.
            int type = (int) arguments.get("type");

            String title = (String) arguments.get("title");
            String subTitle = (String) arguments.get("subTitle");
            String mainPic = (String) arguments.get("mainPic");
            String shareUrl = (String) arguments.get("shareUrl");


            if (type == 1 || type == 2) {
                shareToWechat(type, title, subTitle, mainPic, shareUrl);
            } else if (type == 5) {
                ClipboardManager myClipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newRawUri("Label", Uri.parse(shareUrl));
                myClipboardManager.setPrimaryClip(myClip);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        } else if (TextUtils.equals("getDeviceOaid", call.method)) {
            replyOaid(result);
        } else if (TextUtils.equals("changePushStatus", call.method)) {
            // A value of 1 restarts push; any other value stops it.
            Integer isSwitchOn = (Integer) call.argument("isSwitchOn");
            System.out.println("----------- isSwitchOn:" + isSwitchOn);
            if (isSwitchOn == 1) {
                MobPush.restartPush();
            } else {
                MobPush.stopPush();
            }
        } else {
            result.notImplemented();
        }

    }

    /**
     * Fills one ShareParams with the title, text, image and link, picks the WeChat chat platform
     * for type 1 and WeChat Moments for any other type, attaches the listener and starts the
     * share. Only errors produce user feedback; completion and cancel are ignored.
     */
    private void shareToWechat(int type, String title, String subTitle, String mainPic, String shareUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(title);
        shareParams.setText(subTitle);
        shareParams.setImageUrl(mainPic);
        shareParams.setUrl(shareUrl);
        shareParams.setShareType(4);

        String temp = shareParams.toMap().toString();
        Platform mShare;
        if (type == 1) {
            mShare = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            mShare = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        mShare.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String tempStack = "onError ----> " + " 分享失败" + throwable.getStackTrace().toString();
                String tempMsg = "onError ----> " + " 分享失败" + throwable.getMessage();
                // The toast is posted through runOnUiThread, so it shows whichever thread delivers
                // the error.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Matches the error message text: a host-resolution failure gives the
                        // network toast, NotExistException gives the not-installed toast, and
                        // anything else, including a null message treated as empty, gives the
                        // generic failure toast.
                        String errMsg = throwable.getMessage() == null ? "" : throwable.getMessage();
                        if (errMsg.contains("Unable to resolve host")) {
                            Toast.makeText(activity, "网络异常，请检查您的网络", Toast.LENGTH_SHORT).show();
                        } else if (errMsg.contains("NotExistException")) {
                            Toast.makeText(activity, "您未安装相关软件", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        mShare.share(shareParams);
    }

    /**
     * Replies with the value from OaidHelper, which initApp initializes.
     */
    private void replyOaid(MethodChannel.Result result) {
        result.success(OaidHelper.getOaid());
    }

    /**
     * isFold must be present when a listener is set; 1 means folded and any other value means
     * unfolded.
     */
    private void updateFoldState(MethodCall call) {
        if (audioListener != null) {
            Integer isFold = (Integer) call.argument("isFold");
            audioListener.setFolded(isFold == 1);
        }
    }

    /**
     * Hands the loading of app data to the host activity for preload_resource.
     */
    private void preloadResource(FlutterBridgeActivity activity) {
        activity.initAppData();
    }

    /**
     * Replies with the session fields from buildSessionMap when a user is logged in, otherwise
     * with null, so Flutter can tell the two apart.
     */
    private void syncSession(MethodChannel.Result result) {
        UserSession session = UserSession.get();
        if (session.isLogin()) {
            result.success(buildSessionMap(session));
        } else {
            result.success(null);
        }
    }

    /**
     * Used by tbs_installed; the same check decides whether a download starts after login.
     */
    private void replyTbsInstalled(MethodChannel.Result result) {
        result.success(TbsInitHelper.isKernelInstalled());
    }

    private void startTbsDownload() {
        TbsInitHelper.startKernelDownload();
    }

    /**
     * Autoplay can only be set when the host is a CustomFlutterActivity; for any other host the
     * event is dropped.
     */
    private void transferScrollEvent(boolean scrollUp) {
        if (activity instanceof CustomFlutterActivity) {
            ((CustomFlutterActivity) activity).setAutoPlay(scrollUp);
        }
    }

    private void replyWeChatInstalled(MethodChannel.Result result) {
        result.success(WeChatSupport.get().isWeChatInstalled());
    }

    private void replyAppChannel(MethodChannel.Result result) {
        result.success(ChannelUtil.getChannel());
    }

    /**
     * Called from outside when the WeChat auth code arrives. It answers only if the most recent
     * channel call was wechat_auth, using that call's stored result; if another call came in
     * between, the code is not sent.
     */
    public void replyWechatAuthCode(String authCode) {
        if (TextUtils.equals(call.method, "wechat_auth")) {
            result.success(authCode);
        }
    }

    /**
     * Uses the same host check as transferScrollEvent and stops audio only on a
     * CustomFlutterActivity.
     */
    private void closeAudioPlayer() {
        if (activity instanceof CustomFlutterActivity) {
            ((CustomFlutterActivity) activity).stopAudio();
        }
    }

    public void setOnCourseAudioListener(CourseAudioListener l) {
        audioListener = l;
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles remove_account by clearing the exercise and practice databases; no reply is sent.
     */
    private void deleteLocalDatabases() {
        ExerciseDatabase.deleteTable();
        PracticeDatabase.deleteTable();
    }

    /**
     * Declared without a thread mode, so EventBus calls it on the thread that posted the event.
     */
    @Subscribe
    public void handleSessionExpired(SessionExpiredEvent event) {
        navigateToLogin();
    }

    /**
     * Runs the one-time setup on flutter_prepared. The verification SDK is set up here before
     * navigateToLogin calls checkVerifyEnable, and UpdateManager.init receives its configuration
     * here before check_update_for_android calls UpdateManager.getInstance(). The pending push and
     * news navigations run last, after every SDK call above.
     */
    private void initApp(FlutterBridgeActivity activity) {
        activity.initPushAndSdks();

        Context appContext = activity.getApplicationContext();
        WeChatSupport.get().registerToWeChat(appContext);

        DeviceUtil.init(appContext);
        OaidHelper.init(appContext);

        ThirdPartyInit.init(appContext);

        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(appContext);

        TbsInitHelper.init(activity.getApplication());

        // The update check targets the version endpoint under the API base URL and carries the
        // common request params; the fixed version code and platform id are passed as they are,
        // and force check is on.
        UpdateConfigBuilder builder = new UpdateConfigBuilder();
        builder.setUrl(ApiClient.getBaseUrl() + "sophon/app/config/version");
        builder.setVersionCode(11);
        builder.setPlatformId(21);
        builder.setForceCheck(true);
        builder.setParams(CommonParams.createCommonParams(appContext));
        builder.setInfoClass(AppVersionInfo.class);
        builder.setUpdateActivity(CustomUpdateActivity.class);
        UpdateManager.init(activity.getApplication(), builder);

        // The scene listener is installed before the pending news navigation below runs.
        MobLink.setRestoreSceneListener(new SceneRestoreListener());

        activity.navigateToPushDetail();

        activity.navigateToNewsDetail();
    }

    /**
     * Saves the lesson in the app config before routing: course type 1 opens the first course
     * route, and any other type opens the second.
     */
    private void navigateToCourse(AllLesson allLesson) {
        BaseApplication.getInstance().putConfigValue("global_key_audio_course_lesson", allLesson);
        Postcard req = ARouter.getInstance().build(allLesson.getCourseType() == 1 ? "/study/course/one" : "/study/course/two");
        req.withParcelable("course_lesson", allLesson);
        req.navigation();
    }

    private void navigateToFakeLive(LiveConfigData fakeLiveInfo) {
        Postcard routeRequest = ARouter.getInstance().build("/live/fake");
        routeRequest.withParcelable("live_config", fakeLiveInfo);
        routeRequest.navigation();
    }

    /**
     * Tries quick verification login when the SDK reports it as available. Success uploads the
     * registration id, starts the web kernel download if needed and dispatches recv_login_event
     * with action 1 and the session. Choosing another login, a failed verification or a device
     * without verification support all dispatch action 2.
     */
    private void navigateToLogin() {
        boolean supportVerify = JVerificationInterface.checkVerifyEnable(activity.getApplicationContext());
        if (supportVerify) {
            LoginSupportFlutter.get().setCallback(new LoginSupportFlutter.OnQuickLoginVerifyCallback() {
                @Override
                public void onOtherLogin() {
                    sendNavToLoginEvent();
                }

                @Override
                public void onVerifyResult(boolean result) {
                    if (result) {
                        uploadRegistrationId();
                        if (!TbsInitHelper.isKernelInstalled()) {
                            TbsInitHelper.startKernelDownload();
                        }
                        // This session map carries questionnaireId but no orderNumber or isPaid,
                        // unlike buildSessionMap.
                        Map arguments = new HashMap();
                        arguments.put("action", 1);
                        Map session = new HashMap();
                        session.put("sessionId", UserSession.get().getSessionId());
                        session.put("sessionKey", UserSession.get().getSessionKey());
                        session.put("userId", UserSession.get().getUserId());
                        session.put("userRole", UserSession.get().getUserRole());
                        session.put("nickname", UserSession.get().getNickname());
                        session.put("avatarUrl", UserSession.get().getAvatarUrl());
                        session.put("mobile", UserSession.get().getMobile());
                        session.put("phoneNumber", UserSession.get().getPhoneNumber());
                        session.put("firstBind", UserSession.get().isFirstBind());
                        session.put("questionnaireId", UserSession.get().getQuestionnaireId());
                        session.put("sku", UserSession.get().getSku());
                        session.put("skuName", UserSession.get().getSkuName());
                        arguments.put("session", session);
                        EventRouter.getInstance().dispatch("recv_login_event", arguments);
                    } else {
                        sendNavToLoginEvent();
                    }
                }
            });
            LoginSupportFlutter.get().toLogin(activity.getApplicationContext());
        } else {
            sendNavToLoginEvent();
        }
    }

    /**
     * Action 2 is the only field in the payload, with no session attached.
     */
    private void sendNavToLoginEvent() {
        Map arguments = new HashMap();
        arguments.put("action", 2);
        EventRouter.getInstance().dispatch("recv_login_event", arguments);
    }

    /**
     * Opens the main route and refreshes the home page; no reply is sent to Flutter.
     */
    private void navigateToMain(MethodCall call, MethodChannel.Result result) {
        ARouter.getInstance().build("/home/main").navigation();
        HomeHelper.refresh();
    }

    /**
     * Runs on the main thread and forwards the event's code to Flutter as the type field of
     * sophon_statistical_event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExerciseStatisticalEvent(CodeHolder event) {
        Map arguments = new HashMap();
        arguments.put("type", event.code);
        EventRouter.getInstance().dispatch("sophon_statistical_event", arguments);
    }

    /**
     * Runs on the main thread and forwards the subject id to Flutter through
     * exercise_pop_to_index_page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUpdateEvent(UpdateEvent event) {
        Map arguments = new HashMap();
        arguments.put("subjectId", event.getSubjectId());
        EventRouter.getInstance().dispatch("exercise_pop_to_index_page", arguments);
    }

    private void navigateToPracticeExam(MethodCall call) {
        int subjectId = call.hasArgument(subjectIdKey) ? (int) call.argument(subjectIdKey) : 0;
        PracticeExaminationActivity.start(activity, subjectId);
    }

    private void navigateToPracticeStar(MethodCall call) {
        int subjectId = call.hasArgument(subjectIdKey) ? (int) call.argument(subjectIdKey) : 0;
        PracticeStarActivity.Companion.start(activity, subjectId);
    }

    /**
     * Every argument defaults to an empty string, and the preview opens only when path is
     * non-empty.
     */
    private void previewLocalDoc(MethodCall call) {
        String name = call.hasArgument(localNameKey) ? (String) call.argument(localNameKey) : "";
        String path = call.hasArgument(localPathKey) ? (String) call.argument(localPathKey) : "";
        String msg = call.hasArgument(localMsgKey) ? (String) call.argument(localMsgKey) : "";
        if (!TextUtils.isEmpty(path)) {
            DocumentPreviewActivity.start(activity, name, path, msg);
        }
    }

    /**
     * Runs only when subjectId is present; without it no reply is sent. The database read runs on
     * the IO scheduler and the reply is sent on the main thread. A missing item, or one with an id
     * of 0 or below, gets a null reply; otherwise the reply holds the id, the mapped level and the
     * submit state.
     */
    private void queryKnowledgeItem(MethodCall call, MethodChannel.Result result) {
        if (call.hasArgument(subjectIdKey)) {
            // subjectId must arrive as an Integer for the int cast, and it is then widened to
            // long.
            long subjectId = (int) call.argument(subjectIdKey);
            ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(subjectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<KnowledgeItem>() {
                        @Override
                        public void accept(KnowledgeItem item) throws Exception {
                            Map map = new HashMap();
                            if (item != null && item.getId() > 0) {
                                // levels 0..2 are reported to Flutter as 3..5, others unchanged
                                int stage = item.getCurrentLevel();
                                switch (item.getCurrentLevel()) {
                                    case 0:
                                        stage = 3;
                                        break;
                                    case 1:
                                        stage = 4;
                                        break;
                                    case 2:
                                        stage = 5;
                                        break;
                                }
                                map.put("id", item.getId());
                                map.put("level", stage);
                                map.put("finish", item.isSubmit());
                                result.success(map);
                            } else {
                                result.success(null);
                            }
                        }
                    });
        }
    }

    /**
     * Rebuilds a KnowledgeItem from the item map, then looks up a stored copy for the same subject
     * and id. If that copy exists and was not submitted, its positions and time carry over and the
     * item is marked to continue. The item is then saved with answeredAll and submit cleared, and
     * the question screen opens.
     */
    private void continueKnowledgeItem(MethodCall call) {
        if (call.hasArgument(subjectIdKey) && call.hasArgument("item")) {
            long subjectId = (int) call.argument(subjectIdKey);
            Map itemMap = (Map) call.argument("item");
            final KnowledgeItem item = new KnowledgeItem();
            item.setLevel((Integer) itemMap.get("level"));
            item.setName((String) itemMap.get("name"));
            item.setId((Integer) itemMap.get("id"));
            item.setCount((Integer) itemMap.get("count"));
            item.setAnswerNum((Integer) itemMap.get("answerNum"));
            item.setParentId((Integer) itemMap.get("parentId"));
            item.setIsLock((Integer) itemMap.get("isLock"));
            item.setSubjectId(subjectId);

            // A subject id of 0 is rejected with a toast before any database read.
            if (subjectId == 0) {
                Toast.makeText(activity, "参数错误，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            ExerciseDatabase.get().knowledgeDao().getKnowledgeItem(subjectId, item.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<KnowledgeItem>() {
                        @Override
                        public void accept(KnowledgeItem localItem) throws Exception {
                            if (localItem != null && localItem.getId() > 0 && !localItem.isSubmit()) {
                                item.setPosition(localItem.getPosition());
                                item.setParentPosition(localItem.getParentPosition());
                                item.setIsContinue(true);
                                item.setTimeIfContinue(localItem.getTimeIfContinue());
                            }
                            // The option is built before answeredAll and submit are cleared, and
                            // it takes the continue flag and time set just above.
                            QuestionOption option = new QuestionOption(item.getCurrentLevel(), item.getId(), 1, subjectId, item.getName(), item.getIsContinue(), item.getTimeIfContinue(), item, "");

                            item.setAnsweredAll(false);
                            item.setSubmit(false);
                            // Saving the item with submit false makes the stored copy count as
                            // unfinished in the lookup above on the next visit.
                            ExerciseDatabase.get().knowledgeDao().deleteAllAndInsert(item);

                            UserProfileManger.get().statisticExerciseQuestionPage();
                            QuestionAndAnalysisActivity.start(activity, option);
                        }
                    });
        }
    }

    private void navigateToSuggestion(String id, String top, String pop) {
        SuggestionDetailActivity.launch(activity, id, top, pop);
    }

    /**
     * A missing name or URL becomes an empty string, and a missing lock or duration becomes 0;
     * both ints must arrive as Integer.
     */
    private void navigateToTrailVideo(MethodCall call) {
        String name = call.hasArgument(nameKey) ? (String) call.argument(nameKey) : "";
        String sourceUrl = call.hasArgument(sourceUrlKey) ? (String) call.argument(sourceUrlKey) : "";
        int lock = call.hasArgument(lockKey) ? (int) call.argument(lockKey) : 0;
        int duration = call.hasArgument(durationKey) ? (int) call.argument(durationKey) : 0;
        Postcard routeRequest = ARouter.getInstance().build("/course/trail-video");
        routeRequest.withString("video_title", name);
        routeRequest.withString("video_url", sourceUrl);
        routeRequest.withInt("video_lock", lock);
        routeRequest.withInt("video_duration", duration);
        routeRequest.navigation();
    }

    /**
     * Type 0 opens the task web page with web type 2 and the sojump parameter; type 1 uses web
     * type 3 without it; any other type does nothing.
     */
    private void navigateToCourseTask(int type, String url, String sojump) {
        if (type == 0) {
            Postcard routeRequest = ARouter.getInstance().build("/web/web");
            routeRequest.withString("web_title", "作业");
            routeRequest.withString("web_url", url);
            routeRequest.withInt("web_type", 2);
            routeRequest.withString("web_parm", sojump);
            routeRequest.navigation();
        } else if (type == 1) {
            Postcard routeRequest = ARouter.getInstance().build("/web/web");
            routeRequest.withString("web_title", "作业");
            routeRequest.withString("web_url", url);
            routeRequest.withInt("web_type", 3);
            routeRequest.navigation();
        }
    }

    private void navigateToMistakePool(MethodCall call) {
        int subjectId = call.hasArgument(subjectIdKey) ? (int) call.argument(subjectIdKey) : 0;
        PracticeMistakePoolActivity.Companion.start(activity, subjectId);
    }

    /**
     * Reads the lesson map and the audio list from the arguments, converts both, and hands them to
     * the listener only when one is set and the list is not empty; no reply is sent.
     */
    private void playCourseAudio(MethodCall call) {
        Map args = (Map) call.arguments();
        Map tempLesson = (Map) args.get(lessonKey);
        CourseNavInfo lesson = CourseNavInfo.fromMap(tempLesson);
        List<Map<String, Object>> tempAudios = (List<Map<String, Object>>) args.get(audiosKey);
        List<AudioItem> audios = AudioItem.fromMapList(tempAudios);
        if (audioListener != null && CollectionUtils.isNotEmpty(audios)) {
            audioListener.playAudioList(lesson, audios);
        }
    }

    /**
     * With no listener the call gets no reply. Otherwise it replies null when no audio is current,
     * or the current audio's payload map together with the playing state.
     */
    private void getCourseAudioStatus(MethodChannel.Result result) {
        if (audioListener != null) {
            AudioItem currentAudio = audioListener.getCurrentAudio();
            if (currentAudio != null) {
                result.success(AudioItem.toPayloadMap(currentAudio, audioListener.isPlaying()));
            } else {
                result.success(null);
            }
        }
    }

    /**
     * A null session yields an empty map; syncSession calls this only for a logged-in session.
     */
    private Map<String, Object> buildSessionMap(UserSession session) {
        Map<String, Object> sessionMap = new HashMap<>();
        if (session != null) {
            sessionMap.put("sessionId", session.getSessionId());
            sessionMap.put("sessionKey", session.getSessionKey());
            sessionMap.put("userId", session.getUserId());
            sessionMap.put("nickname", session.getNickname());
            sessionMap.put("avatarUrl", session.getAvatarUrl());
            sessionMap.put("userRole", session.getUserRole());
            sessionMap.put("mobile", session.getMobile());
            sessionMap.put("phoneNumber", session.getPhoneNumber());
            sessionMap.put("firstBind", session.isFirstBind());
            sessionMap.put("orderNumber", session.getOrderNumber());
            sessionMap.put("isPaid", session.getIsPaid());
            sessionMap.put("sku", session.getSku());
            sessionMap.put("skuName", session.getSkuName());
        }
        return sessionMap;
    }

    public void navigateToAppStore(Context context, String brand) {
        final String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        if (brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("redmi")) {
            intent.setClassName("com.xiaomi.market", "com.xiaomi.market.ui.AppDetailActivity");
        } else if (brand.equalsIgnoreCase("vivo")) {
            intent.setClassName("com.bbk.appstore", "com.bbk.appstore.router.ui.jump.JumpActivity");
        } else if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor")) {
            intent.setClassName("com.huawei.appmarket", "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity");
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) { // 可以接收此中Intent跳转
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "已收到你的鼓励，\n我们会再接再厉的~", Toast.LENGTH_SHORT).show();
            }
        } else { // 没有应用市场，向用户请求鼓励
            Toast.makeText(context, "已收到你的鼓励，\n我们会再接再厉的~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the current registrationId on the IO scheduler; every callback is empty, so the
     * response and any error are ignored.
     */
    private void uploadRegistrationId() {
        ApiClient.getInstance().create(PushApi.class)
                .updateRid(registrationId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResp resp) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Registered with MobLink in initApp.
     */
    public class SceneRestoreListener implements RestoreSceneListener {

        /**
         * Returns null in every case; its only work is dispatching a news id taken from a matching
         * path.
         */
        @Override
        public Class<? extends Activity> willRestoreScene(Scene scene) {
            String path = scene.getPath();
            String log = "----SceneListener willRestoreScene:  " + path;
            // The news ID is the text after the first "=", up to any "&" or next "=". For example,
            // "/newsDetail?newsId=57" gives "57", which is dispatched as the integer 57. The value
            // is also kept in the static newsId.
            if (path.contains("newsDetail") && path.contains("newsId")) {
                String[] parts = path.split("=");
                newsId = parts.length > 1 ? parts[1].split("&")[0] : "";
                if (!TextUtils.isEmpty(newsId)) {
                    String idLog = "---SceneListener newsId:  " + newsId;
                    try {
                        // The id reaches Flutter as an int through nav_to_news_detail.
                        EventRouter.getInstance().dispatch("nav_to_news_detail", Integer.parseInt(newsId));
                    } catch (NumberFormatException e) {
                        // not a numeric news ID; nothing to open, here or later
                        newsId = null;
                    }
                }

            }
            return null;
        }

        @Override
        public void completeRestore(Scene scene) {

        }

        @Override
        public void notFoundScene(Scene scene) {
        }
    }

    /**
     * Set through setOnCourseAudioListener and used by play_course_audio,
     * get_course_audio_play_status and play_course_audio_fold.
     */
    public interface CourseAudioListener {
        void playAudioList(CourseNavInfo lesson, List<AudioItem> audios);

        AudioItem getCurrentAudio();

        boolean isPlaying();

        void setFolded(boolean isFold);
    }
}
