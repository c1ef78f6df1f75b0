/*
 * Draws a ring-shaped correct-rate gauge with the rate as a whole-number percentage and a caption
 * inside it. Colours, sizes and the radius come from styled attributes with built-in defaults,
 * read once in the constructor into final fields and paints. onLayout must run before onDraw
 * because it computes the arc's square bounds, centred in the view. setRate or updateRate stores
 * the rate on a 0–100 scale and invalidates, so onDraw repaints the grey track, a coloured arc
 * sweeping 3.6 degrees per percent, the number plus "%", and the caption.
 */
package com.melsanor.tab.exercise.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melsanor.practice.R;

import unnamed.DimenUtil;

/**
 * 正确率
 */
public class CorrectRateView extends View {
    /**
     * Colours and sizes are fixed at construction; changing them afterwards needs a new view,
     * since the paints copy them only once.
     */
    public final int circleColor;
    public final int arcColor;
    public final float circleWidth;
    public final float circleRadius;
    public final int rateColor;
    public final float rateSize;
    public final float ratePadding;
    public final int ratePercentColor;
    public final float ratePercentSize;
    public final int titleColor;
    public final float titleSize;
    /**
     * Recomputed in onLayout whenever the size changes, always as a square of side twice
     * circleRadius around the view centre.
     */
    public RectF arcBounds;
    /**
     * Shared by the track and the arc; onDraw switches its colour before each of the two draws.
     */
    public final Paint circlePaint;
    public final TextPaint ratePaint;
    public final TextPaint percentPaint;
    public final TextPaint titlePaint;

    /**
     * Measured once for the fixed "%" and caption strings, because those strings never change
     * while the rate text is measured on every draw.
     */
    public final Rect percentBounds;
    public final Rect titleBounds;

    /**
     * Percentage on a 0–100 scale; 0 until setRate or updateRate is called, which draws an empty
     * arc and "0".
     */
    public float rate;
    /**
     * Caption position, worked out on the first draw and then reused; 0 means not yet computed.
     */
    public float titleX;
    public float titleY;

    public CorrectRateView(Context context) {
        this(context, null);
    }

    public CorrectRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CorrectRateView);
        this.circleColor = typedArray.getColor(R.styleable.CorrectRateView_circle_color, Color.parseColor("#F4F4F4"));
        this.arcColor = typedArray.getColor(R.styleable.CorrectRateView_arc_color, Color.parseColor("#06D2C8"));
        this.circleWidth = typedArray.getDimension(R.styleable.CorrectRateView_circle_width, DimenUtil.dp(context, 7));
        this.circleRadius = typedArray.getDimension(R.styleable.CorrectRateView_circle_radius, DimenUtil.dp(context, 50));

        this.rateColor = typedArray.getColor(R.styleable.CorrectRateView_rate_color, Color.parseColor("#06D2C8"));
        this.rateSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_size, DimenUtil.sp(context, 20));
        this.ratePadding = typedArray.getDimension(R.styleable.CorrectRateView_rate_padding, DimenUtil.sp(context, 4));

        this.ratePercentColor = typedArray.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#06D2C8"));
        this.ratePercentSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_percent_size, DimenUtil.sp(context, 12));

        this.titleColor = typedArray.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#999999"));
        this.titleSize = typedArray.getDimension(R.styleable.CorrectRateView_rate_title_size, DimenUtil.sp(context, 13));
        typedArray.recycle();

        setBackgroundResource(R.drawable.correct_rate_bg);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        ratePaint = new TextPaint();
        ratePaint.setAntiAlias(true);
        ratePaint.setColor(rateColor);
        ratePaint.setTextSize(rateSize);

        percentPaint = new TextPaint();
        percentPaint.setAntiAlias(true);
        percentPaint.setColor(ratePercentColor);
        percentPaint.setTextSize(ratePercentSize);

        // The "%" bounds are used in onDraw both to centre the number-plus-percent group and to
        // align the sign vertically with the number.
        Rect percentRect = new Rect();
        percentPaint.getTextBounds("%", 0, 1, percentRect);
        this.percentBounds = percentRect;

        titlePaint = new TextPaint();
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleSize);

        Rect titleRect = new Rect();
        titlePaint.getTextBounds("正确率", 0, 3, titleRect);
        this.titleBounds = titleRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        final float centerY = height / 2f;

        // The track circle and the arc share this radius and centre, so the arc lies exactly on
        // the track.
        float circleRadius = (float) this.circleRadius;
        circlePaint.setColor(circleColor);
        canvas.drawCircle(width / 2f, centerY, circleRadius, circlePaint);

        // The arc starts at 90 degrees, which on Android's clockwise scale is straight down, e.g.
        // a rate of 50 gives a 180-degree sweep that ends straight up.
        float angle1 = toAngle(rate);
        circlePaint.setColor(arcColor);
        // Drawn after the track so the coloured arc covers the grey circle; drawing it first would
        // hide it.
        canvas.drawArc(arcBounds, 90f, angle1, false, circlePaint);

        final String rate = formatRate(this.rate);
        Rect rateBounds = new Rect();
        ratePaint.getTextBounds(rate, 0, rate.length(), rateBounds);

        // Centres the number, the padding and "%" as one group, e.g. width 300, number 20 wide,
        // "%" 8 wide and padding 4 give x = (300 - 20 - 8 - 4) / 2 = 134.
        float x = ((width - (rateBounds.right - rateBounds.left)) - (percentBounds.right - percentBounds.left) - ratePadding) / 2f;
        canvas.drawText(rate, x, centerY, ratePaint);

        float percentX = x + (rateBounds.right - rateBounds.left) + ratePadding;
        // The height difference is an int expression, so the halving truncates, e.g. heights 14
        // and 7 give an offset of 3; the result drops the smaller "%" baseline by that much.
        float percentY = centerY - (((rateBounds.bottom - rateBounds.top) - (percentBounds.bottom - percentBounds.top)) / 2);
        canvas.drawText("%", percentX, percentY, percentPaint);

        // The caption is centred horizontally and placed at two thirds of the height on the first
        // draw only, so a later size change keeps the first position.
        if (this.titleX == 0) {
            this.titleX = (width - (titleBounds.right - titleBounds.left)) / 2f;
            this.titleY = height / 3f * 2;
        }

        canvas.drawText("正确率", this.titleX, this.titleY, titlePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            final int width = right - left;
            final int height = bottom - top;

            float x = width / 2f;
            float y = height / 2f;

            float circleRadius = (float) this.circleRadius;

            // A square with the same centre as the circle drawn in onDraw, so drawArc follows the
            // track.
            this.arcBounds = new RectF(x - circleRadius, y - circleRadius, x + circleRadius, y + circleRadius);
        }
    }

    /**
     * Maps a 0–100 percentage to degrees, e.g. 75 becomes 270.
     */
    public final float toAngle(float rate) {
        return rate * 3.6f;
    }

    public void setRate(float rate) {
        this.rate = rate;
        invalidate();
    }

    /**
     * Turns counts into a percentage, e.g. 2 of 3 gives 66.67, shown as "66"; with total 0 or less
     * the previous rate and drawing are left unchanged.
     */
    public void updateRate(int correct, int total) {
        if (total > 0) {
            setRate((correct / (float) total) * 100);
        }
    }

    /**
     * The cast truncates instead of rounding, so 99.9 displays as "99".
     */
    public final String formatRate(float rate) {
        return String.valueOf((int) rate);
    }
}
