/*
 * Switches a live lesson area between the slide container and a placeholder made of a background,
 * an image and a message. setPlaybackState picks which layer to show from a state code, and
 * setPptTips shows the placeholder with any text. The accessors give callers the container and the
 * scale button.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.live.R;

public class LivePPTView extends FrameLayout {

    public FrameLayout pptContainer;
    public ImageView bgView;
    public ImageView pptImageView;
    public TextView pptTextView;
    public LiveScaleImageView pptScaleImageView;

    public LivePPTView(Context context) {
        this(context, null);
    }

    public LivePPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_ppt, this);
        pptContainer = findViewById(R.id.ppt_container);
        bgView = (ImageView)findViewById(R.id.view_bg);
        pptImageView = (ImageView)findViewById(R.id.ppt_image);
        pptTextView = (TextView)findViewById(R.id.ppt_text);
        pptScaleImageView = findViewById(R.id.iv_ppt_scale);
    }

    /**
     * 根据状态切换PPT区域的显示
     */
    public void setPlaybackState(int state) {
        /*
        1 未开始, 2 显示PPT, 3 已暂停, 4 已结束
         */
        if (1 == state) {
            // Every state except 2 shows the placeholder with its own message and hides the
            // container; codes outside 1 to 4 leave all views unchanged.
            bgView.setVisibility(VISIBLE);
            pptImageView.setVisibility(VISIBLE);
            pptTextView.setVisibility(VISIBLE);
            pptTextView.setText("课程暂未开始~");

            // INVISIBLE keeps the container's layout space instead of removing it from the layout.
            pptContainer.setVisibility(INVISIBLE);
        } else if (2 == state) {
            // State 2 does not touch the placeholder text, so the previous message stays set while
            // hidden.
            bgView.setVisibility(INVISIBLE);
            pptImageView.setVisibility(INVISIBLE);
            pptTextView.setVisibility(INVISIBLE);
            pptContainer.setVisibility(VISIBLE);

        } else if (3 == state) {
            bgView.setVisibility(VISIBLE);
            pptImageView.setVisibility(VISIBLE);
            pptTextView.setVisibility(VISIBLE);
            pptTextView.setText("课程已暂停~");
            pptContainer.setVisibility(INVISIBLE);

        } else if (4 == state) {
            bgView.setVisibility(VISIBLE);
            pptImageView.setVisibility(VISIBLE);
            pptTextView.setVisibility(VISIBLE);
            pptTextView.setText("课程已结束~");

            pptContainer.setVisibility(INVISIBLE);
        }
    }

    public FrameLayout getPPTContainer() {
        return pptContainer;
    }

    public LiveScaleImageView getPPTScaleImg() {
        return pptScaleImageView;
    }

    /**
     * PPT缩放按钮点击监听
     */
    public void setOnScaleClickListener(OnClickListener listener) {
        // The listener is attached only if the scale view exists and is visible at call time;
        // calling this while the view is hidden has no later effect.
        if(pptScaleImageView != null && pptScaleImageView.getVisibility() == VISIBLE) {
            pptScaleImageView.setOnClickListener(listener);
        }
    }

    /**
     * 显示PPT提示文案
     */
    public void setPptTips(String text) {
        // Unlike setPlaybackState, this accepts any message and always hides the slide container.
        pptContainer.setVisibility(INVISIBLE);

        bgView.setVisibility(VISIBLE);
        pptImageView.setVisibility(VISIBLE);
        pptTextView.setText(text);
        pptTextView.setVisibility(VISIBLE);
    }
}
