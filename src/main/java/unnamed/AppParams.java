/*
 * Holds request parameters that can be set directly, for example by ParamParser.parseAppParams,
 * and supplies defaults chosen by an integer operator code when a field is empty. The key getters
 * look up or decrypt a fallback on every call without storing it. The business type, client type,
 * version and format getters instead store the default they pick in the field, so the first code
 * used is kept for later calls.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 公共参数类
 *
 */
public class AppParams {
    public String appId;                   // 应用标识
    public String businessType;            // 业务类型
    public String clientType;
    public String version;                 // 版本
    public String format;                  // 返回格式，json/jsonp
    public String callback;
    public String privateKey;              // 私钥
    public String publicKey;               // 公钥
    public String appKey;                  // 应用密钥

    /**
     * When appKey is null or empty, this asks QuickLoginDefaults.getAppKey with a fixed string and
     * the code, and does not store the result.
     */
    public String getAppKey(int defaultOperatorCode) {
        return TextUtils.isEmpty(appKey) ? QuickLoginDefaults.getAppKey("74D3C411B5E021AD03474D7756FC1066", defaultOperatorCode) : appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * An empty publicKey falls back to ParamParser.decryptByIndex, which decrypts a stored value
     * chosen by the code.
     */
    public String getPublicKey(int defaultOperatorCode) {
        return TextUtils.isEmpty(publicKey) ? ParamParser.decryptByIndex("74D3C411B5E021AD03474D7756FC1066", defaultOperatorCode) : publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * An empty appId falls back to ParamParser.getKeyByIndex for the given code.
     */
    public String getAppId(int defaultOperatorCode) {
        return TextUtils.isEmpty(appId) ? ParamParser.getKeyByIndex("2818E6AEFA3AE39978A001C35C8A39B1", defaultOperatorCode) : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBusinessType(int defaultOperatorCode) {
        // The chosen default is written back to the field, so later calls return it whatever code
        // they pass; codes 0 and 1 give "3", and codes 2 and 3 give "1".
        return TextUtils.isEmpty(businessType) ? (businessType = bizTypeFor(defaultOperatorCode)) : businessType;
    }

    private String bizTypeFor(int code) {
        switch (code) {
            case 0:
            case 1:
                return "3";
            case 2:
            case 3:
                return "1";
        }
        // For codes outside 0 to 3 the current, still empty field is returned, so the getter keeps
        // giving that empty value.
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getClientType(int defaultOperatorCode) {
        // Caches the same way as getBusinessType: getClientType(1) stores "20200", and a later
        // getClientType(3) still returns "20200".
        return (TextUtils.isEmpty(clientType)) ? (clientType = clientTypeFor(defaultOperatorCode)) : clientType;
    }

    private String clientTypeFor(int code) {
        switch (code) {
            case 0:
                return "1.0";
            case 1:
                return "20200";
            case 2:
                return "3";
            case 3:
                return "30100";
        }
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getVersion(int defaultOperatorCode) {
        // Example: getVersion(3) on an empty field stores and returns "v4.0", and only setVersion
        // replaces that cached value.
        return (TextUtils.isEmpty(version)) ? (version = versionFor(defaultOperatorCode)) : version;
    }

    private String versionFor(int code) {
        switch (code) {
            case 0:
                return "1.0";
            case 1:
                return "1.5";
            case 2:
                return "2.0";
            case 3:
                return "v4.0";
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFormat(int defaultOperatorCode) {
        return (TextUtils.isEmpty(format)) ? (format = responseFormatFor(defaultOperatorCode)) : format;
    }

    /**
     * Code 0 yields "1.0", code 1 yields "json", and codes 2 and 3 yield "jsonp"; any other code
     * leaves the field as it is.
     */
    private String responseFormatFor(int code) {
        switch (code) {
            case 0:
                return "1.0";
            case 1:
                return "json";
            case 2:
            case 3:
                return "jsonp";
        }
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getCallback(int defaultOperatorCode) {
        // Returns an empty string rather than null when no callback is set.
        return TextUtils.isEmpty(callback) ? "" : callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getPrivateKey(int defaultOperatorCode) {
        // An empty privateKey falls back to QuickLoginDefaults.getPrivateKey on every call.
        return TextUtils.isEmpty(privateKey) ? QuickLoginDefaults.getPrivateKey() : privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
