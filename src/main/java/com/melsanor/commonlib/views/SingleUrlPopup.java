/*
 * A centred popup that loads an image from a URL, shows an optional close button, and pulses a get
 * button. Tapping the get button dismisses the popup and then runs an optional callback.
 * containerUrl and withClose come from setters, and onCreate wires the views, loads the image with
 * Glide and starts an endless scale animation. onShow restarts that animation if it is stopped and
 * onDismiss cancels it, each reporting visibility to an optional listener. A scale-and-alpha
 * animator built in the constructor is returned to the library unless it is replaced.
 */
package com.melsanor.commonlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melsanor.commonlib.R;

import kotlin.jvm.functions.Function0;

public class SingleUrlPopup extends CenterPopupView {

    public String containerUrl;

    /**
     * A Kotlin Function0 whose return value is ignored by the click handler.
     */
    public Function0<Void> containerClickListener;

    public VisibilityListener listener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    public PopupAnimator popupAnimator;

    public boolean withClose;

    /**
     * Holds the animator from the latest onCreate so onShow and onDismiss can start and cancel it.
     */
    private ValueAnimator pulseAnimator;

    public SingleUrlPopup(Context context) {
        super(context);
        // getPopupAnimator returns this field, so setPopupAnimator replaces this default.
        popupAnimator = new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_single_url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.popup_single_url_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // withClose and containerUrl are read only when onCreate() runs; set them before that.
        if (withClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        ImageView container = findViewById(R.id.popup_single_url_container);
        // If loading fails, Glide shows img_load_error in the container.
        Glide.with(getContext()).load(Uri.parse(containerUrl))
                .error(R.drawable.img_load_error)
                .into(container);
        final ImageView imgGet = findViewById(R.id.popup_single_url_get);
        // The pulse starts and ends at 0.9, so the endless repeat has no jump; each onCreate() call
        // creates another animator.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.9f, 1.1f, 0.9f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                imgGet.setScaleX(f);
                imgGet.setScaleY(f);
            }
        });
        // One 0.9 to 1.1 to 0.9 cycle lasts 800 ms.
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.start();
        pulseAnimator = valueAnimator;

        imgGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the optional callback.
                dismiss();
                // With no callback set, the tap only dismisses the popup.
                if (containerClickListener != null) {
                    containerClickListener.invoke();
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancelling stops the endless repeat, and a cancelled animator no longer reports started,
        // so onShow can start it again.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        if (listener != null) {
            // onDismiss() reports false and onShow() reports true to the optional listener.
            listener.onVisibilityChanged(false);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // On the first show the animator is already running from onCreate, so this check skips a
        // second start.
        if (pulseAnimator != null && !pulseAnimator.isStarted()) {
            pulseAnimator.start();
        }
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    public void setContainerUrl(String containerUrl) {
        // Read only in onCreate, so it must be set before the popup is created.
        this.containerUrl = containerUrl;
    }

    public void setWithClose(boolean withClose) {
        // Also read only in onCreate.
        this.withClose = withClose;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return popupAnimator;
    }

    public void setPopupAnimator(PopupAnimator popupAnimator) {
        // Must be set before the library asks getPopupAnimator for it.
        this.popupAnimator = popupAnimator;
    }

    public void setOnContainerClick(Function0<Void> containerClickListener) {
        this.containerClickListener = containerClickListener;
    }
}
