/*
 * Requests an access code from a carrier endpoint, forcing the request onto cellular data when
 * mobile data is not connected. In that case it asks CellularNetworkManager for a network and
 * blocks the calling thread on lock for up to 3 seconds, until onAvailable or onUnavailable
 * notifies. The Network stored in the network field is then passed to HttpRequester. The JSON body
 * must carry code "0" and a data object; outcomes, including thrown errors, reach callback with
 * status 0 for success and 1 otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.Network;

import org.json.JSONObject;

public class CuccTokenFetcher {

    public void fetchAccessCode(Context context, HttpInfo info, OperatorCallback callback) {
        WebLog.logDebug("Cucc getToken 当前线程：" + Thread.currentThread().getId());
        try {
            boolean isMobileConnected = IpAddressUtils.isMobileDataConnected(context);
            if (!isMobileConnected) {
                CellularNetworkManager.getInstance(context).requestNetwork(new NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        WebLog.logDebug("onAvailable 当前线程：" + Thread.currentThread().getId());
                        // The network callback may run on a different thread, so the field is
                        // written and waiters are woken under the same monitor.
                        synchronized (lock) {
                            CuccTokenFetcher.this.network = network;
                            try {
                                lock.notifyAll();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onUnavailable() {
                        // Wakes the waiter without setting network, so the call ends with the
                        // cellular-switch failure unless network was already set.
                        synchronized (lock) {
                            try {
                                lock.notifyAll();
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                synchronized (lock) {
                    // Checking under the lock means a network delivered before this point skips
                    // the wait instead of missing its notification.
                    if (network == null) {
                        try {
                            // After 3000 ms without a notification, network may still be null and
                            // the request is skipped.
                            lock.wait(3000);
                        } catch (InterruptedException ex) {
                            // Restores the interrupt flag that wait cleared.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            }

            // When mobile data is already connected, network may still be null and is passed on as
            // it is.
            if (isMobileConnected || network != null) {
                String host = UrlUtils.extractHost(info.getUrl());

                HttpResponse resp = HttpRequester.getInstance(context)
                        .executeRequest(network, info.getUrl(), info.getMethod(),
                                info.getHeader(), info.getBody(), host, info.getContentType());
                String response = resp.getBody();

                // the body carries the access code, so only its length is logged
                WebLog.logDebug("response length==" + (response == null ? 0 : response.length()));

                if (response == null || response.length() <= 0) {
                    callback.onOperatorResult(Carrier.CU, 1, "Response响应异常", "");
                    return;
                }

                // A body that is not JSON throws JSONException here, which the catch below reports
                // as a failure.
                JSONObject resultObj = new JSONObject(response);

                // A missing code defaults to "-1"; only the exact string "0" counts as success.
                String resultCode = resultObj.optString("code", "-1");
                String resultMessage = resultObj.optString("msg", "失败");
                if (!resultCode.equals("0")) {
                    callback.onOperatorResult(Carrier.CU, 1, resultMessage, "");
                    return;
                }

                JSONObject tokenObj = resultObj.optJSONObject("data");
                if (tokenObj != null) {
                    // A data object without accessCode still reports success, with "***" as the
                    // token.
                    String token = tokenObj.optString("accessCode", "***");
                    callback.onOperatorResult(Carrier.CU, 0, resultMessage, token);
                    return;
                }
                callback.onOperatorResult(Carrier.CU, 1, "data 为空", "");
                return;
            }
            callback.onOperatorResult(Carrier.CU, 1, "蜂窝网络切换失败", "");
        } catch (Throwable e) {
            String message;
            // SdkException supplies its own error message; other throwables use getMessage, which
            // may be null.
            if (e instanceof SdkException) {
                message = ((SdkException) e).getErrorMessage();
            } else {
                message = e.getMessage();
            }
            callback.onOperatorResult(Carrier.CU, 1, message, "");
        }
    }

    public final Object lock = new Object();
    /**
     * Persists on the instance, so after one network is delivered, later calls skip the wait and
     * reuse it.
     */
    public Network network;
}
