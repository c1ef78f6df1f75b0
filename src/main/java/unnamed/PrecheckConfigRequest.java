/*
 * Builds the encrypted, signed request body for the "uaid/v2/auth/precheck/config" endpoint, then
 * turns the reply into success or failure callbacks. The constructor gathers SDK, device and
 * network fields into the caller's JSON object and encrypts it into an outer wrapper. onResponse
 * applies a non-empty config body through ParamParser and records the update in QuickLoginPrefs
 * before reporting success. Every other reply, including one that cannot be parsed, becomes an
 * INIT_FAILED SdkException passed to the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cc.quicklogin.sdk.ToolUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预检配置请求任务
 */
public class PrecheckConfigRequest extends BaseRequest {
    /**
     * Shared preferences store: the wrapper reads the config version from it, and a successful
     * reply updates its last-update time and force-update flag.
     */
    private final QuickLoginPrefs configStore = QuickLoginPrefs.getInstance(appContext);

    public PrecheckConfigRequest(Context context, JSONObject postBody, RequestCallback callback) {
        super(context, "uaid/v2/auth/precheck/config", postBody, callback);

        // If any put throws JSONException, the trace is printed and setRequestBody is never
        // reached, so this class sets no body.
        try {
            // One timestamp is used for the plain body, the wrapper and the signed text, so all
            // three carry the same value.
            String timestamp = String.valueOf(System.currentTimeMillis());
            postBody.put("api_version", "1.0");
            postBody.put("auth", getSdkConfig().getAuth());
            postBody.put("sdk_version", "2.0.1");
            postBody.put("timestamp", timestamp);
            postBody.put("timezone", AppSignatureHelper.getInstance(context).getTimezone());

            JSONObject device = new JSONObject();
            device.put("os", 1);
            device.put("os_version", Build.VERSION.RELEASE);
            device.put("model", Build.MODEL);
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("device_type", AppSignatureHelper.getInstance(context).getDeviceType());
            device.put("screen_width", AppSignatureHelper.getInstance(context).getScreenWidth());
            device.put("screen_height", AppSignatureHelper.getInstance(context).getScreenHeight());
            device.put("device_id", DeviceIdHelper.getDeviceId(context));
            device.put("imei", AppSignatureHelper.getInstance(context).getImei());
            device.put("android_id", AppSignatureHelper.getInstance(context).getAndroidId());
            device.put("oaid", getSdkConfig().getOaid());
            postBody.put("device", device);

            JSONObject network = new JSONObject();
            network.put("connect_type", CarrierUtils.getNetworkTypeName(context));
            network.put("carrier", String.valueOf(CarrierUtils.getCarrierType(context).getValue()));
            postBody.put("network", network);

            JSONObject wrapper = new JSONObject();
            // The wrapper is empty at this point, so the createKey() fallback is the key stored on
            // the SDK config and then used to encrypt the whole plain body into "info".
            getSdkConfig().setSecurityKey(wrapper.optString("securityKey", CryptoKeys.createKey()));
            wrapper.put("info", CryptoUtil.encrypt(postBody.toString(), getSdkConfig().getSecurityKey()));
            wrapper.put("timestamp", timestamp);
            wrapper.put("platform", 1);
            wrapper.put("sdk_version", "2.0.1");
            wrapper.put("config_version", configStore.getConfigVersion());
            wrapper.put("app_version", AppSignatureHelper.getInstance(context).getAppVersion());
            // The signed text is the timestamp, platform 1 and SDK version "2.0.1" joined by "&".
            // It must stay in step with the wrapper's "platform" and "sdk_version" fields.
            wrapper.put("sign", new ToolUtil().sign(timestamp + "&1&2.0.1", postBody.optString("key", "")));

            setRequestBody(wrapper);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(HttpClientResponse response) {
        try {
            String responseStr = response.getBody();
            JSONObject resp = new JSONObject(responseStr);
            // A reply with no "code" reads as -1, and a missing "msg" falls back to a fixed text,
            // so both go down the failure path with a readable message.
            int code = resp.optInt("code", -1);
            String msg = resp.optString("msg", "无错误信息返回");

            // Only code 0 with a non-empty "body" counts as success. The config is applied first,
            // then the update time is recorded and forced refresh is cleared, and only then is the
            // callback told.
            if (code == 0) {
                String body = resp.optString("body");
                if (!TextUtils.isEmpty(body)) {
                    ParamParser.applyConfig(appContext, body, getSdkConfig());
                    configStore.updateLastUpdateTime();
                    configStore.setForceUpdateConfig(false);
                    notifySuccess(responseStr);
                    return;
                }

                WebLog.logInfo("get config info error, body is empty. code:" + code + ",msg:" + msg);
                SdkException error = new SdkException(ErrorCodes.INIT_FAILED.getCode(), ErrorCodes.INIT_FAILED.getErrorMessage());
                error.appendMessage("get config info error, body is empty. code:" + code + ",msg:" + msg);
                notifyFailure(error);
                return;
            }

            WebLog.logInfo("get config info error. code:" + code + ",msg:" + msg);
            SdkException exception = new SdkException(ErrorCodes.INIT_FAILED.getCode(), ErrorCodes.INIT_FAILED.getErrorMessage());
            exception.appendMessage("get config info error. code:" + code + ",msg:" + msg);
            notifyFailure(exception);
        } catch (Exception e) {
            WebLog.logInfo("get config info error. msg: " + e.getMessage());
            WebLog.logException(e);
            SdkException error = new SdkException(ErrorCodes.INIT_FAILED.getCode(), ErrorCodes.INIT_FAILED.getErrorMessage());
            error.appendMessage(e.getMessage());
            notifyFailure(error);
        }
    }

    @Override
    public void onFailure(SdkException exception) {
        notifyFailure(exception);
    }

    @Override
    public boolean isEncrypted() {
        // The base request is told the body is not encrypted; the "info" field was already
        // encrypted in the constructor.
        return false;
    }

    @Override
    public int getTimeout() {
        return 20;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        return headers;
    }

    /**
     * Marks the request finished before telling the callback, and sends nothing if no callback was
     * given.
     */
    private void notifyFailure(SdkException error) {
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onError(error);
        }
    }

    private void notifySuccess(String responseBody) {
        if (getCallback() != null) {
            getCallback().onSuccess(responseBody);
        }
    }
}
