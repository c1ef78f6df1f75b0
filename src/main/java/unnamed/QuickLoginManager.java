/*
 * Drives one-key login: it loads remote configuration, fetches a pre-login phone token through one
 * of several per-operator paths, and settles each request with a LoginInfo or an error. An init
 * task on the shared single-thread executor fetches config and then wakes waiters on configLock.
 * getPhoneNumberInternal waits on that lock, starts a watcher thread that fails the request on
 * timeout, and dispatches by carrier and config codes. Every path ends in reportPreLogin or
 * errorHandler; errorHandler.onSuccess builds loginResult and either returns it or opens
 * LoginAuthActivity, while preLoginSucceeded and preLoginTimeout make later outcomes be dropped. A
 * local broadcast receiver turns auth-page events into cancellations or delivers the cached
 * result.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import cc.quicklogin.sdk.open.LoginAuthActivity;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录核心管理类，负责调度各类请求以获取配置信息、预获取手机号、登录状态的上报与启动验证页。
 */
public class QuickLoginManager {
    private final Context context;
    /**
     * The watcher thread in getPhoneNumberInternal waits here for the timeout; success in
     * errorHandler and non-timeout errors in notifyPreLoginError call notifyAll so it wakes early
     * and finds preLoginSucceeded set.
     */
    private final Object timeoutLock = new Object();
    /**
     * Request threads wait here for config; signalConfigReady notifies after the precheck request
     * finishes or when no update is needed.
     */
    private final Object configLock = new Object();
    /**
     * One worker thread shared by all instances, so the constructor's init task and every
     * OperatorRequestTask run one at a time in submission order.
     */
    private static final ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
    /**
     * Used only for the fallback CT auth code in errorHandler.onSuccess.
     */
    private static final Random random = new SecureRandom();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile QuickLoginManager instance;
    private BroadcastReceiver screenReceiver;
    private SdkInitializer oaidHelper;
    /**
     * Single sink for outcomes: every prefetch path reports success via onSuccess and failure via
     * onError. It stays null if the constructor returns early for a missing key.
     */
    private ResultListener errorHandler;
    private final String appKey;
    private LoginResultListener loginListener;
    /**
     * Set by signalConfigReady before notifying, so a request arriving later can skip the config
     * wait when an update was due.
     */
    private boolean configNotified;
    /**
     * Latest successful result. It is kept after a pre-login or while the auth page is open, so a
     * later login or the 50104 broadcast can use it, and it is cleared once delivered or on error.
     */
    private LoginInfo loginResult;
    /**
     * Set when the timeout error reached the listener; later results and errors are then ignored
     * until the next request resets it.
     */
    private boolean preLoginTimeout = false;
    /**
     * Set once a request settles, by success or by a non-timeout error. It stops the watcher from
     * reporting a timeout and makes onSuccess drop later tokens.
     */
    private boolean preLoginSucceeded = false;
    private final StatusCallback resultCallback;
    /**
     * True for getPhoneNumberForPreLogin calls. A success then returns a trimmed copy instead of
     * opening the auth page, and errors skip the cached-result reuse.
     */
    private boolean isPreLogin = false;

