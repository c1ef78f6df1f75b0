/*
 * Draws a filled band along the bottom edge of a text view, behind the text. The band is painted
 * before super.onDraw, so the text sits on top of it. Three styled attributes control whether the
 * band shows, its color and what fraction of the width it covers. The paint is built once in the
 * constructor from those values.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsanor.commonlib.R;

import unnamed.DimenUtil;

public class HiLightTextView extends AppCompatTextView {

    /**
     * Fallback for hi_color, parsed from an #AARRGGBB string with an alpha below full.
     */
    public final int defaultColor = Color.parseColor("#80FA6039");

    public boolean hiLight;
    /**
     * 高亮颜色
     */
    public int hiColor;
    /**
     * 高亮比例
     */
    public float hiFactor;

    public Paint paint;

    public HiLightTextView(Context context) {
        this(context, null);
    }

    public HiLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HiLightTextView);
        hiLight = typedArray.getBoolean(R.styleable.HiLightTextView_hi_light, true);
        hiColor = typedArray.getColor(R.styleable.HiLightTextView_hi_color, defaultColor);
        hiFactor = typedArray.getFloat(R.styleable.HiLightTextView_hi_factor, 1.0f);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        // The color is copied into the paint only here, so assigning hiColor later does not
        // recolor the band.
        paint.setColor(hiColor);
        paint.setStyle(Paint.Style.FILL);
        // The 12dp stroke width is the band's thickness, and the stroke is centred on the line
        // drawn at cy. Half of it therefore falls below the bottom edge.
        paint.setStrokeWidth(DimenUtil.dpToPx(context, 12));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hiLight && !TextUtils.isEmpty(getText())) {
            // A factor of 1.0 spans the full width. For example, a width of 300 px with factor 0.5
            // ends the band at x=150, and the band starts 2dp in from the left.
            float stopX = getWidth() * hiFactor;
            float cy = getHeight();
            canvas.drawLine(DimenUtil.dpToPx(getContext(), 2), cy, stopX, cy, paint);
        }
        super.onDraw(canvas);
    }

    public void setHiLight(boolean hiLight) {
        this.hiLight = hiLight;
        // postInvalidate can be called off the main thread, and the next onDraw applies the new
        // flag.
        postInvalidate();
    }
}
