/*
 * Fetches a phone-number pre-login token from a carrier service. startRequest reads stored app
 * credentials and calls static methods of a helper class, found by name through reflection, to get
 * the endpoint, an encoded request body and a decoding key. It then sends the body. handleResponse
 * takes a gw_auth value from the cookie, checks the result code, decodes the hex data with the
 * same helper and key, and returns token, mobile, expiry, authCode and operatorAppId through the
 * callback. appId and key are set in startRequest and read in handleResponse, so startRequest must
 * run first, and failures end in notifyError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TelecomPreGetNumber extends BaseRequest {

    public String appId;
    public String appSecret;
    /**
     * This holds the "k" value from the helper's parameters and is passed to dnepmret to decode
     * the response; it stays null until startRequest reaches that point.
     */
    public String key;

    public TelecomPreGetNumber(Context context, JSONObject jsonObject, RequestCallback requestCallback) {
        // This endpoint is only the starting URL; startRequest may replace it with the host
        // returned by the helper.
        super(context, "https://id6.me/auth/presdk.do", jsonObject, requestCallback);
    }

    @Override
    public void handleResponse(HttpClientResponse httpClientResponse) {
        try {
            String body = httpClientResponse.getBody();
            String header = httpClientResponse.getCookie();
            String gw_auth = null;
            if (!TextUtils.isEmpty(header)) {
                // The first cookie part containing gw_auth wins, and its prefix is removed, so
                // "gw_auth=abc" gives "abc". If no part matches, authCode stays null and
                // JSONObject.put then leaves that key out of the result.
                String[] headers = header.split(";");
                for (String str : headers) {
                    if (str.contains("gw_auth")) {
                        gw_auth = str.replace("gw_auth=", "");
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(body)) {
                JSONObject response = new JSONObject(body);
                // A missing result defaults to "-1", so it is treated as an error.
                String result = response.optString("result", "-1");
                String msg = response.optString("msg", "");
                if (!"0".equals(result)) {
                    handleErrorCode(result, msg);
                } else {
                    String data = response.optString("data");
                    byte[] dataBytes = HexUtils.hexToBytes(data);
                    // If no method named dnepmret exists, this stays empty; decodeStr is then
                    // empty and the empty-result branch reports the failure.
                    byte[] decodeBytes = new byte[0];
                    Class<?> clazz = Class.forName("cn.com.chinatelecom.account.api.Helper");
                    for (Method method : clazz.getDeclaredMethods()) {
                        if ("dnepmret".equals(method.getName())) {
                            decodeBytes = (byte[]) method.invoke(null, dataBytes, key);
                            break;
                        }
                    }
                    String decodeStr = new String(decodeBytes);
                    WebLog.logDebug("ctSdkRequest result ==" + decodeStr);
                    if (!TextUtils.isEmpty(decodeStr)) {
                        JSONObject jsonObject = new JSONObject(decodeStr);
                        String accessCode = jsonObject.optString("accessCode", "");
                        String number = jsonObject.optString("number", "");
                        // The expiry defaults to 3600 when the decoded JSON has none.
                        int expiredTime = jsonObject.optInt("expiredTime", 3600);
                        JSONObject preGetResultJson = new JSONObject();
                        // The access code is sent with "3" appended, so "abc" becomes "abc3".
                        preGetResultJson.put("token", accessCode + "3");
                        preGetResultJson.put("mobile", number);
                        preGetResultJson.put("expiredTime", expiredTime);
                        preGetResultJson.put("authCode", gw_auth);
                        preGetResultJson.put("operatorAppId", appId);
                        if (getCallback() != null) {
                            getCallback().onSuccess(preGetResultJson.toString());
                        }
                    } else {
                        SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                        sdkException.appendMessage("电信sdk预取号失败，原因：accessCode返回结果为空！");
                        notifyError(sdkException);
                    }
                }
            } else {
                SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                sdkException.appendMessage("电信sdk预取号失败，未返回结果");
                notifyError(sdkException);
            }
        } catch (Exception e) {
            SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            sdkException.appendMessage("电信sdk预取号失败，错误信息：" + e.getMessage());
            notifyError(sdkException);
        }
        WebLog.logDebug("CTSdkRequest, httpClientResponse: " + httpClientResponse);
    }

    @Override
    public void onError(SdkException SdkException) {
        notifyError(SdkException);
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public boolean isCellularRequired() {
        return true;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    @Override
    public void startRequest() {
        try {
            // A null CarrierInfo means no usable stored credentials, so the request stops before
            // any reflection.
            CarrierInfo carrierInfo = ParamParser.parseAppInfo(QuickLoginPrefs.getInstance(context).getCt2Info());
            if (carrierInfo == null) {
                SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                sdkException.appendMessage("电信预取号失败，原因：电信SDK初始化失败了，请检查是否开通了电信一键登录权限。");
                notifyError(sdkException);
                return;
            }
            appId = carrierInfo.getAppId();
            appSecret = carrierInfo.getAppSecret();
            String host = null;
            String ctSdkParams = null;
            Class<?> clazz = Class.forName("cn.com.chinatelecom.account.api.Helper");
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if ("cepahsul".equals(method.getName())) {
                    host = (String) method.invoke(null, true);
                    break;
                }
            }
            // The default endpoint is used when no cepahsul method is found or when it returns an
            // empty host.
            if (TextUtils.isEmpty(host)) {
                host = "https://id6.me/auth/presdk.do";
            }
            setUrl(host);
            for (Method method : methods) {
                if ("dnepah".equals(method.getName())) {
                    // The same method array is searched again; dnepah returns a JSON string whose
                    // "p" becomes the request body and whose "k" becomes the decoding key.
                    ctSdkParams = (String) method.invoke(null, context, appId, appSecret, "tyx", 3600, false, true, "");
                    WebLog.logDebug("dnepah=" + ctSdkParams);
                    break;
                }
            }
            if (TextUtils.isEmpty(ctSdkParams)) {
                SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                sdkException.appendMessage("电信预取号失败，原因：请求参数错误！");
                notifyError(sdkException);
                return;
            }
            JSONObject jsonObject = new JSONObject(ctSdkParams);
            String p = jsonObject.optString("p");
            key = jsonObject.optString("k");
            sendRequest(p);
        } catch (ClassNotFoundException e) {
            notifyError(ErrorCodes.CTCC_SDK_NOT_IMPORTED);
        } catch (IllegalAccessException | JSONException | InvocationTargetException e) {
            e.printStackTrace();
            SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            sdkException.appendMessage("电信预取号失败，原因：" + e.getMessage());
            notifyError(sdkException);
        }
    }

    @Override
    public int getRetryCount() {
        return 10;
    }

    @Override
    public Map<String, String> getHeaders() {
        return CommonParams2.getCommonParams(context);
    }

    public final void handleErrorCode(String result, String msg) {
        // "-6" only sets a force-update-config flag in preferences, and the error is still
        // reported below.
        if ("-6".equals(result)) {
            QuickLoginPrefs.getInstance(context).setForceUpdateConfig(true);
        }
        if ("-20005".equals(result)) {
            // For "-20005", the package name and app signature are appended to the message so they
            // can be compared against the registered values.
            msg = msg + "应用包名：" + context.getPackageName() + "，签名：" + AppSignatureHelper.getInstance(context).getSignature() + "，请检查是否与报备的一致！";
        }
        WebLog.logInfo("电信预取号失败，原因：" + result + "," + msg);
        SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
        sdkException.appendMessage("电信预取号失败，原因：" + result + "," + msg);
        notifyError(sdkException);
    }

    public final void notifyError(SdkException sdkException) {
        // The request is marked finished before the callback runs, and this still happens when no
        // callback is set.
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onFailure(sdkException);
        }
    }

}
