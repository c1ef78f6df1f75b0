package unnamed;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;

/**
 * Fetches the X5 web kernel when the TBS SDK says this device needs it; TbsInitHelper's listener
 * follows the download and install.
 */
public class TbsKernelLoader {

    public static void load(Context context) {
        if (TbsDownloader.needDownload(context, false)) {
            TbsDownloader.startDownload(context);
        }
    }
}
