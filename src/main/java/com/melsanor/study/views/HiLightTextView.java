/*
 * Text view that, when highlighting is on and it has text, draws a thick translucent bar along its
 * bottom edge behind the text. Whether to highlight and the bar color come from the hi_light and
 * hi_color XML attributes, defaulting to on and defaultColor. setHiLight switches it at runtime
 * and requests a redraw.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsanor.study.R;

import unnamed.DimenUtil;

public class HiLightTextView extends AppCompatTextView {
    public final int defaultColor = Color.parseColor("#80FA6039");
    public boolean hiLight;
    public int hiColor;
    public Paint paint;

    public HiLightTextView(Context context) {
        this(context, null);
    }

    public HiLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HiLightTextView);
        hiLight = array.getBoolean(R.styleable.HiLightTextView_hi_light, true);
        hiColor = array.getColor(R.styleable.HiLightTextView_hi_color, defaultColor);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(hiColor);
        paint.setStyle(Paint.Style.FILL);
        // The stroke is centered on the line, and the line sits at y = height, so half of the 12
        // dp width falls below the view's bottom edge.
        paint.setStrokeWidth(DimenUtil.dpToPx(context, 12));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hiLight && !TextUtils.isEmpty(getText())) {
            // Integer division runs before the float conversion; a width of 100 gives 66, not
            // 66.67.
            float startX = getWidth() * 2 / 3;
            float startY = getHeight();
            float endX = startX;
            float endY = getHeight();
            // Start and end Y are both the view height, so this is a horizontal bar from 2 dp in
            // to two thirds of the width.
            canvas.drawLine(DimenUtil.dpToPx(getContext(), 2), endY, endX, startY, paint);
        }
        // Drawing the bar before super puts it under the text rather than over it.
        super.onDraw(canvas);
    }

    public void setHiLight(boolean hiLight) {
        this.hiLight = hiLight;
        // postInvalidate is used so the redraw can be requested from any thread.
        postInvalidate();
    }
}
