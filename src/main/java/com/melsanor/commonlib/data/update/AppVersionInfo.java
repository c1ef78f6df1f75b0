package com.melsanor.commonlib.data.update;

import com.melsanor.commonlib.update.model.DownloadInfo;

/**
 * The reply data of sophon/app/config/version (null when no newer version exists); UpdateManager
 * hands it to the update screen as its DownloadInfo.
 */
public class AppVersionInfo extends DownloadInfo {
}
