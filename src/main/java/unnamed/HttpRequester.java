package unnamed;

import retrofit2.http.POST;

import retrofit2.http.GET;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client over HttpURLConnection, optionally bound to a given Network. A single instance is
 * shared.
 */
public class HttpRequester {
    public static volatile HttpRequester instance;
    public static final String[] NO_HOSTS = new String[0];
    public Context context;
    /**
     * Used for both the connect and the read timeout, 5 s each.
     */
    public int timeoutMillis = 5000;

    public HttpRequester(Context context) {
        // Only the application context is kept, so the shared instance does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later arguments are ignored.
     */
    public static HttpRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester(context);
                }
            }
        }
        return instance;
    }

    public static String[] getTrustedHosts() {
        return NO_HOSTS;
    }

    /**
     * A JSONObject becomes key=value pairs joined by '&'. Values are URL-encoded as UTF-8; keys
     * are not. For example {"a":"x y","b":1} gives "a=x+y&b=1". A pair whose value fails is
     * skipped. Any other object uses toString, so null throws.
     */
    public final String toFormEncoded(Object obj) {
        String str;
        if (obj instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) obj).keys();
            str = "";
            while (keys.hasNext()) {
                String next = keys.next();
                try {
                    str = str + String.format("%s=%s&", next, URLEncoder.encode(((JSONObject) obj).get(next).toString(), "utf-8"));
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (str.length() > 0) {
                // Drop the trailing '&'
                str = str.substring(0, str.length() - 1);
            }
        } else {
            str = obj.toString();
        }
        return str;
    }

    public HttpClientResponse sendRequest(Network network, BaseRequest baseRequest) {
        String str;
        if (baseRequest.isGetMethod()) {
            str = "get";
        } else {
            str = "post";
        }
        // The method is "get" or "post", and the content type depends on isFormEncoded.
        return executeRequest(network, baseRequest.getUrl(), str, baseRequest.getHeaders(), baseRequest.getBody(), baseRequest.getHost(), baseRequest.isFormEncoded() ? "application/x-www-form-urlencoded" : "application/json");
    }

    public HttpClientResponse sendSimpleRequest(Network network, String urlString, String method, Object body, String host, String contentType) {
        return executeRequest(network, urlString, method, null, body, host, contentType);
    }

    /**
     * Returns null below API 19, or below API 21 when a Network is given. Every failure surfaces
     * as an SdkException. A 302 is followed with a fresh GET.
     */
    public HttpClientResponse executeRequest(Network network, String urlString, String method, Map<String, String> headers, Object body, String host, String contentType) {
        String requestUrl = urlString;
        HttpURLConnection connection = null;
        try {
            if (!IpAddressUtils.isNetworkAvailable(this.context)) {
                SdkException sdkException = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                sdkException.appendMessage("网络请求失败，当前无可用网络！");
                throw sdkException;
            }
            long currentTimeMillis = System.currentTimeMillis();
            String requestBody;
            if (body != null) {
                // For GET the body moves into the query, and the request body is empty. Without
                // '?' it appends "?q". With '?' and '=' it appends "&q". With '?' but no '=' it
                // replaces everything after the last '?': "h/p?" plus "a=1" gives "h/p?a=1".
                if ("get".equalsIgnoreCase(method)) {
                    String formEncoded = toFormEncoded(body);
                    if (urlString.contains("?")) {
                        if (urlString.contains("=")) {
                            requestUrl = urlString + "&" + formEncoded;
                        } else {
                            requestUrl = new StringBuilder().append(urlString.substring(0, urlString.lastIndexOf("?") + 1)).append(formEncoded).toString();
                        }
                    } else {
                        requestUrl = urlString + "?" + formEncoded;
                    }
                    requestBody = "";
                } else if ("application/x-www-form-urlencoded".equalsIgnoreCase(contentType)) {
                    requestBody = toFormEncoded(body);
                } else if ("application/json".equalsIgnoreCase(contentType)) {
                    requestBody = body.toString();
                } else {
                    requestBody = "";
                }
            } else {
                requestBody = "";
            }
            URL url = new URL(requestUrl);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 19) {
                return null;
            }
            if (requestUrl.startsWith("https")) {
                URLConnection urlConnection;
                if (network != null) {
                    if (sdkInt < 21) {
                        return null;
                    }
                    urlConnection = network.openConnection(url);
                } else {
                    urlConnection = url.openConnection();
                }
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
                connection = httpsURLConnection;
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession sslSession) {
                        // An empty hostname is rejected. Any other hostname is decided by the
                        // platform's default verifier.
                        if (TextUtils.isEmpty(hostname)) {
                            return false;
                        }
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                    }
                };
                // An empty key store, loaded from null, is handed to SslContextBuilder to build
                // the socket factory.
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                httpsURLConnection.setSSLSocketFactory(new SslContextBuilder(keyStore).build().getSocketFactory());
                httpsURLConnection.setHostnameVerifier(hostnameVerifier);
            } else if (network == null) {
                connection = (HttpURLConnection) url.openConnection();
            } else {
                if (sdkInt < 21) {
                    return null;
                }
                connection = (HttpURLConnection) network.openConnection(url);
            }
            connection.setConnectTimeout(this.timeoutMillis);
            connection.setReadTimeout(this.timeoutMillis);
            connection.setDoInput(true);
            // Only POST sets doOutput and Content-Type. Other non-GET method names are passed
            // through unchanged.
            if ("post".equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setRequestMethod("POST");
            } else if (!"get".equalsIgnoreCase(method)) {
                connection.setRequestMethod(method);
            } else {
                connection.setRequestMethod("GET");
            }
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Charset", "utf-8");
            // null sends no Host header, an empty string sends the URL's host, and any other value
            // is sent as given.
            if (host != null) {
                connection.setRequestProperty("Host", "".equals(host) ? url.getHost() : host);
            }
            // sb only builds the header text for the debug log.
            StringBuilder sb = new StringBuilder();
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    sb.append(key).append(":").append(headers.get(key)).append(";");
                    connection.setRequestProperty(key, headers.get(key));
                }
            }
            connection.connect();
            WebLog.logDebug("正在执行请求：" + requestUrl + "，请求Header为：" + sb.toString() + "，请求Body为：" + requestBody);
            if (!"get".equalsIgnoreCase(method)) {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
                outputStreamWriter.write(requestBody);
                outputStreamWriter.flush();
                outputStreamWriter.close();
            }
            // Only the first line of a 200 response body is kept.
            if (connection.getResponseCode() == 200) {
                WebLog.logDebug("请求地址：" + requestUrl + "\n 耗时：" + (System.currentTimeMillis() - currentTimeMillis) + "毫秒");
                String headerField = connection.getHeaderField("Set-Cookie");
                WebLog.logDebug("cookie:" + headerField);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                HttpClientResponse httpClientResponse = new HttpClientResponse();
                httpClientResponse.setBody(bufferedReader.readLine());
                httpClientResponse.setCookie(headerField);
                if (connection != null) {
                    connection.disconnect();
                }
                return httpClientResponse;
            }
            // Any status other than 200 or 302 fails with its code and reason.
            if (connection.getResponseCode() != 302) {
                SdkException sdkException2 = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                sdkException2.appendMessage("网络请求失败，状态码：" + connection.getResponseCode() + "，原因：" + connection.getResponseMessage());
                throw sdkException2;
            }
            // The redirect is a plain GET on the same network, with no headers, body or Host
            // override.
            HttpClientResponse redirectResponse = sendSimpleRequest(network, connection.getHeaderField("Location"), "get", null, null, null);
            if (connection != null) {
                connection.disconnect();
            }
            return redirectResponse;
        } catch (Throwable th) {
            try {
                WebLog.logDebug(th.getMessage());
                th.printStackTrace();
                if (th instanceof UnknownHostException && th.getMessage() != null
                        && th.getMessage().contains("opencloud.wostore.cn")) {
                    SdkException unknownHost = new SdkException(ErrorCodes.UNKNOWN_HOST.getCode(), ErrorCodes.UNKNOWN_HOST.getErrorMessage());
                    unknownHost.appendMessage(th.getMessage());
                    throw unknownHost;
                }
                String errorMessage = null;
                if (th instanceof SdkException) {
                    errorMessage = ((SdkException) th).getErrorMessage();
                }
                String message = TextUtils.isEmpty(errorMessage) ? "网络请求失败，原因：请求发生异常" : errorMessage;
                SdkException sdkException3 = new SdkException(ErrorCodes.REQUEST_FAILED.getCode(), ErrorCodes.REQUEST_FAILED.getErrorMessage());
                sdkException3.appendMessage(message);
                throw sdkException3;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
