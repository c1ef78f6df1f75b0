/*
 * Hosts the live room's promotion icons and the panels they open. addPromoteItems sorts the server
 * items and builds one icon per known type (1 deposit, 2 coupon, 3 product) in a vertical
 * container. Each icon's listener is wired to the matching show method, using values captured when
 * the icon was built. showNextPromote reads the shared view model, queues the icons whose offer is
 * still open and triggers the first one. The coupon and deposit panels' close listeners poll that
 * same queue, so the panels open one after another. setLiveViewModel must be called before
 * showNextPromote, and clear resets the icons and the queue.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.google.common.base.Optional;
import com.melsanor.live.LiveActivity;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.CouponEntry;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.ProductResp;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import unnamed.CollectionUtils;
import unnamed.CouponDialogFragment;
import unnamed.CouponListener;
import unnamed.DepositFragment;
import unnamed.DimenUtil;
import unnamed.PromoteItem;
import unnamed.PromoteListener;
import unnamed.Promotable;
import unnamed.ProductDialogFragment;

/***
 * 直播间推广优惠浮层
 *
 */

public class LivePromoteView extends ConstraintLayout implements CouponListener {

    /**
     * Found in the inflated layout by the constructor; addPromoteItems only builds its own
     * container when this field is null.
     */
    public LinearLayout iconContainer;
    //用户优惠券浮层的icon
    public CouponIcon couponIcon;
    //产品推广浮层icon
    public ProductIcon productIcon;
    //充值浮层icon
    public DepositIcon depositIcon;
    //充值浮层
    public DepositFragment depositDialog;
    /**
     * The last product and coupon panels opened, kept so that a false trigger can close them; the
     * fields are not reset after a panel closes.
     */
    public ProductDialogFragment productDialog;
    public CouponDialogFragment couponDialog;
    //直播数据共享类的viewModel
    public LiveViewModel viewModel;
    //插播队列
    public Queue<Promotable> promoteQueue = new LinkedList<>();


    public LivePromoteView(Context context) {
        this(context, null);
    }

