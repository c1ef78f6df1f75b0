/*
 * Keeps the application context passed to init and uses it to build a device identifier and to
 * answer screen-size questions. getDeviceId tries Android ID, then serial, then MEID, then IMEI,
 * and returns the first non-empty one. That result is also cached in a static field, so later
 * calls skip the lookups. When every source is empty it returns "" without caching it, so the next
 * call tries every source again. init must run before getDeviceId or any helper that reads
 * appContext.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * @description 获取设备信息
 */

public class DeviceUtil {

    /**
     * Set only by init and read by every lookup below that needs a system service.
     */
    public static Context appContext;
    public static String cachedDeviceId;

    public static void init(Context context) {
        appContext = context;
    }

    public static String readAndroidId() {
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public static String getDeviceId(){
        // Throws NullPointerException with this message when init has not been called.
        Objects.requireNonNull(appContext, "init DeviceUtil first");

        if(!TextUtils.isEmpty(cachedDeviceId)) return cachedDeviceId;

        String s = readAndroidId();
        if(!TextUtils.isEmpty(s)){
            cachedDeviceId  = s;
            return s;
        }

        // Each fallback runs only when the one before it gave null or an empty string.
        s = getSerial();
        if(!TextUtils.isEmpty(s)){
            cachedDeviceId = s;
            return s;
        }

        s = getMeid();
        if(!TextUtils.isEmpty(s)){
            cachedDeviceId = s;
            return s;
        }

        s = getImei();
        if(!TextUtils.isEmpty(s)){
            cachedDeviceId = s;
            return s;
        }

        // An empty result is not cached, so each later call repeats the full chain.
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Below API level 26 (O) this and the next two readers return "" without querying the
        // system.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return telephonyManager.getImei();
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMeid() {
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return telephonyManager.getMeid();
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerial(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Build.getSerial();
        }
        return "";
    }

    /** A tablet: its smaller side is at least 600dp. */
    public static boolean isPad() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** A screen of the large or extra-large size class. */
    public static boolean isLargeScreen() {
        // Masking keeps only the size bits of screenLayout, and because the size constants are
        // ordered, the comparison accepts both large and extra-large.
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A device whose soft keyboard stays docked (tablets): the live room's input keeps it open. */
    public static boolean isSpecialDevice() {
        return isPad();
    }
}
