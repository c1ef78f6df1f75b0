/*
 * Handles WeChat open SDK callbacks for this package and converts a login-authorization response
 * into an in-app broadcast. Intents from onCreate and onNewIntent go to WeChatSupport with this
 * activity as the IWXAPIEventHandler, so onReq or onResp runs for the carried message. onResp
 * sends "action.we.chat.oauth" with auth_success and, if granted, the code under key_code. Each
 * entry point calls finish.
 */
package com.melsanor.sophon.hr.wxapi;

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
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first created the
        // activity.
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log(TAG, "onReq(),  getType()=" + baseReq.getType());
        this.finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.log(TAG, "onResp(),  getType()=" + baseResp.getType());
        Logger.log(TAG, "onResp(),  getType()=" + baseResp.errCode);
        Logger.log(TAG, "onResp(),  getType()=" + baseResp.errStr);
        Logger.log(TAG, "onResp(),  getType()=" + baseResp.openId);
        Logger.log(TAG, "onResp(),  getType()=" + baseResp.transaction);
        //微信登录授权结果
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            //用户同意
            Logger.log(TAG, "authResp.errCode=" + authResp.errCode);
            // Only errCode 0 counts as granted authorization; any other value sends the false
            // flag.
            if (authResp.errCode == 0) {
                String code = authResp.code;
                Logger.log(TAG, "authResp.code received");
                Intent intent = new Intent("action.we.chat.oauth");
                intent.putExtra("auth_success", true);
                intent.putExtra("key_code", code);
                // Keeps the broadcast holding the authorization code within this app's own
                // receivers.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } else {
                Intent intent = new Intent("action.we.chat.oauth");
                intent.putExtra("auth_success", false);
                sendBroadcast(intent);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above makes this cast match the concrete response class.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;
        }
        // Closes the activity after any response type, handled or not.
        finish();
    }

}
