/*
 * Singleton bridge from EventBus events and direct calls to Flutter event channels. registerEvents
 * must run with a BinaryMessenger first: it creates one EventSinkHolder per channel name and
 * stores it under that name. dispatch finds the holder by name and sends the payload only when
 * holder.getSink() is non-null; otherwise the event is dropped. The constructor registers the
 * instance on the default EventBus, so the MAIN-thread subscribers turn page and TBS download
 * events into channel payloads.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EventRouter {
    /**
     * Keyed by channel name; calling registerEvents again replaces every holder with one bound to
     * the new messenger.
     */
    public Map<String, EventSinkHolder> listeners = new HashMap();

    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized, on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        public static EventRouter instance = new EventRouter();
    }

    public static EventRouter getInstance() {
        return SingletonHolder.instance;
    }

    public EventRouter() {
        new Gson();
        // Registration happens before registerEvents can run, so events arriving earlier reach
        // dispatch, find no holder and are discarded.
        EventBus.getDefault().register(this);
    }

    public void registerEvents(BinaryMessenger host) {
        this.listeners.put("recv_login_event", new EventSinkHolder(host, "recv_login_event"));
        this.listeners.put("account_sync", new EventSinkHolder(host, "account_sync"));
        this.listeners.put("nav_to_main", new EventSinkHolder(host, "nav_to_main"));
        this.listeners.put("nav_to_login", new EventSinkHolder(host, "nav_to_login"));
        this.listeners.put("session_expired", new EventSinkHolder(host, "session_expired"));
        this.listeners.put("discover_dialog_counter", new EventSinkHolder(host, "discover_dialog_counter"));
        this.listeners.put("audio_player_event", new EventSinkHolder(host, "audio_player_event"));
        this.listeners.put("exercise_pop_to_index_page", new EventSinkHolder(host, "exercise_pop_to_index_page"));
        this.listeners.put("sophon_statistical_event", new EventSinkHolder(host, "sophon_statistical_event"));
        this.listeners.put("tbs_kernel_download_event", new EventSinkHolder(host, "tbs_kernel_download_event"));
        this.listeners.put("course_audio_play_status_event", new EventSinkHolder(host, "course_audio_play_status_event"));
        this.listeners.put("course_task_finish_event", new EventSinkHolder(host, "course_task_finish_event"));
        this.listeners.put("course_audio_nav_to_course", new EventSinkHolder(host, "course_audio_nav_to_course"));
        this.listeners.put("native_page_event", new EventSinkHolder(host, "native_page_event"));
        this.listeners.put("push_notification", new EventSinkHolder(host, "push_notification"));
        this.listeners.put("nav_to_news_detail", new EventSinkHolder(host, "nav_to_news_detail"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePageEvent(PageEvent pageEvent) {
        // The params map is sent as a JSON string, so the Flutter side receives text rather than a
        // map.
        dispatch("native_page_event", new JSONObject((Map) pageEvent.params).toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTbsEvent(TbsInitHelper.TbsDownloadEvent tbsDownloadEvent) {
        // Sent as a map, e.g. a 40% progress update arrives as download_event_finished=false and
        // download_event_progress=40.
        HashMap hashMap = new HashMap();
        hashMap.put("download_event_finished", Boolean.valueOf(tbsDownloadEvent.finished));
        hashMap.put("download_event_progress", Integer.valueOf(tbsDownloadEvent.progress));
        dispatch("tbs_kernel_download_event", hashMap);
    }

    /**
     * Unknown names and holders without a sink are ignored silently; the MAIN subscribers call
     * this on the main thread, which Flutter requires for sink.success.
     */
    public void dispatch(String str, Object obj) {
        EventSinkHolder holder = (EventSinkHolder) this.listeners.get(str);
        if (holder != null) {
            EventChannel.EventSink sink = holder.getSink();
            if (sink != null) {
                sink.success(obj);
            }
        }
    }
}
