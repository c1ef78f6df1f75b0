/*
 * Drives one-tap phone-number login through the verification SDK. toLogin checks availability,
 * showQuickLogin builds a custom page (banner, agreement links, a custom consent checkbox and a
 * loading overlay) and starts authorization, and getConfig fills the banner from remote config. A
 * token from the SDK is sent to the server through LoginApi; success stores the session in
 * UserSession and reports through OnQuickLoginVerifyCallback, while failures or the other-number
 * link switch to phone-number login. The host must pass the auth Activity to setCurrentActivity
 * and call setActivityResumed on resume, which measures the SDK privacy text, repositions the
 * checkbox and installs the touch guard on the login button's container.
 */
package com.melsanor.commonlib.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.banner.LoginBannerView;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.config.ConfigResp;
import com.melsanor.commonlib.statistic.UserProfileManger;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppUtil;
import unnamed.DimenUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListUtil;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Extends BaseViewModel so the LifecycleObserver subscriptions below, created with this, are bound
 * to this object.
 */
public class LoginSupportFlutter extends BaseViewModel {
    private final  String TAG = "LoginSupport";
    /**
     * Main-looper handler for the delayed dismissal in remove() and the delayed switch after the
     * 6001 result.
     */
    private Handler mHandler;
    /**
     * Created lazily by get(); all page state below lives on this one object, so building a new
     * login page overwrites the previous page's view references.
     */
    private static LoginSupportFlutter INSTANCE;
    /**
     * Banner image list from remote config; replaced only when the config returns a non-empty
     * list.
     */
    public List<String> loginPicList = new ArrayList<>();

    /**
     * Custom consent checkbox built with each page; it starts unchecked and is what the
     * login-button touch guard reads.
     */
    private CheckBox mCheckBox;
    private LinearLayout layoutCheckBox;

    /**
     * Book-title-marked agreement name cut from the SDK privacy text in setActivityResumed and
     * passed to the consent dialog; null until then.
     */
    private String mPrivacy;
    /**
     * Measured pixel width of the SDK privacy text; 0 until setActivityResumed runs, so the first
     * checkbox placement centres against a zero width.
     */
    private int mPrivacyWidth;
    private int mBottomMargin;

    /**
     * Loading overlay shown while the token is verified; see createDialogView for when it is
     * reused.
     */
    private View mDialogView;

    /**
     * Auth page Activity set by the host; needed for the consent dialog's fragment manager and for
     * the view search in setActivityResumed.
     */
    public Activity mCurrentActivity;

    private OnQuickLoginVerifyCallback onQuickLoginVerifyCallback;

    /**
     * Banner of the most recently built page; getConfig writes images into it, so it must exist
     * before the config result arrives.
     */
    private LoginBannerView mLoginBannerView;

    public LoginSupportFlutter() {
        // Bound to the main looper so posted work runs on the UI thread whichever thread creates
        // the instance.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the consent checkbox inside a wrapper pinned bottom-left, with a left margin that
     * puts the box just left of the centred privacy text: with a 1080 px screen, 600 px text and
     * 14 dp = 42 px, the margin is (1080 - 600) / 2 - 42 = 198 px.
     */
    private View createCheckBox(Context context) {
        int padding = DimenUtil.dp(context, 14);
        layoutCheckBox =  new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.bottomMargin = DimenUtil.dp(context, 40);
        layoutParams.leftMargin = (DimenUtil.screenWidth(context) - mPrivacyWidth) / 2 - padding;
        layoutCheckBox.setLayoutParams(layoutParams);


        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(padding, padding));
        // Without the default button drawable, the selector background is the only
        // checked/unchecked indicator.
        checkBox.setButtonDrawable(null);
        checkBox.setChecked(false);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(padding);
        checkBox.setEnabled(true);
        checkBox.setTextColor(Color.parseColor("#333333"));
        checkBox.setBackgroundResource(R.drawable.icon_agree_selector);
        // Stored so the touch guard and the consent dialog's accept action act on the box of the
        // current page.
        mCheckBox = checkBox;
        layoutCheckBox.addView(checkBox);
        return layoutCheckBox;
    }

