/*
 * Base activity that, unless needAudioPlayerView() returns false, creates an
 * AudioLifecycleObserver tied to the activity lifecycle. The observer uses the display mode from
 * playerViewType() and reports to this activity. The audio listener and state callbacks are empty
 * hooks for subclasses. requireAudioFocus and abandonAudioFocus share one listener that only logs
 * focus changes.
 */
package com.melsanor.commonlib.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.audio.AudioLifecycleObserver;

import java.util.List;

import unnamed.AudioStateCallback;
import unnamed.AudioListener;
import unnamed.Logger;

public class BaseAudioActivity extends AppCompatActivity implements AudioListener, AudioStateCallback {
  /**
   * Mode values passed to the observer's setMode; subclasses return one from playerViewType.
   */
  public final static int AUDIO_PLAYER_VIEW_FLOATING = 0;
  public final static int AUDIO_PLAYER_VIEW_BOTTOM = 1;
  /**
   * Null when needAudioPlayerView returns false; setAudioItems and scrollAudioView require it to
   * exist.
   */
  private AudioLifecycleObserver mAudioObserver;
  private AudioFocusChangeListener mAudioFocusChangeListener;
  private final String TAG = "BaseAudioActivity";


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (needAudioPlayerView()) {
      mAudioObserver = new AudioLifecycleObserver(this, this);
      mAudioObserver.setMode(playerViewType());
      mAudioObserver.addListener(this);
      // Added as a lifecycle observer, so it follows this activity's lifecycle events.
      this.getLifecycle().addObserver(mAudioObserver);
    }
  }

  public void requireAudioFocus(){
    // Both focus methods create the listener lazily and reuse it, because AudioManager abandons
    // focus by matching the same listener object that requested it.
    if (mAudioFocusChangeListener == null) {
      mAudioFocusChangeListener = new AudioFocusChangeListener();
    }
    AudioManager audioManager = (AudioManager)
            getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    // Requests lasting music focus; the request result is ignored.
    audioManager.requestAudioFocus(mAudioFocusChangeListener,  AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
  }


  public void abandonAudioFocus(){
    if (mAudioFocusChangeListener == null) {
      mAudioFocusChangeListener = new AudioFocusChangeListener();
    }
    AudioManager audioManager = (AudioManager)
            getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    audioManager.abandonAudioFocus(mAudioFocusChangeListener);
  }

  public class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener{
    @Override
    public void onAudioFocusChange(int focusChange) {
      Logger.info(TAG, "onAudioFocusChange(), focusChange:" + focusChange);
    }
  }


  @Override
  public void onAudioPlayingChanged(AudioItem audioItem, boolean playing) throws RemoteException {
  }

  @Override
  public void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException {
  }

  @Override
  public void onAudioProgressChanged(long position, long duration) throws RemoteException {
  }

  @Override
  public void onAudioClose() {
  }

  @Override
  public void onAudioSpeedChanged(float speed) throws RemoteException {
  }

  @Override
  public void onAudioEnd() throws RemoteException {
  }

  @Override
  public void onAudioError(int index, String errorMessage) throws RemoteException {
  }

  @Override
  public void onAudioScrollChanged(boolean floating) throws RemoteException {
  }

  @Override
  public void onNavToCourse() {

  }

  @Override
  public void onNotifyAudioState(int state) {

  }


  @Override
  public IBinder asBinder() {
    return null;
  }


  /**
   * Subclasses return false to skip creating the audio observer.
   */
  public boolean needAudioPlayerView() {
    return true;
  }

  public int playerViewType() {
    return AUDIO_PLAYER_VIEW_FLOATING;
  }

  public void setAudioItems(List<AudioItem> audioItems, boolean needUpdateAudioPlayState) {
    mAudioObserver.setAudioItemsAndPlay(audioItems);
  }

  public void scrollAudioView(boolean show) {
    mAudioObserver.setPlayerViewVisible(show);
  }
}
