package com.melsanor.commonlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melsanor.commonlib.R;

import kotlin.jvm.functions.Function0;
import unnamed.ContentAnimator;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.PopupAnimationType;
import unnamed.ScaleAlphaContentAnimator;

public class SingleUrlPopup extends CenterPopupView {

    public String containerUrl;

    public Function0<Void> containerClickListener;

    public VisibilityListener listener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    public ContentAnimator popupAnimator;

    public boolean withClose;

    public SingleUrlPopup(Context context) {
        super(context);
        // getPopupAnimator returns this unless setPopupAnimator replaces it.
        popupAnimator = new ScaleAlphaContentAnimator(getPopupContentView(), PopupAnimationType.ScaleAlphaFromCenter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_single_url;
    }

    @Override
    public void F() {
        super.F();
        ImageView close = findViewById(R.id.popup_single_url_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                u();
            }
        });
        // withClose and containerUrl are read only when F() runs; set them before that.
        if (withClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }
        ImageView container = findViewById(R.id.popup_single_url_container);
        ((ImageRequest) ImageLoader.with(getContext()).load(Uri.parse(containerUrl))
                .error(R.drawable.img_load_error))
                .into(container);
        final ImageView imgGet = findViewById(R.id.popup_single_url_get);
        // The pulse starts and ends at 0.9, so the endless repeat has no jump; each F() call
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
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.start();

        imgGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // u() runs before the optional callback.
                u();
                if (containerClickListener != null) {
                    containerClickListener.invoke();
                }
            }
        });
    }

    @Override
    public void I() {
        super.I();
        if (listener != null) {
            // I() reports false and J() reports true to the optional listener.
            listener.onVisibilityChanged(false);
        }
    }

    @Override
    public void J() {
        super.J();
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    public void setContainerUrl(String containerUrl) {
        this.containerUrl = containerUrl;
    }

    public void setWithClose(boolean withClose) {
        this.withClose = withClose;
    }

    @Override
    public ContentAnimator getPopupAnimator() {
        return popupAnimator;
    }

    public void setPopupAnimator(ContentAnimator popupAnimator) {
        this.popupAnimator = popupAnimator;
    }

    public void setOnContainerClick(Function0<Void> containerClickListener) {
        this.containerClickListener = containerClickListener;
    }
}
