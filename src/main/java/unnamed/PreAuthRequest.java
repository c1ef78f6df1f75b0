/*
 * Sends a carrier number pre-authorization request and turns the reply into a login token.
 * requestPhoneNumber reads the stored app id and key, builds the request into params and sends its
 * body. parseResponse decrypts the returned data using params' referer as the key, and passes
 * token, mobile, expiredTime and operatorAppId to the callback as JSON. Each failure becomes a
 * PRE_GET_NUMBER_FAILED SdkException with a reason appended, delivered through notifyResult.
 * parseResponse depends on params having been built by requestPhoneNumber.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class PreAuthRequest extends BaseRequest {

    /**
     * operatorAppId and appKey come from the stored carrier info. operatorAppId is also echoed in
     * the success result.
     */
    public String operatorAppId;
    public String appKey;
    /**
     * Built in requestPhoneNumber. parseResponse reads its referer as the decryption key.
     */
    public HttpInfo params;

    public PreAuthRequest(Context context, JSONObject config, RequestCallback callback) {
        super(context, "https://id6.me/auth/preauth.do", config, callback);
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public boolean isSelfSigned() {
        return true;
    }

    /**
     * 查提前查询
     */
    @Override
    public void requestPhoneNumber() {
        try {
            // A missing or unparsable stored config yields a null carrierInfo, which is reported
            // as an initialization failure before anything is sent.
            CarrierInfo carrierInfo = ParamParser.parseAppInfo(QuickLoginPrefs.getInstance(context).getCt3Info());
            if (carrierInfo == null) {
                SdkException ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                ex.appendMessage("电信预取号失败，原因：电信SDK初始化失败了，请检查是否开通了电信一键登录权限。");
                notifyResult(ex);
                return;
            } else {
                operatorAppId = carrierInfo.getAppId();
                appKey = carrierInfo.getAppKey();
            }
            RequestBuilder builder = new RequestBuilder();
            AppParams params = new AppParams();
            params.setAppId(operatorAppId);
            params.setAppKey(appKey);
            PhoneNumberPreAuth.appendTelecomRequest(builder, params, 3);
            this.params = builder.build();
            if (this.params == null) {
                SdkException ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                ex.appendMessage("电信预取号失败，原因：请求参数拼接异常！");
                notifyResult(ex);
                return;
            }
            sendRequest(this.params.getBody());
        } catch (Exception ex) {
            ex.printStackTrace();
            SdkException exception = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            exception.appendMessage("电信预取号失败，原因：" + ex.getMessage());
            notifyResult(exception);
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

    @Override
    public void parseResponse(HttpClientResponse httpClientResponse) {
        try {
            String data = httpClientResponse.getBody();
            if (!TextUtils.isEmpty(data)) {
                JSONObject response = new JSONObject(data);
                // A missing result field defaults to -1 and so goes to handleError.
                int result = response.optInt("result", -1);
                String msg = response.optString("msg", "");
                if (result == 0) {
                    String tokenBody = response.optString("data", "");
                    String token = params.getReferer();
                    // The referer must be exactly 16 characters. Any other length is reported as a
                    // decryption failure without attempting decryption.
                    if (token.length() == 16) {
                        String decryptData = CryptoUtil.decrypt(tokenBody, token, CryptoUtil.IV, false);
                        WebLog.logDebug("ctApiRequest result received");
                        if (!TextUtils.isEmpty(decryptData)) {
                            JSONObject jsonObject = new JSONObject(decryptData);
                            String accessCode = jsonObject.optString("accessCode", "");
                            String number = jsonObject.optString("number", "");
                            // Defaults to 3600 when the decrypted data has no expiredTime.
                            int expiredTime = jsonObject.optInt("expiredTime", 3600);
                            JSONObject resultConfig = new JSONObject();
                            resultConfig.put("token", accessCode + "4");
                            resultConfig.put("mobile", number);
                            resultConfig.put("expiredTime", expiredTime);
                            resultConfig.put("operatorAppId", operatorAppId);
                            if (getCallback() != null) {
                                getCallback().onSuccess(resultConfig.toString());
                            }
                        } else {
                            SdkException exception = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                            exception.appendMessage("电信预取号失败，原因：accessCode返回结果为空！");
                            notifyResult(exception);
                        }
                    } else {
                        SdkException ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                        ex.appendMessage("电信预取号失败，原因：解密失败！");
                        notifyResult(ex);
                    }
                } else {
                    handleError(result, msg);
                }
            } else {
                SdkException ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                ex.appendMessage("电信预取号失败，原因：未返回结果");
                notifyResult(ex);
            }
        } catch (Exception ex) {
            SdkException e = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            e.appendMessage("电信预取号失败，错误信息：" + ex.getMessage());
            notifyResult(e);
        }
        // Runs on every path, after success or any error.
        WebLog.logDebug("CTSdkRequest, httpClientResponse: " + httpClientResponse);
    }

    @Override
    public void onFailure(SdkException ex) {
        notifyResult(ex);
    }

    /**
     * Error -6 sets the stored force-update-config flag. Error -20005 appends the app's package
     * name and signing signature to the message. Every code is then logged and reported as
     * PRE_GET_NUMBER_FAILED.
     */
    public final void handleError(int errorCode, String msg) {

        if (-6 == errorCode) {
            QuickLoginPrefs.getInstance(context).setForceUpdateConfig(true);
        }

        if (-20005 == errorCode) {
            msg += "应用包名：" + context.getPackageName() + "，签名：" + AppSignatureHelper.getInstance(context).getSignature() + "，请检查是否与报备的一致！";
        }

        WebLog.logInfo("电信预取号失败，原因：" + errorCode + "," + msg);
        SdkException ex = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
        ex.appendMessage("电信预取号失败，原因：" + errorCode + "," + msg);

        notifyResult(ex);
    }


    /**
     * Marks the request finished before calling onError. With no callback, the request is only
     * marked finished.
     */
    public final void notifyResult(SdkException ex) {
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onError(ex);
        }
    }

}
