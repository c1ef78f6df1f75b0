/*
 * A FrameLayout that paints a shadow behind its content by wrapping its background in a drawable
 * that draws with a shadow layer. The constructor reads offset, blur, color and side into fields
 * shared with the inner drawable, reserves padding for the shadow, and then replaces the
 * background. At draw time the original background is drawn shifted by blur plus offset. A
 * rectangle inset by the layout's padding is then drawn with the shadow paint.
 */
package com.melsanor.commonlib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melsanor.commonlib.R;

public class ShadowLayout extends FrameLayout {

    public final int defaultShadowColor = Color.parseColor("#66000000");

    /**
     * 阴影为是上右下左
     */
    public int shadowSide;
    /**
     * 阴影水平偏移量
     */
    public int shadowXOffset;
    /**
     * 阴影竖直偏移量
     */
    public int shadowYOffset;
    /**
     * 阴影模糊
     */
    public int shadowBlur;
    /**
     * 阴影颜色
     */
    public int shadowColor;

    /**
     * Being a non-static inner class, it reads the layout's shadow fields and padding each time it
     * draws.
     */
    public class ShadowDrawable extends Drawable {

        public Paint paint;

        public Drawable wrapped;

        public ShadowDrawable(Drawable wrapped) {
            this.wrapped = wrapped;

            paint = new Paint();
            paint.setAntiAlias(true);
            // Color 0 is fully transparent, so the rectangle's own fill is not visible.
            paint.setColor(0);
        }

        @Override
        public void draw(Canvas canvas) {
            // The canvas clip is used instead of getBounds(), so the rectangle follows the area
            // the canvas is clipped to at draw time.
            Rect bounds = canvas.getClipBounds();

            // The shadow layer is set on every draw, so changes to the blur, offset or color
            // fields are picked up on the next redraw.
            paint.setShadowLayer(shadowBlur, shadowXOffset, shadowYOffset, shadowColor);

            if (wrapped != null) {
                canvas.save();
                // For example, blur 10 with xOffset 4 moves the original background 14 px right.
                canvas.translate(shadowBlur + shadowXOffset, shadowBlur + shadowYOffset);
                wrapped.draw(canvas);
                canvas.restore();
            }

            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            // Continuing that example with side 1 and yOffset 0, applyPadding gave left 6, top 10,
            // right 14 and bottom 10, so the rectangle is inset by those amounts.
            RectF rectF = new RectF(bounds.left + paddingLeft, bounds.top + paddingTop, bounds.right - paddingRight, bounds.bottom - paddingBottom);
            canvas.drawRect(rectF, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter apply only to the shadow paint, not to the wrapped
            // background.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            if (wrapped != null) {
                // Keeps the wrapped background the same size as this drawable; draw() then shifts
                // it with translate.
                wrapped.setBounds(bounds);
            }
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the shadow is partly transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowSide = typedArray.getInt(R.styleable.ShadowLayout_shadowSide, 0);
        shadowXOffset = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowXOffset, 0);
        shadowYOffset = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowYOffset, 0);
        shadowBlur = typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowBlur, 0);
        typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowSpread, 0);
        shadowColor = typedArray.getColor(R.styleable.ShadowLayout_shadowColor, defaultShadowColor);
        typedArray.getDimensionPixelOffset(R.styleable.ShadowLayout_shadowCornerRadius, 0);
        typedArray.recycle();

        // Padding depends on blur and the offsets, so it must follow the attribute reads.
        // getBackground() then still returns the XML background, which may be null; draw() allows
        // for that.
        applyPadding();
        setBackground(new ShadowDrawable(getBackground()));
    }

    public final void applyPadding() {
        // With blur 0 any padding from XML is kept as is.
        if (shadowBlur == 0) {
            return;
        }
        if (shadowSide == 1) {
            // Side 1 pads all four edges and moves space toward the offset direction. For example,
            // blur 10 and xOffset 4 give left 6 and right 14.
            setPadding(shadowBlur - shadowXOffset, shadowBlur - shadowYOffset, shadowBlur + shadowXOffset, shadowBlur + shadowYOffset);
            return;
        }

        // Sides 2 to 5 pad only the left, top, right or bottom edge and set the other three to
        // zero. Any other value except 1 leaves the padding unchanged.
        if (shadowSide == 2) {
            setPadding(shadowBlur - shadowXOffset, 0, 0, 0);
        } else if (shadowSide == 3) {
            setPadding(0, shadowBlur - shadowYOffset, 0, 0);
        } else if (shadowSide == 4) {
            setPadding(0, 0, shadowBlur + shadowXOffset, 0);
        } else if (shadowSide == 5) {
            setPadding(0, 0, 0, shadowBlur + shadowYOffset);
        }
    }
}
