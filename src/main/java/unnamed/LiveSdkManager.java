/*
 * One shared session for a live room, linking a LiveRoomClient and a LivePlayer to the UI's
 * listeners. init releases any earlier session, adds a courseware text view, builds the client and
 * the player, and connects with a JOIN packet built from the config. Each incoming packet goes to
 * onPacket, which drives the player and calls the listener for its type; player events go to
 * playerListener and progressListener. pauseRoom makes onPacket queue packets until resumeRoom
 * replays them in order, and release closes the session and clears that state.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.commonlib.data.live.LiveConfigData;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PromoteListener;
import com.melsanor.melsanor_live_sdk.player.LivePlayer;
import com.melsanor.melsanor_live_sdk.websocket.LiveRoomClient;
import com.melsanor.melsanor_live_sdk.websocket.Packet;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The app's side of the live room: joins the room of a LiveConfigData on the live room server
 * (its WebSocket URL is the setting "sophon.live_url"), plays its stream or recording, shows its
 * courseware, and tells the listeners what happens, on the main thread. While the room is paused
 * (the screen in the background) its packets wait and arrive on resumeRoom.
 */
public class LiveSdkManager implements LiveRoomClient.Callback, LivePlayer.Callback {

    /**
     * System property read at every init for the room's WebSocket URL; DEFAULT_LIVE_URL is used
     * when it is unset.
     */
    public static final String LIVE_URL_PROPERTY = "sophon.live_url";
    public static final String DEFAULT_LIVE_URL = "ws://localhost:8081/live/room";

    private static final LiveSdkManager INSTANCE = new LiveSdkManager();

    private Context context;
    private LiveRoomClient room;
    private LivePlayer player;
    private TextView coursewareView;
    /**
     * True between pauseRoom and resumeRoom; while it is set, onPacket only queues.
     */
    private boolean roomPaused;
    /**
     * Remembers whether pausePlayer stopped a playing player, so resumePlayer restarts only in
     * that case and at most once.
     */
    private boolean playOnResume;
    /**
     * Packets received while paused, in arrival order; resumeRoom and release both empty it.
     */
    private final List<Packet> heldPackets = new ArrayList<>();

    private OnReceiveRoomInfoListener roomStatusListener;
    private PromoteListener promoteListener;
    private ChatListener chatListener;
    private LiveStateListener liveStateListener;
    private PlayerListener playerListener;
    private ProgressListener progressListener;
    private LiveErrorListener errorListener;

