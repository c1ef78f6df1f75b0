/*
 * Declares the Retrofit calls for the discover screens. Each path is relative to the Retrofit base
 * URL, and each result arrives as a BaseResp on an RxJava Observable. DiscoverRepository wraps
 * several of these calls.
 */
package com.melsanor.commonlib.data.discover;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;

public interface DiscoverApi {

    @GET("sophon/user/listBanner")
    Observable<BaseResp<List<DiscoverBannerResp>>> getDiscoverBanners();

    @POST("sophon/find/query")
    Observable<BaseResp<DiscoverResp>> getDiscoverCourses(@Body Map<String, Object> body);

    @POST("sophon/find/consultList")
    Observable<BaseResp<FreeConsultation>> getFreeConsultation();

    /**
     * The response data is typed only as Object, so callers must cast whatever the server returns.
     */
    @POST("sophon/app/config/getMediaId")
    Observable<BaseResp<Object>> getMediaIdByPicUrl(@Body Map<String, Object> body);

    /**
     * Takes a raw Gson JsonObject body, so callers build the request keys themselves.
     */
    @POST("sophon/find/questionDetail")
    Observable<BaseResp<QuestionDetailResp>> getQuestionDetail(@Body JsonObject body);

    @POST("sophon/find/newsInfoList")
    Observable<BaseResp<List<SuggestionResp>>> getSuggestionByCategory(@Body SuggestionReq body);

    @POST("sophon/find/newsInfoDetail")
    Observable<BaseResp<SuggestionNewsResp>> getSuggestionNewsById(@Body SuggestionNewsReq body);

    @POST("sophon/find/newsCategory")
    Observable<BaseResp<List<SuggestionTabResp>>> getSuggestionTab();

    @POST("sophon/user/getUserInfo")
    Observable<BaseResp<DiscoverUserInfo>> getUserInfo();

}
