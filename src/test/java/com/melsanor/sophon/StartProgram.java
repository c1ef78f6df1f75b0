package com.melsanor.sophon;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.melsanor.commonlib.audio.AudioService;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import stubs.server.AppServer;
import unnamed.EventRouter;

/**
 * The program start.sh runs (not a test: surefire's default includes leave it out). It starts the
 * server replacement, then the app from its launcher activity, lets the splash count down to the
 * home screen, and then reads Flutter method calls, one a line ("method {json args}"), from the
 * file named by the system property sophon.start.input (start.sh hands it a pipe fed from its own
 * standard input), else from System.in. Each call goes through the home screen's engine as Dart
 * would send it; then the reply, the events sent to Flutter since the line before, new toasts and
 * the screen on top (activity and visible texts) are printed. Screens the app starts are created
 * as Android would (a singleTask screen already open gets the intent; finished screens close), and
 * the main looper's clock follows the real time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static final String CHANNEL = "com.melsanor.sophon/plugin";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Map<String, Integer> eventsSeen = new HashMap<>();
    private int toastsSeen;
    private long clock = System.currentTimeMillis();

    @Test
    public void run() throws Exception {
        AppServer.start();
        // Robolectric binds a service only to a binder it was given: the audio service the screens bind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        System.out.println("started, screen: " + screen());
        String input = System.getProperty("sophon.start.input");
        InputStream in = input == null || input.isEmpty() ? System.in : new FileInputStream(input);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (!line.isEmpty()) {
                System.out.println(call(line));
            }
        }
    }

    private String call(String line) {
        int space = line.indexOf(' ');
        String method = space < 0 ? line : line.substring(0, space);
        DartExecutor dart = engine();
        if (dart == null) {
            return "> " + method + "\n  no Flutter screen is open";
        }
        String reply;
        try {
            reply = dart.deliverJson(CHANNEL, method, space < 0 ? null : line.substring(space + 1)).toString();
        } catch (RuntimeException e) {
            reply = "failed: " + e;
        }
        settle();
        StringBuilder out = new StringBuilder("> ").append(method).append("\n  reply: ").append(reply);
        for (String name : EventRouter.getInstance().listeners.keySet()) {
            List<Object> events = dart.events(name);
            int seen = eventsSeen.getOrDefault(name, 0);
            for (Object event : events.subList(seen, events.size())) {
                out.append("\n  event ").append(name).append(": ").append(event);
            }
            eventsSeen.put(name, events.size());
        }
        int toasts = shadowOf(app).getShownToasts().size();
        if (toasts > toastsSeen) {
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = toasts;
        return out.append("\n  screen: ").append(screen()).toString();
    }

    private DartExecutor engine() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get() instanceof FlutterActivity) {
                return ((FlutterActivity) screens.get(i).get()).getFlutterEngine().getDartExecutor();
            }
        }
        return null;
    }

    /** Runs the main looper (its clock following real time, background work given time) and the screens it starts. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            long now = System.currentTimeMillis();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                open(intent);
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).get().isFinishing()) {
                    screens.remove(i).pause().stop().destroy();
                    if (i == screens.size() && i > 0) {
                        screens.get(i - 1).restart().resume();
                    }
                }
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void open(Intent intent) {
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            type = Class.forName(info.name).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | NullPointerException e) {
            System.out.println("  (opens outside the app: " + intent + ")");
            return;
        }
        for (int i = 0; i < screens.size() && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i++) {
            if (screens.get(i).get().getClass() == type && i == screens.size() - 1) {
                screens.get(i).pause().newIntent(intent).resume();
                return;
            }
            if (screens.get(i).get().getClass() == type) {
                while (screens.size() > i + 1) {
                    screens.remove(screens.size() - 1).pause().stop().destroy();
                }
                screens.get(i).newIntent(intent).restart().resume();
                return;
            }
        }
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        try {
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (RuntimeException e) {
            System.out.println("  (" + type.getName() + " crashed while starting: " + e + ")");
        }
    }

    private String screen() {
        if (screens.isEmpty()) {
            return "none";
        }
        Activity top = screens.get(screens.size() - 1).get();
        List<String> texts = new ArrayList<>();
        collectTexts(top.getWindow().getDecorView(), texts);
        return top.getClass().getName() + " " + texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
