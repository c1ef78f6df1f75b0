/*
 * Draws a circular progress ring for the correct-answer rate, with the integer percentage and a
 * smaller percent sign centered inside and a fixed title below. The constructor reads colors and
 * sizes from XML attributes with coded defaults, prepares one stroke paint and three text paints,
 * and measures the fixed strings once. onLayout computes the arc rectangle, while updateRate or
 * setRate store a 0–100 value and request a redraw. onDraw then paints ring, arc, number, sign and
 * title in that order, using the arc rectangle from layout.
 */
package com.melsanor.practice.report;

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

public class CorrectRateView extends View {

    /*
     * 绘制环区域半径
     */
    public final float circleRadius;

    /*
     * 环的线条宽度
     */
    public final float circleWidth;

    /*
     * 环的颜色
     */
    public final int circleColor;

    /*
     * 进度颜色
     */
    public final int arcColor;

    /*
     * 正确率字体大小
     */
    public final float rateSize;

    /*
     * 正确率字体颜色
     */
    public final int rateColor;

    /*
     * 正确率百分号大小
     */
    public final float percentSize;

    /*
     * 正确率百分号颜色
     */
    public final int percentColor;

    /*
     * 正确率文本和百分号的间距
     */
    public final float ratePadding;

    /*
     * 正确率目前的进度
     */
    public float rate;

    /*
     * 标题字体大小
     */
    public final float titleSize;

    /*
     * 标题字体颜色
     */
    public final int titleColor;

    /**
     * One stroke paint draws both the full ring and the progress arc; onDraw sets its color before
     * each of them.
     */
    public final Paint paint;

    public final TextPaint ratePaint;

    public final TextPaint percentPaint;

    public final TextPaint titlePaint;

    // 环所占区域
    public RectF arcBounds;

    // 百分号占用的范围
    public final Rect percentBounds;

    // 标题显示的范围
    public final Rect titleBounds;

    /**
     * Title position, computed on the first draw and reused afterwards; a value of 0 in rateX
     * means it is not computed yet.
     */
    public float rateX, rateY;

    public CorrectRateView(Context context) {
        this(context, null);
    }

    public CorrectRateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorrectRateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each read below falls back to the coded default when the attribute is absent, and the
        // array is recycled after the last read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CorrectRateView);

        circleColor = ta.getColor(R.styleable.CorrectRateView_circle_color, Color.parseColor("#F4F4F4"));
        arcColor = ta.getColor(R.styleable.CorrectRateView_arc_color, Color.parseColor("#06D2C8"));
        circleWidth = ta.getDimension(R.styleable.CorrectRateView_circle_width, DimenUtil.dp(context, 7));
        circleRadius = ta.getDimension(R.styleable.CorrectRateView_circle_radius, DimenUtil.dp(context, 50));
        rateColor = ta.getColor(R.styleable.CorrectRateView_rate_color, Color.parseColor("#06D2C8"));
        rateSize = ta.getDimension(R.styleable.CorrectRateView_rate_size, DimenUtil.sp(context, 20));
        ratePadding = ta.getDimension(R.styleable.CorrectRateView_rate_padding, DimenUtil.sp(context, 4));
        percentColor = ta.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#06D2C8"));
        percentSize = ta.getDimension(R.styleable.CorrectRateView_rate_percent_size, DimenUtil.sp(context, 12));
        titleColor = ta.getColor(R.styleable.CorrectRateView_rate_percent_color, Color.parseColor("#999999"));
        titleSize = ta.getDimension(R.styleable.CorrectRateView_rate_title_size, DimenUtil.sp(context, 13));
        ta.recycle();
        setBackgroundResource(R.drawable.correct_rate_bg);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleWidth);
        // Round caps give the progress arc rounded ends.
        paint.setStrokeCap(Paint.Cap.ROUND);

        ratePaint = new TextPaint();
        ratePaint.setAntiAlias(true);
        ratePaint.setColor(rateColor);
        ratePaint.setTextSize(rateSize);

        percentPaint = new TextPaint();
        percentPaint.setAntiAlias(true);
        percentPaint.setColor(percentColor);
        percentPaint.setTextSize(percentSize);
        percentBounds = new Rect();
        // The sign and its size never change, so its bounds are measured once here and reused by
        // every draw.
        percentPaint.getTextBounds("%", 0, 1, percentBounds);

        titlePaint = new TextPaint();
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleSize);
        titleBounds = new Rect();
        titlePaint.getTextBounds("正确率", 0, 3, titleBounds);
    }

    /**
     * A total of 0 leaves the rate untouched instead of dividing by zero. For example, 7 of 10
     * gives 0.7 and stores a rate of 70.
     */
    public void updateRate(int correctCount, int totalCount) {
        if (totalCount > 0) {
            float percent = correctCount / (float) totalCount;
            setRate(percent * 100);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float cx = viewWidth / 2;
        float cy = viewHeight / 2;
        float radius = circleRadius;
        // draw circle area
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        // draw progress
        float sweepAngle = toAngle(rate);
        paint.setColor(arcColor);
        // Starts at 90 degrees, the bottom of the circle in canvas angles, and sweeps clockwise,
        // so a rate of 70 sweeps 252 degrees along the arcBounds built in onLayout.
        canvas.drawArc(arcBounds, 90, sweepAngle, false, paint);
        // draw correct rate text
        String rateText = formatRate(rate);
        Rect rateBound = new Rect();
        ratePaint.getTextBounds(rateText, 0, rateText.length(), rateBound);
        float rateWidth = rateBound.right - rateBound.left;
        float percentWidth = percentBounds.right - percentBounds.left;
        float totalContentWidth = rateWidth + ratePadding + percentWidth;
        // Centers number, gap and sign as one group. In a 300px wide view with 60px of content,
        // the number starts at x=120.
        float startX = (viewWidth - totalContentWidth) / 2;
        canvas.drawText(rateText, startX, cy, ratePaint);
        // draw percent sign
        startX += rateWidth + ratePadding;
        int percentHeight = percentBounds.bottom - percentBounds.top;
        int rateHeight = rateBound.bottom - rateBound.top;
        // Raises the sign's baseline by half the height difference so the smaller sign sits near
        // the number's middle. The int division truncates, so heights of 29 and 12 give 17/2 = 8
        // and a baseline at cy-8.
        float startY = cy - (rateHeight - percentHeight) / 2;
        canvas.drawText("%", startX, startY, percentPaint);
        // draw title text
        if (rateX == 0) {
            rateX = (viewWidth - (titleBounds.right - titleBounds.left)) / 2;
            rateY = viewHeight / 3 * 2;
        }
        canvas.drawText("正确率", rateX, rateY, titlePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt only when the bounds change. The square has the ring's radius around the view's
        // center, so the arc lies exactly on the drawn ring.
        if (changed) {
            float cx = (right - left) / 2f;
            float cy = (bottom - top) / 2f;
            float radius = circleRadius;
            arcBounds = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        }
    }

    public final String formatRate(float rate) {
        // The cast truncates toward zero, so 66.67 becomes "66".
        return String.valueOf((int) rate);
    }

    // percentage to sweep angle in degrees
    public final float toAngle(float rate) {
        // 50 gives 180 degrees, and 100 gives a full 360-degree circle.
        return rate * 3.6f;
    }

    public void setRate(float rate) {
        this.rate = rate;
        // invalidate schedules onDraw, so the ring and number show the new value on the next
        // frame.
        invalidate();
    }
}
