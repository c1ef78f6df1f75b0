package unnamed;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.CustomException;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs the call when subscribed and emits the reply's BaseResp. An HTTP failure becomes a
 * CustomException with the HTTP code; a reply with the session-expired code tells SessionObserver.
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
            Response<R> response = call.clone().execute();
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
