/*
 * Loads the user's state of each promotion in one live room and exposes the results through
 * LiveData fields that the screens observe. loadPromote starts one request per promotion and
 * counts the replies in pending, so promoteLiveData is set once every request has answered,
 * whether it succeeded or failed. Called directly with notify true, the single-promotion methods
 * post their result to their own LiveData instead. The latest coupon, deposit and product are also
 * kept for direct reads, and createDepositOrder reuses the product code and amount stored by the
 * latest getPromoteDeposit call.
 */
package com.melsanor.live;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.base.LifecycleObserver;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderReq;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.data.repository.PromoteDataSource;
import com.melsanor.live.data.repository.remote.PromoteDataSourceRemote;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.PromoteItem;

/**
 * The promotions of one live room, shared by the room's screen and its promotion panels: the
 * coupon, deposit and product the room promotes, with the user's state of each.
 */
public class LiveViewModel extends BaseViewModel {

    /**
     * Set to true once every request started by loadPromote has answered; it is never set to
     * false.
     */
    public final MutableLiveData<Boolean> promoteLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CouponEntry>> couponLiveData = new MutableLiveData<>();
    /**
     * Set to true after receiveCoupon succeeds and to false after it fails.
     */
    public final MutableLiveData<Boolean> receiveCouponLiveData = new MutableLiveData<>();
    public final MutableLiveData<DepositEntry> depositLiveData = new MutableLiveData<>();
    public final MutableLiveData<DepositOrderResp> depositOrderLiveData = new MutableLiveData<>();
    /**
     * Carries the error message from getPromoteDeposit with notify and from createDepositOrder.
     * Both post here, so the message alone does not say which request failed.
     */
    public final MutableLiveData<String> depositErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<ProductResp.Item> productLiveData = new MutableLiveData<>();

    private final long roomId;
    private final PromoteDataSource dataSource = PromoteDataSourceRemote.create();
    private CouponEntry coupon;
    private DepositEntry deposit;
    private ProductResp.Item product;
    /**
     * Stored by getPromoteDeposit and read by createDepositOrder, so a deposit must be fetched
     * first. Otherwise the order goes out with a null item number and the amount "0.0".
     */
    private String depositProductCode;
    private float depositAmount;
    /**
     * Number of loadPromote requests still unanswered; only loaded() decrements it.
     */
    private int pending;

    /**
     * The room id arrives as text and is parsed once. Text that is not a long makes Long.parseLong
     * throw NumberFormatException here.
     */
    public LiveViewModel(String roomId) {
        this.roomId = Long.parseLong(roomId);
    }

