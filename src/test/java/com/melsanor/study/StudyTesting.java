package com.melsanor.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.user.UserSession;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import io.reactivex.schedulers.Schedulers;
import stubs.server.AppServer;

/** Server replacement, a logged-in user, requests on the calling thread, started screens. */
final class StudyTesting {

    static AppServer start(boolean paid) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppServer server = AppServer.start();
        JsonObject user = server.store().openSession(server.store().list("users").get(0).getAsJsonObject());
        UserSession.get().login(user.get("sessionId").getAsString(), user.get("sessionKey").getAsString(),
                "10001", "学员", "", "student", false, "", "");
        UserSession.get().setIsPaid(paid);
        return server;
    }

    /** The course the Flutter side hands to nav_to_course. */
    static AllLesson course(String json) {
        return new Gson().fromJson(json, AllLesson.class);
    }

    /** Builds the screen the app just started (through a route or an intent). */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The text of the latest toast, also of the app's own toast layouts. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A served silent WAV of the given length, standing in for a lesson's media file. */
    static String media(int seconds) throws IOException {
        int n = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        MockWebServer files = new MockWebServer();
        files.enqueue(new MockResponse().setBody(new Buffer().write(wav.array())));
        files.start();
        return files.url("/lesson.wav").toString();
    }

    /** Lets ExoPlayer's threads work and the main looper deliver their events until done. */
    static void playUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
