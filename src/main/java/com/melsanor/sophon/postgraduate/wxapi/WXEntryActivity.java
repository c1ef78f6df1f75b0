/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to WeChatSupport with
 * this activity as the IWXAPIEventHandler, so results come back through onReq or onResp, and then
 * the activity closes. A login response becomes a broadcast on action.we.chat.oauth, limited to
 * this app, carrying auth_success and, on success, the code under key_code.
 * FlutterBridgeActivity's WeChatAuthReceiver picks that broadcast up.
 */
package com.melsanor.sophon.postgraduate.wxapi;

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

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler
{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent currentIntent = getIntent();
		WeChatSupport.get().handleIntent(currentIntent, this);
		// The activity shows nothing of its own and closes right after handing the intent over.
		finish();
		
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent being handled now.
		setIntent(intent);
		
		WeChatSupport.get().handleIntent(intent, this);
		finish();
	}
	
	
	
	@Override
	public void onReq(BaseReq req) {
		Logger.log("WXEntryActivity", "onReq(), "
			+ " getType()=" + req.getType());
		
		finish();
	}
	
	@Override
	public void onResp(BaseResp resp) {
		Logger.log("WXEntryActivity", "onResp(), "
			+ " getType()=" + resp.getType());
		Logger.log("WXEntryActivity", "onResp(), "
			+ " getType()=" + resp.errCode);
		Logger.log("WXEntryActivity", "onResp(), "
			+ " getType()=" + resp.errStr);
		Logger.log("WXEntryActivity", "onResp(), "
			+ " getType()=" + resp.openId);
		Logger.log("WXEntryActivity", "onResp(), "
			+ " getType()=" + resp.transaction);
		// The response type decides which subclass the response is cast to; other types are only
		// logged.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH)  // 微信授权回调
		{
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			Logger.log("WXEntryActivity", "authResp.errCode=" + authResp.errCode);
			
			if (authResp.errCode == BaseResp.ErrCode.ERR_OK)
			{
				String code = authResp.code;
				Logger.log("WXEntryActivity", "authResp.code received");
				Intent intent = new Intent("action.we.chat.oauth");
				// setPackage limits delivery to this app, which is what lets
				// FlutterBridgeActivity's not-exported receiver get it.
				intent.setPackage(getPackageName());
				intent.putExtra("auth_success", true);
				intent.putExtra("key_code", code);
				
				sendBroadcast(intent); // 发送授权结果
			}
			else
			{
				//授权失败
				Intent intent = new Intent("action.we.chat.oauth");
				// The failure broadcast carries no code, and the receiver ignores it because
				// auth_success is false.
				intent.setPackage(getPackageName());
				intent.putExtra("auth_success", false);
				sendBroadcast(intent); // 发送授权结果
			}
		}
		else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM)
		{
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String extraData = launchMiniProgramResp.extMsg;
		}
		
		// Closes the activity after every response, whatever its type.
		finish();
	}
}
