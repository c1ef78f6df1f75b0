/*
 * Hosts Flutter content in an Android activity and wraps an AudioLifecycleObserver so callers can
 * query and control native audio playback. onCreate creates the observer, registers this activity
 * as its listener and attaches it to the activity lifecycle, so the control methods depend on
 * onCreate having run. Playback-state changes and navigation requests from the observer are turned
 * into named events and sent out through EventRouter. courseInfo supplies the payload for the
 * navigate-to-course event.
 */
package com.melsanor.sophon.main;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.audio.AudioLifecycleObserver;

import io.flutter.embedding.android.FlutterActivity;

import java.util.List;

import unnamed.AudioListener;
import unnamed.AudioStateCallback;
import unnamed.CourseNavInfo;
import unnamed.EventRouter;

public class CustomFlutterActivity extends FlutterActivity implements AudioListener, AudioStateCallback
{
	/**
	 * Created in onCreate and null before that, which is why most methods below check it first.
	 */
	public AudioLifecycleObserver audioObserver;
	/**
	 * Set through setCourseInfo and read only by onNavToCourse; while it is null, no navigation
	 * event is sent.
	 */
	public CourseNavInfo courseInfo;
	
	
	/**
	 * 获取当前的音频对象
	 *
	 * @return AudioItem
	 */
	public AudioItem getCurrentAudioItem()
	{
		// Null until onCreate has created the observer; after that, whatever the observer reports.
		return audioObserver != null ? audioObserver.getCurrentAudioItem() : null;
	}
	
	
	public void stopAudio()
	{
		if (audioObserver != null)
		{
			audioObserver.closeAudio();
		}
	}
	
	
	public boolean isAudioPlaying()
	{
		return audioObserver != null && audioObserver.isPlaying();
	}
	
	
	/**
	 * @param autoPlay true-可以展示原生的播放器
	 */
	public void setAutoPlay(boolean autoPlay)
	{
		// Calls the observer directly, so it must only be used after onCreate has created
		// audioObserver.
		audioObserver.setPlayerViewVisible(autoPlay);
	}
	
	
	public void setPlaylist(List<AudioItem> audioItems)
	{
		if (audioObserver != null)
		{
			// Replaces the observer's item list and starts playback in one call; ignored before
			// onCreate.
			audioObserver.setAudioItemsAndPlay(audioItems);
		}
	}
	
	
	public void setCourseInfo(CourseNavInfo info)
	{
		this.courseInfo = info;
	}
	
	
	public void setAudioLooping(boolean isLooping)
	{
		if (audioObserver != null)
		{
			// Maps the flag to the observer's mode number: looping true gives mode 0, and false
			// gives mode 1.
			audioObserver.setMode(!isLooping ? 1 : 0);
		}
	}
	
	
	/**
	 * ============  AudioListener的回调  ===========
	 */
	
	@Override
	public void onAudioPlayingChanged(AudioItem audioItem, boolean isPlaying) throws RemoteException
	{
		// Uses the same event name as onNotifyAudioState, so Flutter gets item-based and
		// state-only status updates on one event.
		EventRouter.getInstance().dispatch("course_audio_play_status_event",
			AudioItem.toJsonFlag(audioItem, isPlaying));
	}
	
	
	@Override
	public void onAudioProgressChanged(long current, long total) throws RemoteException
	{
	}
	
	
	@Override
	public void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException
	{
	
	}
	
	
	@Override
	public void onAudioEnd() throws RemoteException
	{

	}
	
	
	@Override
	public void onAudioClose() throws RemoteException
	{
	
	}
	
	
	@Override
	public void onAudioError(int errorCode, String errorMessage) throws RemoteException
	{
	
	}
	
	
	@Override
	public void onAudioSpeedChanged(float speed) throws RemoteException
	{
	
	}
	
	
	@Override
	public void onAudioScrollChanged(boolean scrolled) throws RemoteException
	{
	
	}
	
	
	@Override
	public IBinder asBinder()
	{
		return null;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The observer has to exist before the next two lines register it for listener callbacks
		// and lifecycle events.
		audioObserver = new AudioLifecycleObserver(this, this);
		audioObserver.addListener(this);
		// Registering with the activity lifecycle lets the observer receive this activity's
		// lifecycle events without manual forwarding.
		getLifecycle().addObserver(audioObserver);
	}
	
	
	/**
	 * ============  AudioStateCallback的回调  ===========
	 */
	
	@Override
	public void onNavToCourse()
	{
		// Without course info, the navigation request is dropped without notice.
		if (courseInfo != null)
		{
			EventRouter.getInstance().dispatch("course_audio_nav_to_course", courseInfo.toJson());
		}
	}
	
	
	@Override
	public void onNotifyAudioState(int state)
	{
		// Builds the status JSON from the numeric state alone, with no AudioItem attached.
		EventRouter.getInstance().dispatch("course_audio_play_status_event",
			AudioItem.toStatusJson(state));
	}
}
