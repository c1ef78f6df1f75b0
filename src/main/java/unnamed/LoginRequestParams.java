/*
 * Builds device fields and HTTP header maps for a quick-login service. The three static getters
 * give a URL-encoded brand, a URL-encoded model and an android-prefixed OS release for request
 * bodies. The header builders differ only in interface version, SDK string, encryption type,
 * defendEOF flag and Connection header. PhoneScripRequest picks one of them by app type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 快速登录请求信息
 */
public class LoginRequestParams {

    /**
     * URL-encoding turns spaces and other reserved characters into + or %XX, so the value cannot
     * break the &-separated request string. UTF-8 is always supported, so the empty fallback is
     * not reached.
     */
    public static String getEncodedBrand(){
        String urlEncodedBrand="";
        try {
            urlEncodedBrand = URLEncoder.encode(android.os.Build.BRAND, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncodedBrand;
    }

    public static String getEncodedModel() {
        String urlEncodedModel="";
        try {
            urlEncodedModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncodedModel;
    }

    /**
     * No separator is added: a release of 12 yields android12.
     */
    public static String getOsVersion(){
        return "android"+android.os.Build.VERSION.RELEASE;
    }

    /**
     * Makes its own traceId by hashing a random UUID, so each call gets a new id; the builders
     * below take traceId from the caller so the header can match the id inside the request body.
     */
    public static Map<String, String> buildHeaders(Context context, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", CryptoKeys.hash(UUID.randomUUID().toString()));
        headers.put("appid", appid);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        return headers;
    }

    public static Map<String, String> buildHeadersStd(Context context, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", CryptoKeys.hash(UUID.randomUUID().toString()));
        headers.put("appid", appid);
        headers.put("CMCC-EncryptType", "STD");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("Connection","close");
        return headers;
    }

    /**
     * Used by PhoneScripRequest when the app type is not "1": interface 3.0 and SDK 5.9.3,
     * matching the 3.0 slot in that branch's body.
     */
    public static Map<String, String> buildHeadersV3Eof(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "3.0");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("defendEOF", "1");
        headers.put("Connection","close");
        return headers;
    }

    /**
     * Same as buildHeadersV3Eof except that defendEOF is "0".
     */
    public static Map<String, String> buildHeadersV3NoEof(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "3.0");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");
        headers.put("defendEOF", "0");
        headers.put("Connection","close");
        return headers;
    }

    /**
     * Same as buildHeadersV3Eof but with no defendEOF header at all.
     */
    public static Map<String, String> buildHeadersV3Close(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "3.0");
        headers.put("Connection","close");
        headers.put("sdkVersion", "quick_login_android_5.9.3");
        headers.put("CMCC-EncryptType", "STD");

        return headers;
    }

    /**
     * Used by PhoneScripRequest when the app type is "1": interface 7.0 with defendEOF set,
     * matching the 7.0 slot in that branch's body.
     */
    public static Map<String, String> buildHeadersWithEof(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        headers.put("defendEOF", "1");
        return headers;
    }

    /**
     * Differs from buildHeadersV7Plain only in its interface version, 6.0.
     */
    public static Map<String, String> buildHeadersV6(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "6.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");
        return headers;
    }

    public static Map<String, String> buildHeadersV7Plain(Context context, String traceId, String appid) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("traceId", traceId);
        headers.put("appid", appid);
        headers.put("interfaceVersion", "7.0");
        headers.put("sdkVersion", "quick_login_android_5.8.1");

        return headers;
    }
}
