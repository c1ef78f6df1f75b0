/*
 * Shows a product price in one of two modes inside an inflated item_product_price layout. One mode
 * shows the current price with its unit; the other shows the same number as a struck-through
 * original price with its unit and label. updatePrices switches the five cached TextViews between
 * the modes, hiding one group and showing the other.
 */
package com.melsanor.live.product;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.live.R;

import unnamed.FloatFormatter;

/**
 * 推广商品详情的价格
 */
public class ProductPriceView extends ConstraintLayout {
    public TextView priceValueView;
    public TextView priceUnitView;
    public TextView originPriceValueView;
    public TextView originPriceUnitView;
    public TextView originPriceView;

    public ProductPriceView(Context context) {
        this(context, null);
    }

    public ProductPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_product_price, this);
        priceValueView = findViewById(R.id.product_price_value);
        priceUnitView = findViewById(R.id.product_price_unit);
        originPriceValueView = findViewById(R.id.product_price_value_origin);
        originPriceUnitView = findViewById(R.id.product_price_unit_origin);
        originPriceView = findViewById(R.id.product_origin_price_origin);
    }

    /**
     * Both modes format through here, so a change to price formatting applies to both value views.
     */
    public final String formatPrice(float price) {
        return FloatFormatter.format(price);
    }

    /**
     * The single price argument fills whichever value view becomes visible; the other value view
     * keeps its old text while it is hidden.
     */
    public void updatePrices(float price, boolean isShowOriginPrice) {
        if (isShowOriginPrice) {
            //显示原价
            priceValueView.setVisibility(GONE);
            priceUnitView.setVisibility(GONE);
            originPriceValueView.setVisibility(VISIBLE);
            // OR-ing keeps the paint's existing flags and adds strike-through. The flag stays on
            // this view, which is shown only in the original-price mode.
            originPriceValueView.getPaint().setFlags(originPriceValueView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originPriceValueView.setText(formatPrice(price));
            originPriceUnitView.setVisibility(VISIBLE);
            originPriceView.setVisibility(VISIBLE);
        } else {
            //隐藏原价
            priceValueView.setVisibility(VISIBLE);
            priceValueView.setText(formatPrice(price));
            priceUnitView.setVisibility(VISIBLE);
            originPriceValueView.setVisibility(GONE);
            originPriceUnitView.setVisibility(GONE);
            originPriceView.setVisibility(GONE);
        }
    }
}