    public LivePromoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePromoteView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated directly into this view, so the icon container lookup below
        // searches this view's own children.
        inflater.inflate(R.layout.layout_live_promote, this);
        iconContainer = findViewById(R.id.promote_icon_container);
    }

    /***
     * 清理：隐藏直播间的推广icon，如果存在浮层，则隐藏
     */
    public void clear() {
        // Each icon is asked to close its panel before the icons are removed. The icon fields and
        // the queue are cleared afterwards, so no removed icon is shown later.
        promoteQueue.clear();
        if (depositIcon != null) {
            depositIcon.trigger(false);
        }
        if (couponIcon != null) {
            couponIcon.trigger(false);
        }
        if (productIcon != null) {
            productIcon.trigger(false);
        }
        // Removing the children keeps the container itself, so a later addPromoteItems call reuses
        // it instead of building another one.
        iconContainer.removeAllViews();
        depositIcon = null;
        couponIcon = null;
        productIcon = null;
    }

    /**
     * 对list内容排序
     * @param itemList
     */
    public final void sortItems(List<PromoteItem> itemList) {
        // Sorting uses PromoteItem's natural ordering and changes the caller's list in place.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        Collections.sort(itemList);
    }

    /***
     * 根据推广数据，添加icon到布局中
     * @param context
     * @param itemList
     */
    public void addPromoteItems(final Context context, List<PromoteItem> itemList) {
        // An empty list returns before the container is touched, so the icons from an earlier call
        // stay shown.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Fallback when the layout gave no container: build one anchored to this
        // ConstraintLayout's bottom-left corner (parent id 0), 4 dp up and 12 dp in.
        if (iconContainer == null) {
            iconContainer = new LinearLayout(context);
            iconContainer.setOrientation(LinearLayout.VERTICAL);

            Constraints.LayoutParams params = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomToBottom = 0;
            params.leftToLeft = 0;
            params.bottomMargin = DimenUtil.dp(context, 4);
            params.leftMargin = DimenUtil.dp(context, 12);

            addView(iconContainer, params);
        } else {
            // Otherwise the old icons are dropped and their fields reset, so a type missing from
            // the new list leaves its field null and showNextPromote skips it.
            iconContainer.removeAllViews();
            couponIcon = null;
            depositIcon = null;
            productIcon = null;
        }

        //需求优先级
        sortItems(itemList);
        // Null entries are skipped. Each item builds a fresh icon, so two items of one type show
        // two icons, but the field keeps only the later one.
        for (final PromoteItem promote : itemList) {
            if (promote == null) {
                continue;
            }
            int spacing = DimenUtil.dp(context, 8);
            // 2：优惠券
            if (promote.getType() == 2) {
                couponIcon = new CouponIcon(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = spacing;
                iconContainer.addView(couponIcon, params);
                //coupon_id可能为空
                final long[] couponIds = new long[]{Long.parseLong(Optional.fromNullable(promote.getCouponId()).or("0"))};
                couponIcon.setPromoteListener(new PromoteListener() {
                    @Override
                    public void onPromote(boolean triggered) {
                        showCouponPromote(triggered, context, couponIds);
                    }
                });
            // 1：充值
            } else if (promote.getType() == 1) {
                depositIcon = new DepositIcon(context);
                //参数
                final String brandCode = promote.getBrandCode();
                final String depositAmount = promote.getAmount();
                // The amount is parsed once: the raw string labels the icon and the float goes to
                // the panel. A null or non-numeric amount throws before the icon is added.
                final float depositValue = Float.parseFloat(depositAmount);
                final String productCode = promote.getProductCode();
                final String payUrl = promote.getPayUrl();

                depositIcon.setDepositValue(depositAmount);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = spacing;
                iconContainer.addView(depositIcon, params);
                depositIcon.setPromoteListener(new PromoteListener() {
                    @Override
                    public void onPromote(boolean triggered) {
                        showDepositPromote(triggered, context, brandCode, depositValue, productCode, payUrl);
                    }
                });
            // 3：产品
            } else if (promote.getType() == 3) {
                productIcon = new ProductIcon(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.bottomMargin = spacing;
                iconContainer.addView(productIcon, params);
                //参数
                final String orderId = promote.getOrderId();

                productIcon.setPromoteListener(new PromoteListener() {
                    @Override
                    public void onPromote(boolean triggered) {
                        showProductPromote(triggered, context, orderId);
                    }
                });
            }
        }
    }

    /**
     * Only a LiveActivity context can host the panel; with any other context both opening and
     * closing do nothing. This view is handed to the dialog, and onToggle below is its
     * CouponListener callback.
     */
    public final void showCouponPromote(boolean triggered, Context context, long[] couponIds) {
        if (context instanceof LiveActivity) {
            if (triggered) {
                //显示优惠券弹窗
                couponDialog = CouponDialogFragment.showCoupon(((LiveActivity) context).getSupportFragmentManager(), couponIds, this);
                couponDialog.setOnCloseListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closing the coupon panel pops the next waiting icon and triggers it,
                        // which continues the chain built by showNextPromote; an empty queue ends
                        // the chain.
                        Promotable next = promoteQueue.poll();
                        if (next != null) {
                            next.trigger(true);
                        }
                    }
                });
            } else {
                // Guards against a close request arriving before any panel was opened.
                if (couponDialog != null) {
                    couponDialog.dismissDialog();
                }
            }
        }
    }

    /***
     * 显示是否显示insert产品推送
     *
     * @param triggered
     * @param context
     * @param orderId
     */
    public final void showProductPromote(boolean triggered, Context context, String orderId) {
        // No close listener is set here, so closing the product panel does not advance the queue;
        // showNextPromote queues the product last.
        if (context instanceof LiveActivity) {
            if (triggered) {
                //显示產品推广
                productDialog = ProductDialogFragment.show(R.id.promote_frame_container, (LiveActivity) context, orderId);
            } else {
                if (productDialog != null) {
                    productDialog.close();
                }
            }
        }
    }

    /***
     * 充值插播推广，如果浮层被展开，则会展示浮层界面
     *
     * @param triggered
     * @param context
     * @param brandCode
     * @param depositValue
     * @param productCode
     * @param payUrl
     */
    public final void showDepositPromote(boolean triggered, Context context, String brandCode, float depositValue, String productCode, String payUrl) {
        // The panel opens in promote_frame_container with the parsed amount, and closing it
        // advances the queue just as the coupon panel does.
        if (context instanceof LiveActivity) {
            if (triggered) {
                //显示充值浮层
                depositDialog = DepositFragment.showIn(R.id.promote_frame_container,
                        (LiveActivity) context, productCode, depositValue, null, brandCode);
                depositDialog.setOnCloseListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Promotable next = promoteQueue.poll();
                        if (next != null) {
                            next.trigger(true);
                        }
                    }
                });
            } else {
                //关闭充值浮层
                if (depositDialog != null)
                    depositDialog.closeDeposit();
            }
        }
    }

    /***
     * 展示下一个浮层
     */
    public void showNextPromote() {
        promoteQueue.clear();

        // viewModel must already be set; each getter may return null, which means there is no
        // offer of that kind.
        CouponEntry couponEntry = viewModel.getCoupon();
        // The checks run in the order coupon, deposit, product, and that is the order shown. The
        // queue is rebuilt on each call.
        if (couponEntry != null && !couponEntry.isReceived() && couponIcon != null) {
            //优惠券未领取
            setCouponState(couponEntry.isReceived());
            // Only an icon that was built is queued.
            promoteQueue.add(couponIcon);
        }

        DepositEntry depositEntry = viewModel.getDeposit();
        // A deposit is queued only while isPayState is false.
        if (depositEntry != null && !depositEntry.isPayState() && depositIcon != null) {
            //充值未支付
            promoteQueue.add(depositIcon);
        }

        ProductResp.Item product = viewModel.getProduct();
        // Any status other than the exact string "PAID", including null, counts as unpaid and is
        // queued.
        if (product != null && !TextUtils.equals(product.getOrderStatus(), "PAID") && productIcon != null) {
            //产品未支付
            promoteQueue.add(productIcon);
        }

        // Only the head is triggered now; the rest wait for a panel's close listener. Example:
        // with an unclaimed coupon and an unpaid product, the coupon panel shows first, and
        // closing it triggers the product icon.
        Promotable next = promoteQueue.poll();
        if (next != null) {
            next.trigger(true);
        }
    }

    /***
     * 设置优惠券icon是否已领取
     *
     * @param isReceived
     */
    public void setCouponState(boolean isReceived) {
        // A no-op until addPromoteItems has built a coupon icon.
        if (couponIcon != null) {
            couponIcon.setCouponState(isReceived);
        }
    }

    @Override
    public void onToggle(boolean packed) {
        // The packed flag reported through CouponListener is passed to the icon as its received
        // state.
        if (couponIcon != null) {
            couponIcon.setCouponState(packed);
        }
    }

    /**
     * 填充直播数据共享ViewModel类
     * @param viewModel
     */
    public void setLiveViewModel(LiveViewModel viewModel) {
        // Must be called before showNextPromote, which reads this field without a null check.
        this.viewModel = viewModel;
    }
}
