package unnamed;

/**
 * Download states of the update apk, reported on the main thread.
 */
public interface DownloadCallback {
    void onStart();

    void onSuccess(String apkFile);

    void onError(String error);

    void pause();

    void onProgress(int progress);

    void onRetry();
}
