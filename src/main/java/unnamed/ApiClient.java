package unnamed;

import com.melsanor.commonlib.user.UserSession;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's HTTP client and Retrofit. The server's base URL is a setting: the system
 * property "sophon.base_url" (ending with "/"), read when the client is built.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "sophon.base_url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * Every request carries the session of the logged-in user.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        UserSession session = UserSession.get();
                        if (session.isLogin()) {
                            request.header("sessionId", session.getSessionId());
                            request.header("sessionKey", session.getSessionKey());
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Rebuilt when the base URL setting has changed since the last call.
     */
    public static synchronized Retrofit getRetrofit() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(BaseRespCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getRetrofit();
    }
}
