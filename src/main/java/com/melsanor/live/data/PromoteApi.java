/*
 * A Retrofit interface in which each method POSTs its argument as the request body to a path
 * relative to the Retrofit base URL. Each returns an RxJava Observable that runs the call when
 * subscribed.
 */
package com.melsanor.live.data;

import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import retrofit2.http.Body;
import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * Each method takes one request object and returns Observable of a BaseResp for that endpoint.
 */
public interface PromoteApi {

    @POST("sophon/promotion/activities")
    Observable<BaseResp<List<PromoteEntry>>> getPromoteDetail(@Body PromoteDetailReq promoteDetailEntities);

    /**
     * Uses the same path as getPromoteDetail; only the body type and the expected payload type
     * differ, so both calls reach one endpoint.
     */
    @POST("sophon/promotion/activities")
    Observable<BaseResp<List<CouponEntry>>> getCoupon(@Body CouponReq couponIds);

    /**
     * Returns a raw BaseResp with no type argument, so callers get only the wrapper and no typed
     * payload.
     */
    @POST("sophon/promotion/getCoupon")
    Observable<BaseResp> receiveCoupon(@Body ReceiveCouponReq receiveReq);

    @POST("sophon/order/getDeposit")
    Observable<BaseResp<DepositEntry>> getDeposit(@Body DepositReq depositReq);

    @POST("sophon/order/createOrder")
    Observable<BaseResp<ProductOrderResp>> createProductOrder(@Body ProductOrderReq orderReq);

    @POST("sophon/order/createDeposit")
    Observable<BaseResp<DepositOrderResp>> createDepositOrder(@Body DepositOrderReq orderReq);

    @POST("sophon/item/items")
    Observable<BaseResp<ProductResp>> getProduct(@Body ProductReq productReq);

    @POST("sophon/item/getAgreementByItemNo")
    Observable<BaseResp<ProductProtocolResp>> getProductProtocol(@Body ProductProtocolReq productProtocolReq);
}
