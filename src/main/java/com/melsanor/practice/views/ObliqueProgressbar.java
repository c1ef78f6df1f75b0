/*
 * A ProgressBar that draws translucent white diagonal stripes over its filled part. progressRatio
 * decides how far the stripes reach; it is set from setProgress as progress over max, or directly
 * through setProgressRatio. At zero, nothing extra is drawn.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ObliqueProgressbar extends ProgressBar {

    public float progressRatio;
    public Paint slashPaint;

    public ObliqueProgressbar(Context context) {
        this(context, null);
    }

    public ObliqueProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObliqueProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slashPaint = new Paint();
        slashPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressRatio == 0) {
            return;
        }

        slashPaint.setColor(Color.parseColor("#33FFFFFF"));
        slashPaint.setStrokeWidth(15);

        float currentWidth = progressRatio * getWidth();
        float startOffset = 20;
        float drawOffset = startOffset;
        // Stripes start at x = 20 and repeat every 30 px. Each slants 10 px to either side of its
        // x and overshoots the top and bottom by 10. With width 200 and ratio 0.5, lines are drawn
        // at 20, 50 and 80.
        while (drawOffset < currentWidth - 10) {
            canvas.drawLine(drawOffset + 10, -10, drawOffset - 10, getHeight() + 10, slashPaint);
            drawOffset += 30;
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The cast to float keeps the ratio fractional instead of using integer division.
        progressRatio = (float) progress / getMax();
        super.setProgress(progress);
    }

    public void setProgressRatio(float progressRatio) {
        this.progressRatio = progressRatio;
        invalidate();
    }
}
