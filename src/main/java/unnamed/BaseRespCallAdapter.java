package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.CustomException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call when subscribed and emits the reply's BaseResp. An HTTP failure becomes a
 * CustomException with the HTTP code, a network failure one with LoadErrorConverter's codes; a reply with the session-expired code tells SessionObserver.
 */
public class BaseRespCallAdapter<R extends BaseResp<?>> implements CallAdapter<R, Observable<R>> {

    private final Type responseType;

    public BaseRespCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Observable<R> adapt(Call<R> call) {
        return Observable.fromCallable(() -> {
            Response<R> response;
            try {
                response = call.clone().execute();
            } catch (SocketTimeoutException e) {
                throw new CustomException(LoadErrorConverter.CODE_TIMEOUT, "网络超时");
            } catch (IOException e) {
                throw new CustomException(LoadErrorConverter.CODE_NO_NETWORK, "网络异常");
            }
            R body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new CustomException(response.code(), response.message());
            }
            if (body.getCode() == BaseResp.CODE_SESSION_EXPIRED) {
                SessionObserver.getInstance().notifySessionExpired();
            }
            return body;
        });
    }
}
