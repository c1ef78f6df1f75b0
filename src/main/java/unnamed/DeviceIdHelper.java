/*
 * Builds a device identifier once and stores it in three places so it can be found again.
 * getDeviceId first looks for a stored id in shared config, then in a file on external storage,
 * then in system settings. If none is found, it derives an id from the first source it can get, in
 * this order: a validated IMEI, a saved Android ID, a freshly read Android ID, a broadcast id and
 * an installed-apps id. The value is encoded with CryptoKeys and given a one-character suffix
 * naming the source. saveDeviceId writes the result back to all three places, and failed reads or
 * writes of the file or settings are ignored.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class DeviceIdHelper {

    /**
     * 获取设备ID
     */
    public static String getDeviceId(Context context) {
        ConfigCallback config = ConfigCallback.getInstance(context);
        String deviceId = loadDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) { // 1. 检查本地是否已经生成好deviceId。如果已经生成好，直接返回；如果没有生成好，则执行2
            return deviceId;
        }
        String imei = AppSignatureHelper.getInstance(context).getImei();
        imei = validateImei(imei);
        if (imei != null) { // 2. 检查是否能获取到合法的 imei 号，如果能获取到合法的imei,使用imei号+尾缀，生成device_id，存储到本地，返回；如果没有合法的imei,则执行3
            // Suffixes by source are: 1 for IMEI, 2 for a saved Android ID, 5 for an Android ID
            // read now, 3 for a broadcast id and 4 for an installed-apps id.
            deviceId = CryptoKeys.encode(imei) + "1";
            saveDeviceId(context, deviceId);
            return deviceId;
        } else {
            String androidId = config.getSavedAndroidId(); // 3. 获取androidId,并检查是否能获取到，如果能获取到则使用androidId+尾缀生成设备ID，存入本地，返回；如果为空，则执行4
            if (!TextUtils.isEmpty(androidId)) {
                deviceId = CryptoKeys.encode(androidId) + "2";
                saveDeviceId(context, deviceId);
                return deviceId;
            } else {
                androidId = AppSignatureHelper.getInstance(context).getAndroidId(); // 4. 获取ANDROID ID，并检查能否获取到，如果能获取到则使用其+尾缀生成设备ID，存入本地，返回；如果为空，则执行5
                if (!TextUtils.isEmpty(androidId)) {
                    deviceId = CryptoKeys.encode(androidId) + "5";
                    saveDeviceId(context, deviceId);
                    return deviceId;
                } else{
                    String broadCast = AppSignatureHelper.getInstance(context).getBroadcastId(); // 5. 如果能获取到broadcast，则用其生成设备ID，存储到本地，返回；否则执行6
                    if (!TextUtils.isEmpty(broadCast)){
                        deviceId = CryptoKeys.encode(broadCast) + "3";
                        saveDeviceId(context, deviceId);
                        return deviceId;
                    } else{
                        // 6. 使用最后一种标识生成设备ID，并且存储到本地，返回
                        String apps = AppSignatureHelper.getInstance(context).getInstalledAppsId();
                        deviceId = CryptoKeys.encode(apps) + "4";
                        saveDeviceId(context, deviceId);
                        return deviceId;
                    }
                }
            }
        }
    }

    /**
     * 验证IMEI有效性
     */
    private static String validateImei(String imei) {
        // A non-digit among the first 14 characters makes computeCheckDigit throw
        // NumberFormatException, which is caught neither here nor in getDeviceId.
        if (TextUtils.isEmpty(imei)) {
            return null;
        }
        if (imei.length() < 14 || imei.length() > 16) {
            return null;
        }
        // Input of 14 characters gets its check digit appended. Input of 15 must end in the check
        // digit of its first 14. For 16 characters only the first 15 are checked, and the
        // sixteenth is kept as is.
        if (imei.length() == 14) {
            return imei + computeCheckDigit(imei);
        } else if (imei.length() == 15) {
            String temp = imei.substring(0, 14);
            if (imei.equals(temp + computeCheckDigit(temp))) {
                return imei;
            }
        } else if (imei.length() == 16) {
            String temp = imei.substring(0, 14);
            if (imei.substring(0, 15).equals(temp + computeCheckDigit(temp))) {
                return imei;
            }
        }
        return null;
    }

    /**
     * 存储DEVICE ID
     */
    private static void saveDeviceId(Context context, String deviceId) {
        // Writes go to config, then the file, then settings, the same order loadDeviceId reads
        // them in, so the id can still be recovered after one store is cleared.
        ConfigCallback.getInstance(context).setDeviceId(deviceId); // 下次启动的时候从本地读取deviceId字符串

        writeIdFile(context, deviceId);
        writeSettingsId(context, deviceId);
    }

    /**
     * 从SETTINGS获取
     */
    public static String readSettingsId(Context context) {
        if (context == null) {
            return null;
        }

        String realId = null;
        try {
            // Any Throwable from the settings provider leaves the result null.
            realId = Settings.System.getString(context.getContentResolver(), "blid");
        } catch (Throwable ignore) {
        }
        return realId;
    }

    /**
     * 计算校验码
     */
    private static String computeCheckDigit(String number) {
        // Computes a Luhn check digit over exactly 14 digits. Each loop pass takes a pair, adding
        // the first digit as is and the second doubled, minus 9 when the doubled value reaches 10.
        // For 12345678901234 the sum is 63, and 63 % 10 = 3, so the digit is 10 - 3 = 7; a
        // remainder of 0 gives 0.
        if (number.length() == 14) {
            int sum = 0;
            char[] chars = number.toCharArray();

            for (int pos = 0; pos < chars.length; pos++) {

                int nIntT = Integer.parseInt(String.valueOf(chars[pos]));
                // The second increment moves to the pair's other digit; with an even length of 14
                // the index never runs past the end.
                pos++;

                int nInt = Integer.parseInt(String.valueOf(chars[pos])) * 2;
                if (nInt >= 10) {
                    nInt -= 9;
                }
                sum += nIntT;
                sum += nInt;
            }
            int result = sum % 10;
            return "" + (result != 0 ? 10 - result : 0);
        } else {
            return "";
        }
    }

    private static void writeSettingsId(Context context, String did) {
        if (context == null) {
            return;
        }

        // From API 23, writing system settings needs the grant that canWrite checks; without it
        // nothing is written.
        if ((Build.VERSION.SDK_INT < 23) || (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(context))) {
            try {
                Settings.System.putString(context.getContentResolver(), "blid", did);
            } catch (Throwable ignore) {
            }
        }
    }

    private static String loadDeviceId(Context context) {
        ConfigCallback preferences = ConfigCallback.getInstance(context);
        String deviceId = preferences.getDeviceId();
        // A value found in the file or in settings is copied into config, so the next call returns
        // at the first lookup. When all three are empty, the empty or null value goes back to
        // getDeviceId, which then generates a new id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readIdFile(context); // 本地拿不到deviceId, 首先从本地文件中读取
            if (TextUtils.isEmpty(deviceId)){
                deviceId = readSettingsId(context); // 本地文件为空 再从settings读取
                if (TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
            preferences.setDeviceId(deviceId);
        }
        return deviceId;
    }

    private static void writeIdFile(Context context, String did) {
        if (context == null) {
            return;
        }

        File file = getIdFile(context);
        if (file == null) {
            return;
        }

        // FileWriter replaces the file's content, so the file holds just this one line, which
        // readIdFile reads back.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            if (!file.exists()) {
                file.createNewFile();
            }
            writer.write(did);
            writer.flush();
        } catch (Throwable ignore) {
        }
    }

    private static String readIdFile(Context context) {
        if (context == null) {
            return null;
        }

        String realId = null;
        File file = getIdFile(context);
        if (file != null) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Only the first line is read; a missing file throws and leaves the result null.
                String content = reader.readLine();
                realId = content;
            } catch (Throwable ignore) {
            }
        }
        return realId;
    }

    private static File getIdFile(Context context) {
        File file = null;

        // The shared file is used below API 23, or on API 23 to 29 with WRITE_EXTERNAL_STORAGE
        // granted, and only while external storage is mounted. From API 30 this returns null, so
        // the file is neither read nor written.
        boolean result = (Build.VERSION.SDK_INT < 23) || (Build.VERSION.SDK_INT < 30 && context != null && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (result && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory(), "Android/.bl_id");
        }
        return file;
    }
}
