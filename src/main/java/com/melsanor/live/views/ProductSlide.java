/*
 * A product promotion panel. setProduct fills a scrolling column with price, optional province,
 * deposit, coupon, divider and payment rows, then sets the sign-up button for the order status.
 * The coupon and deposit amounts decide the price row's flag and whether the extra rows appear.
 * hasRegion together with a non-empty region list adds the province row, which opens a bottom
 * sheet whose choice is written back to that row. The constructor posts slideOut, so the panel
 * slides left off-screen by its own width.
 */
package com.melsanor.live.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.live.R;
import com.melsanor.live.data.ProductResp;
import com.melsanor.live.product.ProductCouponView;
import com.melsanor.live.product.ProductDepositView;
import com.melsanor.live.product.ProductPaymentView;
import com.melsanor.live.product.ProductPriceView;
import com.melsanor.live.product.ProductProvinceView;
import com.melsanor.live.product.ProductSignUpButton;

import java.util.List;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.CountDownPrefs;
import unnamed.DimenUtil;
import unnamed.RegionAdapter;

/**
 * 推广产品插播弹层
 */
public class ProductSlide extends FrameLayout {

    public ImageView productImage;
    public TextView introText;
    public View closeButton;
    //动态添加view到scrollView中
    public LinearLayout scrollContent;
    //商品省份
    public ProductProvinceView provinceView;
    public ProductSignUpButton signUpButton;

    /**
     * Built on the first slideOut and reused, so its distance is the width measured at that first
     * call.
     */
    public Animator slideAnimator;
    //选课详情实体对象
    public ProductResp.Item product;


    public ProductSlide(Context context) {
        this(context, null);
    }

