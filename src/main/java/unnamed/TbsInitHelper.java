/*
 * Initializes the TBS X5 web kernel and records its download and install progress in the x5_config
 * preferences. init stores the application context and calls initSdk. initSdk applies settings,
 * registers tbsListener and the pre-init callback, and calls TbsKernelLoader.load unless both
 * flags are already true. The listener posts TbsDownloadEvent objects on the default EventBus,
 * sets a flag on each success code and passes any other code to QbSdk.clear; a failed view init
 * clears and reruns initSdk. Every preference read or write goes through appContext and does
 * nothing useful before init.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class TbsInitHelper {
    public static TbsListener tbsListener = new TbsListener() {
        @Override
        public void onDownloadFinish(int i) {
            StringBuilder sb = new StringBuilder();
            sb.append("onDownloadFinish():X5内核下载完成,code=");
            sb.append(i);
            // Only code 100 counts as a finished download; the event carries finished=false with
            // progress 100, because finished marks the install.
            if (i == 100) {
                EventBus.getDefault().post(new TbsDownloadEvent(false, 100));
                markDownloadDone(true);
            } else {
                QbSdk.clear(getAppContext());
            }
        }

        @Override
        public void onInstallFinish(int i) {
            StringBuilder sb = new StringBuilder();
            sb.append("onInstallFinish(),X5内核安装完成,code=");
            sb.append(i);
            // Install code 200 posts finished=true, which EventRouter forwards as
            // download_event_finished, telling a full install apart from a completed download.
            if (i == 200) {
                EventBus.getDefault().post(new TbsDownloadEvent(true, 100));
                markInstallDone(true);
            } else {
                QbSdk.clear(getAppContext());
            }
        }

        @Override
        public void onDownloadProgress(int i) {
            StringBuilder sb = new StringBuilder();
            sb.append("onDownloadProgress(),X5内核下载进度:");
            sb.append(i);
            // Progress is forwarded unchanged; EventRouter relays it as download_event_progress.
            EventBus.getDefault().post(new TbsDownloadEvent(false, i));
        }
    };
    /**
     * Set only by init; until then getAppContext returns null, the save methods write nothing and
     * isKernelInstalled returns false.
     */
    public static Context appContext = null;
    public static QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
        }

        @Override
        public void onViewInitFinished(boolean z) {
            StringBuilder sb = new StringBuilder();
            sb.append(" 内核加载 ");
            sb.append(z);
            // false means the X5 view did not load; initKernel re-registers this same callback, so
            // each failure starts another attempt.
            if (!z) {
                QbSdk.clear(TbsInitHelper.getAppContext());
                TbsInitHelper.initKernel(TbsInitHelper.getAppContext());
            }
        }
    };

    public static class TbsDownloadEvent {
        public final boolean finished;
        public final int progress;

        public TbsDownloadEvent(boolean z, int i) {
            this.finished = z;
            this.progress = i;
        }
    }

    public static void saveDownloadState(boolean z) {
        Context context = appContext;
        if (context != null) {
            // Mode 0 is MODE_PRIVATE; apply writes asynchronously.
            context.getSharedPreferences("x5_config", 0).edit().putBoolean("config_download", z).apply();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void markInstallDone(boolean z) {
        saveInstallState(z);
    }

    public static void initKernel(Context context) {
        initSdk(context);
    }

    public static void init(Application application) {
        appContext = application;
        initSdk(application);
    }

    public static boolean isKernelInstalled() {
        Context context = appContext;
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("x5_config", 0);
        boolean z = sharedPreferences.getBoolean("config_download", false);
        boolean z2 = sharedPreferences.getBoolean("config_install", false);
        StringBuilder sb = new StringBuilder();
        sb.append(" isKernelInstalled ");
        sb.append(z && z2);
        // The kernel counts as installed only when both config_download and config_install are
        // true.
        return z && z2;
    }

    public static void saveInstallState(boolean z) {
        Context context = appContext;
        if (context != null) {
            context.getSharedPreferences("x5_config", 0).edit().putBoolean("config_install", z).apply();
        }
    }

    public static void markDownloadDone(boolean z) {
        saveDownloadState(z);
    }

    public static void initSdk(Context context) {
        HashMap hashMap = new HashMap();
        Boolean valueOf = Boolean.valueOf(true);
        hashMap.put("use_speedy_classloader", valueOf);
        hashMap.put("use_dexloader_service", valueOf);
        QbSdk.initTbsSettings(hashMap);
        // Lets the kernel download proceed without Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // Registered before initX5Environment so callbacks from that call reach the listener.
        QbSdk.setTbsListener(tbsListener);
        QbSdk.initX5Environment(context, preInitCallback);
        StringBuilder sb = new StringBuilder();
        sb.append("app是否主动禁用了X5内核: ");
        sb.append(QbSdk.getIsSysWebViewForcedByOuter());
        // When appContext is still null, for example if initKernel runs before init, this check is
        // false and the kernel is loaded.
        if (!isKernelInstalled()) {
            TbsKernelLoader.load(context);
        }
    }

    public static void startKernelDownload() {
        // Uses appContext, so a call before init passes null.
        TbsDownloader.startDownload(appContext);
    }
}
