/*
 * A repository contract for promotion, deposit and product calls. The coupon, deposit and product
 * lookups take ids and course fields where PromoteApi takes request objects, while the two order
 * methods take request objects directly. PromoteDataSourceLocal implements it by returning a
 * stored response or an empty Observable.
 */
package com.melsanor.live.data.repository;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;

import java.util.List;

import retrofit2.http.Body;
import io.reactivex.Observable;

/**
 * 营销模块的数据流。RPC或本地数据仓库。
 *
 * @see com.melsanor.live.data.repository.local.PromoteDataSourceLocal
 */
public interface PromoteDataSource {

    /**
     * An empty array is accepted as it is; nothing in this contract requires at least one id.
     */
    Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] promoteDetailIds);

    Observable<BaseResp> receiveCoupon(long id, String courseNo);

    Observable<BaseResp<DepositEntry>> getDeposit(long couponId, String courseNo, String courseName);

    Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq productOrderReq);

    Observable<BaseResp<DepositOrderResp>> createDepositOrder(@Body DepositOrderReq depositOrderReq);

    Observable<BaseResp<ProductResp>> getProduct(List<String> courseNo, String courseName);
}
