package com.melsanor.live.data;

import com.melsanor.commonlib.base.BaseResp;

import java.util.List;

import unnamed.fh1;
import unnamed.fy0;
import unnamed.th1;

/**
 * Each method takes one request object and returns fy0 of a BaseResp for that endpoint.
 */
public interface PromoteApi {

    /**
     * Shares its path with getCoupon; only the request type and the parsed element type differ.
     */
    @th1("sophon/promotion/activities")
    fy0<BaseResp<List<PromoteEntry>>> getPromoteDetail(@fh1 PromoteDetailReq promoteDetailEntities);

    @th1("sophon/promotion/activities")
    fy0<BaseResp<List<CouponEntry>>> getCoupon(@fh1 CouponReq couponIds);

    /**
     * Raw BaseResp, so no typed payload is read from the reply.
     */
    @th1("sophon/promotion/getCoupon")
    fy0<BaseResp> receiveCoupon(@fh1 ReceiveCouponReq receiveReq);

    @th1("sophon/order/getDeposit")
    fy0<BaseResp<DepositEntry>> getDeposit(@fh1 DepositReq depositReq);

    @th1("sophon/order/createOrder")
    fy0<BaseResp<ProductOrderResp>> createProductOrder(@fh1 ProductOrderReq orderReq);

    @th1("sophon/order/createDeposit")
    fy0<BaseResp<DepositOrderResp>> createDepositOrder(@fh1 DepositOrderReq orderReq);

    @th1("sophon/item/items")
    fy0<BaseResp<ProductResp>> getProduct(@fh1 ProductReq productReq);

    @th1("sophon/item/getAgreementByItemNo")
    fy0<BaseResp<ProductProtocolResp>> getProductProtocol(@fh1 ProductProtocolReq productProtocolReq);
}
