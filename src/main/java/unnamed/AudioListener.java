package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;

/**
 * Binder-style callback of AudioService (see AudioPlayerInterface). Listeners live in the
 * service's own process and hand no binder out (asBinder() returns null), so they are called
 * directly.
 */
public interface AudioListener extends IInterface {
    void onAudioPlayingChanged(AudioItem audioItem, boolean isPlaying) throws RemoteException;

    void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException;

    void onAudioProgressChanged(long position, long duration) throws RemoteException;

    void onAudioClose() throws RemoteException;

    void onAudioSpeedChanged(float speed) throws RemoteException;

    void onAudioEnd() throws RemoteException;

    void onAudioError(int errorCode, String message) throws RemoteException;

    void onAudioScrollChanged(boolean isScrolledOut) throws RemoteException;

    class Stub {
        public static final String DESCRIPTOR = "com.melsanor.commonlib.IAudioListener";

        /**
         * The listener a binder stands for when it was attached in this process under DESCRIPTOR,
         * else null: no listener proxy crosses processes.
         */
        public static AudioListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AudioListener ? (AudioListener) local : null;
        }
    }
}