    public ProductSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_product, this);

        productImage = findViewById(R.id.product_image);
        introText = findViewById(R.id.product_introduction);
        closeButton = findViewById(R.id.product_close);
        scrollContent = findViewById(R.id.product_scroll_content);
        signUpButton = findViewById(R.id.product_sign_up);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Deferred with post so that the width is read later rather than in the constructor, where
        // it is still 0.
        post(new Runnable() {
            @Override
            public void run() {
                slideOut();
            }
        });
    }

    /***
     * 设置商品信息
     * @param product
     */
    public void setProduct(ProductResp.Item product) {
        // A null product returns early, leaving the previous rows and product in place.
        if (product == null) {
            return;
        }
        // The column is cleared before rebuilding, so repeated calls do not stack rows.
        this.product = product;
        //清空子View，重新布局
        scrollContent.removeAllViews();
        String mainPicUrl = product.getMainPicUrl();
        if (!TextUtils.isEmpty(mainPicUrl)) {
            Glide.with(getContext())
                    .load(Uri.parse(mainPicUrl))
                    .into(productImage);
        }
        introText.setText(product.getItemName());

        //优惠券可用金额与定金
        float couponValue = product.getMaxUsableValue();
        float depositValue = product.getTotalDeposit();

        ProductPriceView priceView = new ProductPriceView(getContext());
        // The flag tells the price row whether a coupon or deposit applies; for example, coupon 0
        // and deposit 50 passes true.
        if (couponValue != 0 || depositValue != 0) {
            priceView.updatePrices(product.getPrice(), true);
        } else {
            priceView.updatePrices(product.getPrice(), false);
        }
        scrollContent.addView(priceView);

        int spacing = DimenUtil.dp(getContext(), 20);
        final List<ProductResp.Region> regionList = product.getRegionList();
        int hasRegion = product.getHasRegion();
        // The province row appears only when hasRegion is 1 and the list has entries. It is also
        // stored in the field that showRegionDialog writes the chosen region to.
        if (hasRegion == 1 && regionList != null && !regionList.isEmpty()) {
            ProductProvinceView provinceView = new ProductProvinceView(getContext());
            provinceView.setProvincesData(product.getProvinceName());
            provinceView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRegionDialog(regionList);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = spacing;
            scrollContent.addView(provinceView, params);
            this.provinceView = provinceView;
        }

        // Rows are added in a fixed order: deposit, then coupon, each 20 dp below the row before
        // it.
        if (depositValue != 0) {
            ProductDepositView depositView = new ProductDepositView(getContext());
            depositView.setDepositValue(depositValue);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = spacing;
            scrollContent.addView(depositView, params);
        }

        if (couponValue != 0) {
            ProductCouponView couponView = new ProductCouponView(getContext());
            couponView.setCouponValue(couponValue);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = spacing;
            scrollContent.addView(couponView, params);
        }

        // The divider and the paid total share the price flag's condition, so a product with
        // neither coupon nor deposit ends at the price or province row.
        if (couponValue != 0 || depositValue != 0) {
            //分割线
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.line);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = DimenUtil.dp(getContext(), 12);
            scrollContent.addView(imageView, params);
            ProductPaymentView paymentView = new ProductPaymentView(getContext());

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params1.topMargin = DimenUtil.dp(getContext(), 12);
            //添加支付款
            paymentView.setActualPaymentValue(product.getRealPayTotal());
            scrollContent.addView(paymentView, params1);
        }

        //订单状态
        String orderStatus = product.getOrderStatus();
        // PAID maps to state 2, UNPAID to state 1 with a countdown and a pay action, and any other
        // status, including null, to state 0.
        if (TextUtils.equals("PAID", orderStatus)) {
            //已完成支付
            signUpButton.setProductState(2);
        } else if (TextUtils.equals("UNPAID", orderStatus)) {
            //未支付
            signUpButton.setProductState(1);
            //去支付
            signUpButton.setCountDownTime(CountDownPrefs.remainingSeconds(getContext()));
            // The click reads the field, not the parameter, so a later setProduct changes the link
            // that this button opens. The ARouter web route receives the title and the pay URL as
            // string extras.
            signUpButton.setOnSignUpClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ProductSlide.this.product != null) {
                        String payDirectUrl = ProductSlide.this.product.getPayDirectUrl();
                        Postcard request = ARouter.getInstance().build("/web/web");
                        request.withString("web_title", "收银台");
                        //webUrl 参数
                        request.withString("web_url", payDirectUrl);
                        request.navigation();
                    }
                }
            });

        } else {
            //未下单
            signUpButton.setProductState(0);
            signUpButton.setCountDownTime(CountDownPrefs.remainingSeconds(getContext()));
            // Replacing the listener removes any pay action left over from an earlier UNPAID
            // product.
            signUpButton.setOnSignUpClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * 显示省份数据
     * @param regionList
     */
    public final void showRegionDialog(final List<ProductResp.Region> regionList) {
        //创建弹窗
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View bottomSheetView;
        //加载布局
        bottomSheetView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_bottom_sheet_dialog, null);
        dialog.setContentView(bottomSheetView);
        dialog.show();

        RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(R.id.province_recycler);
        View upCloseButton = bottomSheetView.findViewById(R.id.province_up_arrow);
        upCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RegionAdapter adapter = new RegionAdapter(getContext(), regionList);
        adapter.setOnItemSelectedListener(new RegionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(ProductResp.Region region) {
                // provinceView is the field set in setProduct; this dialog opens only from that
                // row's click, so the field is set by then.
                provinceView.setProvincesData(region.getRegionName());
                dialog.dismiss();
            }
        });
        // Nine columns per row, with each item padded 6 dp above and below by SpacingDecoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 9));
        recyclerView.addItemDecoration(new SpacingDecoration(DimenUtil.dp(getContext(), 6)));
        recyclerView.setAdapter(adapter);

        // The window attributes are edited in place and then reapplied with setAttributes, so the
        // full-width, bottom-anchored size takes effect; the transparent drawable replaces the
        // window's default background.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public final void slideOut() {
        int width = getWidth();
        if (slideAnimator == null) {
            // Slides from 0 to -width, exactly its own width to the left, over 300 ms.
            slideAnimator = ObjectAnimator.ofFloat(ProductSlide.this, "translationX", 0, -width);
            slideAnimator.setDuration(300);
        }
        slideAnimator.start();
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only vertical offsets are added; the left and right offsets stay 0.
            outRect.top = spacing;
            outRect.bottom = spacing;
        }
    }
}
