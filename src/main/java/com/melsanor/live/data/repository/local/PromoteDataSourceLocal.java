package com.melsanor.live.data.repository.local;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductOrderReq;
import com.melsanor.live.data.ProductOrderResp;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.repository.PromoteDataSource;

import java.util.List;

import io.reactivex.Observable;

/**
 * An implementation to {@link PromoteDataSource} to support non-network data source.
 *
 * @see PromoteDataSource
 */
public class PromoteDataSourceLocal implements PromoteDataSource {

    /**
     * Canned responses, each null until its setter is called; while a field is null, the matching
     * method returns Observable.empty() instead.
     */
    private BaseResp<List<CouponEntry>> couponsBaseResp;
    private BaseResp<DepositEntry> depositBaseResp;
    private BaseResp<ProductResp> productBaseResp;

    /**
     * Private, so instances come only from create().
     */
    private PromoteDataSourceLocal() {
    }

    public static PromoteDataSourceLocal create() {
        return new PromoteDataSourceLocal();
    }

    @Override
    public Observable<BaseResp<List<CouponEntry>>> getCoupon(long[] promoteDetailIds) {
        if (couponsBaseResp != null) {
            // The same stored response answers every request, whatever ids are passed.
            return Observable.just(couponsBaseResp);
        }

        return Observable.empty();
    }

    @Override
    public Observable<BaseResp> receiveCoupon(long id, String courseNo) {
        // No stored response exists for this method or for the two order-creating methods, so they
        // always return Observable.empty().
        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<DepositEntry>> getDeposit(long couponId, String courseNo, String courseName) {
        if (depositBaseResp != null) {
            return Observable.just(depositBaseResp);
        }

        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<DepositOrderResp>> createDepositOrder(DepositOrderReq depositOrderReq) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<ProductOrderResp>> createProductOrder(ProductOrderReq productOrderReq) {
        return Observable.empty();
    }

    @Override
    public Observable<BaseResp<ProductResp>> getProduct(List<String> courseNo, String termType) {
        if (productBaseResp != null) {
            // As with coupons and deposits, the arguments do not change which stored response is
            // returned.
            return Observable.just(productBaseResp);
        }

        return Observable.empty();
    }

    /**
     * Affects only later calls; passing null restores the Observable.empty() result for getCoupon.
     */
    public void setCouponsBaseResp(BaseResp<List<CouponEntry>> couponsBaseResp) {
        this.couponsBaseResp = couponsBaseResp;
    }

    public void setDepositBaseResp(BaseResp<DepositEntry> depositBaseResp) {
        this.depositBaseResp = depositBaseResp;
    }

    public void setProductBaseResp(BaseResp<ProductResp> productBaseResp) {
        this.productBaseResp = productBaseResp;
    }

    public BaseResp<List<CouponEntry>> getCouponsBaseResp() {
        return couponsBaseResp;
    }

    public BaseResp<DepositEntry> getDepositBaseResp() {
        return depositBaseResp;
    }

    public BaseResp<ProductResp> getProductBaseResp() {
        return productBaseResp;
    }
}
