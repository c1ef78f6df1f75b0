/*
 * Remote implementation of PromoteDataSource for deposits, promoted products, coupons and orders.
 * Each method forwards to one PromoteApi proxy built in the constructor and returns its Observable
 * without subscribing or choosing a scheduler, so the caller decides threading. Methods that take
 * plain values first pack them into a request object, while the order methods pass the caller's
 * request through unchanged.
 */
package com.melsanor.live.data.repository.remote;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.CouponReq;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.DepositReq;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductReq;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.PromoteApi;
import com.melsanor.live.data.ReceiveCouponReq;
import com.melsanor.live.data.repository.PromoteDataSource;

import java.util.List;

import unnamed.ApiClient;
import io.reactivex.Observable;

/**
 * 直播辅助数据源
 */
public class PromoteDataSourceRemote implements PromoteDataSource {


    private PromoteApi mPromoteApi;

    /**
     * Private, so instances come only from create(). Each create() call yields a new instance that
     * builds its own PromoteApi proxy here.
     */
    private PromoteDataSourceRemote() {
        mPromoteApi = ApiClient.getInstance().create(PromoteApi.class);
    }

    public static PromoteDataSource create() {
        return new PromoteDataSourceRemote();
    }

    /**
     * 保证金查询
     */
    @Override
    public Observable<BaseResp<DepositEntry>> getDeposit(long lessonScheduleId, String studentId, String token) {
        // Bundles the schedule id, student id and token into one DepositReq for the API call.
        return mPromoteApi.getDeposit(new DepositReq(lessonScheduleId, studentId, token));
    }

    /**
     * 保证金创建订单
     */
    @Override
    public Observable<BaseResp<DepositOrderResp>> createDepositOrder(DepositOrderReq depositOrderReq) {
        return mPromoteApi.createDepositOrder(depositOrderReq);
    }

    /**
     * 推广商品
     */
    @Override
    public Observable<BaseResp<ProductResp>> getProduct(List<String> productIds, String token) {
        return mPromoteApi.getProduct(new ProductReq(productIds, token));
    }

    /**
     * 领取优惠券
     */
    @Override
    public Observable<BaseResp> receiveCoupon(long marketingPlanActiveId, String token) {
        return mPromoteApi.receiveCoupon(new ReceiveCouponReq(marketingPlanActiveId, token));
    }

    /**
     * 查询当前优惠券列表
     *
     * @param lessonScheduleId 直播id
     */
    @Override
    public Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] lessonScheduleId) {
        // Takes an array, so coupons for several schedules can be requested in a single call.
        return mPromoteApi.getCoupon(new CouponReq(lessonScheduleId));
    }

    /**
     * 提交商品订单
     */
    @Override
    public Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq productOrderReq) {
        return mPromoteApi.createProductOrder(productOrderReq);
    }
}
