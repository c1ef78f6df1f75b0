/*
 * Builds a token request for a carrier quick-login flow and turns the JSON reply into a callback.
 * The constructor takes msgId from the caller's params and the stored phone id and app credentials
 * from QuickLoginPrefs. It then checks the app type: type "1" gets one endpoint and parameter set,
 * any other type gets another, and each set carries its own digest signature. handleResponse
 * passes the token to onSuccess only for result code "103000" and queues a log report keyed by
 * msgId. Every other outcome ends in finishWith with PRE_GET_NUMBER_FAILED. getHeaders repeats the
 * same app-type check, using the msgId and appId set in the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CMAuthTokenRequest extends BaseRequest {

    /**
     * Copied from the caller's "msgid", or an empty string when it is absent; it is later used as
     * the log report traceId and in the headers.
     */
    public String msgId;
    /**
     * Stored phone id, signed and sent as tempPDR in the non-"1" branch.
     */
    public String tempPdr;
    /**
     * These four credentials become empty strings when parsing yields null, so the signature
     * strings below never contain the text "null".
     */
    public String appId;
    public String appKey;
    public String appPackage;
    public String appSign;

    public CMAuthTokenRequest(Context context, JSONObject params, RequestCallback callback) {
        super(context, "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps", params, callback);
        try {
            // The constructor writes into params itself, so a null from the caller is replaced;
            // super has already received the original reference, and setParams at the end hands
            // over the filled object.
            if (params == null) {
                params = new JSONObject();
            }
            msgId = params.optString("msgid");
            QuickLoginPrefs prefs = QuickLoginPrefs.getInstance(context);
            tempPdr = prefs.getCmPhoneId();
            CarrierInfo carrierInfo = ParamParser.parseAppInfo(prefs.getCm1Info());
            if (carrierInfo == null) {
                appId = "";
                appKey = "";
                appPackage = "";
                appSign = "";
            } else {
                appId = carrierInfo.getAppId();
                appKey = carrierInfo.getAppKey();
                appPackage = carrierInfo.getAppPackage();
                appSign = carrierInfo.getAppSign();
            }
            // App type "1" uses the getAuthToken interface, otherwise scripAndTokenForHttps
            if ("1".equals(AppConfigUtil.getAppType(context))) {
                String url = AppConfigUtil.getAppKey(context);
                // A non-empty configured URL overrides the built-in endpoint.
                setUrl(!TextUtils.isEmpty(url) ? url : "https://onekey.cmpassport.com/unisdk/api/getAuthToken");
                params.put("version", "0.1");
                params.put("appid", appId);
                // For appId "A", appKey "K" and scrip "S" the digest input is "0.1AKS"; it is
                // uppercased here, unlike the lowercase sign in the other branch.
                String authStr = "0.1" + appId + appKey + params.optString("scrip");
                String auth = CryptoKeys.digest(authStr).toUpperCase();
                params.put("sign", auth);
                params.put("interfacever", "6.0");
                params.put("userCapaid", "200");
                params.put("clienttype", "0");
                params.put("authenticated_appid", "");
                params.put("genTokenByAppid", "");

                // Nested device description; unlike the other branch, the IP lists are sent empty
                // here.
                JSONObject rcData = new JSONObject();
                rcData.put("os", LoginRequestParams.getOsVersion());
                rcData.put("dev_model", LoginRequestParams.getEncodedModel());
                rcData.put("dev_brand", LoginRequestParams.getEncodedBrand());
                rcData.put("mnc", String.valueOf(CarrierUtils.getInstance(context).getOperatorType()));
                rcData.put("client_type", "0");
                rcData.put("network_type", CarrierUtils.getNetworkTypeName(context));
                rcData.put("ipv4_list", "");
                rcData.put("ipv6_list", "");
                rcData.put("is_cert", "0");
                rcData.put("is_root", "0");
                params.put("rcData", rcData);
            } else {
                String url = AppConfigUtil.getAppKey(context);
                setUrl(TextUtils.isEmpty(url) ? "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps" : url);
                String sdkVersion = "quick_login_android_5.9.3";
                String subimsi = "";
                String imsi = "";
                String mNetType = CarrierUtils.getNetworkTypeName(context);
                String operatortype = String.valueOf(CarrierUtils.getInstance(context).getOperatorType());
                // Produces a 17-digit local time from year down to milliseconds; Locale.US keeps
                // the digits ASCII, so the signed and sent values match.
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
                String expandParams = "";
                String interfaceVersion = "3.0";
                String sign = "";
                String brand = LoginRequestParams.getEncodedBrand();
                String model = LoginRequestParams.getEncodedModel();
                String systemVersion = LoginRequestParams.getOsVersion();
                String clienttype = "0";
                // Index 0 of the returned array is used as the IPv4 list and index 1 as the IPv6
                // list.
                String ipv4Address = NetworkUtil.getIpAddresses(true)[0];
                String ipv6Address = NetworkUtil.getIpAddresses(true)[1];
                String sdkType = "001";
                String funcType = "authz";
                String userCapaid = "200";
                String tempPDR = tempPdr;
                String scrip = params.optString("scrip");

                // Request signature over the concatenated request fields
                String authStr = sdkVersion + appId + operatortype + mNetType + brand + model + systemVersion
                        + clienttype + msgId + timestamp + appKey + appPackage + appSign
                        + ipv4Address + ipv6Address + sdkType + tempPDR + scrip + userCapaid
                        + funcType;
                // Changing the order or casing of any concatenated field changes the sign value,
                // so it must stay in step with the fields put below.
                sign = CryptoKeys.digest(authStr).toLowerCase();

                // Each value here is the same one fed into authStr above, so the sent fields and
                // the signature agree.
                params.put("ver", "1.0");
                params.put("sdkver", sdkVersion);
                params.put("appid", appId);
                params.put("imsi", imsi);
                params.put("operatortype", operatortype);
                params.put("networktype", mNetType);
                params.put("mobilebrand", brand);
                params.put("mobilemodel", model);
                params.put("mobilesystem", systemVersion);
                params.put("clienttype", clienttype);
                params.put("interfacever", interfaceVersion);
                params.put("expandparams", expandParams);
                params.put("msgid", msgId);
                params.put("timestamp", timestamp);
                params.put("subimsi", subimsi);
                params.put("sign", sign);
                params.put("apppackage", appPackage);
                params.put("appsign", appSign);
                params.put("ipv4_list", ipv4Address);
                params.put("ipv6_list", ipv6Address);
                params.put("sdkType", sdkType);
                params.put("tempPDR", tempPDR);
                params.put("scrip", scrip);
                params.put("userCapaid", userCapaid);
                params.put("funcType", funcType);
            }
            // Runs only if every put succeeded, because a JSONException jumps straight to the
            // catch and skips it.
            setParams(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(HttpClientResponse httpClientResponse) {
        try {
            String body = httpClientResponse.getBody();
            if (!TextUtils.isEmpty(body)) {
                WebLog.logDebug("CMAuth result received");
                JSONObject jsonObject = new JSONObject(body);
                // A missing resultCode defaults to "-1", which takes the failure branch.
                String resultCode = jsonObject.optString("resultCode", "-1");
                String desc = jsonObject.optString("desc", "");
                // The callback fires before the log report is built, so an error while building
                // the report cannot stop the token from being delivered.
                if ("103000".equals(resultCode)) {
                    String token = jsonObject.optString("token", "");
                    if (getCallback() != null) {
                        getCallback().onSuccess(token);
                    }
                    try {
                        JSONObject cmLogReportParams = new JSONObject();
                        cmLogReportParams.put("traceId", msgId);
                        // The interfaceType label follows the same app-type test the constructor
                        // used to choose the endpoint.
                        if("1".equals(AppConfigUtil.getAppType(context))) {
                            cmLogReportParams.put("interfaceType", "getAuthToken;");
                        } else {
                            cmLogReportParams.put("interfaceType", "scripAndTokenForHttps");
                        }
                        cmLogReportParams.put("requestType", "loginAuth");
                        // The report has a null callback, so its outcome is never passed back to
                        // this request's caller.
                        CmLogReport cmLogReport = new CmLogReport(context, cmLogReportParams, null);
                        RequestScheduler.getInstance(context).addRequest(cmLogReport, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Code "103119" also sets the force-update flag in prefs, then fails the same
                    // way as other codes.
                    if ("103119".equals(resultCode)) {
                        QuickLoginPrefs.getInstance(context).setForceUpdateConfig(true);
                    }
                    SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                    // The appended message carries the server's resultCode and desc, which keeps
                    // the reason readable in the error.
                    sdkException.appendMessage(
                            "移动预取号失败，原因：" + resultCode + "，" + desc
                    );
                    finishWith(sdkException);
                }
            } else {
                SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                sdkException.appendMessage("移动预取号失败，token获取结果为空");
                finishWith(sdkException);
            }
        } catch (JSONException e) {
            SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            sdkException.appendMessage("移动预取号失败，token获取捕获异常");
            finishWith(sdkException);
        }
        // Logged after whichever branch above ran, once the JSON handling is done.
        WebLog.logDebug("CMAuthTokenRequest, httpClientResponse handled");
    }

    @Override
    public void handleError(SdkException error) {
        finishWith(error);
    }

    /**
     * With no retry, a transport error goes straight to handleError and the callback.
     */
    @Override
    public boolean shouldRetry() {
        return false;
    }

    /**
     * The header set must match the request format chosen in the constructor, so it uses the same
     * app-type test.
     */
    @Override
    public Map<String, String> getHeaders() {
        if("1".equals(AppConfigUtil.getAppType(context))) {
            return LoginRequestParams.buildHeadersV6(context, msgId, appId);
        } else {
            return LoginRequestParams.buildHeadersV3NoEof(context, msgId, appId);
        }
    }

    /**
     * Marks the request finished before notifying the callback; every failure path above and
     * handleError go through here.
     */
    public final void finishWith(SdkException error) {
        setFinished(true);
        if(getCallback() != null) {
            getCallback().onError(error);
        }
    }

}
