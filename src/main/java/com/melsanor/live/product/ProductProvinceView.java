package com.melsanor.live.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsanor.live.R;

/**
 * The product panel's row with the province the product is for; a tap lets the user pick another.
 */
public class ProductProvinceView extends FrameLayout {

    private final TextView provinceText;

    public ProductProvinceView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_product_province, this);
        provinceText = findViewById(R.id.province);
    }

    public void setProvincesData(String province) {
        provinceText.setText(province);
    }
}
