/*
 * Keeps in-memory caches for the discover screens in one lazily created shared instance: banners,
 * the discover page, suggestion tabs, and suggestion lists keyed by category. When its cache is
 * filled, each getter returns an Observable that emits the cached data as a code-1 BaseResp.
 * Otherwise it calls DiscoverApi on the io scheduler and stores the data of code-1 responses. The
 * discover page needs user info first: three user flags are written into UserSession, and
 * firstBind is sent to the page query. clearCache empties every cache, and news details are never
 * cached.
 */
package com.melsanor.commonlib.data.discover;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.CustomException;
import com.melsanor.commonlib.user.UserSession;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DiscoverRepository {

    /**
     * Each cache field stays null until a code-1 response fills it, and null means the next call
     * fetches.
     */
    private List<DiscoverBannerResp> bannerResp;
    /**
     * Synchronized because doOnNext puts into it on the emitting io thread while callers read it
     * from their own thread.
     */
    private Map<String, List<SuggestionResp>> suggestionRespMap = Collections.synchronizedMap(new HashMap<>());
    private DiscoverResp discoverResp;
    private List<SuggestionTabResp> suggestionTabResp;

    private volatile static DiscoverRepository INSTANCE;

    public static DiscoverRepository get() {
        if (INSTANCE == null) {
            synchronized (DiscoverRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DiscoverRepository();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Resets all four caches, so the next getBanners, getDiscovers, getSuggestion and
     * getSuggestionTabs calls each go back to the server.
     */
    public void clearCache() {
        discoverResp = null;
        bannerResp = null;
        suggestionTabResp = null;
        suggestionRespMap.clear();
    }

    /**
     * A synchronous peek at the banner cache. It is null until getBanners receives a code-1
     * response, and null again after clearCache.
     */
    public List<DiscoverBannerResp> getBannerResp() {
        return bannerResp;
    }

    public Observable<BaseResp<List<DiscoverBannerResp>>> getBanners() {
        if (bannerResp != null) {
            // This Observable has no subscribeOn, so the cached value is emitted on the
            // subscribing thread.
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<DiscoverBannerResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<DiscoverBannerResp>>> emitter) throws Exception {
                    BaseResp<List<DiscoverBannerResp>> baseResp = new BaseResp<>();
                    baseResp.setCode(1);
                    baseResp.setData(bannerResp);
                    emitter.onNext(baseResp);
                    emitter.onComplete();
                }
            });
        }
        return ApiClient.getRetrofit().create(DiscoverApi.class)
                .getDiscoverBanners()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<DiscoverBannerResp>>>() {
                    @Override
                    public void accept(BaseResp<List<DiscoverBannerResp>> resp) throws Exception {
                        if (resp.getCode() == 1) {
                            // Only code-1 responses are cached. Failures pass downstream
                            // unchanged, and the next call retries.
                            bannerResp = resp.getData();
                        }
                    }
                });
    }

    public DiscoverResp getDiscoverResp() {
        return discoverResp;
    }

    public Observable<BaseResp<DiscoverResp>> getDiscovers() {
        if (discoverResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<DiscoverResp>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<DiscoverResp>> emitter) throws Exception {
                    BaseResp<DiscoverResp> baseResp = new BaseResp<>();
                    baseResp.setCode(1);
                    baseResp.setData(discoverResp);
                    emitter.onNext(baseResp);
                    emitter.onComplete();
                }
            });
        }

        DiscoverApi discoverApi = ApiClient.getRetrofit().create(DiscoverApi.class);
        // The subscribeOn below the flatMap still moves the user-info call to the io scheduler,
        // because it applies to the whole upstream chain. The page request is then subscribed on
        // the thread that delivers the user info.
        return discoverApi.getUserInfo()
                //获取用户信息
                .flatMap(new Function<BaseResp<DiscoverUserInfo>, Observable<BaseResp<DiscoverResp>>>() {
                    @Override
                    public Observable<BaseResp<DiscoverResp>> apply(BaseResp<DiscoverUserInfo> resp) throws Exception {
                        // There are three outcomes. Code 1 with data forwards the page request. A
                        // non-1 code throws CustomException with that code. Code 1 with null data
                        // falls through to a CustomException with code 0. A LifecycleObserver
                        // turns either exception into onError(code, message).
                        if (resp.getCode() == 1) {
                            DiscoverUserInfo data = resp.getData();
                            if (data != null) {
                                // The user flags are written to UserSession before the page
                                // request, so they are updated even if that request later fails.
                                UserSession.get().setFirstBind(data.isFirstBind());
                                UserSession.get().setOrderNumber(data.getOrderNumber());
                                UserSession.get().setIsPaid(data.isPaid());
                                Map<String, Object> body = new HashMap<>();
                                // Only firstBind is sent. While discoverResp is cached,
                                // getDiscovers skips user info entirely, so neither the page nor
                                // these UserSession flags are refreshed until clearCache.
                                body.put("firstBind", data.isFirstBind());
                                //获取发现页
                                return discoverApi.getDiscoverCourses(body);
                            }
                        } else {
                            throw new CustomException(resp.getCode(), "服务异常");
                        }
                        throw new CustomException(0, "服务异常");
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<DiscoverResp>>() {
                    @Override
                    public void accept(BaseResp<DiscoverResp> resp) throws Exception {
                        // Null responses are checked before caching, and a non-1 code leaves
                        // discoverResp null.
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                discoverResp = resp.getData();
                            }
                        }
                    }
                });
    }

    public Observable<BaseResp<List<SuggestionResp>>> getSuggestion(String categoryKey) {
        // The list is looked up once here, so the returned Observable emits this list even if
        // clearCache runs before subscription.
        List<SuggestionResp> suggestionResp = suggestionRespMap.get(categoryKey);
        if (suggestionResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<SuggestionResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<SuggestionResp>>> emitter) throws Exception {
                    BaseResp<List<SuggestionResp>> baseResp = new BaseResp<>();
                    baseResp.setCode(1);
                    baseResp.setData(suggestionResp);
                    emitter.onNext(baseResp);
                    emitter.onComplete();
                }
            });
        }

        // A key not in the map goes to the server. A code-1 reply is stored under categoryKey, and
        // later calls for that key are served from the map.
        return ApiClient.getRetrofit()
                .create(DiscoverApi.class)
                .getSuggestionByCategory(new SuggestionReq(categoryKey))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<SuggestionResp>>>() {
                    @Override
                    public void accept(BaseResp<List<SuggestionResp>> resp) throws Exception {
                        if (resp.getCode() == 1) {
                            suggestionRespMap.put(categoryKey, resp.getData());
                        }
                    }
                });
    }

    public Observable<BaseResp<SuggestionNewsResp>> getSuggestionNews(String id) {
        // News details are fetched on every call and never cached.
        return ApiClient.getRetrofit()
                .create(DiscoverApi.class)
                .getSuggestionNewsById(new SuggestionNewsReq(id))
                .subscribeOn(Schedulers.io());
    }

    /**
     * A synchronous peek at the tab cache. It stays null until getSuggestionTabs gets a code-1
     * response.
     */
    public List<SuggestionTabResp> getSuggestionTabResp() {
        return suggestionTabResp;
    }

    public Observable<BaseResp<List<SuggestionTabResp>>> getSuggestionTabs() {
        if (suggestionTabResp != null) {
            return Observable.create(new ObservableOnSubscribe<BaseResp<List<SuggestionTabResp>>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResp<List<SuggestionTabResp>>> emitter) throws Exception {
                    BaseResp<List<SuggestionTabResp>> baseResp = new BaseResp<>();
                    baseResp.setCode(1);
                    baseResp.setData(suggestionTabResp);
                    emitter.onNext(baseResp);
                    emitter.onComplete();
                }
            });
        }
        return ApiClient.getRetrofit().create(DiscoverApi.class)
                .getSuggestionTab()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResp<List<SuggestionTabResp>>>() {
                    @Override
                    public void accept(BaseResp<List<SuggestionTabResp>> resp) throws Exception {
                        if (resp.getCode() == 1) {
                            suggestionTabResp = resp.getData();
                        }
                    }
                });
    }
}