    /**
     * The session id is sent as the token; it is null after logout or before any login.
     */
    private static String token() {
        return UserSession.get().getSessionId();
    }

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread, which the
     * setValue calls in the observers require.
     */
    private <T> void load(Observable<BaseResp<T>> request, LifecycleObserver<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** Fetches the user's state of every promotion, then tells promoteLiveData. */
    public void loadPromote(List<PromoteItem> promotes) {
        // pending is set before any request starts, because unknown types call loaded() at once
        // inside this loop while replies call it later on the main thread. For example, promotions
        // of types 2, 1 and 5 give 3, drop to 2 immediately, and fire after the coupon and deposit
        // replies. An empty list leaves pending at 0, so nothing is ever posted.
        pending = promotes.size();
        for (PromoteItem promote : promotes) {
            // Type 2 is a coupon, 1 a deposit and 3 a product. The couponId and amount strings
            // must parse, or parseLong or parseFloat throws.
            if (promote.getType() == 2) {
                getPromoteCoupon(new long[]{Long.parseLong(promote.getCouponId())}, false);
            } else if (promote.getType() == 1) {
                getPromoteDeposit(promote.getProductCode(), Float.parseFloat(promote.getAmount()), false);
            } else if (promote.getType() == 3) {
                getPromoteProduct(promote.getOrderId(), false);
            } else {
                loaded();
            }
        }
    }

    /**
     * Called once per promotion on success and on error alike, so a failed request never holds
     * back promoteLiveData.
     */
    private void loaded() {
        if (--pending == 0) {
            promoteLiveData.setValue(true);
        }
    }

    public void getPromoteCoupon(long[] couponIds, final boolean notify) {
        load(dataSource.getCoupon(couponIds), new LifecycleObserver<List<CouponEntry>>(this) {
            @Override
            public void onSuccess(List<CouponEntry> entries) {
                // Only the first entry is kept; a null or empty list clears the stored coupon.
                coupon = entries == null || entries.isEmpty() ? null : entries.get(0);
                if (notify) {
                    // With notify, the whole list is posted and pending is left alone, since this
                    // call did not come from loadPromote.
                    couponLiveData.setValue(entries);
                } else {
                    loaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // When notify is true, an error is posted nowhere; only the loadPromote path
                // advances the count.
                if (!notify) {
                    loaded();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void receiveCoupon(long activityId) {
        // The reply's data type is removed with a raw cast so that an Object observer can take it;
        // the data itself is never read.
        load((Observable) dataSource.receiveCoupon(activityId, token()), new LifecycleObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // Marks the coupon kept by the last getPromoteCoupon as received, so getCoupon
                // reflects the change without a reload.
                coupon.setReceived(true);
                receiveCouponLiveData.setValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                receiveCouponLiveData.setValue(false);
            }
        });
    }

    /**
     * Single-lookup overload: the result goes to depositLiveData and an error to
     * depositErrorLiveData.
     */
    public void getPromoteDeposit(String productCode, float amount) {
        getPromoteDeposit(productCode, amount, true);
    }

    public void getPromoteDeposit(String productCode, float amount, final boolean notify) {
        // Stored before the request, so they hold the latest call's values even if that request
        // fails.
        depositProductCode = productCode;
        depositAmount = amount;
        // The deposit is looked up by room and logged-in user. productCode is not sent and is only
        // kept for createDepositOrder.
        load(dataSource.getDeposit(roomId, UserSession.get().getUserId(), token()), new LifecycleObserver<DepositEntry>(this) {
            @Override
            public void onSuccess(DepositEntry entry) {
                deposit = entry;
                if (notify) {
                    depositLiveData.setValue(entry);
                } else {
                    loaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (notify) {
                    depositErrorLiveData.setValue(msg);
                } else {
                    loaded();
                }
            }
        });
    }

    /**
     * Company code, brand code and deposit number come from the given entry; item number and
     * amount come from the last getPromoteDeposit call. For example, an amount of 99.5f is sent as
     * "99.5".
     */
    public void createDepositOrder(DepositEntry entry) {
        DepositOrderReq req = new DepositOrderReq();
        req.setCompanyCode(entry.getCompanyCode());
        req.setBrandCode(entry.getBrandCode());
        req.setItemNo(depositProductCode);
        req.setDepositAmount(String.valueOf(depositAmount));
        req.setDepositNo(entry.getDepositNo());
        load(dataSource.createDepositOrder(req), new LifecycleObserver<DepositOrderResp>(this) {
            @Override
            public void onSuccess(DepositOrderResp resp) {
                depositOrderLiveData.setValue(resp);
            }

            @Override
            public void onError(int code, String msg) {
                depositErrorLiveData.setValue(msg);
            }
        });
    }

    public void getPromoteProduct(String itemNo, final boolean notify) {
        load(dataSource.getProduct(Collections.singletonList(itemNo), token()), new LifecycleObserver<ProductResp>(this) {
            @Override
            public void onSuccess(ProductResp resp) {
                // Only the first item is kept, or null when the reply has none. With notify, that
                // item is posted even when it is null.
                product = resp.getItems().isEmpty() ? null : resp.getItems().get(0);
                if (notify) {
                    productLiveData.setValue(product);
                } else {
                    loaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!notify) {
                    loaded();
                }
            }
        });
    }

    /**
     * These getters return the last value fetched, or null before any fetch or after an empty
     * reply.
     */
    public CouponEntry getCoupon() {
        return coupon;
    }

    public DepositEntry getDeposit() {
        return deposit;
    }

    public ProductResp.Item getProduct() {
        return product;
    }
}