    public static LiveSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context appContext, FrameLayout pptContainer, FrameLayout videoContainer, LiveConfigData config) {
        // Releasing first means a second init closes the old room and player and detaches the old
        // courseware view before the new ones are made.
        release();
        context = appContext;
        coursewareView = new TextView(pptContainer.getContext());
        pptContainer.addView(coursewareView);
        room = new LiveRoomClient(this);
        player = new LivePlayer(appContext, videoContainer, room, this);
        // The JOIN packet copies the room, user, partner, ts, sign and living values from the
        // config.
        Packet join = new Packet(Packet.JOIN);
        join.roomId = config.getRoomId();
        join.userId = config.getUserId();
        join.userName = config.getUserName();
        join.userRole = config.getUserRole();
        join.userAvatar = config.getUserAvatar();
        join.partnerId = config.getPartnerId();
        join.ts = config.getTs();
        join.sign = config.getSign();
        join.living = config.isLiving();
        // Because the property is looked up here, setting sophon.live_url before init redirects
        // the connection; the OkHttp client comes from ApiClient.
        room.connect(ApiClient.getOkHttpClient(), System.getProperty(LIVE_URL_PROPERTY, DEFAULT_LIVE_URL), join);
    }

    public void setRoomStatusListener(OnReceiveRoomInfoListener listener) {
        roomStatusListener = listener;
    }

    public void setPromoteListener(PromoteListener listener) {
        promoteListener = listener;
    }

    public void setChatListener(ChatListener listener) {
        chatListener = listener;
    }

    public void setLiveStateListener(LiveStateListener listener) {
        liveStateListener = listener;
    }

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setErrorListener(LiveErrorListener listener) {
        errorListener = listener;
    }

    public LivePlayer getPlayer() {
        return player;
    }

    public void setBackgroundPlay(Context context, boolean backgroundPlay) {
        LiveConfigStore.setInBackground(context, backgroundPlay);
    }

    /**
     * False before any init, since no context has been stored yet.
     */
    public boolean isBackgroundPlay() {
        return context != null && LiveConfigStore.isInBackground(context);
    }

    public void pausePlayer() {
        if (player != null) {
            // Records the playing state before pausing, so a player that was already paused stays
            // paused on resumePlayer.
            playOnResume = player.isPlaying();
            player.pause();
        }
    }

    public void resumePlayer() {
        if (player != null && playOnResume) {
            // Cleared before start, so repeated resumePlayer calls restart at most once.
            playOnResume = false;
            player.start();
        }
    }

    public void pauseRoom() {
        roomPaused = true;
    }

    public void resumeRoom() {
        // Cleared before the replay, so onPacket handles the held packets instead of queuing them
        // again.
        roomPaused = false;
        // Iterates a copy and empties the queue first, so a pauseRoom triggered by a listener
        // mid-replay adds to heldPackets without disturbing this loop.
        List<Packet> held = new ArrayList<>(heldPackets);
        heldPackets.clear();
        for (Packet packet : held) {
            onPacket(packet);
        }
    }

    /** Leaves the room and releases the player. */
    public void release() {
        if (room != null) {
            room.close();
            player.release();
            room = null;
            player = null;
        }
        if (coursewareView != null && coursewareView.getParent() instanceof ViewGroup) {
            ((ViewGroup) coursewareView.getParent()).removeView(coursewareView);
        }
        // Resets the pause state so the next session starts unpaused, with nothing queued and no
        // pending restart.
        heldPackets.clear();
        roomPaused = false;
        playOnResume = false;
    }

    @Override
    public void onPacket(Packet packet) {
        // While paused, every packet type is queued unchanged for resumeRoom to feed back through
        // this method.
        if (roomPaused) {
            heldPackets.add(packet);
            return;
        }
        switch (packet.type) {
            case Packet.ROOM_INFO:
                coursewareView.setText(packet.room.courseware);
                roomStatusListener.onReceivedRoomInfo(packet.room);
                // Only iStatus 2 plays the room's streamUrl; any other value calls onLiveUnready
                // instead.
                if (packet.room.getiStatus() == 2) {
                    player.play(packet.room.streamUrl);
                } else {
                    liveStateListener.onLiveUnready();
                }
                break;
            case Packet.HISTORY:
                chatListener.onMessages(packet.messages);
                break;
            case Packet.MESSAGE:
                chatListener.onMessage(packet.message);
                break;
            case Packet.SEND_RESULT:
                // A result code of 1 counts as sent and passes data to onSendMsgSuccess; any other
                // code goes to onSendMsgFailed with both code and data.
                if (packet.result.code == 1) {
                    chatListener.onSendMsgSuccess(packet.result.data);
                } else {
                    chatListener.onSendMsgFailed(packet.result.code, packet.result.data);
                }
                break;
            case Packet.BEGIN:
                // BEGIN and CONTINUE both start playback from the packet's room streamUrl before
                // telling the state listener; the listener objects are freshly built and carry
                // nothing from the packet.
                player.play(packet.room.streamUrl);
                liveStateListener.onBeginLive(new BeginLive());
                break;
            case Packet.CONTINUE:
                player.play(packet.room.streamUrl);
                liveStateListener.onContinueLive(new ContinueLive());
                break;
            case Packet.PAUSE:
                // PAUSE only pauses the player and END stops it; neither releases the player nor
                // leaves the room.
                player.pause();
                liveStateListener.onPauseLive(new PauseLive());
                break;
            case Packet.END:
                player.stop();
                liveStateListener.onEndLive(new EndLive());
                break;
            case Packet.ERROR:
                errorListener.onLiveError(packet.error);
                break;
            case Packet.KICK_OUT:
                chatListener.onImKickOutNotify(packet.kickType);
                break;
            case Packet.PROMOTE:
                promoteListener.onPromote(packet.promote);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        // A connection failure becomes an Error with code -1 and the failure message, taking the
        // same errorListener path as server errors.
        errorListener.onLiveError(new Error(-1, message));
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        playerListener.onPrepared(mediaPlayer);
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        playerListener.onCompletion(mediaPlayer);
    }

    @Override
    public void onBufferingStart() {
        playerListener.onVideoBufferingStart();
    }

    @Override
    public void onBufferingEnd() {
        playerListener.onVideoBufferingEnd();
    }

    @Override
    public void onProgress(long progress, long duration) {
        progressListener.onProgress(progress, duration);
    }
}
