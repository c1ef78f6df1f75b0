/*
 * Frame layout that shows a blurred, downscaled snapshot of a target view behind its children.
 * prepareBlur records the target and a mode, draws the target's region into a small bitmap with
 * drawViewToBitmap and blurs it with BlurKit. invalidate then asks getBlurredBitmap for a crop
 * sized to this layout and shows it in an inner image view. While the layout is attached, a
 * Choreographer callback calls invalidate about fps times per second. Within this class only
 * prepareBlur sets viewLocked, so nothing is shown until it has run.
 */
package com.melsanor.tab.exercise.blur;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melsanor.practice.R;

import unnamed.DimenUtil;
import io.alterac.blurkit.BlurKit;

public class BlurLayout extends FrameLayout {
    /**
     * Re-posts itself after 1000 / fps milliseconds every time it runs, so one post from
     * startFrameUpdates keeps invalidate running until stopFrameUpdates removes it. At 60 fps the
     * integer delay is 16 ms.
     */
    public Choreographer.FrameCallback frameCallback;
    public ImageView blurImageView;
    public View blurTargetView;
    public Bitmap blurBitmap;
    public int fps;
    /**
     * NaN, the attribute default, makes the blur paths apply full opacity (1); any other value is
     * applied as is.
     */
    public float alpha;
    /**
     * The fraction of each side that is kept when capturing. For example, 0.12 turns a 1080 x 1920
     * px region into a 129 x 230 bitmap, because the products are truncated.
     */
    public float downscaleFactor;
    public int blurRadius;
    public boolean isBlurring;
    public boolean isAttached;
    /**
     * The mode passed to prepareBlur. Mode 2 captures from the top of the target, mode 3 from 43
     * dp down, and any other value from 36 dp down.
     */
    public int blurMode;

    /**
     * getBlurredBitmap produces a bitmap only while this is true. While it is true, setAlpha
     * stores the value without applying it.
     */
    public boolean viewLocked;

    /**
     * Set for modes 2 and 3 and never cleared in this class, so every later locked refresh
     * recaptures and re-blurs the target.
     */
    public boolean forceRefresh;

