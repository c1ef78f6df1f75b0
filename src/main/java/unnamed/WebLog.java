package unnamed;

import android.text.TextUtils;

/**
 * Every log method ends in logDebugWithTag, logMessage or logVerboseWithTag.
 */
public class WebLog {
    /**
     * Only read, by logMessage and logVerboseWithTag; setting it changes no output.
     */
    public static boolean debugEnabled = false;
    /**
     * Only read, by logDebugWithTag.
     */
    public static boolean traceEnabled;

    public static void logError(int code, String msg, Throwable th) {
        // Formatted as "errCode:<code>,msg:<msg>" under the WEBDID tag.
        logMessage("WEBDID", "errCode:" + code + ",msg:" + msg, th);
    }

    public static void logDebug(String msg) {
        logDebugWithTag("WEBDID_DEBUG", msg, null);
    }

    // Produces no output.
    public static void logDebugWithTag(String tag, String msg, Throwable th) {
        TextUtils.isEmpty(tag);
        boolean enabled = traceEnabled;
    }

    public static void logException(Throwable th) {
        logError(10010, "", th); // ErrorCodes.OTHER_ERROR
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void logInfo(String msg) {
        logMessage("WEBDID", msg, null);
    }

    // Produces no output.
    public static void logMessage(String tag, String msg, Throwable th) {
        TextUtils.isEmpty(tag);
        boolean enabled = debugEnabled;
    }

    public static void logDebugException(Throwable th) {
        logDebugWithTag("WEBDID_DEBUG", "", th);
    }

    public static void logVerbose(String msg) {
        logVerboseWithTag("WEBDID", msg, null);
    }

    // Produces no output.
    public static void logVerboseWithTag(String tag, String msg, Throwable th) {
        TextUtils.isEmpty(tag);
        boolean enabled = debugEnabled;
    }
}