    public QuickLoginManager(Context context, String key, StatusCallback callback) {
        this.context = context.getApplicationContext();
        this.appKey = key;
        this.resultCallback = callback;
        // With an empty key and a callback, the error is reported and the constructor returns
        // before the token manager, init task and receiver are set up, leaving errorHandler null.
        // An empty key with no callback continues, and getPhoneNumberInternal rejects it later.
        if (TextUtils.isEmpty(key) && callback != null) {
            SdkException error = ErrorCodes.APP_KEY_MISSING;
            WebLog.logInfo(error.toString());
            callback.onResult(false, error.getErrorMessage());
            return;
        }
        OperatorTokenManager operatorTokenManager = OperatorTokenManager.getInstance();
        ServiceRegistry.getInstance().register(operatorTokenManager);
        this.errorHandler = new ResultListener() {
            @Override
            public void onSuccess(PreLoginResponse response) {
                if (response != null) {
                    if (response.getResultCode() == ErrorCodes.SUCCESS.getCode()) {
                        // Accepts a token only while a listener exists, no timeout was delivered
                        // and nothing has settled yet. The first success marks the request
                        // settled, so extra operator callbacks are only logged.
                        if (QuickLoginManager.this.loginListener != null && !QuickLoginManager.this.preLoginTimeout && !QuickLoginManager.this.preLoginSucceeded) {
                            QuickLoginManager.this.preLoginSucceeded = true;

                            // Wakes the watcher thread so it sees preLoginSucceeded and does not
                            // report a timeout.
                            synchronized (QuickLoginManager.this.timeoutLock) {
                                try {
                                    WebLog.logInfo("成功，超时取消！");
                                    QuickLoginManager.this.timeoutLock.notifyAll();
                                } catch (Exception ignored) {

                                }
                            }
                            QuickLoginManager.this.loginResult = new LoginInfo();
                            QuickLoginManager.this.loginResult.setResultCode(response.getResultCode());
                            QuickLoginManager.this.loginResult.setMsg(response.getMsg());
                            QuickLoginManager.this.loginResult.setOperatorType(CarrierNames.getCarrierName(response.getOperatorType()));
                            QuickLoginManager.this.loginResult.setMobile(response.getMobile());
                            QuickLoginManager.this.loginResult.setExpiredTime(response.getExpiredTime());
                            QuickLoginManager.this.loginResult.setTimestamp(response.getTimestamp());
                            QuickLoginManager.this.loginResult.setTraceId(response.getTraceId());
                            String authCode = response.getAuthCode();
                            // Only CT gets a random fallback auth code when none came back:
                            // nextInt(8999) gives 0..8998, so the code is 1000..9998 and always
                            // four digits. Other operators get an empty string.
                            if (TextUtils.isEmpty(authCode)) {
                                if (response.getOperatorType() == Carrier.CT
                                        .getCode()) {
                                    authCode = "" + (QuickLoginManager.random.nextInt(8999) + 1000);
                                } else {
                                    authCode = "";
                                }
                            }
                            QuickLoginManager.this.loginResult.setAuthCode(authCode);
                            // The access code combines the token, trace id, operator app id and
                            // the auth code chosen above; reportResult later sends it as the
                            // token.
                            String phoneNumberToken = TokenUtils.buildAccessCode(
                                    context,
                                    response.getToken(), response.getTraceId(),
                                    response.getOperatorAppId(), authCode);
                            QuickLoginManager.this.loginResult.setAccessCode(phoneNumberToken);
                            // A pre-login gives the listener a copy without access code, auth
                            // code, trace id or timestamp, and keeps loginResult for a following
                            // login. Otherwise the result is reported and then handed on or shown
                            // in the auth page.
                            if (QuickLoginManager.this.isPreLogin) {
                                LoginInfo result = new LoginInfo();
                                result.setResultCode(QuickLoginManager.this.loginResult.getResultCode());
                                result.setMsg(QuickLoginManager.this.loginResult.getMsg());
                                result.setOperatorType(QuickLoginManager.this.loginResult.getOperatorType());
                                result.setMobile(QuickLoginManager.this.loginResult.getMobile());
                                result.setExpiredTime(QuickLoginManager.this.loginResult.getExpiredTime());
                                QuickLoginManager.this.loginListener
                                        .onComplete(result);
                            } else {
                                startAuthOrComplete();
                            }
                            return;
                        }
                        WebLog.logInfo("TokenResult LoginResultListener:" + QuickLoginManager.this.loginListener + ",preLoginTimeout:" + QuickLoginManager.this.preLoginTimeout);
                        return;
                    }
                    WebLog.logInfo("TokenResult Code is failed!");
                    return;
                }
                WebLog.logInfo("TokenResult is null!");
            }

            @Override
            public void onError(SdkException error) {
                // Pre-logins and requests with no cached result report the error directly; only a
                // full login that has an earlier result can fall back to it.
                if (QuickLoginManager.this.isPreLogin || QuickLoginManager.this.loginResult == null) {
                    QuickLoginManager.this.notifyPreLoginError(error);
                    return;
                }
                // 已有预取号结果且剩余有效期足够时直接复用
                int remainingTime = QuickLoginManager.this.loginResult.getExpiredTime()
                        - (int) (System.currentTimeMillis() - QuickLoginManager.this.loginResult.getTimestamp()) / 1000;
                // Example: a cached expiry of 120 s with 50,000 ms elapsed gives 120 - 50 = 70,
                // above 30, so if the cached operator name still equals the current SIM's carrier
                // name, the result is reused with expiry 70. At 95 s elapsed only 25 s is left and
                // the error is reported. This also applies to the watcher's timeout error.
                if (remainingTime > 30 && QuickLoginManager.this.loginResult.getOperatorType().equalsIgnoreCase(CarrierNames.getCarrierName(CarrierUtils.getCarrierType(QuickLoginManager.this.context).getCode()))) {
                    QuickLoginManager.this.loginResult.setExpiredTime(remainingTime);
                    startAuthOrComplete();
                } else {
                    QuickLoginManager.this.notifyPreLoginError(error);
                }
            }
        };
        operatorTokenManager.setResultListener(this.errorHandler);
        if (executor != null) {
            // The init task runs on the shared executor so the SDK initializer, OAID saving and
            // config fetch stay off the caller's thread. Any exception is swallowed, and no config
            // signal is then sent, so waiting requests rely on their timed waits.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        QuickLoginManager.this.oaidHelper = SdkInitializer.getInstance();
                        QuickLoginManager.this.oaidHelper.init(QuickLoginManager.this.context, new OaidCallback() {
                            @Override
                            public void onOaid(String oaid) {
                                WebLog.logDebug("oaid: " + oaid);
                                ConfigCallback.getInstance(QuickLoginManager.this.context).saveOaid(oaid);
                            }
                        });
                        QuickLoginManager.this.fetchConfigAndPreLogin();
                    } catch (Exception ignore) {
                    }
                }
            });
        }

        // The session manager and broadcast receiver are set up on every path that gets past the
        // empty-key check.
        LoginSessionManager.init(this.context);
        this.registerReceiver(this.context);
    }

    public static QuickLoginManager getCurrentInstance() {
        return instance;
    }

    public static Carrier getCarrier(Context context) {
        return CarrierUtils.getCarrierType(context.getApplicationContext());
    }

    /**
     * Double-checked creation: context and key are used only by the first call, and later keys are
     * ignored. markInit runs on every call, and instances made here have no status callback.
     */
    public static QuickLoginManager getInstance(Context context, String key) {
        if (instance == null) {
            synchronized (QuickLoginManager.class) {
                if (instance == null) {
                    instance = new QuickLoginManager(context, key, null);
                }
            }
        }
        markInit(context);
        return instance;
    }

    public static void markInit(Context context) {
        QuickLoginPrefs.getInstance(context.getApplicationContext()).markInit();
    }

    /**
     * These package-level bridges let OperatorRequestTask and OperatorRequestCallback reach
     * private state and reportLoginEvent.
     */
    static Context getContext(QuickLoginManager manager) {
        return manager.context;
    }

    static String getAppKey(QuickLoginManager manager) {
        return manager.appKey;
    }

    static void reportLoginInfo(QuickLoginManager manager, int operatorType, String token, String traceId, String mobile,
                                String authCode, int expiredTime, String appOperatorId) {
        manager.reportLoginEvent(operatorType, token, traceId, mobile, authCode, expiredTime, appOperatorId);
    }

    private QuickLoginPrefs getConfigStore() {
        return QuickLoginPrefs.getInstance(this.context);
    }

    /**
     * Runs once per construction on the executor. A stale config triggers a precheck request
     * carrying the app key, while a fresh config finishes at once. An empty key returns with no
     * signal, so waiters run out their timed waits.
     */
    private void fetchConfigAndPreLogin() {
        QuickLoginPrefs configInfo = getConfig();
        if (configInfo.shouldUpdateConfig()) {
            if (TextUtils.isEmpty(getKey())) {
                WebLog.logVerbose("key未设置，一键登录将不可用！！！");
                return;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("key", getKey());
            } catch (JSONException e) {
            }
            PrecheckConfigRequest request = new PrecheckConfigRequest(context, obj, new RequestCallback() {
                @Override
                public void onSuccess(String result) {
                    QuickLoginManager.this.finishPreLogin();
                }

                @Override
                public void onError(SdkException error) {
                    // Failure still signals, so waiting threads stop waiting; they then find
                    // config unloaded and fail the request.
                    if (QuickLoginManager.this.resultCallback != null) {
                        QuickLoginManager.this.resultCallback.onResult(false, error.getErrorMessage());
                    }
                    QuickLoginManager.this.signalConfigReady();
                }
            });
            RequestScheduler.getInstance(this.context).addRequest(request);
        } else {
            finishPreLogin();
        }
    }

    /**
     * Releases the cellular network and removes the auth-page receiver; notifyPreLoginError calls
     * this on FATAL_ERROR.
     */
    public void releaseAndUnregister() {
        CellularNetworkManager.getInstance(this.context).releaseNetwork();
        // 移除广播
        LocalBroadcastHelper.getInstance(this.context).unregisterReceiver(this.screenReceiver);
    }

    private void finishPreLogin() {
        QuickLoginPrefs configInfo = getConfig();
        // When the operator type code is "2" and no client-valid value is stored, an extra config
        // request is queued with no callback. The success report and config signal do not wait for
        // it.
        if ("2".equals(getOperatorType()) && TextUtils.isEmpty(configInfo.getClientValid())) {
            ExtraConfigRequest request = new ExtraConfigRequest(context, null, null);
            RequestScheduler.getInstance(this.context).addRequest(request);
        }
        if (this.resultCallback != null) {
            this.resultCallback.onResult(true, ErrorCodes.SUCCESS.getErrorMessage());
        }
        this.signalConfigReady();
    }

    private void signalConfigReady() {
        // The flag is set before notifying, so a request thread that checks it afterwards skips
        // the wait.
        this.configNotified = true;
        synchronized (configLock) {
            try {
                configLock.notifyAll();
            } catch (Exception e) {
                if (this.errorHandler != null) {
                    this.errorHandler.onError(ErrorCodes.PRE_GET_NUMBER_FAILED);
                }
            }
        }
    }

    /**
     * Pre-login mode with no custom carrier: a success returns a trimmed result without opening
     * the auth page.
     */
    public void getPhoneNumberForPreLogin(final LoginResultListener loginResultListener, final int timeoutMillis) {
        this.getPhoneNumberInternal(loginResultListener, timeoutMillis, null, null, true);
    }

    /**
     * 请求一键登录进行预取号，结果通过 loginResultListener 回调
     *
     * @param loginResultListener 结果回调
     * @param timeoutMillis       预取号超时时间
     */
    public void getPhoneNumber(final LoginResultListener loginResultListener, final int timeoutMillis) {
        this.getPhoneNumberByCarrier(loginResultListener, timeoutMillis, null, null);
    }

    /**
     * 请求一键登录进行预取号，结果通过 loginResultListener 回调
     *
     * @param loginResultListener 结果回调
     * @param timeoutMillis       预取号超时时间
     * @param customCarrier       指定运营商，为空时自动判断
     */
    public void getPhoneNumberByCarrier(final LoginResultListener loginResultListener, final int timeoutMillis, final LoginConfig prv, final Carrier customCarrier) {
        this.getPhoneNumberInternal(loginResultListener, timeoutMillis, prv, customCarrier, false);
    }

    /**
     * Entry for all phone-number requests. Mode and listener go into fields shared by all calls,
     * so a new call replaces those of any call still running. The work then runs on a new thread:
     * it checks network, SIM and gateway permission, starts a timeout watcher, waits for config
     * and picks a prefetch path. Results reach the listener from background threads.
     */
    public void getPhoneNumberInternal(final LoginResultListener loginResultListener, final int timeoutMillis, final LoginConfig prv, final Carrier customCarrier, final boolean isPreLogin) {
        final long reqStartTime = System.currentTimeMillis();
        // A null listener is only logged, since there is nowhere to deliver an error.
        if (loginResultListener == null) {
            WebLog.logInfo("LoginResultListener 不能为空！");
            return;
        }
        this.isPreLogin = isPreLogin;
        this.loginListener = loginResultListener;
        // An empty key fails through notifyPreLoginError directly, before any thread or watcher
        // starts.
        if (TextUtils.isEmpty(getKey())) {
            this.notifyPreLoginError(ErrorCodes.APP_KEY_MISSING);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each precondition failure goes through errorHandler.onError, so the
                // cached-result reuse still applies to a full login.
                if (!IpAddressUtils.isNetworkAvailable(context)) {
                    QuickLoginManager.this.errorHandler.onError(ErrorCodes.NETWORK_DISCONNECTED);
                    return;
                }
                if (!AppSignatureHelper.getInstance(context).isSimReady()) {
                    QuickLoginManager.this.errorHandler.onError(ErrorCodes.NO_SIM_CARD);
                    return;
                }
                // A null answer means the flag is unknown and the request goes ahead; only an
                // explicit false fails it.
                Boolean isGateWayVerify = AppSignatureHelper.getInstance(context).isPreGetNumberEnabled();
                if (isGateWayVerify != null && !isGateWayVerify) {
                    QuickLoginManager.this.errorHandler.onError(ErrorCodes.REQUEST_FAILED);
                    return;
                }
                // These limits only warn, and the value is used as given. A value of 0 makes
                // Object.wait wait until notified.
                if (timeoutMillis < 1500) {
                    WebLog.logVerbose("超时时间设置小于1500ms，将导致预取号失败率变大，请谨慎设置！");
                }
                if (timeoutMillis > 20000) {
                    WebLog.logVerbose("超时时间设置大于20000ms，意义不是很大，请谨慎设置！");
                }
                // Reset before starting the watcher so that flags left from an earlier request do
                // not suppress this one's outcome.
                preLoginTimeout = false;
                preLoginSucceeded = false;
                final int timeout = timeoutMillis;
                // Watcher: it waits up to timeout ms, and if nothing has settled by then it
                // reports PRE_GET_NUMBER_TIMEOUT through errorHandler. notifyPreLoginError then
                // sets preLoginTimeout, so later results are dropped.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (QuickLoginManager.this.timeoutLock) {
                            try {
                                WebLog.logDebug("预取号超时等待 " + timeout + " ms");
                                QuickLoginManager.this.timeoutLock.wait(timeout);
                                if (!QuickLoginManager.this.preLoginSucceeded) {
                                    QuickLoginManager.this.errorHandler.onError(ErrorCodes.PRE_GET_NUMBER_TIMEOUT);
                                }
                            } catch (InterruptedException ignore) {
                            }
                        }
                    }
                }).start();

                // Waits when config was never loaded, or when an update is due and the init task
                // has not signalled yet. Both waits are bounded: at most 3000 ms, then 1000 ms
                // more only if the precheck config request is still queued.
                if (!getConfig().isConfigInfoInit() || getConfig().shouldUpdateConfig() && !configNotified) {
                    WebLog.logDebug("等待获取配置信息");
                    WebLog.logDebug("当前线程是否为主线程？" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()));
                    synchronized (QuickLoginManager.this.configLock) {
                        try {
                            QuickLoginManager.this.configLock.wait(3000L);
                        } catch (InterruptedException ignore) {
                            QuickLoginManager.this.errorHandler.onError(ErrorCodes.PRE_GET_NUMBER_FAILED);
                        }
                    }
                    if (!getConfig().isConfigInfoInit() && RequestScheduler.getInstance(context).containsUrl("uaid/v2/auth/precheck/config")) {
                        WebLog.logDebug("正在获取配置信息，等待结果");
                        synchronized (configLock) {
                            try {
                                configLock.wait(1000L);
                            } catch (InterruptedException ignore) {
                                QuickLoginManager.this.errorHandler.onError(ErrorCodes.PRE_GET_NUMBER_FAILED);
                            }
                        }
                    }
                }
                // If config is still not loaded after the waits, the request fails here.
                if (!getConfig().isConfigInfoInit()) {
                    QuickLoginManager.this.errorHandler.onError(ErrorCodes.PRE_GET_NUMBER_FAILED);
                    return;
                }
                LoginSessionManager.getInstance().setLoginListener(loginListener);
                // With no custom carrier, an onType other than "2" tries all paths. Otherwise the
                // SIM carrier picks CM, CT, or for CU the one-key request, and an unknown carrier
                // tries all paths. A custom carrier routes the same way, but any value other than
                // CM, CU or CT is an error.
                Carrier carrierResult = customCarrier;
                if (carrierResult == null) {
                    if (!getConfigStore().getOnType().equals("2")) {
                        prefetchAll(reqStartTime, isPreLogin);
                        return;
                    }
                    Carrier currentCarrier = CarrierUtils.getCarrierType(context);
                    if (Carrier.CM.equals(currentCarrier)) {
                        prefetchCm(reqStartTime, isPreLogin);
                        return;
                    }
                    if (Carrier.CT.equals(currentCarrier)) {
                        prefetchByOperator(reqStartTime);
                        return;
                    }
                    if (!Carrier.CU.equals(currentCarrier)) {
                        prefetchAll(reqStartTime, isPreLogin);
                        return;
                    }
                } else {
                    switch (carrierResult) {
                        case CM:
                            prefetchCm(reqStartTime, isPreLogin);
                            return;
                        case CU:
                            break;
                        case CT:
                            prefetchByOperator(reqStartTime);
                            return;
                        default:
                            SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                            error.appendMessage("operatorType参数错误");
                            QuickLoginManager.this.errorHandler.onError(error);
                            return;
                    }
                }
                requestOneKeyLogin(reqStartTime, false);
            }
        }).start();
    }

    public void enableDebug() {
        WebLog.setDebug(true);
    }

    private void registerReceiver(Context context) {
        // Codes arrive as the int extra "code", which is -1 when absent; unlisted codes are
        // ignored. 50104 hands the cached loginResult to the listener and clears it, or reports a
        // failure when none is cached.
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    switch (intent.getIntExtra("code", -1)) {
                        case 50102:
                            QuickLoginManager.this.notifyPreLoginError(ErrorCodes.USER_CANCEL_LOGIN);
                            break;
                        case 50103:
                            SdkException ex = new SdkException(ErrorCodes.USER_CANCEL_LOGIN.getCode(), ErrorCodes.USER_CANCEL_LOGIN.getErrorMessage());
                            ex.appendMessage("用户切换其他登录方式");
                            QuickLoginManager.this.notifyPreLoginError(ex);
                            break;
                        case 50104:
                            if (QuickLoginManager.this.loginListener != null) {
                                if (loginResult != null) {
                                    QuickLoginManager.this.loginListener.onComplete(QuickLoginManager.this.loginResult);
                                    QuickLoginManager.this.loginResult = null;
                                } else {
                                    SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                                    error.appendMessage("预取号获取信息失败！");
                                    QuickLoginManager.this.notifyPreLoginError(error);
                                }
                                return;
                            }
                            WebLog.logVerbose("监听未设置");
                            return;
                        case 50106:
                            QuickLoginManager.this.notifyPreLoginError(ErrorCodes.NO_SIM_CARD);
                            break;
                        case 50107:
                            SdkException ex2 = new SdkException(ErrorCodes.SECURITY_ERROR.getCode(), ErrorCodes.SECURITY_ERROR.getErrorMessage());
                            ex2.appendMessage("尝试隐藏关键信息");
                            QuickLoginManager.this.notifyPreLoginError(ex2);
                            break;
                        default:
                            return;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // Only this action is received, through LocalBroadcastHelper, until releaseAndUnregister
        // removes the receiver.
        filter.addAction("cc.bitlib.quicklogin.MAIN_ACTION");
        LocalBroadcastHelper.getInstance(context).registerReceiver(this.screenReceiver, filter);
    }

    /**
     * Tries every route at once. The CM prefetch is skipped when the operator type is "3", and the
     * CT prefetch when the pre-login type is "2", because those codes send both to
     * requestOneKeyLogin. That request runs here once anyway, and it accepts CM or CT replies only
     * under those same codes.
     */
    private void prefetchAll(long startTime, boolean isPreLogin) {
        if (!"3".equals(getOperatorType())) {
            prefetchCm(startTime, isPreLogin);
        }

        if (!"2".equals(getPreLoginOperatorType())) {
            prefetchByOperator(startTime);
        }

        requestOneKeyLogin(startTime, false);

    }

    /**
     * Chooses the CT token path by the pre-login operator code. "1" and "3" use client SDK classes
     * only if present, "2" uses the one-key request and "4" a pre-auth request without an auth
     * code. Any other code starts nothing, leaving the request to the timeout watcher.
     */
    private void prefetchByOperator(final long startTime) {
        SdkException ex;
        String log;
        switch (getPreLoginOperatorType()) {
            case "1":
                try {
                    // Class.forName probes for the optional SDK; when it is absent, the request
                    // fails with a message instead of a class-loading error at the call.
                    Class.forName("cn.com.chinatelecom.account.sdk.CtAuth");
                    CtPreGetManager.getInstance(context, appKey).preGetNumber(new ResultListener() {
                        @Override
                        public void onSuccess(PreLoginResponse response) {
                            reportPreLogin(response.getToken(), response.getMobile(), Carrier.CT,
                                    response.getAuthCode(), response.getExpiredTime(), response.getOperatorAppId(), startTime);
                        }

                        @Override
                        public void onError(SdkException error) {
                            QuickLoginManager.this.errorHandler.onError(error);
                        }
                    }, 5000);
                } catch (ClassNotFoundException ignored) {
                    ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                    log = "未导入电信行业版SDK，请联系技术获取电信SDK！";
                    ex.appendMessage(log);
                    errorHandler.onError(ex);
                }
                break;
            case "2":
                requestOneKeyLogin(startTime, false);
                break;
            case "3":
                try {
                    Class.forName("cn.com.chinatelecom.account.api.Helper");
                    TelecomPreGetNumber task = new TelecomPreGetNumber(context, null, new RequestCallback() {
                        @Override
                        public void onSuccess(String resp) {
                            try {
                                JSONObject json = new JSONObject(resp);
                                String accessCode = json.optString("token", "");
                                String mobile = json.optString("mobile", "");
                                String authCode = json.optString("authCode", "");
                                // optInt yields 0 when expiredTime is missing, and the optString
                                // defaults leave missing fields empty.
                                int expiresIn = json.optInt("expiredTime");
                                String appId = json.optString("operatorAppId", "");
                                reportPreLogin(accessCode, mobile, Carrier.CT, authCode, expiresIn, appId, startTime);
                            } catch (JSONException ex) {
                                SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                                error.appendMessage("电信结果解析异常！");
                                QuickLoginManager.this.errorHandler.onError(error);
                            }

                        }

                        @Override
                        public void onError(SdkException error) {
                            QuickLoginManager.this.errorHandler.onError(error);
                        }
                    });
                    RequestScheduler.getInstance(context).addRequest(task, true);
                } catch (ClassNotFoundException ignored) {
                    ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                    log = "未导入电信SDK，请联系技术获取电信SDK！";
                    ex.appendMessage(log);
                    errorHandler.onError(ex);
                }
                break;
            case "4":
                PreAuthRequest task = new PreAuthRequest(context, null, new RequestCallback() {
                    @Override
                    public void onSuccess(String resp) {
                        try {
                            JSONObject json = new JSONObject(resp);
                            String accessCode = json.optString("token", "");
                            String mobile = json.optString("mobile", "");
                            String appId = json.optString("operatorAppId", "");
                            int expiresIn = json.optInt("expiredTime");
                            reportPreLogin(accessCode, mobile, Carrier.CT, null, expiresIn, appId, startTime);
                        } catch (JSONException ex) {
                            SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                            error.appendMessage("电信结果解析异常！");
                            QuickLoginManager.this.errorHandler.onError(error);
                        }

                    }

                    @Override
                    public void onError(SdkException error) {
                        QuickLoginManager.this.errorHandler.onError(error);
                    }
                });
                RequestScheduler.getInstance(context).addRequest(task, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the one-key request and maps its operatorTypeStr to a carrier. Errors from this
     * request are not passed on, so the listener then hears from another path or from the watcher.
     * Expiry is fixed per carrier: CM gets 120 s with "3" appended to the token, CT 3600 s with
     * "2" appended, and any other carrier 1800 s.
     */
    private void requestOneKeyLogin(final long startTime, boolean isPreLogin) {
        OneKeyLoginRequest request = new OneKeyLoginRequest(this.context, null, isPreLogin, new RequestCallback() {
            @Override
            public void onError(SdkException error) {
            }

            @Override
            public void onSuccess(String result) {
                WebLog.logInfo(result + "\n 耗时：" + (System.currentTimeMillis() - startTime) + "毫秒");
                try {
                    JSONObject json = new JSONObject(result);
                    String token = json.optString("token", "");
                    String mobile = json.optString("mobile", "");
                    String operatorTypeStr = json.optString("operatorTypeStr", "");
                    String appId = json.optString("operatorAppId", "");
                    Carrier carrier;
                    switch (operatorTypeStr.toUpperCase()) {
                        case "CM":
                            carrier = Carrier.CM;
                            break;
                        case "CU":
                            carrier = Carrier.CU;
                            break;
                        case "CT":
                            carrier = Carrier.CT;
                            break;
                        default:
                            carrier = null;
                            break;
                    }
                    // An unrecognised or empty operator string fails the request.
                    if (carrier == null) {
                        SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                        error.appendMessage("预取号失败，无法确定当前运营商");
                        QuickLoginManager.this.errorHandler.onError(error);
                        return;
                    }
                    // CM and CT replies are used only when the config routes that carrier here
                    // ("3" and "2"). Otherwise their own prefetch path reports, and this reply is
                    // dropped.
                    if (carrier == Carrier.CM) {
                        if (!"3".equals(getOperatorType())) {
                            return;
                        }
                        reportPreLogin(token + "3", mobile, carrier, null, 120, appId, startTime);
                    } else {
                        if (carrier != Carrier.CT) {
                            reportPreLogin(token, mobile, carrier, null, 1800, appId, startTime);
                            return;
                        }
                        if (!getPreLoginOperatorType().equals("2")) {
                            return;
                        }
                        reportPreLogin(token + "2", mobile, carrier, null, 3600, appId, startTime);
                    }
                } catch (JSONException e) {
                    SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                    error.appendMessage("一键登录结果解析异常！");
                    QuickLoginManager.this.errorHandler.onError(error);
                }
            }
        });
        RequestScheduler.getInstance(this.context).addRequest(request, true);
    }

    /**
     * CM token path by operator code: "1" uses CmccPreGetManager, "2" a token request and "3" the
     * one-key request. Other codes start nothing.
     */
    private void prefetchCm(final long startTime, boolean isPreLogin) {
        String cmcc = getOperatorType();
        switch (cmcc) {
            case "1": {
                CmccPreGetManager instance = CmccPreGetManager.getInstance(this.context);
                WebLog.logDebug("开始执行CMCC SDK预取号");
                ResultListener listener;
                // A pre-login takes the first preGetNumber result as the token. A full login that
                // has already settled calls startPreGetWithTimeout alone and skips preGetNumber.
                // Otherwise it runs preGetNumber first and reports from the startPreGetWithTimeout
                // result that follows.
                if (isPreLogin) {
                    listener = new ResultListener() {
                        @Override
                        public void onSuccess(PreLoginResponse response) {
                            reportPreLogin(response.getToken(), response.getMobile(), Carrier.CM, null, 120, response.getOperatorAppId(), startTime);
                        }

                        @Override
                        public void onError(SdkException error) {
                            QuickLoginManager.this.errorHandler.onError(error);
                        }
                    };
                } else {
                    if (preLoginSucceeded) {
                        CmccPreGetManager.getInstance(this.context).startPreGetWithTimeout(new ResultListener() {
                            @Override
                            public void onSuccess(PreLoginResponse response) {
                                reportPreLogin(response.getToken(), response.getMobile(), Carrier.CM, null, 120, response.getOperatorAppId(), startTime);
                            }

                            @Override
                            public void onError(SdkException error) {
                                QuickLoginManager.this.errorHandler.onError(error);
                            }
                        }, 5000);
                        break;
                    }
                    listener = new ResultListener() {
                        @Override
                        public void onSuccess(PreLoginResponse response) {
                            CmccPreGetManager.getInstance(QuickLoginManager.this.context).startPreGetWithTimeout(new ResultListener() {
                                @Override
                                public void onSuccess(PreLoginResponse response) {
                                    reportPreLogin(response.getToken(), response.getMobile(), Carrier.CM, null, 120, response.getOperatorAppId(), startTime);
                                }

                                @Override
                                public void onError(SdkException error) {
                                    QuickLoginManager.this.errorHandler.onError(error);
                                }
                            }, 5000);
                        }

                        @Override
                        public void onError(SdkException error) {
                            QuickLoginManager.this.errorHandler.onError(error);
                        }
                    };
                }
                // The 5000 ms limit here and in startPreGetWithTimeout is fixed, independent of
                // the caller's timeout.
                instance.preGetNumber(listener, 5000);
                break;
            }
            case "2": {
                CmccTokenRequest request = new CmccTokenRequest(this.context, null, new RequestCallback() {
                    @Override
                    public void onError(SdkException error) {
                        QuickLoginManager.this.errorHandler.onError(error);
                    }

                    @Override
                    public void onSuccess(String resp) {
                        try {
                            JSONObject json = new JSONObject(resp);
                            String accessCode = json.optString("token", "");
                            String mobile = json.optString("mobile", "");
                            String appId = json.optString("operatorAppId", "");
                            reportPreLogin(accessCode, mobile, Carrier.CM, null, 120, appId, startTime);
                        } catch (JSONException e) {
                            SdkException error = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                            error.appendMessage("移动结果解析异常！");
                            QuickLoginManager.this.errorHandler.onError(error);
                        }
                    }
                });
                RequestScheduler.getInstance(this.context).addRequest(request, true);
                break;
            }
            case "3":
                requestOneKeyLogin(startTime, false);
                break;
            default:
                break;
        }
    }

    /**
     * Settles a failed request. OTHER_ERROR on a CU SIM is not reported but retried as a one-key
     * request in pre-login mode. Otherwise, when a listener exists and no timeout was delivered, a
     * timeout error marks preLoginTimeout, and other errors mark the request settled and wake the
     * watcher. The listener gets the code and message, the cache is cleared and a failure report
     * is queued; later errors are only logged.
     */
    private void notifyPreLoginError(SdkException error) {
        if (ErrorCodes.OTHER_ERROR.getCode() == error.getCode() && Carrier.CU.equals(CarrierUtils.getCarrierType(context))) {
            requestOneKeyLogin(System.currentTimeMillis(), true);
        } else if (this.loginListener != null && !this.preLoginTimeout) {
            if (ErrorCodes.PRE_GET_NUMBER_TIMEOUT.getCode() == error.getCode()) {
                this.preLoginTimeout = true;
            } else {
                this.preLoginSucceeded = true;
                synchronized (this.timeoutLock) {
                    try {
                        WebLog.logDebug("失败，超时取消！");
                        this.timeoutLock.notifyAll();
                    } catch (Exception ignored) {
                    }
                }
            }
            LoginInfo result = new LoginInfo();
            result.setResultCode(error.getCode());
            result.setMsg(error.getErrorMessage());
            this.loginListener.onComplete(result);
            this.loginResult = null;
            this.reportResult(false, error.getCode(), error.getErrorMessage());
            // FATAL_ERROR also releases the network and removes the receiver, so later auth-page
            // broadcasts are no longer received.
            if (error.getCode() == ErrorCodes.FATAL_ERROR.getCode()) {
                this.releaseAndUnregister();
            }
        } else {
            WebLog.logVerbose("监听未设置或超时忽略回调");
        }
    }

    /**
     * The item's title drives prefetchCm, prefetchAll, requestOneKeyLogin and finishPreLogin, and
     * falls back to "2" when parsing yields nothing.
     */
    private String getOperatorType() {
        QuickLoginPrefs cfg = this.getConfig();
        ItemInfo item = ParamParser.parseCarrierCodes(cfg.getSconfigInfo());
        return item != null ? item.getTitle() : "2";
    }

    /**
     * Parses the same config entry as getOperatorType; the item's content drives the CT routing
     * and falls back to "3".
     */
    private String getPreLoginOperatorType() {
        QuickLoginPrefs cfg = this.getConfig();
        ItemInfo item = ParamParser.parseCarrierCodes(cfg.getSconfigInfo());
        return item != null ? item.getContent() : "3";
    }

    private QuickLoginPrefs getConfig() {
        return QuickLoginPrefs.getInstance(context);
    }

    /**
     * CU results, and all results when the uaid switch is "1", are reported at once with no trace
     * id. Other carriers go to an OperatorRequestTask on the executor, whose callbacks report
     * later. The sign parameter carries the mobile number.
     */
    private void reportPreLogin(String token, String sign, Carrier operatorType,
                                String authCode, int expiredTime, String appOperatorId, long startTime) {
        if (operatorType != Carrier.CU && !"1".equals(this.getConfig().getUaidSwitch())) {
            executor.execute(new OperatorRequestTask(this, operatorType, startTime,
                    token, sign, authCode, expiredTime, appOperatorId));
            return;
        }
        this.reportLoginEvent(operatorType.getCode(), token, null,
                sign, authCode, expiredTime, appOperatorId);
    }

    /**
     * Wraps the values as a SUCCESS response with mode 1. The current time becomes the timestamp
     * that the reuse check in errorHandler.onError measures from, and the sign is built from trace
     * id and mobile.
     */
    private void reportLoginEvent(int operatorType, String token, String traceId, String mobile,
                                  String authCode, int expiredTime, String appOperatorId) {
        PreLoginResponse response = new PreLoginResponse();
        response.setResultCode(ErrorCodes.SUCCESS.getCode());
        response.setMsg(ErrorCodes.SUCCESS.getErrorMessage());
        response.setOperatorType(operatorType);
        response.setMode(1);
        response.setToken(token);
        response.setSign(TokenUtils.buildSign(traceId, mobile));
        response.setMobile(mobile);
        response.setAuthCode(authCode);
        response.setExpiredTime(expiredTime);
        response.setTimestamp(System.currentTimeMillis());
        response.setOperatorAppId(appOperatorId);
        this.errorHandler.onSuccess(response);
    }

    /**
     * A success reads token, operator and mobile from loginResult, so it must run before
     * loginResult is cleared. A failure reports the current SIM carrier, with the code and message
     * as a nested JSON string. A JSON error is printed, and the partly filled object is still
     * sent.
     */
    private void reportResult(boolean success, Integer resultCode, String message) {
        JSONObject objectToSend = new JSONObject();
        try {
            objectToSend.put("key", this.appKey);
            objectToSend.put("state", success ? "0" : "-1");
            objectToSend.put("init_count", this.getConfig().takeInitCount());
            if (success) {
                objectToSend.put("token", this.loginResult.getAccessCode());
                objectToSend.put("operator_type", this.loginResult.getOperatorType());
                objectToSend.put("mobile", this.loginResult.getMobile());
            } else {
                objectToSend.put("operator_type", CarrierNames.getCarrierName(getCarrier(this.context).getCode().intValue()));
                JSONObject resultJson = new JSONObject();
                resultJson.put("resultCode", resultCode);
                resultJson.put("msg", message);
                objectToSend.put("msg", resultJson.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReportRequest request = new ReportRequest(this.context, objectToSend, null);
        RequestScheduler.getInstance(this.context).addRequest(request);
    }

    /**
     * Success is reported first because reportResult reads loginResult. With a pending session
     * result, the auth page opens in a new task, as starting from the application context needs,
     * and loginResult stays cached for its 50104 broadcast. Otherwise the listener gets the result
     * and the cache is cleared.
     */
    private void startAuthOrComplete() {
        this.reportResult(true, null, null);
        if (LoginSessionManager.getInstance().getPendingResult() != null) {
            Intent intent = new Intent(this.context, LoginAuthActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mobile", this.loginResult.getMobile());
            intent.putExtra("operatorType", this.loginResult.getOperatorType());
            this.context.startActivity(intent);
        } else {
            this.loginListener.onComplete(this.loginResult);
            this.loginResult = null;
        }
    }

    public void getPhoneNumberForPreLoginCompat() {
    }

    public String getKey() {
        return appKey;
    }
}
