package com.melsanor.sophon;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.melsanor.commonlib.audio.AudioService;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import stubs.server.AppServer;
import unnamed.EventRouter;

/**
 * The program start.sh runs (not a test: surefire's default includes leave it out). It starts the
 * server replacement, then the app from its launcher activity, lets the splash count down to the
 * home screen, and then reads lines from the file named by the system property sophon.start.input
 * (start.sh hands it a pipe fed from its own standard input), else from System.in: a user's
 * "tap X", "type X" or "back" on the top dialog, else the top screen, or else a Flutter method call
 * ("method {json args}"), which goes through the home screen's engine as Dart would send it. Then
 * the reply, the events sent to Flutter since the line before, new toasts, the screen on top
 * (activity and visible texts) and its dialog are printed. Screens and services the app starts are
 * created as Android would (a singleTask screen already open gets the intent; finished screens
 * close), permissions it asks for are allowed as a user would, and the main looper's clock follows
 * the real time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static final String CHANNEL = "com.melsanor.sophon/plugin";

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Map<String, Integer> eventsSeen = new HashMap<>();
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
    /** What happened outside the screens' texts since the line before (system pages, crashes). */
    private final StringBuilder notes = new StringBuilder();
    /** Texts the top screen showed while the line ran (a download's progress, a loading label). */
    private final Set<String> shown = new LinkedHashSet<>();
    private Activity shownOn;
    private int toastsSeen;
    private int startId;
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
        System.out.println("started, screen: " + screen() + notes);
        notes.setLength(0);
        shown.clear();
        System.out.println(call("flutter_prepared")); // as the Dart side does once it runs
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
        if (line.equals("back") || line.startsWith("tap ") || line.startsWith("type ")) {
            return act(line);
        }
        int space = line.indexOf(' ');
        String method = space < 0 ? line : line.substring(0, space);
        DartExecutor dart = engine();
        if (dart == null) {
            return "> " + method + "\n  no Flutter screen is open";
        }
        Object reply;
        try {
            reply = dart.deliverJson(CHANNEL, method, space < 0 ? null : line.substring(space + 1));
        } catch (RuntimeException e) {
            reply = "failed: " + e;
        }
        settle();
        return report(new StringBuilder("> ").append(method).append("\n  reply: ").append(reply));
    }

    /** A user's tap, typing or back: on the top dialog first, then on the top screen. */
    private String act(String line) {
        String name = line.substring(line.indexOf(' ') + 1);
        Dialog dialog = dialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        StringBuilder out = new StringBuilder("> ").append(line);
        if (roots.isEmpty()) {
            return out.append("\n  no screen is open").toString();
        }
        View view = null;
        if (line.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (line.startsWith("tap ")) {
            // what is on top on the screen first, then what a scroll would bring
            for (int pass = 0; pass < 2 && view == null; pass++) {
                for (int i = 0; i < roots.size() && view == null; i++) {
                    view = find(roots.get(i), name, pass == 0);
                }
            }
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) {
                out.append("\n  nothing shown is named ").append(name);
            } else {
                view.performClick();
            }
        } else {
            for (int i = 0; i < roots.size() && view == null; i++) {
                View focus = roots.get(i).findFocus();
                view = focus instanceof EditText ? focus : firstEdit(roots.get(i));
            }
            if (view == null) {
                out.append("\n  no text field is shown");
            } else {
                ((EditText) view).setText(name);
            }
        }
        settle();
        return report(out);
    }

    /** Appends the events sent to Flutter since the line before, a new toast, the screen on top and its dialog. */
    private String report(StringBuilder out) {
        DartExecutor dart = engine();
        for (String name : dart == null ? new ArrayList<String>() : EventRouter.getInstance().listeners.keySet()) {
            List<Object> events = dart.events(name);
            int seen = eventsSeen.getOrDefault(name, 0);
            for (Object event : events.subList(seen, events.size())) {
                out.append("\n  event ").append(name).append(": ").append(event);
            }
            eventsSeen.put(name, events.size());
        }
        int toasts = shadowOf(app).getShownToasts().size();
        if (toasts > toastsSeen) {
            String text = ShadowToast.getTextOfLatestToast();
            out.append("\n  toast: ").append(text != null ? text : texts(ShadowToast.getLatestToast().getView()));
        }
        toastsSeen = toasts;
        out.append("\n  screen: ").append(screen());
        if (top() != null) {
            shown.removeAll(texts(top().getWindow().getDecorView()));
        }
        if (!shown.isEmpty()) {
            out.append("\n  shown meanwhile: ").append(shown);
        }
        shown.clear();
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("\n  dialog: ").append(texts(dialog.getWindow().getDecorView()));
        }
        out.append(notes);
        notes.setLength(0);
        return out.toString();
    }

    /** The dialog shown on top, if any. */
    private static Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The shown view whose text, content description or resource id name is name, topmost first;
     * if asked, only one that lies on top at its middle (not under a pager's current page, say).
     */
    private static View find(View view, String name, boolean onTop) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String id = null;
        try {
            id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // an id the resources do not name
        }
        if ((view instanceof TextView && name.equals(((TextView) view).getText().toString())
                || name.equals(String.valueOf(view.getContentDescription())) || name.equals(id))
                && (!onTop || isOnTop(view))) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), name, onTop);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a finger at the middle of the view would touch it (or a view inside it). */
    private static boolean isOnTop(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View top = viewAt(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        while (top != null && top != view) {
            top = top.getParent() instanceof View ? (View) top.getParent() : null;
        }
        return top != null;
    }

    /** The deepest shown view at the window point (x, y), of those drawn last. */
    private static View viewAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            ViewGroup group = (ViewGroup) view;
            View found = viewAt(group.getChildAt(group.getChildDrawingOrder(i)), x, y);
            if (found != null) {
                return found;
            }
        }
        return view;
    }

    private static EditText firstEdit(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
        for (int round = 0; round < 60; round++) {
            long now = System.currentTimeMillis();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                open(intent);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                startService(intent);
            }
            Activity top = top();
            if (top != shownOn) {
                shown.clear();
                shownOn = top;
            }
            if (top != null) {
                computeScrolls(top.getWindow().getDecorView());
                shown.addAll(texts(top.getWindow().getDecorView()));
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

    /** What drawing a frame does for scrolls under way (a pager moving to its next page); Robolectric draws none. */
    private static void computeScrolls(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            computeScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Creates a started service once, as Android does, and hands it each intent. */
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.computeIfAbsent(type, t -> Robolectric.buildService(t, intent).create())
                    .get().onStartCommand(intent, 0, ++startId);
        } catch (ClassNotFoundException | NullPointerException e) {
            notes.append("\n  (service outside the app: ").append(intent).append(")");
        }
    }

    private void open(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // the system's permission screen: the user taps "allow"
            Activity top = top();
            ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            notes.append("\n  (allowed: ").append(String.join(", ", request.requestedPermissions)).append(")");
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
            return;
        }
        if (Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            // the system page where the user allows installing apps from this app, then comes back
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            notes.append("\n  (allowed: install unknown apps)");
            return;
        }
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            type = Class.forName(info.name).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | NullPointerException e) {
            notes.append("\n  (opens outside the app: ").append(intent).append(")");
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
            notes.append("\n  (").append(type.getName()).append(" crashed while starting: ").append(e).append(")");
        }
    }

    private String screen() {
        Activity top = top();
        return top == null ? "none" : top.getClass().getName() + " " + texts(top.getWindow().getDecorView());
    }

    /** The screen on top, if any. */
    private Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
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