    /**
     * This constructor reads no attributes, skips BlurKit.init and creates no image view. It
     * leaves fps, downscaleFactor and alpha at zero, and with fps 0 startFrameUpdates posts
     * nothing.
     */
    public BlurLayout(Context context) {
        super(context, null);
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                invalidate();
                Choreographer.getInstance().postFrameCallbackDelayed(this, 1000 / fps);
            }
        };
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                invalidate();
                Choreographer.getInstance().postFrameCallbackDelayed(this, 1000 / fps);
            }
        };
        // Skipped in the layout editor preview, where getBlurredBitmap also returns null.
        if (!isInEditMode()) {
            BlurKit.init(context);
        }

        // Reads the blk_ attributes with their defaults; the TypedArray is recycled in finally
        // even if a read throws.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BlurLayout, 0, 0);

        try {
            downscaleFactor = arr.getFloat(R.styleable.BlurLayout_blk_downscaleFactor, 0.12f);
            blurRadius = arr.getInteger(R.styleable.BlurLayout_blk_blurRadius, 12);
            fps = arr.getInteger(R.styleable.BlurLayout_blk_fps, 60);
            alpha = arr.getFloat(R.styleable.BlurLayout_blk_alpha, Float.NaN);
        } finally {
            arr.recycle();
        }

        setBackground(null);
        setBackground(new ColorDrawable(Color.parseColor("#30000000")));

        // The inner image view stretches to fill the layout and receives each blurred crop from
        // invalidate.
        blurImageView = new ImageView(getContext());
        blurImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurImageView.setBackgroundColor(Color.parseColor("#30000000"));
        addView(blurImageView);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Refreshes so that the crop, which depends on this layout's width and height, is
        // recomputed for the new size.
        invalidate();
    }

    /**
     * Returns the activity's content view, or null when the context cannot be cast to Activity.
     */
    private View getActivityView() {
        Activity activity;
        try {
            activity = (Activity) getContext();
        } catch (ClassCastException e) {
            return null;
        }
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void invalidate() {
        // Hides the layout first and shows it again only when a crop is available. It therefore
        // stays GONE while no blur is prepared or while the scaled size is zero.
        super.invalidate();
        setVisibility(View.GONE);
        Bitmap bitmap = getBlurredBitmap();
        if (bitmap != null) {
            blurImageView.setImageBitmap(bitmap);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a crop of the cached blurred bitmap, sized to this layout scaled by downscaleFactor.
     * It returns null with no context, in edit mode, with no target, when not locked, or when the
     * scaled size is zero. Alpha is dropped to 0 while it works and then restored.
     */
    public final Bitmap getBlurredBitmap() {
        Bitmap bitmap = null;

        Context context = getContext();
        if (context != null && !isInEditMode()) {
            View activityView = blurTargetView;
            if (activityView == null) {
                return null;
            } else {
                super.setAlpha(0);

                int height = activityView.getHeight();
                int width = activityView.getWidth();

                int scaledWidth = (int) (getWidth() * downscaleFactor);
                int scaledHeight = (int) (getHeight() * downscaleFactor);

                if (viewLocked) {

                    /**
                     * 如果上次绘制在此标识为 true 时，则下次刷新时，强制标识更新图像
                     * 首次绘制的标识也应为 true
                     */
                    if (blurBitmap == null || forceRefresh) {
                        // Recaptures on the first locked refresh and, once mode 2 or 3 has set
                        // forceRefresh, on every refresh.
                        prepareBlur(activityView, blurMode);
                    }

                    if (blurBitmap == null || scaledWidth == 0 || scaledHeight == 0) {
                        return null;
                    }

                    // Cropping from the origin with the smaller of each size keeps the crop inside
                    // the bitmap. For example, a 129 x 230 bitmap and a layout that scales to 129
                    // x 120 yield the top 129 x 120 pixels.
                    bitmap = Bitmap.createBitmap(blurBitmap, 0, 0, Math.min(scaledWidth, blurBitmap.getWidth()),
                            Math.min(scaledHeight, blurBitmap.getHeight()));
                }

                if (Float.isNaN(alpha)) {
                    super.setAlpha(1f);
                } else {
                    super.setAlpha(alpha);
                }
            }
        }

        return bitmap;
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap that holds only captureRect, scaled by scale. The
     * matrix scales first and then shifts by the scaled rect origin, so the rect's top-left lands
     * at (0,0); a rect top of 108 px at scale 0.12 gives a shift of -12.96 px. Returns null when
     * the view or the scaled rect has no area.
     */
    public final Bitmap drawViewToBitmap(View view, Rect captureRect, float scale) throws NullPointerException {
        int scaledWidth = (int) (captureRect.width() * scale);
        int scaledHeight = (int) (captureRect.height() * scale);
        if (view.getWidth() > 0 && view.getHeight() > 0 && scaledWidth > 0 && scaledHeight > 0) {
            float dx = -captureRect.left * scale;
            float dy = -captureRect.top * scale;
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = new Matrix();
            matrix.preScale(scale, scale);
            matrix.postTranslate(dx, dy);
            canvas.setMatrix(matrix);
            view.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Truncates the summed offsets from getAbsolutePosition to whole pixels.
     */
    private Point getPositionInScreen() {
        PointF point = getAbsolutePosition(this);
        point = new PointF(point.x, point.y);

        return new Point((int) point.x, (int) point.y);
    }

    /**
     * Recursively adds getX/getY of the view and each ancestor, stopping at a view whose parent is
     * null or not a ViewGroup; that topmost view's own offset is not added. For example, a view at
     * x 10 in a parent at x 20 under the root gives 30. Returns (0,0) at once when this layout has
     * no parent.
     */
    public final PointF getAbsolutePosition(View view) {
        if (getParent() == null) {
            return new PointF();
        }
        ViewGroup parent;
        try {
            parent = (ViewGroup) view.getParent();
        } catch (Exception e) {
            return new PointF();
        }
        if (parent == null) {
            return new PointF();
        } else {
            PointF point = getAbsolutePosition(parent);
            point.offset(view.getX(), view.getY());
            return point;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Frame updates run only while the layout is attached, and setFPS checks isAttached before
        // restarting them.
        isAttached = true;
        startFrameUpdates();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttached = false;
        stopFrameUpdates();
    }

    /**
     * Prepare Blur
     *
     * @param targetView - View to blur
     * @param blurMode   - mode that decides the top offset of the captured area
     */
    public void prepareBlur(View targetView, int blurMode) {
        // Locks first, so even a null target or a failed capture leaves getBlurredBitmap in locked
        // mode. The capture spans the target's full width, from the mode's top offset down to its
        // bottom. Alpha 0 keeps this layout from drawing itself into the capture when it lies
        // inside the target. Exceptions are caught and ignored.
        viewLocked = true;
        if (targetView != null) {
            //记录target和blur mode
            this.blurTargetView = targetView;
            this.blurMode = blurMode;

            try {
                super.setAlpha(0);

                // 模式2和模式3会在下次刷新时强制重新生成图像，并使用各自的顶部偏移
                int rectTop = DimenUtil.dpToPx(targetView.getContext(), 36);
                if (blurMode == 2 || blurMode == 3) {
                    forceRefresh = true;
                    rectTop = blurMode == 2 ? 0 : DimenUtil.dpToPx(targetView.getContext(), 43);
                }
                Rect rect = new Rect(0, rectTop, targetView.getWidth(), targetView.getHeight());

                //生成待虚化的bitmap
                this.blurBitmap = drawViewToBitmap(targetView, rect, downscaleFactor);

                if (Float.isNaN(alpha)) {
                    super.setAlpha(1);
                } else {
                    super.setAlpha(alpha);
                }

                //虚化基底图
                BlurKit blurrer = BlurKit.getInstance();
                Bitmap output = this.blurBitmap;
                // The return value of blur is ignored, so the cached bitmap remains the object
                // that was passed in.
                blurrer.blur(output, this.blurRadius);
                this.blurBitmap = output;
            } catch (Exception e) {

            }
        }
    }

    public void stopFrameUpdates() {
        // Together with the check in startFrameUpdates, isBlurring stops the callback from being
        // posted or removed twice.
        if (!isBlurring) {
            return;
        }

        isBlurring = false;
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    public void startFrameUpdates() {
        if (isBlurring) {
            return;

        }

        // With fps 0 or less, nothing is posted and isBlurring stays false, so the 1000 / fps
        // delay is never computed.
        if (fps > 0) {
            isBlurring = true;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public float getDownscaleFactor() {
        return downscaleFactor;
    }

    public int getFPS() {
        return fps;
    }

    public boolean getViewLocked() {
        return viewLocked;
    }

    @Override
    public void setAlpha(float _alpha) {
        alpha = _alpha;
        if (!this.viewLocked) {
            super.setAlpha(alpha);
        }
    }

    public void setBlurRadius(int _blurRadius) {
        blurRadius = _blurRadius;
        // Clearing the cached bitmap makes the next locked refresh recapture with the new radius.
        blurBitmap = null;
        invalidate();
    }

    public void setDownscaleFactor(float _downscaleFactor) {
        downscaleFactor = _downscaleFactor;
        // Clearing the cached bitmap makes the next locked refresh recapture at the new scale.
        blurBitmap = null;
        invalidate();
    }

    /**
     * Stops and restarts the callback so the new delay takes effect; a value of 0 or less leaves
     * updates stopped.
     */
    public void setFPS(int _fps) {
        if (isBlurring) {
            stopFrameUpdates();
        }
        fps = _fps;
        if (isAttached) {
            startFrameUpdates();
        }
    }
}
