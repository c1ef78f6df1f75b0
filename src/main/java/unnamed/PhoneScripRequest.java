/*
 * Performs a carrier number pre-fetch and, on success, a follow-up token request. prepareRequest
 * must run first. It sets the trace id, phone id, carrier credentials and a fresh AES key and IV,
 * then builds a signed &-separated payload, encrypts it and stores it in the params. getHeaders
 * and handleResponse then read those same fields. A success response is decrypted with that key
 * and IV, and its scrip is passed to CMAuthTokenRequest. The token, masked phone and operator app
 * id then reach the caller's onSuccess, while every failure path ends in finishWith.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 触发预取号
 */
public class PhoneScripRequest extends BaseRequest {

    /**
     * Generated in prepareRequest and sent in the header, the signed body and the follow-up
     * requests, tying them together.
     */
    public String traceId;
    public String phoneId;
    public String operatorAppId;
    public String appKey;
    public String appSignature;
    public String appPackageSign;
    /**
     * AES key and IV from prepareRequest. The response is decrypted with these, so they must
     * belong to the request that produced it.
     */
    public String aesKey;
    public byte[] aesIv;

    public PhoneScripRequest(Context context, JSONObject paramsObj, RequestCallback callback) {
        // Default endpoint; prepareRequest may replace it through setUrl.
        super(context, "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps", paramsObj, callback);
    }

