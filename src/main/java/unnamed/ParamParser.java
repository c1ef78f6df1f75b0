/*
 * Turns JSON strings into parameter objects and stores decrypted operator configuration in
 * QuickLoginPrefs. The parse methods return null for empty input or malformed JSON. They use
 * optString, so absent keys become empty strings or the given defaults, which AppParams getters
 * treat as unset. getKeyByIndex and decryptByIndex pick a stored ciphertext by an integer code and
 * decrypt it with CryptoKeys.getKey(). applyConfig decrypts a whole response before reading its
 * fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数解析类
 *
 */
public class ParamParser {

    /**
     * 获取解析后的公共参数类
     *
     * @param str 公共参数json字符串
     * @return 公共参数类
     */
    public static AppParams parseAppParams(String str) {
        // Empty input gives null, and so does invalid JSON, because the JSONObject constructor
        // throws before an AppParams exists.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        AppParams appParams = null;
        try {
            JSONObject json = new JSONObject(str);
            appParams = new AppParams();
            // Absent keys become empty strings, so the matching AppParams getters fall back to
            // their code-based defaults.
            appParams.setAppId(json.optString("appId"));
            appParams.setAppKey(json.optString("appKey"));
            appParams.setBusinessType(json.optString("businessType"));
            appParams.setClientType(json.optString("clientType"));
            appParams.setVersion(json.optString("version"));
            appParams.setFormat(json.optString("format"));
            appParams.setCallback(json.optString("callback"));
            appParams.setPrivateKey(json.optString("privateKey"));
            appParams.setPublicKey(json.optString("publicKey"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appParams;
    }

    /**
     * key值解析
     */
    public static String getKeyByIndex(String key, int end) {
        // This initial value is used when end is outside 0 to 3; codes 0 to 3 each replace it
        // before decryption.
        String key1 = "DJCDBCC4EA92818E6AEFA3AE39978A001C35C8A39B196B20A99FF9E8E85B2C06CD";
        switch (end) {
            case 0:
                key1 = "2818E6AEFA3AE39978A001C35C8A39B1";
                break;
            case 1:
                key1 = "84A9D35D4DAC18966FB25A69A34A4684";
                break;
            case 2:
                key1 = "FB4E444E835C96B4351DD5A1306A3552C5B8D692DF51F3EACD188B3D9DBE50B4";
                break;
            case 3:
                key1 = "FB4C5CADBCC4EA998EDA53D2111B64BCF6C466DDE96B20A99FF9E8E85B2C06CD";
                break;
        }
        if (key.length() > 0) {
            String joined = key + key1;
        }
        // The selected string is decrypted with the shared key from CryptoKeys; AppParams.getAppId
        // passes its operator code as end.
        return CryptoUtil.decrypt(key1, CryptoKeys.getKey());
    }

    /**
     * 运营商配置信息解析
     */
    public static void applyConfig(Context context, String res, ConfigCallback callback) throws JSONException {
        // If the decrypted text is not JSON, the JSONException reaches the caller before any
        // preference is written.
        String decoded = CryptoUtil.decrypt(res, CryptoKeys.getKey());
        Logger.logDebug(decoded);
        JSONObject obj = new JSONObject(decoded);
        QuickLoginPrefs quickLoginPrefs = QuickLoginPrefs.getInstance(context);
        // Config version, auth, the uas switch and onType are written whatever the status, with
        // defaults of 2, empty, "1" and "2" when absent.
        quickLoginPrefs.setConfigVersion(obj.optInt("configVersion", 2));
        callback.setAuth(obj.optString("auth", ""));
        String status = obj.optString("status", "2");
        String uas = obj.optString("uas", "1");
        quickLoginPrefs.setUaidSwitch(uas);
        String onType = obj.optString("onType", "2");
        quickLoginPrefs.setOnType(onType);
        // A missing status counts as "2", so the operator blocks below are stored unless the
        // response gives some other status.
        if ("2".equals(status)) {
            String operator = obj.optString("operator", "");
            // Each block is written only when it is non-empty, so a key missing from this response
            // leaves the previously stored value in place.
            if (!TextUtils.isEmpty(operator)) {
                quickLoginPrefs.setOperatorInfo(operator);
            }
            String cm = obj.optString("cm", "");
            if (!TextUtils.isEmpty(cm)) {
                quickLoginPrefs.setCmInfo(cm);
            }
            String cu = obj.optString("cu", "");
            if (!TextUtils.isEmpty(cu)) {
                quickLoginPrefs.setCuInfo(cu);
            }
            String ct = obj.optString("ct", "");
            if (!TextUtils.isEmpty(ct)) {
                quickLoginPrefs.setCtInfo(ct);
            }
            String cm1 = obj.optString("cm1", "");
            if (!TextUtils.isEmpty(cm1)) {
                quickLoginPrefs.setCm1Info(cm1);
            }
            String cm2 = obj.optString("cm2", "");
            if (!TextUtils.isEmpty(cm2)) {
                quickLoginPrefs.setCm2Info(cm2);
            }
            String ct1 = obj.optString("ct1", "");
            if (!TextUtils.isEmpty(ct1)) {
                quickLoginPrefs.setCt1Info(ct1);
            }
            String ct2 = obj.optString("ct2", "");
            if (!TextUtils.isEmpty(ct2)) {
                quickLoginPrefs.setCt2Info(ct2);
            }
            String ct3 = obj.optString("ct3", "");
            if (!TextUtils.isEmpty(ct3)) {
                quickLoginPrefs.setCt3Info(ct3);
            }
            String sconfig = obj.optString("sconfig", "");
            if (!TextUtils.isEmpty(sconfig)) {
                quickLoginPrefs.setSconfigInfo(sconfig);
            }
            String sw = obj.optString("sw", "");
            if (!TextUtils.isEmpty(sw)) {
                quickLoginPrefs.setSwInfo(sw);
            }
            // Expiry defaults to 10, and the init flag is set last and only on this status-"2"
            // path.
            int exp = obj.optInt("exp", 10);
            quickLoginPrefs.setConfigInfoExp(exp);
            quickLoginPrefs.setConfigInfoInit(true);
        }
    }

    /* AppInfo解析 */
    public static CarrierInfo parseAppInfo(String str) {
        // Follows the same null rules as parseAppParams; the short keys pname, pmd5, aname and
        // aversion fill the package name, package MD5, app name and app version.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        CarrierInfo appInfo = null;
        try {
            JSONObject json = new JSONObject(str);
            appInfo = new CarrierInfo();
            appInfo.setAppId(json.optString("appId"));
            appInfo.setAppKey(json.optString("appKey"));
            appInfo.setPackageName(json.optString("pname"));
            appInfo.setPackageMd5(json.optString("pmd5"));
            appInfo.setAppName(json.optString("aname"));
            appInfo.setAppVersion(json.optString("aversion"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    public static ItemInfo parseCarrierCodes(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ItemInfo carrierCode = null;
        try {
            JSONObject json = new JSONObject(str);
            carrierCode = new ItemInfo();
            // A missing cm defaults to "2" and is stored as the title; a missing ct defaults to
            // "3" and is stored as the content.
            carrierCode.setTitle(json.optString("cm", "2"));
            carrierCode.setContent(json.optString("ct", "3"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carrierCode;
    }

    public static SimLimits parseSimLimits(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SimLimits simLimits = null;
        try {
            JSONObject json = new JSONObject(str);
            simLimits = new SimLimits();
            // Both limits default to the string "0" when absent.
            simLimits.setMas(json.optString("mas", "0"));
            simLimits.setMaa(json.optString("maa", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return simLimits;
    }

    /**
     * 秘钥解析
     */
    public static String decryptByIndex(String key, int i) {
        // Codes 0, 2 and 3 keep this initial string, and code 1 swaps in another. Any other code
        // decrypts the key argument itself, which is the fixed string that AppParams.getPublicKey
        // passes.
        String app_key = "FB4E444E835C96B4351DD5A1306A3552C5B8D692DF51F3EACD188B3D9DBE50B4";
        switch (i) {
            case 0:
                break;
            case 1:
                app_key = "7AAD2A661664026FC331CDCB3BF16BAA6A86728D7C0780AB2270569302DA630D3A026D14DF5C9A721F43D16C52E7BB96C1B230B62716DCACB72C78B7CEF23F84936CE3968BC0EB6298171C62AEE1EB2A20718A5123580C3460C63EE3380266213CC7DC472E0AFFD42C1E3FA2EC793DB8FD9F05960F13A8B666F2A6320A916E485E1517FFEB6B07538732C1049F10396B63E638875361C503E680B04E6F5E27F2CB112FA2461771CE6A1CBB3BAFAC41AE1E239BDA10A312B8AF9661B5B968026F4374D88D470FDD17CD546754A370B70B0D2C17300DE00FED509BD9A284359B84";
                break;
            case 2:
            case 3:
                break;
            default:
                app_key = key;
                break;
        }
        if (key.length() > 0) {
            String joined = key
                    + "7AAD2A661664026FC331CDCB3BF16BAA6A86728D7C0780AB2270569302DA630D3A026D14DF5C9A721F43D16C52E7BB96C1B230B62716DCACB72C78B7CEF23F84936CE3968BC0EB6298171C62AEE1EB2A20718A5123580C3460C63EE3380266213CC7DC472E0AFFD42C1E3FA2EC793DB8FD9F05960F13A8B666F2A6320A916E485E1517FFEB6B07538732C1049F10396B63E638875361C503E680B04E6F5E27F2CB112FA2461771CE6A1CBB3BAFAC41AE1E239BDA10A312B8AF9661B5B968026F4374D88D470FDD17CD546754A370B70B0D2C17300DE00FED509BD9A284359B84";
        }
        // Decrypts with the same CryptoKeys key that getKeyByIndex and applyConfig use.
        return CryptoUtil.decrypt(app_key, CryptoKeys.getKey());
    }
}
