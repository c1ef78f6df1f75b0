/*
 * Caches the config response in a lazily created shared instance. Once a ConfigResp is stored,
 * getConfig returns an Observable that emits it wrapped as a code-1 BaseResp. Until then it calls
 * the LoginApi config endpoint on the io scheduler and stores the data of any code-1 response.
 */
package com.melsanor.commonlib.data.config;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.user.LoginApi;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ConfigRepository {

    /**
     * volatile so that the double-checked lock in get() never hands a partly built instance to
     * another thread.
     */
    private volatile static ConfigRepository INSTANCE;
    private ConfigResp configResp;

    public static ConfigRepository get() {
        if (INSTANCE == null) {
            synchronized (ConfigRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigRepository();
                }
            }
        }
        return INSTANCE;
    }

    public Observable<BaseResp<ConfigResp>> getConfig() {
        if (configResp != null) {
            // The cache hit has no subscribeOn, so it emits on the subscribing thread and reads
            // configResp at subscription time.
            return Observable.create(new ObservableOnSubscribe<BaseResp<ConfigResp>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<ConfigResp>> emitter) throws Exception {
                    BaseResp<ConfigResp> baseResp = new BaseResp<>();
                    baseResp.setCode(1);
                    baseResp.setData(configResp);
                    emitter.onNext(baseResp);
                    emitter.onComplete();
                }
            });
        }
        return ApiClient.getRetrofit()
                .create(LoginApi.class)
                .getConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<ConfigResp>>() {
                    @Override
                    public void accept(BaseResp<ConfigResp> resp) throws Exception {
                        if (resp.getCode() == 1) {
                            // Failed responses pass downstream without touching the cache, so the
                            // next call asks the server again.
                            configResp = resp.getData();
                        }
                    }
                });
    }
}
