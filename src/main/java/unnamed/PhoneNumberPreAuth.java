/*
 * Builds a pre-authorization HTTP request for the chosen operator and stores it in a
 * RequestBuilder in that operator's slot. Each branch parses the saved configuration from
 * QuickLoginPrefs into AppParams and falls back to a default AppParams when parsing gives null. CM
 * posts a signed JSON body; CU posts a signed form body with version and client id headers. CT
 * delegates to appendTelecomRequest, which encrypts a timestamp with a random key, RSA-wraps that
 * key and signs the fields. Exceptions during building are swallowed, which can leave an HttpInfo
 * partly filled.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberPreAuth {
    public static RequestBuilder buildPreAuthRequest(Context context, String str, Operator operator) {
        QuickLoginPrefs instance = QuickLoginPrefs.getInstance(context);
        RequestBuilder requestBuilder = new RequestBuilder();
        // Any other operator hits default and returns the builder with no request set here.
        switch (operator) {
            case CM: {
                AppParams appParams = ParamParser.parseAppParams(instance.getCmInfo());
                if (appParams == null) {
                    Logger.logDebug("移动预取号未获取到配置信息，使用SDK默认配置信息");
                    appParams = new AppParams();
                }
                HttpInfo httpInfo = new HttpInfo();
                try {
                    httpInfo.setUrl("https://verify.cmpassport.com/h5/getMobile");
                    httpInfo.setMethod("post");
                    // Every CM lookup passes index 0; the CU branch passes 2 and the CT branch 1,
                    // or the caller's index for clientType.
                    String appId = appParams.getAppId(0);
                    String appKey = appParams.getAppKey(0);
                    String businessType = appParams.getBusinessType(0);
                    String version = appParams.getVersion(0);
                    JSONObject jsonObject = new JSONObject();
                    // One UUID serves as both traceid and msgId, and it appears twice in the
                    // signed string.
                    String uuid = UUID.randomUUID().toString();
                    // 17 digits: year, month, day, hour, minute, second and millisecond; Locale.US
                    // keeps the digits ASCII on any device locale.
                    String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
                    // Concatenates appId, businessType, uuid, timestamp, uuid, version and appKey
                    // with no separators; appKey goes only into this hash and is never sent.
                    String sign = CryptoKeys.hash(appId + businessType + uuid + timestamp + uuid + version + appKey);
                    jsonObject.put("version", version);
                    jsonObject.put("timestamp", timestamp);
                    jsonObject.put("appId", appId);
                    jsonObject.put("businessType", businessType);
                    jsonObject.put("traceid", uuid);
                    jsonObject.put("sign", sign);
                    jsonObject.put("msgId", uuid);
                    httpInfo.setBody(jsonObject.toString());
                } catch (JSONException ignored) {
                }
                // Outside the try, so after a JSONException the request is still stored with URL
                // and method set, and with no body when the first put failed.
                httpInfo.setContentType("application/json");
                requestBuilder.setCmRequest(httpInfo);
                break;
            }
            case CU: {
                AppParams appParams = ParamParser.parseAppParams(instance.getCuInfo());
                if (appParams == null) {
                    Logger.logDebug("联通预取号未获取到配置信息，使用SDK默认配置信息");
                    appParams = new AppParams();
                }
                HttpInfo httpInfo = new HttpInfo();
                try {
                    httpInfo.setUrl("https://opencloud.wostore.cn/openapi/netuid/preGetMobile/v1");
                    httpInfo.setMethod("post");
                    String appId = appParams.getAppId(2);
                    String format = appParams.getFormat(2);
                    String clientType = appParams.getClientType(2);
                    String version = appParams.getVersion(2);
                    // Epoch milliseconds as decimal text.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    StringBuilder sb = new StringBuilder();
                    sb.append("client_type=");
                    sb.append(clientType);
                    sb.append("&format=");
                    sb.append(format);
                    sb.append("&operatortype=");
                    String operatorType = "CU";
                    sb.append(operatorType);
                    sb.append("&timeStamp=");
                    sb.append(timestamp);
                    sb.append("&sign=");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(appId);
                    sb2.append(clientType);
                    sb2.append(format);
                    sb2.append(operatorType);
                    sb2.append(timestamp);
                    sb2.append(version);
                    // The sign hashes appId, client type, format, operator, timestamp and version
                    // concatenated in that order; appId is not in the body but goes in the
                    // client_id header.
                    sb.append(CryptoKeys.hash(sb2.toString()));
                    httpInfo.setBody(sb.toString());
                    HashMap hashMap = new HashMap();
                    hashMap.put("version", version);
                    hashMap.put("client_id", appId);
                    httpInfo.setHeader(hashMap);
                    httpInfo.setContentType("application/x-www-form-urlencoded");
                    // Unlike the CM branch, this call sits inside the try, so any exception leaves
                    // the CU slot unset.
                    requestBuilder.setCuRequest(httpInfo);
                } catch (Exception ignored) {
                }
                break;
            }
            case CT:
                // Passes 1, the same index the telecom lookups use, as the clientType index.
                appendTelecomRequest(requestBuilder, ParamParser.parseAppParams(instance.getCtInfo()), 1);
                break;
            default:
                break;
        }
        return requestBuilder;
    }

    /**
     * i selects the clientType entry; when it is 3, a business type is also added to the encrypted
     * payload.
     */
    public static RequestBuilder appendTelecomRequest(RequestBuilder requestBuilder, AppParams appParams, int i) {
        if (appParams == null) {
            Logger.logDebug("电信预取号未获取到配置信息，使用SDK默认配置信息");
            appParams = new AppParams();
        }
        HttpInfo httpInfo = new HttpInfo();
        try {
            httpInfo.setUrl("https://id6.me/auth/preauth.do");
            httpInfo.setMethod("post");
            String appId = appParams.getAppId(1);
            String appKey = appParams.getAppKey(1);
            String format = appParams.getFormat(1);
            String version = appParams.getVersion(1);
            String clientType = appParams.getClientType(i);
            String publicKey = appParams.getPublicKey(1);
            // A new random key for every request, also stored on the HttpInfo through setReferer.
            String key = CryptoUtil.generateKey();
            httpInfo.setReferer(key);
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The random key is RSA-encrypted with the configured public key and sent as paramKey.
            String paramKey = RsaUtils.encrypt(key, publicKey, RsaAlgorithm.RSA1024withRSA.getValue());
            // With i == 3 the plaintext becomes timeStamp=<ms>&bussinessType=qhx, otherwise
            // timeStamp=<ms>; the timestamp variable is reused to hold it.
            if (i == 3) {
                StringBuilder sb = new StringBuilder();
                sb.append("timeStamp=");
                sb.append(timestamp);
                sb.append("&bussinessType=");
                sb.append("qhx");
                timestamp = sb.toString();
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("timeStamp=");
                sb2.append(timestamp);
                timestamp = sb2.toString();
            }
            // Encrypts that plaintext with the random key and an IV made of the bytes of sixteen
            // '0' characters.
            String paramStr = CryptoUtil.encryptWithIv(timestamp, key, "0000000000000000".getBytes(), false);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("appId=");
            sb3.append(appId);
            sb3.append("&clientType=");
            sb3.append(clientType);
            sb3.append("&format=");
            sb3.append(format);
            sb3.append("&version=");
            sb3.append(version);
            sb3.append("&paramKey=");
            sb3.append(paramKey);
            sb3.append("&paramStr=");
            sb3.append(paramStr);
            sb3.append("&sign=");
            StringBuilder sb4 = new StringBuilder();
            sb4.append(appId);
            sb4.append(clientType);
            sb4.append(format);
            sb4.append(paramKey);
            sb4.append(paramStr);
            sb4.append(version);
            // Signs appId, clientType, format, paramKey, paramStr and version, concatenated in
            // that order, with appKey, then encodes the signature before appending it.
            sb3.append(QrCodeUtil.encode(QrCodeUtil.sign(sb4.toString(), appKey)));
            httpInfo.setBody(sb3.toString());
        } catch (Exception ignored) {
        }
        // Runs even after an exception, so the CT slot is always filled, possibly without a body.
        httpInfo.setContentType("application/x-www-form-urlencoded");
        requestBuilder.setCtRequest(httpInfo);
        return requestBuilder;
    }
}
