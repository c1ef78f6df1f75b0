/*
 * Drives an APK update screen from the DownloadInfo passed in the launching Intent. A subclass's
 * action calls ensureStoragePermission, which checks or requests storage permission unless an
 * update is already pending. A grant, here or in onRequestPermissionsResult, leads to
 * startUpdateService. That method first satisfies any install-permission requirement from
 * UpdateManager's config, then starts UpdateService and hands downloadInfo to
 * UpdateManager.download with the subclass's DownloadCallback; off Wi-Fi this waits for a
 * confirmation dialog. A forced update disables dismissal both by touching outside and by pressing
 * back.
 */
package com.melsanor.commonlib.update;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.update.model.DownloadInfo;
import com.melsanor.commonlib.update.service.UpdateService;

import unnamed.DialogCallback;
import unnamed.DownloadCallback;
import unnamed.InstallPermissionHelper;
import unnamed.NetStateRegistry;
import unnamed.ResourceHelper;
import unnamed.DialogHelper;
import unnamed.UpdateManager;

/**
 * 更新基类，定义了APK更新的模板和基本流程
 */

abstract public class AbsUpdateActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by the back handler, startDownload and subclasses. It is null only
     * if the Intent had no "info" extra.
     */
    public DownloadInfo downloadInfo;

    /**
     * 创建一个DownloadCallback实现，供UpdateManager回调下载状态
     *
     * @return DownloadCallback 实现
     */
    abstract public DownloadCallback createDownloadCallback();

    /**
     * 保存下载信息。
     *
     * @param savedInstanceState 状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent must carry a DownloadInfo under "info"; if it is absent, the next line throws
        // NullPointerException.
        downloadInfo = getIntent().getParcelableExtra("info");
        // When the update is forced, touching outside does not close the dialog.
        setFinishOnTouchOutside(!downloadInfo.isForceUpdate());
    }

    /**
     * 进入销毁状态的时候
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the dialog exit animation replaces the default transition.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    /**
     * Back closes the screen only when downloadInfo is null or the update is not forced; otherwise the press
     * is ignored.
     */
    @Override
    public void onBackPressed() {
        if (downloadInfo != null && !downloadInfo.isForceUpdate()) {
            super.onBackPressed();
        }
        if (downloadInfo == null) {
            super.onBackPressed();
        }
    }


    /**
     * 没有待处理的更新时才申请存储权限
     */
    public void ensureStoragePermission() {
        // With an update already pending, the click does nothing: there is no permission request
        // and no download.
        if (UpdateManager.hasPendingUpdate()) {
            return;
        }
        requestStoragePermission();
    }

    /**
     * 请求存储权限，用于服务的开启以下载APK
     */
    public void requestStoragePermission() {
        // Below API 23, storage permission is granted at install time, so the service starts
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startUpdateService();
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            startUpdateService();
        } else {
            // 申请存储权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1001);
        }
    }

    /**
     * 申请完权限之后的回调判断
     *
     * @param requestCode  请求Code
     * @param permissions  权限参数
     * @param grantResults 是否同意授权
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 当requestCode 等于第一次申请的权限的时候，执行
        if (requestCode != 1001) {
            // 1001 is the request code requestStoragePermission uses; other codes are left to
            // super.
            return;
        }
        // An empty result means the request was interrupted, and it is treated like a denial.
        if (grantResults.length == 0) {
            // 取消授权
            showPermissionDeniedDialog();
            return;
        }
        // Only one permission was requested, so the first entry decides.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUpdateService();
            // Permission was granted.
        } else {
            // 取消授权
            showPermissionDeniedDialog();
        }
    }

    public final void showPermissionDeniedDialog() {
        // onCancel only dismisses the dialog. onDismiss opens this app's system details page
        // through a package: URI, where the permission can be turned on.
        DialogHelper.showDialog(this, ResourceHelper.getString(R.string.permission_to_store), new DialogCallback() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }, true, "", ResourceHelper.getString(R.string.cancel), ResourceHelper.getString(R.string.go_to));
    }

    /**
     * 开启一个服务用于下载APK
     */
    public final void startUpdateService() {
        // When the config requires install permission and it is missing, only the request is made;
        // the service and the download are not started on this pass.
        if (UpdateManager.getInstance().getConfig().isInstallRequired() && !InstallPermissionHelper.hasPermission(this)) {
            InstallPermissionHelper.requestPermission(this);
        } else {
            startService(new Intent(this, UpdateService.class));
            // The service starts before this check. Off Wi-Fi, the download starts only from the
            // dialog's onDismiss callback.
            if (!NetStateRegistry.getNetworkType(this).equals("wifi")) {
                DialogHelper.showDialog(this, ResourceHelper.getString(R.string.wifi_tips), new DialogCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        startDownload();
                    }
                }, true, ResourceHelper.getString(R.string.tips), ResourceHelper.getString(R.string.cancel), ResourceHelper.getString(R.string.confirm));

            } else {
                startDownload();
            }
        }
    }

    public static void startDownloadFor(AbsUpdateActivity updateActivity) {
        updateActivity.startDownload();
    }

    public final void startDownload() {
        // A fresh callback from the subclass is created for each download request.
        UpdateManager.getInstance().download(downloadInfo, createDownloadCallback());
    }
}