    @Override
    public void handleResponse(HttpClientResponse httpClientResponse) {
        try{
            String body = httpClientResponse.getBody();
            if(!TextUtils.isEmpty(body)){
                JSONObject jsObj = new JSONObject(body);
                // A missing resultCode becomes "-1" and takes the failure branch.
                String resultCode = jsObj.optString("resultCode","-1");
                String desc = jsObj.optString("desc","");
                if ("103000".equals(resultCode)) {
                    String result = jsObj.optString("resultdata", "");
                    // Spaces are removed before decrypting with this request's key and IV. The
                    // plaintext must be JSON, or the catch below reports a failure.
                    result = result.replaceAll(" ", "");
                    String decrypted = CryptoUtil.decrypt(result, aesKey, aesIv, true);
                    final JSONObject resultObject = new JSONObject(decrypted);
                    String sourceId = resultObject.optString("sourceid");
                    String scrip = resultObject.optString("phonescrip");
                    final String securityPhone = resultObject.optString("securityphone");

                    JSONObject paramsObj = new JSONObject();
                    paramsObj.put("scrip", scrip);
                    paramsObj.put("sourceid", sourceId);
                    paramsObj.put("phone_id",phoneId);
                    // msgid reuses this request's traceId.
                    paramsObj.put("msgid", traceId);

                    CMAuthTokenRequest cmAuthTokenRequest = new CMAuthTokenRequest(context, paramsObj, new RequestCallback() {
                        @Override
                        public void onError(SdkException sdkException) {
                            // Token errors also end this request through finishWith.
                            finishWith(sdkException);
                        }

                        @Override
                        public void onSuccess(String content) {
                            JSONObject rebackParam = new JSONObject();
                            try {
                                // The caller receives the returned content with "2" appended, not
                                // the raw content.
                                rebackParam.put("token", content+"2");
                                rebackParam.put("mobile",securityPhone);
                                rebackParam.put("operatorAppId",operatorAppId);
                            } catch (JSONException e) {
                            }
                            // The result is delivered before the log request is queued, so logging
                            // cannot delay or change it.
                            if (PhoneScripRequest.this.getCallback() != null) {
                                PhoneScripRequest.this.getCallback().onSuccess(rebackParam.toString());
                            }
                            try {
                                JSONObject paramsObj = new JSONObject();
                                paramsObj.put("traceId", traceId);
                                // The logged interface name follows the same app-type test as
                                // prepareRequest.
                                paramsObj.put("interfaceType", "1".equals(AppConfigUtil.getAppType(context)) ? "getPrePhonescripForHttps;" : "scripAndTokenForHttps");
                                paramsObj.put("requestType", "preGetMobile");
                                /**
                                 * 添加预取号日志
                                 */
                                BaseRequest request = new CmLogReport(context, paramsObj, null);
                                RequestScheduler.getInstance(context).addRequest(request, true);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    });
                    RequestScheduler.getInstance(context).addRequest(cmAuthTokenRequest, true);
                } else {
                    SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                    // Code 103414 gets an extra verbose log line; other codes put the raw code and
                    // desc into the message.
                    if ("103414".equals(resultCode)) {
                        WebLog.logVerbose("中国移动appid非法或为空，请联系商务确认是否开通了中国移动一键登录功能！");
                        sdkException.appendMessage("移动预取号失败，原因：103414，" + desc);
                    } else {
                        sdkException.appendMessage("移动预取号失败，原因："+resultCode + "，" + desc);
                    }
                    finishWith(sdkException);
                }
            }else{
                SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
                sdkException.appendMessage("移动预取号失败，结果为空。");
                finishWith(sdkException);
            }
        }catch (Exception e){
            // Any exception, including decrypt and JSON parse errors, is reported as a pre-fetch
            // failure carrying the exception message.
            SdkException sdkException = new SdkException(ErrorCodes.PRE_GET_NUMBER_FAILED.getCode(), ErrorCodes.PRE_GET_NUMBER_FAILED.getErrorMessage());
            sdkException.appendMessage("移动预取号失败，捕获异常："+e.getMessage());
            finishWith(sdkException);
        }
        // Logged on every path, after the callback has already run.
        WebLog.logDebug("PhoneScripRequest, httpClientResponse: "+ httpClientResponse);
    }

    @Override
    public boolean needsSign() {
        return false;
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }

    @Override
    public void prepareRequest() {
        // An exception skips setParams. Because jsonParams may be the object getParams returned,
        // entries put before the failure can remain in it.
        try{
            JSONObject jsonParams = getParams();
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }
            // A new traceId on each call, reused by getHeaders and handleResponse.
            traceId = CryptoKeys.hash(UUID.randomUUID().toString());
            QuickLoginPrefs sp = QuickLoginPrefs.getInstance(context);
            phoneId= sp.getPhoneId();

            String carrierInfo = sp.getCarrierInfo();

            CarrierInfo carrierObj =  ParamParser.parseCarrierInfo(carrierInfo);
            // Without stored carrier info, the four credentials become empty strings, so the
            // signature and payload still build, with empty slots.
            if (carrierObj == null) {
                operatorAppId = "";
                appKey = "";
                appSignature = "";
                appPackageSign = "";
            } else {
                operatorAppId = carrierObj.getOperatorAppId();
                appKey = carrierObj.getAppKey();
                appSignature = carrierObj.getAppSignature();
                appPackageSign = carrierObj.getAppPackageSign();
            }
            // 17 digits, down to milliseconds; Locale.US keeps the digits ASCII.
            String timestamp=new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());

            String networkType =null;
            String encodedBrand = null;
            String encodedModel = null;
            String encodedOsVersion = null;

            // App type "1" uses the 7.0 layout with RsaAlgorithm.RSA1024withRSA and no IV field.
            // Any other type uses the 3.0 layout with RSA256OAEP and sends a random IV alongside.
            if ("1".equals(AppConfigUtil.getAppType(context))) {
                // A non-empty result from getAppId replaces the default endpoint for this branch.
                String url = AppConfigUtil.getAppId(context);
                if (TextUtils.isEmpty(url)) {
                    url = "https://rcs.cmpassport.com/unisdk/rs/getPrePhonescripForHttps";
                }
                setUrl(url);

                networkType=String.valueOf(CarrierUtils.getCarrierType(context).getCode());
                encodedBrand = LoginRequestParams.getEncodedBrand();
                encodedModel = LoginRequestParams.getEncodedModel();
                encodedOsVersion = LoginRequestParams.getOsVersion();
                String networkTypeName=CarrierUtils.getNetworkTypeName(context);
                // getIpAddresses must return at least two entries; otherwise the index throws and
                // the catch below abandons the build.
                String clientlp1=IpAddressUtils.getIpAddresses(true)[0];
                String clientlp2=IpAddressUtils.getIpAddresses(true)[1];
                // The hash covers the fields joined without separators and is then lowercased. jk
                // carries the same values in fixed &-separated slots, where runs of & hold empty
                // slots so later fields keep their positions.
                String sign=CryptoKeys.hash("quick_login_android_5.8.1"+operatorAppId+"3"+networkType+networkTypeName+encodedBrand+encodedModel+encodedOsVersion+"0"+traceId+timestamp+appKey+appSignature+appPackageSign+clientlp1+clientlp2);
                sign=sign.toLowerCase();
                String jk="1.0&"+"quick_login_android_5.8.1"+"&"+operatorAppId+"&"+3+"&&&&"+networkType+"&"+networkTypeName+"&"+encodedBrand+"&"+encodedModel+"&"+encodedOsVersion+"&"+"0"+"&"+"7.0"+"&&"+traceId+"&"+timestamp+"&&&&&&&&&&"+appSignature+"&"+appPackageSign+"&"+sign+"&&"+clientlp1+"&"+clientlp2;
                // In this branch phoneId is appended only when present; the other branch always
                // reserves its slot.
                if (!TextUtils.isEmpty(phoneId)) {
                    jk=jk+"&"+phoneId;
                }
                WebLog.logDebug(jk);
                // A fresh AES key encrypts jk, and the key itself travels RSA-encrypted in the
                // encrypted field.
                aesKey= KeyProvider.generateKey();
                String key = RsaUtils.encrypt(aesKey, "MIGfMA0GCSaRDMe6DETQNBRPG8QBCYROmXWEbTX/ARD5oiPKZiRw3Fm9F1rXxCc4n5JMnaxFE6klKlKdUJlkYH5Qkk095ESxDBoe7Q6v9DFDe/VUUj9ln3EFX/iytNAstLvTAss8Ntdb2P1wMxH9dQsBNotF+nBbC5zKQGz+xLDBc4m91xWeG9+YI6gzSUV7IncIWTFUXlI/sBfjieSRMHCE", RsaAlgorithm.RSA1024withRSA.getAlgorithm());
                // This branch sends no encryptedIV; the same array stays in aesIv for decrypting
                // the response.
                aesIv = new byte[16];
                String encode = CryptoUtil.encrypt(jk, aesKey, aesIv, true);
                jsonParams.put("encrypted", key);
                jsonParams.put("reqdata", encode);
            } else {
                String url = AppConfigUtil.getAppId(context);
                if (TextUtils.isEmpty(url)) {
                    url = "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps";
                }
                setUrl(url);
                networkType=String.valueOf(CarrierUtils.getCarrierType(context).getCode());
                encodedBrand = LoginRequestParams.getEncodedBrand();
                encodedModel = LoginRequestParams.getEncodedModel();
                encodedOsVersion = LoginRequestParams.getOsVersion();

                String networkTypeName=CarrierUtils.getNetworkTypeName(context);
                String clientlp1=IpAddressUtils.getIpAddresses(true)[0];
                String clientlp2=IpAddressUtils.getIpAddresses(true)[1];
                String sign=CryptoKeys.hash("quick_login_android_5.9.3"+operatorAppId+networkType+networkTypeName+encodedBrand+encodedModel+encodedOsVersion+"0"+traceId+timestamp+appKey+appSignature+appPackageSign+clientlp1+clientlp2+"001"+phoneId+"pre");
                sign=sign.toLowerCase();
                String jk="1.0&"+"quick_login_android_5.9.3"+"&"+operatorAppId+"&&"+networkType+"&"+networkTypeName+"&"+encodedBrand+"&"+encodedModel+"&"+encodedOsVersion+"&"+"0"+"&"+"3.0"+"&&"+traceId+"&"+timestamp+"&&"+sign+"&"+appSignature+"&"+appPackageSign+"&&"+clientlp1+"&"+clientlp2+"&001&"+phoneId+"&&&"+"pre";
                WebLog.logDebug(jk);
                aesKey= KeyProvider.generateKey();
                String key = RsaUtils.encrypt(aesKey, "MIGfMA0GCScUBFq9XJOCGMMJF1TRMODSlQUMmGVOKHdInQ3d4bXfezuaVMIeQDkPHzakC2i1XqthlHZVnSoHVJjh90ErP4yazpeLuBglZ4H4qfwAaMVhB/EfWOsD2DmyPCba8bwDhAvCuk1BEvfyqYrDVK6DRVD41Gu4/641ZUWNzxhXVyx5jMRg7XCMWy4Y/VGn8G/Q1UEYuTPc/dMBFLSO", RsaAlgorithm.RSA256OAEP.getAlgorithm());
                // A random IV is sent Base64-encoded as encryptedIV and kept in aesIv for
                // decrypting the response.
                aesIv = CryptoUtil.generateIv();
                String ivStr = Base64.encodeToString(aesIv,Base64.DEFAULT);
                String encode = CryptoUtil.encrypt(jk, aesKey, aesIv, true);
                jsonParams.put("encrypted", key);
                jsonParams.put("encryptedIV", ivStr);
                jsonParams.put("reqdata", encode);
            }

            setParams(jsonParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(SdkException sdkException) {
        finishWith(sdkException);
    }

    @Override
    public int getTimeoutSeconds(){
        return 10;
    }

    public final void finishWith(SdkException sdkException){
        // The request is marked finished before the callback runs.
        setFinished(true);
        if(getCallback()!=null){
            getCallback().onError(sdkException);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Headers are chosen by the same app-type test, so their interface version and SDK string
        // match the body: 7.0 for type "1", 3.0 otherwise.
        return "1".equals(AppConfigUtil.getAppType(context)) ? LoginRequestParams.buildHeadersWithEof(context, traceId, operatorAppId) : LoginRequestParams.buildHeadersV3Eof(context, traceId, operatorAppId);
    }
}
