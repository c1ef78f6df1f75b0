package unnamed;

import io.reactivex.Observable;

import com.melsanor.commonlib.base.BaseResp;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Wraps another factory. It returns a BaseRespCallAdapter for Observable return types whose first type
 * argument is BaseResp, and passes every other type to the delegate.
 */
public class BaseRespCallAdapterFactory extends CallAdapter.Factory {
    public CallAdapter.Factory delegate;

    public BaseRespCallAdapterFactory(CallAdapter.Factory factory) {
        this.delegate = factory;
    }

    public static BaseRespCallAdapterFactory create() {
        return new BaseRespCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @Override // retrofit2.CallAdapter.Factory
    public CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Wrap only Observable<BaseResp...> return types; everything else goes to the delegate
        if (getRawType(type) == Observable.class) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // For Observable<BaseResp<Foo>> this is BaseResp<Foo>, which is handed to the adapter whole.
            Type parameterUpperBound = getParameterUpperBound(0, parameterizedType);
            if (getRawType(parameterUpperBound) == BaseResp.class) {
                return new BaseRespCallAdapter<>(parameterUpperBound);
            }
        }
        return this.delegate.get(type, annotationArr, retrofit);
    }
}
