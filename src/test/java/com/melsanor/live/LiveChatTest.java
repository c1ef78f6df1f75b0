/*
 * Tests the live room chat against the stub room. Each test sets the room status, opens the lesson
 * screen and waits until the history is listed, then types into the input box and reads toasts,
 * the chat count and the room's history. The tests cover sending an empty and a normal message, a
 * teacher's message, the remind text, kick-out, no network, the same user joining from another
 * connection, and sending while paused.
 */
package com.melsanor.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melsanor.melsanor_live_sdk.websocket.Packet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class LiveChatTest extends LiveTestBase {

    /**
     * Fills the input and taps send; all checks on the text happen in the activity.
     */
    private static void send(LiveActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input_edit)).setText(text);
        activity.findViewById(R.id.input_send_button).performClick();
    }

    @Test
    public void chatSendsReceivesAndKicksOut() throws Exception {
        // In LiveRoomTest status 2 shows the video; here it is the status in which a send goes
        // through.
        room(9001).setStatus(2);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        // The screen is expected to list exactly the room's history, so its size is the baseline
        // for every later count.
        int history = room(9001).history().size();
        until(() -> chatCount(activity) == history);

        send(activity, "");
        assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
        send(activity, "老师好");
        // A successful send adds one line and clears the input; both are awaited together.
        until(() -> chatCount(activity) == history + 1 && text(activity, R.id.input_edit).isEmpty());
        assertEquals("老师好", room(9001).history().get(history).getContent());

        room(9001).say("王老师", 1, "今天讲数量关系");
        until(() -> chatCount(activity) == history + 2);
        // This text is not listed as chat. It triggers an evaluation request, and the count stays
        // at history + 2.
        room(9001).say("王老师", 1, "&remindEvaluation");
        until(() -> server.handledPaths().contains("sophon/lesson/getEvaluation"));
        assertEquals(history + 2, chatCount(activity));

        room(9001).kickOut("10001");
        until(activity::isFinishing);
        assertEquals("您已被踢出直播间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameUserElsewhereOrOfflineCannotChat() throws Exception {
        room(9001).setStatus(2);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        until(() -> chatCount(activity) > 0);
        // Without an active network the send is refused locally with a toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send(activity, "老师好");
        assertEquals("网络异常，请检查手机网络设置", ShadowToast.getTextOfLatestToast());

        // A second websocket client joins room 9001 as user 10001, at the address given by the
        // sophon.live_url system property. The screen then reports a repeated login in its slide
        // text.
        Packet join = new Packet(Packet.JOIN);
        join.roomId = 9001;
        join.userId = "10001";
        join.living = true;
        WebSocket elsewhere = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(System.getProperty("sophon.live_url")).build(), new WebSocketListener() { });
        elsewhere.send(new Gson().toJson(join));
        until(() -> text(activity, R.id.ppt_text).equals("重复登录"));
        // Closes with the normal closure code 1000.
        elsewhere.close(1000, null);
    }

    @Test
    public void chatRefusedWhileNotLive() throws Exception {
        room(9001).setStatus(3);
        LiveActivity activity = open("/live/lesson", config(9001, true));
        until(() -> chatCount(activity) > 0);
        send(activity, "老师好");
        // With status 3 the send fails with a toast, and the text stays in the input for another
        // try.
        until(() -> "发送失败，过一会再试试~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老师好", text(activity, R.id.input_edit));
    }
}
