/*
 * Defines a Binder IPC contract for controlling an audio player, possibly in another process, and
 * both ends of its transport. The nested stub runs on the serving side: onTransact maps each
 * integer transaction code to one interface method, reads the arguments from the incoming Parcel,
 * calls the abstract implementation and writes the result. The nested proxy runs on the calling
 * side and mirrors this. Each method writes the interface token and its arguments, sends them
 * under the same code, then reads the exception status and the result. Both sides must agree on
 * every code and on the order of the values written and read.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;

import java.util.List;

/**
 * Every method declares RemoteException because the call may be carried across processes by the
 * proxy rather than made directly.
 */
public interface AudioPlayerInterface extends IInterface {
    void close() throws RemoteException;

    AudioItem getCurrentItem() throws RemoteException;

    long getCurrentPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    float getSpeed() throws RemoteException;

    boolean isLooping() throws RemoteException;

    boolean isPaused() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void registerListener(AudioListener audioListener) throws RemoteException;

    /**
     * The position travels as an int, while getCurrentPosition returns a long, so a seek target is
     * limited to the int range.
     */
    void seekTo(int position) throws RemoteException;

    /**
     * The boolean travels as an int, 1 for true and 0 for false, after the list.
     */
    void setAudioItems(List<AudioItem> list, boolean flag) throws RemoteException;

    void setLooping(boolean looping) throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    void unregisterListener(AudioListener audioListener) throws RemoteException;

    /**
     * Each subclass supplies the real player methods; the constructor registers the instance under
     * the descriptor string so asInterface can find it within the same process.
     */
    public static abstract class AudioPlayerStub extends Binder implements AudioPlayerInterface {
        /**
         * Gives callers a typed handle for a binder they received: null maps to null, the local
         * object when one is found, and otherwise a new proxy.
         */
        public static AudioPlayerInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface only returns an object attached in this process under the same
            // descriptor, so a hit means calls can be made directly without any Parcel
            // marshalling.
            IInterface localInterface = binder.queryLocalInterface("com.melsanor.commonlib.IAudioPlayer");
            if (localInterface != null && (localInterface instanceof AudioPlayerInterface)) {
                return (AudioPlayerInterface) localInterface;
            }
            // Reaching here means the binder belongs to another process, so every call must go
            // through transactions.
            return new AudioPlayerProxy(binder);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public AudioPlayerStub() {
            // Without this registration, queryLocalInterface would never find this object, and
            // even same-process callers would be handed a proxy.
            attachInterface(this, "com.melsanor.commonlib.IAudioPlayer");
        }

        /**
         * Returns the proxy's shared static fallback; that field has no initializer, so this is
         * null until some code assigns it.
         */
        public static AudioPlayerInterface getDefaultImpl() {
            return AudioPlayerProxy.defaultImpl;
        }