    /**
     * Reused by page builds until it has been attached to a page; then a new one is inflated. It is
     * always returned hidden, so a new page starts without the overlay.
     */
    private View createDialogView(Context context) {
        if (mDialogView == null || mDialogView.getParent() != null) {
            mDialogView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mDialogView.setLayoutParams(layoutParams);
            mDialogView.setVisibility(View.INVISIBLE);
        }
        // A reused view may have been left visible by showDialog(true), so it is hidden again here
        // too.
        mDialogView.setVisibility(View.INVISIBLE);
        return mDialogView;
    }

    /**
     * Lazily creates the instance on the first call and returns that same object on later calls.
     */
    public static LoginSupportFlutter get() {
        if (INSTANCE == null) {
            INSTANCE = new LoginSupportFlutter();
        }
        return INSTANCE;
    }

    /**
     * 添加自定义内容
     */
    private View getCustomView(Context context, boolean isFullScreen) {
        // 手机登录一按钮登录上部Banner
        LinearLayout layout = new LinearLayout(context);
        // Builds the top container holding a new white 252 x 250 dp banner centred 20 dp below the
        // top, and replaces mLoginBannerView with it.
        layout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layout.setLayoutParams(layoutParams);

        mLoginBannerView = new LoginBannerView(context);
        mLoginBannerView.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams loginBannerLayoutParams = new LinearLayout.LayoutParams(DimenUtil.dp(context, 252), DimenUtil.dp(context, 250));
        loginBannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        loginBannerLayoutParams.topMargin = DimenUtil.dp(context, 20);
        layout.addView(mLoginBannerView, loginBannerLayoutParams);
        return layout;
    }

