package com.melsanor.commonlib.update.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melsanor.commonlib.update.model.DownloadInfo;

import unnamed.ThreadPool;
import unnamed.UpdateManager;

/**
 * Keeps the app running while the update apk downloads; started with the DownloadInfo under
 * "info", it stops when the download ends.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadInfo info = intent == null ? null : intent.getParcelableExtra("info");
        if (info == null) {
            stopSelf(startId);
        } else {
            ThreadPool.getInstance().execute(() -> {
                UpdateManager.getInstance().runDownload(info);
                stopSelf(startId);
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