        /**
         * Each handled case first checks the interface token with enforceInterface, then reads
         * arguments in the exact order the proxy wrote them. It calls the implementation and
         * writes the no-exception header before any result, then returns true to mark the code as
         * handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION: answer with the descriptor
            if (code != 1598968902) {
                // Shared by cases 1 and 4 to hold the decoded boolean; it starts false, so an
                // incoming 0 leaves it false.
                boolean value = false;
                switch (code) {
                    case 1:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        // The list is read before the flag because the proxy writes the typed list
                        // first and the int flag second.
                        List<AudioItem> items = data.createTypedArrayList(AudioItem.CREATOR);
                        // Any nonzero int counts as true, so 1 gives true and 0 gives false.
                        if (data.readInt() != 0) {
                            value = true;
                        }
                        setAudioItems(items, value);
                        // The status header must precede any payload, since the proxy calls
                        // readException before reading results.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        boolean isLooping = isLooping();
                        reply.writeNoException();
                        // Booleans are sent as 1 or 0 and decoded on the proxy side as "nonzero
                        // means true".
                        reply.writeInt(isLooping ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        boolean isPaused = isPaused();
                        reply.writeNoException();
                        reply.writeInt(isPaused ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        if (data.readInt() != 0) {
                            value = true;
                        }
                        setLooping(value);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        boolean isPlaying = isPlaying();
                        reply.writeNoException();
                        reply.writeInt(isPlaying ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        long duration = getDuration();
                        reply.writeNoException();
                        reply.writeLong(duration);
                        return true;
                    case 7:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        long currentPosition = getCurrentPosition();
                        reply.writeNoException();
                        reply.writeLong(currentPosition);
                        return true;
                    case 8:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        AudioItem currentItem = getCurrentItem();
                        reply.writeNoException();
                        // A marker int distinguishes null from an item: 1 followed by the item's
                        // fields, or just 0. The proxy reads the marker before deciding whether to
                        // build an AudioItem.
                        if (currentItem != null) {
                            reply.writeInt(1);
                            // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value.
                            currentItem.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        float speed = getSpeed();
                        reply.writeNoException();
                        reply.writeFloat(speed);
                        return true;
                    case 10:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        play();
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        pause();
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        close();
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        // The position is read straight from the Parcel as an int, matching the
                        // proxy's writeInt.
                        seekTo(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        setSpeed(data.readFloat());
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        // The listener arrives as a raw binder and is turned back into an
                        // AudioListener, so the implementation can call it across the process
                        // boundary.
                        registerListener(AudioListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface("com.melsanor.commonlib.IAudioPlayer");
                        unregisterListener(AudioListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 16 go to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Only reached for the one code excluded by the outer if; it answers with the
            // descriptor string and nothing else.
            reply.writeString("com.melsanor.commonlib.IAudioPlayer");
            return true;
        }

        /**
         * Every method follows one pattern. It obtains two pooled Parcels, writes the token and
         * arguments, and calls transact with flags 0, a two-way call that waits for the reply. It
         * then rethrows any remote exception via readException, reads the result and always
         * recycles both Parcels.
         */
        public static class AudioPlayerProxy implements AudioPlayerInterface {
            /**
             * Static, so one fallback implementation is shared by every proxy instance.
             */
            public static AudioPlayerInterface defaultImpl;
            /**
             * The binder to the serving side; every transaction is sent through it.
             */
            public IBinder remote;

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public AudioPlayerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // unnamed.AudioPlayerInterface
            public void setAudioItems(List<AudioItem> list, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    data.writeTypedList(list);
                    data.writeInt(flag ? 1 : 0);
                    // The fallback runs only when transact reports the code as unhandled and a
                    // default exists. Otherwise, including when transact returns false with no
                    // default, execution goes on to readException.
                    if (!this.remote.transact(1, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().setAudioItems(list, flag);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public boolean isLooping() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Stays false unless the reply carries a nonzero int.
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(2, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().isLooping();
                    }
                    // Reading the status first keeps the reply position aligned; skipping it would
                    // make readInt consume the status header instead of the boolean.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public boolean isPaused() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(3, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().isPaused();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void setLooping(boolean looping) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    data.writeInt(looping ? 1 : 0);
                    // The argument is written before transact, so on the fallback path the
                    // original boolean is passed directly rather than re-read.
                    if (!this.remote.transact(4, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().setLooping(looping);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(5, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().isPlaying();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(6, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().getDuration();
                    }
                    reply.readException();
                    // Reads the long written after the status header by the stub's case 6.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public long getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(7, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().getCurrentPosition();
                    }
                    reply.readException();
                    // Same layout as getDuration, but under code 7, so the stub routes it to
                    // getCurrentPosition.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public AudioItem getCurrentItem() throws RemoteException {
                AudioItem audioItem;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(8, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().getCurrentItem();
                    }
                    reply.readException();
                    // A 0 marker means the service had no current item, and null is returned; a
                    // nonzero marker is followed by the item's fields.
                    if (reply.readInt() != 0) {
                        audioItem = AudioItem.CREATOR.createFromParcel(reply);
                    } else {
                        audioItem = null;
                    }
                    return audioItem;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public float getSpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(9, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        return AudioPlayerStub.getDefaultImpl().getSpeed();
                    }
                    reply.readException();
                    // Reads the float the stub wrote with writeFloat in case 9.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    // Commands with no arguments and no result, like play, pause and close, send
                    // only the token; the reply still carries the status, so remote failures
                    // surface here.
                    if (!this.remote.transact(10, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().play();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(11, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().pause();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    if (!this.remote.transact(12, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().close();
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void seekTo(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    // Written as an int so the stub's readInt in case 13 consumes exactly these
                    // four bytes.
                    data.writeInt(position);
                    if (!this.remote.transact(13, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().seekTo(position);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void setSpeed(float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    // Written as a float to match the stub's readFloat in case 14.
                    data.writeFloat(speed);
                    if (!this.remote.transact(14, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().setSpeed(speed);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void registerListener(AudioListener audioListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    // A null listener is sent as a null binder rather than causing a
                    // NullPointerException on asBinder.
                    IBinder binder = null;
                    if (audioListener != null) {
                        binder = audioListener.asBinder();
                    }
                    // The listener travels as a binder reference, not as copied data, so the
                    // service side can call back into it.
                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(15, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().registerListener(audioListener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.AudioPlayerInterface
            public void unregisterListener(AudioListener audioListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.melsanor.commonlib.IAudioPlayer");
                    IBinder binder = null;
                    if (audioListener != null) {
                        binder = audioListener.asBinder();
                    }
                    // Same encoding as registerListener, but sent under code 16 so the stub
                    // dispatches it to unregisterListener.
                    data.writeStrongBinder(binder);
                    if (!this.remote.transact(16, data, reply, 0) && AudioPlayerStub.getDefaultImpl() != null) {
                        AudioPlayerStub.getDefaultImpl().unregisterListener(audioListener);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
