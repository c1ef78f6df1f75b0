/*
 * Main Flutter host activity that adds start-up data loading, push handling, deep links,
 * device-identifier reporting and WeChat login on top of the audio handling it inherits.
 * configureFlutterEngine opens a MethodChannel whose calls go to a FlutterBridgeHandler. That
 * handler calls back into this activity through the CourseAudioListener methods, which forward to
 * the inherited audio controls. Native events such as notification clicks, statistics and the
 * WeChat auth code reach Flutter through EventRouter or the handler. initPushAndSdks fills pushUrl
 * and registers the WeChat receiver, so it has to run before navigateToPushDetail can send a url.
 */
package com.melsanor.sophon.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.mob.pushsdk.MobPushUtils;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.splash.SplashViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppInitializer;
import unnamed.CourseNavInfo;
import unnamed.EventRouter;
import unnamed.FlutterBridgeHandler;
import unnamed.OaidReporter;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterBridgeActivity extends CustomFlutterActivity implements UserProfileManger.StatisticEventManager, FlutterBridgeHandler.CourseAudioListener, SceneRestorable, IIdentifierListener
{
	/**
	 * Created and registered in initPushAndSdks, and unregistered in onDestroy; it stays null
	 * until initPushAndSdks runs.
	 */
	public WeChatAuthReceiver wechatReceiver;
	
	public MethodChannel methodChannel;
	/**
	 * Created in configureFlutterEngine; it serves calls on methodChannel and also receives the
	 * WeChat auth code from WeChatAuthReceiver.
	 */
	public FlutterBridgeHandler courseAudioHelper;
	/**
	 * Created in onCreate and used by initAppData, so initAppData needs onCreate to have run.
	 */
	public SplashViewModel splashViewModel;
	/**
	 * Last url found in the launch intent's push payload; read again when navigateToPushDetail's
	 * delayed task runs.
	 */
	public String pushUrl;
	
	/**
	 * Set at the start of initMobSdk; onNewIntent forwards intents to MobLink only after this
	 * becomes true.
	 */
	public boolean sdkInitialized = false;
	/**
	 * Device identifier from OnSupport; stored even when it is empty or unsupported.
	 */
	public String oaid;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		AppInitializer.init(this);
		
		// Window.setStatusBarColor exists only from API 21, so older devices keep their default
		// status bar.
		if (Build.VERSION.SDK_INT >= 21)
		{
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		
		splashViewModel = new SplashViewModel();
		
		// 设置事件管理者
		UserProfileManger.get().setEventManager(this);
	}
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// The null check covers the case where initPushAndSdks never ran; unregistering a receiver
		// that was never registered throws IllegalArgumentException.
		if (wechatReceiver != null) unregisterReceiver(wechatReceiver);
		
		// The handler exists only after configureFlutterEngine has run, hence the null check.
		if (courseAudioHelper != null)
		{
			courseAudioHelper.unregisterEventBus();
		}
	}
	
	
	public void initPushAndSdks()
	{
		// This activity is passed as the listener, so the identifier result is delivered to
		// OnSupport.
		MdidSdkHelper.InitSdk(getApplicationContext(), true, this);
		
		wechatReceiver = new WeChatAuthReceiver();
		IntentFilter filter = new IntentFilter("action.we.chat.oauth");
		// The flagged overload exists from API 33; RECEIVER_NOT_EXPORTED blocks broadcasts from
		// other apps, and WXEntryActivity sets this app's package on its broadcast, so it still
		// arrives.
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(wechatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else registerReceiver(wechatReceiver, filter);
		initMobSdk();
		
		
		/**
		 * 点击通知时获取URL
		 *
		 */
		
		//从启动的intent中解析MobPush传递的json
		Intent intentPush = getIntent();
		JSONArray jsonMain = MobPushUtils.parseMainPluginPushIntent(intentPush);
		System.out.println("-------------jsonMain打印查看：" + jsonMain);
		
		/**
		 * 查找键为url的键值对
		 */
		if (jsonMain != null)
		{
			try
			{
				// Every element with a url key overwrites pushUrl, so the last one wins: entries
				// with url a and then url b leave b. A JSON error stops the loop but keeps any url
				// already found.
				for (int i = 0; i < jsonMain.length(); i++)
				{
					JSONObject object = jsonMain.getJSONObject(i);
					if (object.has("url"))
					{
						pushUrl = object.getString("url");
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	public final void initMobSdk()
	{
		// Set first so onNewIntent starts forwarding intents to MobLink from this point on.
		sdkInitialized = true;

		MobSDK.init(getApplicationContext());
		
		/**
		 * 注册MobPush消息回调
		 */
		MobPush.addPushReceiver(new MobPushReceiver()
		{
			@Override
			public void onCustomMessageReceive(final Context context, final MobPushCustomMessage message)
			{
				//接收自定义透传消息回调
				String log = "---接收到自定义消息---onCustomMessageReceive: " + message.toString();
			}
			
			
			@Override
			public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message)
			{
				//接收通知消息被点击回调
				String log = "---通知被点击---onNotifyMessageOpenedReceive: " + message.toString();
				
				// A clicked notification's url goes to Flutter at once, unlike the launch-intent
				// url, which navigateToPushDetail sends after a 2-second delay.
				if (message != null)
				{
					if (message.getExtrasMap() != null)
					{
						Map<String, String> extrasMap = message.getExtrasMap();
						
						/**
						 * 点击通知时获取URL
						 *
						 */
						if (extrasMap.containsKey("url"))
						{
							//把获取到url值传递给Flutter
							EventRouter.getInstance().dispatch("push_notification", extrasMap.get("url"));
						}
						if (extrasMap.containsKey("mobpush_link_k"))
						{
							
						}
					}
				}
			}
			
			
			@Override
			public void onNotifyMessageReceive(final Context context, final MobPushNotifyMessage message)
			{
				//接收通知消息回调
				String log = "---接收到通知消息---onNotifyMessageReceive: " + message.toString();
			}
			
			
			@Override
			public void onTagsCallback(final Context context, final String[] tags, final int operation, final int errorCode)
			{
				//执行标签操作回调
			}
			
			
			@Override
			public void onAliasCallback(final Context context, final String alias, final int operation, final int errorCode)
			{
				//执行别名操作回调
				String log = "---onAliasCallback: " + alias;
			}
		});
		
	}
	
	
	/**
	 * 设备标识sdk
	 */
	@Override
	public void OnSupport(boolean isSupport, IdSupplier supplier)
	{
		// Without a supplier there is no identifier, so nothing is stored or reported.
		if (supplier == null)
		{
			return;
		}
		
		oaid = supplier.getOAID();
		
		String log = "---MainActivity--oaid：" + oaid;
		
		// Reports only when the device supports the identifier and the value is non-empty.
		if ((supplier.isSupported() && !TextUtils.isEmpty(oaid)))
		{
			OaidReporter.report(this.getApplicationContext(), oaid);
		}
	}
	
	
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent instead of the one that
		// first started the activity, and MobLink reads the intent through getIntent.
		setIntent(intent);
		if (sdkInitialized) {
			// This activity is passed as the SceneRestorable, so restored scene data arrives in
			// onReturnSceneData.
			MobLink.updateNewIntent(getIntent(), this);
		}
	}
	
	
	@Override
	public void onReturnSceneData(Scene scene)
	{
		//获取唤醒App时的url等参数
		if (scene != null)
		{
			System.out.println("---MainActivity--场景还原：" + scene.getPath());
		}
		
	}
	
	
	@Override
	public void configureFlutterEngine(FlutterEngine flutterEngine)
	{
		// The channel name must match the one used on the Dart side, or method calls never reach
		// the handler.
		super.configureFlutterEngine(flutterEngine);
		
		// 注册与Flutter通信的插件
		methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "com.melsanor.sophon/plugin");
		
		// The listener is set before the handler is attached to the channel, so the first call
		// from Flutter can already reach this activity's audio controls.
		courseAudioHelper = new FlutterBridgeHandler(this);
		courseAudioHelper.setOnCourseAudioListener(this);
		methodChannel.setMethodCallHandler(courseAudioHelper);
		
		// Binds EventRouter to this engine's Dart executor; every dispatch call in this class goes
		// through it.
		EventRouter.getInstance().registerEvents(flutterEngine.getDartExecutor());
	}
	
	
	public void initAppData()
	{
		splashViewModel.initJVerifier(this, 5000);
		
		// Logged-in users load course and discover data, and everyone else loads only the system
		// config; the common config update after the branch runs in both cases.
		if (UserSession.get().isLogin())
		{
			loadCourseData();  // 加载课程以及发现页数据
		}
		else
		{
			// Both handlers are empty, so neither the response nor an error is acted on here.
			ConfigRepository.get().getConfig().subscribe(resp -> { }, error -> { }); // 加载系统配置数据
		}
		
		CommonConfigUtil.getInstance().updateCommonConfig();
	}
	
	
	public void loadCourseData()
	{
		// zip pairs one item from each of the four sources and maps them to TRUE. The observer
		// ignores every signal, and an error from any source ends the zip through onError, which
		// is ignored too.
		Observable
			.zip(
				CourseRepository.get().getCourses(),
				DiscoverRepository.get().getDiscovers(),
				DiscoverRepository.get().getBanners(),
				DiscoverRepository.get().getSuggestionTabs(),
				(r1, r2, r3, r4) ->
				{
					return Boolean.TRUE;
				}
			)
			.subscribe(new Observer<Boolean>()
			{
				@Override
				public void onSubscribe(Disposable d)
				{
				
				}
				
				
				@Override
				public void onNext(Boolean t)
				{
				
				}
				
				
				@Override
				public void onError(Throwable e)
				{
				
				}
				
				
				@Override
				public void onComplete()
				{
				
				}
			});
	}
	
	
	public void navigateToNewsDetail()
	{
		// newsId is a static field of the handler, read as text and parsed when the delayed task
		// runs: "42" is sent as 42. A non-numeric value makes parseInt throw NumberFormatException
		// inside the task.
		if (!TextUtils.isEmpty(FlutterBridgeHandler.newsId))
		{
			//延迟2秒
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					//跳转到指定新闻，通知flutter
					EventRouter.getInstance().dispatch("nav_to_news_detail", Integer.parseInt(FlutterBridgeHandler.newsId));
				}
			}, 2000);
			
		}
	}
	
	
	// 通知中过来的信息中判断
	public void navigateToPushDetail()
	{
		
		// pushUrl is read again when the task runs, so the url sent is the value held two seconds
		// later.
		if (!TextUtils.isEmpty(pushUrl))
		{
			//延迟2秒
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					//把通知中的url传递给flutter
					EventRouter.getInstance().dispatch("push_notification", getPushUrl(FlutterBridgeActivity.this));
				}
			}, 2000);
			
		}
	}
	
	
	@Override
	public void playAudioList(CourseNavInfo courseNavInfo, List<AudioItem> audioItems)
	{
		// Course info is stored before playback starts, so a navigate-to-course request during
		// playback finds it.
		setCourseInfo(courseNavInfo);
		setPlaylist(audioItems);
	}
	
	
	@Override
	public boolean isPlaying()
	{
		return isAudioPlaying();
	}
	
	
	@Override
	public void statisticEvent(int identity)
	{
		// Sends the identity under the key type: an identity of 7 is sent as {type: 7}.
		Map<String, Object> map = new HashMap<>();
		map.put("type", identity);
		EventRouter.getInstance().dispatch("sophon_statistical_event", map);
	}
	
	
	@Override
	public AudioItem getCurrentAudio()
	{
		return getCurrentAudioItem();
	}
	
	
	@Override
	public void setFolded(boolean isFolded)
	{
		// The folded flag is passed on as the looping flag, so folded true sets observer mode 0
		// and false sets mode 1.
		setAudioLooping(isFolded);
	}
	
	
	/**
	 * The static accessors let WeChatAuthReceiver and the delayed Runnable read the activity's
	 * fields.
	 */
	public static FlutterBridgeHandler getCourseAudioHelper(FlutterBridgeActivity activity)
	{
		return activity.courseAudioHelper;
	}
	
	
	public static String getPushUrl(FlutterBridgeActivity activity)
	{
		return activity.pushUrl;
	}
	
	
	/**
	 * Receives the broadcast that WXEntryActivity sends after a WeChat login and passes a
	 * non-empty code to the Flutter bridge handler. If auth_success is false or missing, nothing
	 * happens.
	 */
	public class WeChatAuthReceiver extends BroadcastReceiver
	{
		
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// 解析获取微信的code
			if (TextUtils.equals(intent.getAction(), "action.we.chat.oauth"))
			{
				boolean authSuccess = intent.getBooleanExtra("auth_success", false);
				if (authSuccess)
				{
                    // The success statistic is recorded before the code is checked, so it counts
                    // even when the code is empty.
                    UserProfileManger.get().statisticWeChatAuthSuccess();  // 统计微信认证成功
					String code = intent.getStringExtra("key_code");
					if (!TextUtils.isEmpty(code))
					{
						// courseAudioHelper is assigned in configureFlutterEngine, so this assumes
						// the engine has been configured.
						getCourseAudioHelper(FlutterBridgeActivity.this).replyWechatAuthCode(code);
					}
				}
			}
		}
	}
}
