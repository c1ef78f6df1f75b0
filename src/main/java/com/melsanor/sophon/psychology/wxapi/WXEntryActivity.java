/*
 * Receives WeChat callback intents and hands each one to the shared WeChatSupport handler, with
 * this activity as the event handler, so the SDK calls back into onReq or onResp. The activity
 * shows no UI and finishes on every path. For login responses, onResp sends the app-local
 * broadcast "action.we.chat.oauth": the "auth_success" flag is always set, and "key_code" is added
 * only when authorisation succeeded. Mini-program responses are only read.
 */
package com.melsanor.sophon.psychology.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.wechat.WeChatSupport;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.Logger;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Passing this as the handler is what routes the parsed request or response into onReq or
        // onResp below.
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so any later getIntent() returns this new intent instead of
        // the one that first created the activity.
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.debug(TAG, "onReq(),  getType()=" + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug(TAG, "onResp(),  getType()=" + resp.getType());
        Logger.debug(TAG, "onResp(),  getType()=" + resp.errCode);
        Logger.debug(TAG, "onResp(),  getType()=" + resp.errStr);
        Logger.debug(TAG, "onResp(),  getType()=" + resp.openId);
        Logger.debug(TAG, "onResp(),  getType()=" + resp.transaction);
        // The type check must come before the cast, because the cast to SendAuth.Resp is only
        // valid for a SENDAUTH response.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 微信登录
            SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            Logger.debug(TAG, "authResp.errCode=" + sendResp.errCode);
            // Only ERR_OK counts as success; any other code, such as a user cancel or denial,
            // takes the else branch and sends no code.
            if (sendResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 走到这条路径, 说明用户同意了授权, 并且提供了code值(可以认为已经拿到授权码)
                String code = sendResp.code;
                //这里也可以重新写一个广播，告诉原先请求登录的界面获取成功了
                Intent intent = new Intent("action.we.chat.oauth");
                intent.putExtra("auth_success", true);
                intent.putExtra("key_code", code);
                // Restricting the package limits delivery to receivers inside this app, so the
                // auth code is not broadcast to other apps.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else {
                //这里也可以重新写一个广播，告诉原先请求登录的界面获取失败了
                Intent intent = new Intent("action.we.chat.oauth");
                intent.putExtra("auth_success", false);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // 微信小程序
            WXLaunchMiniProgram.Resp launchMiniResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniResp.extMsg;
        }
        // Runs for every response type, including types matched by neither branch, so the activity
        // never stays open.
        finish();
    }
}
