/*
 * Tests ApiClient's Retrofit against AppServer, a server replacement started before each test. A
 * successful call returns code 1 with data. A non-success code from the server reaches
 * LifecycleObserver.onError with its code and message instead of onSuccess. An unreachable base
 * URL gives LoadErrorConverter.CODE_NO_NETWORK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.data.discover.DiscoverApi;
import com.melsanor.commonlib.data.discover.DiscoverUserInfo;
import com.melsanor.commonlib.data.study.CourseApi;
import com.melsanor.commonlib.data.study.CourseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        AppServer.start();
    }

    @Test
    public void callReachesTheServerReplacement() {
        BaseResp<DiscoverUserInfo> resp = ApiClient.getRetrofit().create(DiscoverApi.class)
                .getUserInfo().blockingFirst();
        // blockingFirst waits for the first emitted response, so the assertions see the server's
        // reply.
        assertEquals(1, resp.getCode());
        assertEquals("", resp.getData().getOrderNumber());
    }

    @Test
    public void nonSuccessCodeReachesOnError() {
        List<String> errors = new ArrayList<>();
        ApiClient.getRetrofit().create(CourseApi.class).getCourses()
                .subscribe(new LifecycleObserver<CourseResp>(null) {
                    @Override
                    public void onSuccess(CourseResp resp) {
                        errors.add("success");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        errors.add(code + " " + msg);
                    }
                });
        // The list is read straight after subscribe, which relies on the result being delivered
        // before subscribe returns.
        assertEquals(List.of("401 登录已过期"), errors);
    }

    @Test
    public void unreachableServerIsANetworkError() {
        String saved = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        // Port 1 on the loopback address is expected to refuse the connection, so the call fails
        // without any response.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            List<Integer> codes = new ArrayList<>();
            ApiClient.getRetrofit().create(CourseApi.class).getCourses()
                    .subscribe(new LifecycleObserver<CourseResp>(null) {
                        @Override
                        public void onError(int code, String msg) {
                            codes.add(code);
                        }
                    });
            assertEquals(List.of(LoadErrorConverter.CODE_NO_NETWORK), codes);
        } finally {
            // The saved value is restored in finally so that later tests reach the server again.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, saved);
        }
    }
}