    /**
     * 添加全屏Portrait自定义UI配置
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(Context context, boolean isLandscape) {
        // Full-screen auth page: SDK number, slogan and login button placed by offsets from the
        // bottom, plus custom views for the banner, other-number link, extra agreement links,
        // consent checkbox and loading overlay. The SDK's own privacy checkbox is hidden and its
        // state preset, so consent is enforced only by the custom checkbox and the touch guard
        // installed in setActivityResumed.
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder()
                // 导航栏透明
                .setNavTransparent(true)
                //自定义返回icon
                .setNavReturnImgPath("bg_back")
                .setNavReturnBtnWidth(16)
                .setNavReturnBtnHeight(16)
                // 隐藏导航栏返回按钮
                .setNavReturnBtnHidden(true)
                // 隐藏默认Logo
                .setLogoHidden(true)
                //添加自定义Banner
                .addCustomView(getCustomView(context, isLandscape), false, null)
                // 自定义号码
                .setNumberColor(0xFF1E203E)
                .setNumberSize(25)
                .setNumberTextBold(true)
                .setNumberFieldOffsetBottomY(223)

                .setSloganTextSize(12)
                .setSloganTextColor(0xFF999999)
                .setSloganBottomOffsetY(204)

                // 自定义登录按钮
                .setLogBtnImgPath("selector_phone_login_button")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnWidth(290)
                .setLogBtnHeight(44)
                .setLogBtnBottomOffsetY(142);
        // 自定义其他登录按钮
        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        otherLoginParams.bottomMargin = DimenUtil.dp(context, 106);
        TextView otherLoginView = new TextView(context);
        otherLoginView.setText("其他号码登录");
        otherLoginView.setTextColor(context.getResources().getColor(R.color.app_theme_color));
        otherLoginView.setTextSize(16);
        otherLoginView.setLayoutParams(otherLoginParams);
        // Clicking the other-number link reports onOtherLogin and closes the auth page; with no
        // callback set the click does nothing.
        configBuilder.addCustomView(otherLoginView, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        if (onQuickLoginVerifyCallback != null) {
                            onQuickLoginVerifyCallback.onOtherLogin();
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                    }
                })
                // 自定义隐私条款
                .setPrivacyState(true)
                .setPrivacyCheckboxHidden(true)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextCenterGravity(true)
                .setAppPrivacyColor(0xFF999999, 0xFF555555)
                .setPrivacyText("我已阅读并同意", "")

                .setPrivacyTextSize(12)
                .setPrivacyOffsetY(40)
                .setPrivacyTextWidth(300)
                .addCustomView(getPrivacyView(context), false, null)
                .addCustomView(createCheckBox(context), false, null)
                .addCustomView(createDialogView(context), false, null);
        // Built fresh on every showQuickLogin, so each page gets new banner, checkbox and
        // agreement views, while the overlay may be reused.
        return configBuilder.build();
    }

    /**
     * Adds the text after the SDK privacy line: a plain 及, then user-service and privacy-policy
     * links separated by 、; each link opens the /web/protocol route via ARouter with a title and a
     * URL string resource.
     */
    private View getPrivacyView(Context context) {
        LinearLayout privacyLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams privacyLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        privacyLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        privacyLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        privacyLayoutParams.bottomMargin = DimenUtil.dp(context, 20);
        privacyLayout.setLayoutParams(privacyLayoutParams);

        TextView and = new TextView(context);
        and.setText("及");
        and.setTextSize(12);
        and.setTextColor(0xFF999999);
        privacyLayout.addView(and);
        TextView service = new TextView(context);
        service.setText("《用户服务协议》");
        service.setTextSize(12);
        service.setTextColor(0xFF555555);

        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Postcard request = ARouter.getInstance().build("/web/protocol");
                request.withString("web_title", "用户协议");
                request.withString("web_url", context.getString(R.string.user_protocol_url));
                request.navigation();
            }
        });
        privacyLayout.addView(service);

        TextView comma = new TextView(context);
        comma.setText("、");
        comma.setTextSize(12);
        comma.setTextColor(0xFF555555);
        privacyLayout.addView(comma);

        TextView privacy = new TextView(context);
        privacy.setText("《隐私政策》");
        privacy.setTextSize(12);
        privacy.setTextColor(0xFF555555);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Postcard request = ARouter.getInstance().build("/web/protocol");
                request.withString("web_title", "隐私政策");
                request.withString("web_url", context.getString(R.string.privacy_policy_url));
                request.navigation();
            }
        });
        privacyLayout.addView(privacy);

        return privacyLayout;
    }

    // 关闭界面
    private void remove() {
        //延迟关闭
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismissal runs 500 ms after a successful verification, after
                // onVerifyResult(true) has already been delivered.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        }, 500);
    }

    private void showDialog(boolean show) {
        // Null before any page has been built, so an early call does nothing.
        if (mDialogView != null) {
            mDialogView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void showPrivacyDialog() {
        // Needs the auth Activity for its fragment manager; without setCurrentActivity no dialog
        // appears and the checkbox stays unchecked.
        if (mCurrentActivity != null) {
            PrivacyDialogFragment.show(mCurrentActivity, mPrivacy, new PrivacyDialogFragment.OnPrivacyAcceptListener() {
                @Override
                public void onAccept() {
                    if (mCheckBox != null) {
                        // Ticking the box lets the next press on the login button pass the touch
                        // guard.
                        mCheckBox.setChecked(true);
                    }
                }
            });
        }
    }

    private void startQuickLogin(final Context context, String token) {
        // Exchanges the SDK login token for a session: the request carries app version, platform,
        // device model and token, runs on the io scheduler and delivers its result on the main
        // thread, bound to this view model.
        System.out.println("-----startQuickLogin");
        // A new Retrofit service proxy is created per call from the shared client.
        LoginApi api = ApiClient.getRetrofit().create(LoginApi.class);
        QuickLoginReq req = new QuickLoginReq();
        req.setClientVersion(AppUtil.getVersionName(BaseApplication.getInstance()));
        req.setClientSystem("android");
        req.setClientModel(Build.MODEL);
        req.setLoginToken(token);
        api.quickLogin(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleObserver<QuickLoginResp>(this) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // The overlay was shown by the SDK result handler; hiding it lets the user
                        // try again on the auth page, which stays open because auto-finish is off.
                        showDialog(false);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        if (onQuickLoginVerifyCallback != null) {
                            onQuickLoginVerifyCallback.onVerifyResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(QuickLoginResp data) {
                        super.onSuccess(data);
                        // 保存用户登录信息
                        UserSession.get().login(
                                data.getSessionId(),
                                data.getSessionKey(),
                                data.getUserId(),
                                data.getNickname(),
                                data.getAvatarUrl(),
                                data.getUserRole(),
                                data.isFirstBind(),
                                data.getMobile(),
                                "",
                                data.getQuestionnaireId(),
                                data.getSku(),
                                data.getSkuName()
                        );
                        // The callback hears of success before the delayed dismissal below runs.
                        if (onQuickLoginVerifyCallback != null){
                            onQuickLoginVerifyCallback.onVerifyResult(true);
                        }
                        // 验证成功，关闭界面
                        remove();
                    }
                });
    }

    private void toPhoneNumberLogin() {
        // Hands off to the host's other login path and then closes the auth page; without a
        // callback neither happens and the page remains.
        if (onQuickLoginVerifyCallback != null) {
            onQuickLoginVerifyCallback.onOtherLogin();
            // 去输入手机号码短信验证码登录界面
            JVerificationInterface.dismissLoginAuthActivity();
        }
    }

    public void getConfig(final Context context) {
        // Loads remote config and, on the main thread, fills the current banner; an error only
        // hides the overlay and keeps the previous loginPicList.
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
                        // Null or empty lists are ignored, so the banner keeps whatever it already
                        // shows.
                        if (data.getLoginPicList() != null && data.getLoginPicList().size() > 0){
                            loginPicList = data.getLoginPicList();
                            mLoginBannerView.setBannerList(context, ListUtil.copy(loginPicList));
                        }
                    }
                });
    }

    public void setActivityResumed() {
        // Finds SDK views by their displayed text, so the strings searched here must match the
        // texts set in getFullScreenPortraitConfig exactly.
        if (mCurrentActivity != null) {
            final ViewGroup decorView = (ViewGroup) mCurrentActivity.getWindow().getDecorView();
            ArrayList<View> outLoginButtonViews = new ArrayList<>();
            // Must equal the setLogBtnText string, or the guard is never installed.
            decorView.findViewsWithText(outLoginButtonViews, "本机号码一键登录", View.FIND_VIEWS_WITH_TEXT);
            if (!outLoginButtonViews.isEmpty()) {
                // The listener is attached to the button's parent container, not to the button.
                ViewGroup viewGroup = (ViewGroup) outLoginButtonViews.get(0).getParent();
                viewGroup.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // On ACTION_DOWN with the box unchecked it opens the consent dialog and
                        // returns true, consuming the event; once checked, and for every other
                        // action, it returns false.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (!mCheckBox.isChecked()) {
                                showPrivacyDialog();
                            }
                            return !mCheckBox.isChecked();
                        }
                        return false;
                    }
                });
            }

            ArrayList<View> privacyViews = new ArrayList<>();
            // Matches the setPrivacyText prefix; the view found must sit in a LinearLayout, as the
            // layout-params cast below requires.
            decorView.findViewsWithText(privacyViews, "我已阅读并同意", View.FIND_VIEWS_WITH_TEXT);
            if (!privacyViews.isEmpty()) {
                TextView privacyView = (TextView) privacyViews.get(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyView.getLayoutParams();
                // 获取默认值
                mBottomMargin = layoutParams.bottomMargin;

                String privacy = privacyView.getText().toString();
                // Pixel width of the whole privacy line, used to place the checkbox just left of
                // it.
                mPrivacyWidth = (int) privacyView.getPaint().measureText(privacy);
                // Keeps the first 《…》 span including both marks, so 我已阅读并同意《A》及… gives 《A》; text
                // with no 《 makes indexOf return -1 and substring throw.
                mPrivacy = privacy.substring(privacy.indexOf("《"), privacy.indexOf("》") + 1);
                // Re-places the checkbox now that the real text width is known.
                updateCheckBox(mCurrentActivity);
            }
        }
    }

    public void clearCurrentActivity() {
        // Called when the auth Activity goes away, so dialogs and view lookups stop using it.
        mCurrentActivity = null;
    }

    public void setCallback(OnQuickLoginVerifyCallback callback) {
        // Replaced on every call; a null callback disables both the other-login handoff and result
        // reporting.
        onQuickLoginVerifyCallback = callback;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public void showQuickLogin(final Context context) {
        UserProfileManger.get().statisticQuickLogin();
        // The UI config is rebuilt before each authorization, so the custom views belong to the
        // page about to open.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context, false));
        LoginSettings loginSettings = new LoginSettings();
        // With auto-finish off the SDK page stays open until dismissLoginAuthActivity is called by
        // this class.
        loginSettings.setAutoFinish(false);
        loginSettings.setTimeout(3000);
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                // The overlay is shown for every result first; 6000 leaves it up while the server
                // call runs, 6002 leaves it as is, and every other code hides it again.
                showDialog(true);
                if (code == 6000) {
                    UserProfileManger.get().statisticQuickLoginAction();
                    // content carries the token sent to the server.
                    startQuickLogin(context, content);
                } else if (code == 6001) {
                    //提示并延迟关闭
                    showDialog(false);
                    UserProfileManger.get().statisticQuickLoginAction();
                    Toast.makeText(context, "一键登录唤起失败，请用短信登录", Toast.LENGTH_SHORT).show();
                    // The switch to phone-number login happens 1500 ms after the toast is shown.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toPhoneNumberLogin();
                        }
                    }, 1500);

                } else if (code != 6002) {
                    // Any other code hides the overlay, goes straight to phone-number login and
                    // logs code, content and operator.
                    showDialog(false);
                    toPhoneNumberLogin();
                    Logger.debug(TAG, "code=" + code + ", token=" + content + " ,operator=" + operator);
                }
            }
        });
    }


    private void updateCheckBox(Context context) {
        // Re-positions the checkbox wrapper with new params using an 18 dp offset instead of the
        // 14 dp used at creation; does nothing before a page's checkbox exists. With a 1080 px
        // screen, 600 px text and 18 dp = 54 px, the margin is (1080 - 600) / 2 - 54 = 186 px.
        int padding = DimenUtil.dp(context, 18);
        if (mCheckBox != null && layoutCheckBox != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.bottomMargin = DimenUtil.dp(context, 40);
            layoutParams.leftMargin = (DimenUtil.screenWidth(context) - mPrivacyWidth) / 2 - padding;
            layoutCheckBox.setLayoutParams(layoutParams);
        }
    }

    public void toLogin(final Context context) {
        // When the SDK reports verification unavailable nothing is shown. showQuickLogin runs
        // first because it creates the banner that getConfig's result writes to.
        if (JVerificationInterface.checkVerifyEnable(context)) {
            showQuickLogin(context);
            getConfig(context);
        }
    }

    /**
     * Host hooks: onOtherLogin before the page closes on the other-number path, onVerifyResult
     * with the server outcome.
     */
    public interface OnQuickLoginVerifyCallback {
        void onOtherLogin();

        void onVerifyResult(boolean success);
    }
}
