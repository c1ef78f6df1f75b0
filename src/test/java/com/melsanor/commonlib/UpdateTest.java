/*
 * Drives the update check end to end against the stub server's version endpoint, with the app's
 * version code chosen per test. The check helper configures and initialises UpdateManager anew and
 * waits until the server has handled the request. It then idles the main looper until the update
 * screen is started or about a second has passed. The started intent is built into
 * CustomUpdateActivity, whose fields are inspected. The first test goes on to click through
 * download and install, running UpdateService by hand, and waits for the server to record the
 * click.
 */
package com.melsanor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonElement;
import com.melsanor.commonlib.data.update.AppVersionInfo;
import com.melsanor.commonlib.update.CustomUpdateActivity;
import com.melsanor.commonlib.update.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;
import unnamed.ApiClient;
import unnamed.CommonParams;
import unnamed.DeviceUtil;
import unnamed.UpdateConfigBuilder;
import unnamed.UpdateManager;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start();
        DeviceUtil.init(app);
    }

    /** Checks as FlutterBridgeHandler.initApp sets it up, with the given app version code. */
    private Intent check(int versionCode) throws InterruptedException {
        UpdateConfigBuilder builder = new UpdateConfigBuilder();
        builder.setUrl(ApiClient.getBaseUrl() + "sophon/app/config/version");
        builder.setVersionCode(versionCode);
        builder.setPlatformId(21);
        builder.setForceCheck(true);
        builder.setParams(CommonParams.createCommonParams(app));
        builder.setInfoClass(AppVersionInfo.class);
        builder.setUpdateActivity(CustomUpdateActivity.class);
        UpdateManager.init(app, builder);
        // Sets a baseline so the wait below ends on this check's own request, not an earlier one.
        int answered = server.handledPaths().size();
        UpdateManager.getInstance().checkUpdate();
        Await.until(() -> server.handledPaths().size() > answered);
        Intent started = null;
        // Runs up to 40 rounds of 25 ms, about one second, because starting the screen follows the
        // reply and needs the main looper to run. A null result means no screen was started.
        for (int i = 0; i < 40 && started == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void optionalUpdateIsReportedDownloadedAndInstalled() throws Exception {
        // Version 11 gets an optional update: the close button is visible, the title names 1.2.0,
        // and the list shows three entries.
        CustomUpdateActivity activity = Robolectric.buildActivity(CustomUpdateActivity.class, check(11)).setup().get();
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
        assertEquals("发现新版本 1.2.0", activity.titleView.getText().toString());
        assertEquals(3, activity.contentAdapter.getItemCount());
        assertEquals("立即更新", activity.actionButton.getText().toString());

        // Sets up a connected Wi-Fi network, storage permission and the right to request package
        // installs before the click, so any of these conditions the download path checks is met.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        List<String> labels = new ArrayList<>();
        // Records every label the button takes, because progress labels are replaced and cannot be
        // read afterward.
        activity.actionButton.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        activity.actionButton.performClick();

        Intent download = shadowOf(app).getNextStartedService();
        // The click may start other services; only the intent carrying the info extra is taken as
        // the download request.
        while (download != null && !download.hasExtra("info")) {
            download = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services, so UpdateService is built here and given the
        // download intent with flags 0 and start id 2.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 2);
        Await.until(() -> "立即安装".equals(activity.actionButton.getText().toString()));
        // The pattern accepts 1 to 99 percent, for example "下载中42%", so at least one progress step
        // between start and finish must have been shown.
        assertTrue(labels.toString(), labels.stream().anyMatch(label -> label.matches("下载中[1-9][0-9]?%")));
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install screen must be started with the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Polls until the stub server has stored an update click for version id v120, since the
        // report is sent in the background.
        Await.until(() -> {
            synchronized (server.store()) {
                for (JsonElement click : server.store().list("updateClicks")) {
                    if ("v120".equals(click.getAsJsonObject().get("versionId").getAsString())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void olderAppGetsForcedUpdateAndCurrentAppNone() throws Exception {
        // Version 10 gets a forced update: there is no close button, and back does not finish the
        // screen.
        CustomUpdateActivity activity = Robolectric.buildActivity(CustomUpdateActivity.class, check(10)).setup().get();
        assertEquals(View.GONE, activity.closeButton.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Version 12 needs no update, so no screen starts and check returns null after its wait.
        assertNull(check(12));
    }
}
