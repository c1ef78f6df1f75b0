/*
 * Receives callbacks from the WeChat SDK. Each launch or new intent is passed to WeChatSupport's
 * handler with this activity as the IWXAPIEventHandler, and the activity then finishes at once.
 * Login (SendAuth) responses become an "action.we.chat.oauth" broadcast, limited to this app's
 * package, carrying auth_success and, on success, the authorization code under key_code. Requests
 * are only logged.
 */
package com.zenvetia.exam.wxapi;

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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        
        // The handler may call onReq or onResp, which also finish; calling finish here closes the
        // activity whatever the intent holds.
        WeChatSupport.get().handleIntent(intent, this);
        
        finish();
        
    }
    
    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        
        // setIntent keeps getIntent in step with the latest delivery for any later reads.
        setIntent(intent);
        
        WeChatSupport.get().handleIntent(intent, this);
        
        finish();
        
    }
    
    //======================================IWXAPIEventHandler=============================================
    
    @Override
    public void onReq(BaseReq req) {
        
        Logger.info("WXEntryActivity", "onReq(),  getType()=" + req.getType());

        finish();
        
    }
    
    @Override
    public void onResp(BaseResp resp) {
        
        Logger.info("WXEntryActivity", "onResp(),  getType()=" + resp.getType());
        Logger.info("WXEntryActivity", "onResp(),  getType()=" + resp.errCode);
        Logger.info("WXEntryActivity", "onResp(),  getType()=" + resp.errStr);
        Logger.info("WXEntryActivity", "onResp(),  getType()=" + resp.openId);
        Logger.info("WXEntryActivity", "onResp(),  getType()=" + resp.transaction);

        // The type constant identifies SendAuth responses, which makes the cast below valid; only
        // these carry a login code.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {

            SendAuth.Resp authResp = ((SendAuth.Resp) resp);

            Logger.info("WXEntryActivity", "authResp.errCode=" + authResp.errCode);

            // Zero is the SDK's success code; a cancel or denial gives another code and a
            // broadcast with auth_success false and no key_code.
            if (authResp.errCode == 0) {    // 微信登陆成功后的code

                String code = authResp.code;

                Intent intent = new Intent("action.we.chat.oauth");
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("auth_success", true);
                intent.putExtra("key_code", code);
                sendBroadcast(intent);

            } else {
                Intent intent = new Intent("action.we.chat.oauth");
                intent.setPackage(getPackageName());
                intent.putExtra("auth_success", false);
                sendBroadcast(intent);
            }
        }

        else if(resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg;
        }
        
        // Runs for every response type, matched or not.
        finish();
        
    }
    
}
