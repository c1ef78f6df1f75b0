/*
 * Runs the one-tap login flow as a lazily created singleton view model. toLogin checks whether the
 * verify SDK can be used. If it can, it builds a customised full-screen auth page with a picture
 * banner, an other-number link, agreement links and a hidden loading view, starts loginAuth and
 * loads banner pictures from the config service; otherwise it routes to the SMS login page. A
 * successful auth token is exchanged with the server for a session, after which four home data
 * requests are zipped and the app routes to the home page whether they succeed or fail.
 * mDialogView and mLoginBannerView are set while the page is built and used by later callbacks.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.banner.LoginBannerView;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.config.ConfigResp;
import com.melsanor.commonlib.data.discover.DiscoverBannerResp;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.discover.SuggestionTabResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.statistic.UserProfileManger;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DeviceInfo;
import io.reactivex.disposables.Disposable;
import unnamed.DimenUtils;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListUtils;
import unnamed.LoadingUtils;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import unnamed.RetrofitClient;
import unnamed.RouteBuilder;
import unnamed.Router;

/**
 *
 * 处理登录
 */

public class LoginSupport extends BaseViewModel {

    /**
     * Created on the first get() call and kept in this static field afterwards.
     */
    private static LoginSupport INSTANCE;
    /**
     * Pictures from the last config response that had any. An empty or missing list leaves the
     * previous value in place.
     */
    public List<String> loginPicList = new ArrayList<>();
    private final String TAG = "LoginSupport";
    /**
     * The loading view last handed to the auth page. showDialog toggles whichever instance this
     * field currently points to.
     */
    private View mDialogView;
    /**
     * Built in getCustomView while the auth page config is made, then filled by getConfig, so
     * getConfig needs a page to have been built first.
     */
    private LoginBannerView mLoginBannerView;
    /**
     * Main-thread handler used to delay the switch to SMS login after the failure toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The loading view is reused until it has been attached to a page; then a new one is built.
     * It is always handed out INVISIBLE, and showDialog toggles it.
     */
    private View createDialogView(Context context) {
        // A view that already has a parent cannot be added to another, so once the view is
        // attached to an earlier page a fresh one is inflated.
        if (mDialogView == null || mDialogView.getParent() != null) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);

            RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            dialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mDialogView.setLayoutParams(dialogLayoutParams);
            mDialogView.setVisibility(View.INVISIBLE);
        }
        mDialogView.setVisibility(View.INVISIBLE);
        return mDialogView;
    }

    public static LoginSupport get() {
        if (INSTANCE == null) {
            INSTANCE = new LoginSupport();
        }
        return INSTANCE;
    }

    /**
     * 自定义登录布局
     */
    private View getCustomView(Context context) {
        // Vertical wrapper pinned to the top centre of the auth page. It holds the 252 by 250 dp
        // banner with a 20 dp margin above it.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        dialogLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        layout.setLayoutParams(dialogLayoutParams);
        mLoginBannerView = new LoginBannerView(context);
        mLoginBannerView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams bannerLayoutParams=new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 252), DimenUtils.dpToPx(context, 250));
        bannerLayoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        bannerLayoutParams.topMargin=DimenUtils.dpToPx(context,20);
        layout.addView(mLoginBannerView,bannerLayoutParams);

        //隐藏loading
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.hideLoading();
            }
        }, 100);

        return layout;
    }


    //全屏竖屏
    private JVerifyUIConfig getFullScreenPortraitConfig(final Context context) {

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        //导航栏
        //导航栏背景透明
        uiConfigBuilder.setNavTransparent(true);
        //导航栏返回按键图标
        uiConfigBuilder.setNavReturnImgPath("btn_return");
        //导航栏返回图标大小
        uiConfigBuilder.setNavReturnBtnWidth(16);
        uiConfigBuilder.setNavReturnBtnHeight(16);

        //logo
        uiConfigBuilder.setLogoHidden(true);

        //自定义布局
        uiConfigBuilder.addCustomView(getCustomView(context), false, null);

        //手机号码栏
        uiConfigBuilder.setNumberColor(0xFF1E203E);
        uiConfigBuilder.setNumberSize(25);
        uiConfigBuilder.setNumberTextBold(true);
        //手机号码距离底端高度
        uiConfigBuilder.setNumberFieldOffsetBottomY(223);


        //号码下方的提示信息
        uiConfigBuilder.setSloganTextSize(12);
        uiConfigBuilder.setSloganTextColor(0xFF999999);
        uiConfigBuilder.setSloganBottomOffsetY(204);

        //本机号码一键登录
        uiConfigBuilder.setLogBtnImgPath("selector_phone_login_button");
        uiConfigBuilder.setLogBtnTextColor(Color.WHITE);
        uiConfigBuilder.setLogBtnTextSize(18);
        uiConfigBuilder.setLogBtnText("本机号码一键登录");
        uiConfigBuilder.setLogBtnWidth(290);
        uiConfigBuilder.setLogBtnHeight(44);
        uiConfigBuilder.setLogBtnBottomOffsetY(142);

        //其他手机号登录
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params.bottomMargin = DimenUtils.dpToPx(context, 106);
        TextView otherLogin = new TextView(context);
        otherLogin.setText("其他号码登录");
        otherLogin.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        otherLogin.setTextSize(16);
        otherLogin.setLayoutParams(params);
        // Clicking routes to the same SMS login page as toPhoneNumberLogin.
        uiConfigBuilder.addCustomView(otherLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                //跳转登录界面
                Router.getInstance().build("/user/login").navigate();
            }
        });

        //隐私栏
        uiConfigBuilder.setPrivacyState(true);
        uiConfigBuilder.setPrivacyCheckboxHidden(true);
        uiConfigBuilder.setPrivacyWithBookTitleMark(true);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setAppPrivacyColor(0xFF999999, 0xFF555555);
        // Only the lead-in text is set here. The agreement names and separators come from
        // getPrivacyView, placed 20 dp above the bottom.
        uiConfigBuilder.setPrivacyText("登录即表明您已阅读","", "","");
        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setPrivacyOffsetY(40);
        uiConfigBuilder.setPrivacyTextWidth(300);

        //自定义隐私页面
        uiConfigBuilder.addCustomView(getPrivacyView(context), false, null);
        //自定义dialog
        uiConfigBuilder.addCustomView(createDialogView(context), false, null);
        // The loading view added just above starts INVISIBLE and stays that way until a login
        // result calls showDialog(true).
        return uiConfigBuilder.build();
    }

    /**
     * Builds the line that follows the SDK privacy text: plain separators and two tappable titles.
     * Each title opens the in-app web page with a title and a URL taken from string resources. The
     * click handlers hold the context passed in.
     */
    private View getPrivacyView(final Context context) {
        LinearLayout layout = new LinearLayout(context);
        RelativeLayout.LayoutParams dialogLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        dialogLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        dialogLayoutParams.bottomMargin = DimenUtils.dpToPx(context, 20);
        layout.setLayoutParams(dialogLayoutParams);
        TextView textView = new TextView(context);
        textView.setText("及");
        textView.setTextSize(12);
        textView.setTextColor(0xFF999999);
        layout.addView(textView);
        TextView userAgreement = new TextView(context);
        userAgreement.setText("《用户服务协议》");
        userAgreement.setTextSize(12);
        userAgreement.setTextColor(0xFF555555);
        userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder builder = Router.getInstance().build("/web/web");
                builder.withString("web_title", "用户协议");
                builder.withString("web_url", context.getString(R.string.user_protocol_url));
                builder.navigate();
            }
        });
        layout.addView(userAgreement);
        textView = new TextView(context);
        textView.setText("、");
        textView.setTextSize(12);
        textView.setTextColor(0xFF555555);
        layout.addView(textView);
        TextView policy = new TextView(context);
        policy.setText("《隐私政策》");
        policy.setTextSize(12);
        policy.setTextColor(0xFF555555);
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder builder = Router.getInstance().build("/web/web");
                builder.withString("web_title", "隐私政策");
                builder.withString("web_url", context.getString(R.string.privacy_policy_url));
                builder.navigate();
            }
        });
        layout.addView(policy);

        return layout;
    }

    /**
     * Does nothing before the first auth page has been built.
     */
    private void showDialog(boolean show) {
        if (mDialogView != null) {
            mDialogView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The UI config is set before loginAuth so the page opens with it. Auto-finish is turned off
     * and the timeout is set to 3000.
     */
    private void showQuickLogin(final Context context) {
        UserProfileManger.get().statisticQuickLogin();
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context));
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);
        settings.setTimeout(3000);
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                // The loading view is shown for every result, and each branch that does not go on
                // to the server hides it again.
                showDialog(true);
                // Code 6000 carries the token, which is exchanged for a session. The loading view
                // stays up until that request or preloadData finishes.
                if (code == 6000) {
                    UserProfileManger.get().statisticQuickLoginAction();
                    startQuickLogin(context, token);
                } else if (code == 6001) {
                    showDialog(false);
                    UserProfileManger.get().statisticQuickLoginAction();

                    Toast.makeText(context, "一键登录唤起失败，请用短信登录", Toast.LENGTH_SHORT).show();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toPhoneNumberLogin();
                        }
                    }, 1500);
                } else if (code != 6002) {
                    showDialog(false);
                    toPhoneNumberLogin();
                    Logger.d(TAG, "code=" + code + ", token=" + token + " ,operator=" + operator);
                }
            }
        });
    }

    /**
     * Fetches login pictures and shows them in the banner on the main thread. It dereferences
     * mLoginBannerView, so the auth page must have been built first, as toLogin ensures. The
     * subscription is tied to this view model through LifecycleObserver, and an error only hides
     * the loading view.
     */
    public void getConfig(final Context context) {
        ConfigRepository.get()
                .getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<ConfigResp>(this) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        showDialog(false);
                    }

                    @Override
                    public void onSuccess(ConfigResp data) {
                        super.onSuccess(data);
                        // A null or empty list keeps both the banner and loginPicList unchanged.
                        if (data.getLoginPicList() != null
                                && data.getLoginPicList().size() > 0) {
                            loginPicList = data.getLoginPicList();
                            mLoginBannerView.setImages(context, ListUtils.copy(loginPicList));
                        }
                    }
                });
    }

    /**
     * Sends the SDK token together with the app version, platform and device model. The request
     * runs on the io scheduler and its result is handled on the main thread.
     */
    private void startQuickLogin(final Context context, String token) {
        LoginApi api = RetrofitClient.getRetrofit().create(LoginApi.class);
        QuickLoginReq req = new QuickLoginReq();
        req.setClientVersion(AppUtils.getVersionName(BaseApplication.getInstance()));
        req.setClientSystem("android");
        req.setClientModel(DeviceInfo.model);
        req.setLoginToken(token);
        api.quickLogin(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LifecycleObserver<QuickLoginResp>(this) {
            @Override
            public void onSuccess(QuickLoginResp data) {
                super.onSuccess(data);
                // The session is stored before preloadData starts the home requests. The last
                // argument is always an empty string.
                UserSession.get().login(
                        data.getSessionId(),
                        data.getSessionKey(),
                        data.getUserId(),
                        data.getNickname(),
                        data.getAvatarUrl(),
                        data.getUserRole(),
                        data.isFirstBind(),
                        data.getMobile(),
                        ""
                );

                preloadData();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed exchange hides the loading view and shows the server message without
                // routing anywhere.
                showDialog(false);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void preloadData() {
        // zip waits for one response from each of the four requests and combines them into a
        // throwaway object; the responses themselves are discarded here.
        Observable.zip(CourseRepository.get().getCourses(),
                DiscoverRepository.get().getDiscovers(),
                DiscoverRepository.get().getBanners(),
                DiscoverRepository.get().getSuggestionTabs(),
                new Function4<BaseResp<CourseResp>, BaseResp<DiscoverResp>, BaseResp<List<DiscoverBannerResp>>, BaseResp<List<SuggestionTabResp>>, Object>() {
                    @Override
                    public Object apply(BaseResp<CourseResp> courseRespBaseResp, BaseResp<DiscoverResp> discoverRespBaseResp, BaseResp<List<DiscoverBannerResp>> listBaseResp, BaseResp<List<SuggestionTabResp>> listBaseResp2) throws Exception {
                        return new Object();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showDialog(false);
                        /**
                         * 数据加载失败还是照样进行跳转到首页
                         */
                        Router.getInstance().build("/home/main").navigate();
                    }

                    @Override
                    public void onComplete() {
                        showDialog(false);
                        Router.getInstance().build("/home/main").navigate();
                    }
                });
    }

    /**
     * 跳转到手机号登录
     */
    private void toPhoneNumberLogin() {
        Router.getInstance().build("/user/login").navigate();
    }

    /**
     * Entry point. showQuickLogin runs before getConfig because getConfig's success handler writes
     * into the banner view that building the auth page creates. Without SDK support, the loading
     * indicator is dismissed and the SMS login page is opened.
     */
    public void toLogin(final Context context) {
        if (JVerificationInterface.checkVerifyEnable(context)) {
            //本机一键登录
            showQuickLogin(context);
            getConfig(context);
        } else {
            //不支持一键登录使用其他方式
            Router.getInstance().build("/user/login").navigate();
            LoadingUtils.dismiss();
        }
    }
}
