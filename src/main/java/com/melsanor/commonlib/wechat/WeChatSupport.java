/*
 * Process-wide wrapper around the WeChat SDK handle. registerToWeChat must run first to create and
 * register the IWXAPI, which the other methods then use to check installation, open WeChat,
 * request OAuth, launch the mini program and dispatch incoming intents. Failed sends show a toast
 * through the context saved at registration.
 */
package com.melsanor.commonlib.wechat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melsanor.commonlib.statistic.UserProfileManger;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class WeChatSupport {

    /**
     * Saved on first registration only and used for failure toasts.
     */
    private Context context;
    private String openId;

    /**
     * Volatile, so the double-checked locking in get never hands out a partly constructed
     * instance.
     */
    private static volatile WeChatSupport INSTANCE;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String MINI_PROGRAM_PATH = "pages/drainage/drainage";
    private static final String SECRET_KEY = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;

    private WeChatSupport() {}

    public static WeChatSupport get() {
        if (INSTANCE == null) {
            synchronized (WeChatSupport.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeChatSupport();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 注册appId到微信的api注册中心
     */
    public void registerToWeChat(Context context) {
        Objects.requireNonNull(context);
        // Registration runs once; later calls, even with a different context, leave the existing
        // api and context untouched.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, APP_ID, true);
            api.registerApp(APP_ID);
            this.context = context;
        }
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    /**
     * 判断是否已安装微信
     */
    public boolean isWeChatInstalled() {
        return Objects.requireNonNull(api).isWXAppInstalled();
    }

    public boolean openWXApp() {
        return Objects.requireNonNull(api).openWXApp();
    }

    /**
     * 发送微信授权请求
     */
    public void sendOAuthRequest() {
        Objects.requireNonNull(api);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a fixed string, so callbacks cannot tell separate requests apart by it.
        req.state = "none";
        // Any false result from sendReq, whatever its cause, is shown as WeChat not being
        // installed; on success UserProfileManger's statisticWeChatAuthPage is called.
        if (api.sendReq(req)) {
            UserProfileManger.get().statisticWeChatAuthPage();
        } else {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动小程序
     *
     * @param path 小程序路径
     */
    public void launchMiniProgram(String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        // Type 0 selects the released mini program rather than a test or preview build.
        req.miniprogramType = 0;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动小程序
     *
     * @param id 启动小程序后，传入的id
     */
    public void launchMiniProgram(long id) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        // For id 42 the path becomes pages/drainage/drainage?id=42.
        req.path = MINI_PROGRAM_PATH + "?id=" + id;
        req.miniprogramType = 0;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动小程序
     *
     * @param type 追加到路径的type参数，为空时不追加
     * @param id   追加到路径的id参数
     */
    public void launchMiniProgram(String type, String id) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        // For id 7 and type live the path ends ?id=7&type=live; an empty or null type leaves
        // ?id=7, and a null id becomes id=null.
        req.path = MINI_PROGRAM_PATH + "?id=" + id;
        if (!TextUtils.isEmpty(type)) {
            req.path += "&type=" + type;
        }
        req.miniprogramType = 0;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes an incoming intent to the SDK, which reports its result to the given handler's
     * callbacks; needs prior registration.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Objects.requireNonNull(api);
        api.handleIntent(intent, handler);
    }
}
