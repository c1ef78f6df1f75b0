/*
 * Runs the app-update flow. init stores the single instance; checkUpdate asks the server on a pool
 * thread and starts config.updateActivity with the returned DownloadInfo; download either installs
 * an apk already on disk or starts UpdateService; runDownload streams the apk to a .part file,
 * renames it and installs it. An apk's file name comes from its version id, so a finished download
 * is found again by isDownloaded and download. runDownload posts every callback to the main thread
 * through mainHandler, and the static pending flag lets hasPendingUpdate report a running
 * download.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.update.model.DownloadInfo;
import com.melsanor.commonlib.update.service.UpdateService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the server for a newer version and opens the update screen with it; downloads its apk
 * (UpdateService runs the download) and hands the finished apk to the system installer.
 */
public class UpdateManager {

    /**
     * Null until init runs; getInstance returns it as is, so init must come first.
     */
    private static UpdateManager instance;
    /**
     * Static and volatile because download sets it and runDownload's finally clears it, and the
     * two may run on different threads.
     */
    private static volatile boolean pending;

    private final Application application;
    private final UpdateConfigBuilder config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before the request is sent, so a failed check is not repeated in this instance unless
     * forceCheck is on.
     */
    private boolean checked;
    /**
     * Volatile because download writes it and runDownload reads it, possibly on another thread;
     * only the latest download call's callback is kept.
     */
    private volatile DownloadCallback callback;

    private UpdateManager(Application application, UpdateConfigBuilder config) {
        this.application = application;
        this.config = config;
    }

    public static void init(Application application, UpdateConfigBuilder config) {
        instance = new UpdateManager(application, config);
    }

    public static UpdateManager getInstance() {
        return instance;
    }

    /**
     * True while an apk download runs.
     */
    public static boolean hasPendingUpdate() {
        return pending;
    }

    public UpdateConfigBuilder getConfig() {
        return config;
    }

    /**
     * Posts the request parameters with the app's version code and platform id; the reply's data
     * is the newer version, or null when there is none.
     */
    public void checkUpdate() {
        // With forceCheck false the first call goes through and every later one returns here; with
        // it true each call sends a request.
        if (checked && !config.forceCheck) {
            return;
        }
        checked = true;
        ThreadPool.getInstance().execute(() -> {
            // Copied so that adding versionCode and platformId leaves config.params itself
            // unchanged.
            Map<String, Object> body = new HashMap<>(config.params);
            body.put("versionCode", config.versionCode);
            body.put("platformId", config.platformId);
            Gson gson = new Gson();
            Request request = new Request.Builder().url(config.url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body)))
                    .build();
            try (Response response = ApiClient.getOkHttpClient().newCall(request).execute()) {
                // getParameterized builds the type BaseResp<infoClass>, so Gson fills data with
                // the configured DownloadInfo subclass instead of the base class.
                BaseResp<DownloadInfo> resp = gson.fromJson(response.body().charStream(),
                        TypeToken.getParameterized(BaseResp.class, config.infoClass).getType());
                // Code 1 with non-null data is the only reply that opens the update screen; any
                // other reply is dropped without a message.
                if (resp != null && resp.getCode() == 1 && resp.getData() != null) {
                    Intent intent = new Intent(application, config.updateActivity)
                            .putExtra("info", resp.getData())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Posted so the activity starts on the main thread; FLAG_ACTIVITY_NEW_TASK is
                    // needed because an Application context has no task of its own.
                    mainHandler.post(() -> application.startActivity(intent));
                }
            } catch (Exception e) {
                // Network and parse failures end here and are only logged.
                Logger.e("UpdateManager", "update check failed: " + e);
            }
        });
    }

    public boolean isDownloaded(DownloadInfo info) {
        return apkFile(info).exists();
    }

    /**
     * Installs an apk downloaded before; otherwise starts UpdateService on the download.
     */
    public void download(DownloadInfo info, DownloadCallback callback) {
        // Stored first so that runDownload, running later, reports to this callback.
        this.callback = callback;
        File apk = apkFile(info);
        if (apk.exists()) {
            // A file under the final name exists only after a complete download, since runDownload
            // writes to .part and renames at the end; this onSuccess runs on the caller's thread,
            // not posted.
            callback.onSuccess(apk.getPath());
            install(apk);
            return;
        }
        // Set before the service starts, so hasPendingUpdate is already true while the service is
        // starting up.
        pending = true;
        application.startService(new Intent(application, UpdateService.class).putExtra("info", info));
    }

    /**
     * Runs the download (blocking, off the main thread), reporting to the callback on the main
     * thread; the apk gets its name only once complete.
     */
    public void runDownload(DownloadInfo info) {
        // Read once into a local, so a later download call that swaps the callback does not
        // redirect this run's reports.
        DownloadCallback cb = callback;
        File apk = apkFile(info);
        // Bytes go to this side file, so a cut-off download leaves only the .part and isDownloaded
        // never sees a partial apk.
        File part = new File(apk.getPath() + ".part");
        mainHandler.post(cb::onStart);
        Request request = new Request.Builder().url(info.getDownloadUrl()).build();
        try (Response response = ApiClient.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percent of contentLength: 3,500,000 of 10,000,000 bytes gives 35. An unknown
                    // length (-1) keeps progress at 0.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the whole percent changes, about one post per percent
                    // instead of one per 8 KB read.
                    if (progress != shown) {
                        shown = progress;
                        // progress is a fresh local on each pass, so the lambda captures that
                        // pass's value.
                        mainHandler.post(() -> cb.onProgress(progress));
                    }
                }
            }
            // renameTo reports failure by returning false; turning that into an IOException sends
            // it through the same cleanup and onError path.
            if (!part.renameTo(apk)) {
                throw new IOException("cannot keep " + apk);
            }
            mainHandler.post(() -> {
                cb.onSuccess(apk.getPath());
                // install runs right after onSuccess, both on the main thread.
                install(apk);
            });
        } catch (IOException e) {
            // Removes the partial file so the next attempt starts from zero; only IOException is
            // caught here, while other exceptions still reach the finally.
            part.delete();
            mainHandler.post(() -> cb.onError(e.getMessage()));
        } finally {
            // Cleared on success and failure alike.
            pending = false;
        }
    }

    private File apkFile(DownloadInfo info) {
        File dir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Example: version id 42 gives update_42.apk, written first as update_42.apk.part.
        return new File(dir, "update_" + info.getVersionId() + ".apk");
    }

    private void install(File apk) {
        // The authority is the package name plus .update.provider and must match a FileProvider
        // whose paths cover this downloads directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(application, application.getPackageName() + ".update.provider", apk);
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri.
        application.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
