/*
 * An XPopup attach popup that offers two actions, course evaluation and background playback.
 * onCreate binds each option to run its optional listener and then dismiss the popup. doAttach
 * places the popup above its anchor view rather than at the library's default position. The
 * horizontal shift offsetX is dropped on pads and large screens.
 */
package com.melsanor.live.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.melsanor.live.R;

import unnamed.DeviceUtil;
import kotlin.jvm.functions.Function0;

@SuppressLint("ViewConstructor")
public class LiveBottomPopWindow extends AttachPopupView {

    public TextView courseEvaluationView;
    public TextView playBackgroundView;
    public int offsetX;
    public boolean courseEvaluationVisible;
    public LiveBottomPopWindow(Context context, boolean courseEvaluationVisible, int offsetX) {
        super(context);
        this.courseEvaluationVisible = courseEvaluationVisible;
        this.offsetX = offsetX;
    }

    @Override public int getImplLayoutId() {
        return R.layout.layout_live_bottom_popwindow;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        courseEvaluationView = findViewById(R.id.tv_course_evaluation);
        playBackgroundView = findViewById(R.id.tv_play_background);
        courseEvaluationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(courseEvaluationListener != null) {
                    courseEvaluationListener.invoke();
                }
                dismiss();
            }
        });

        playBackgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backgroundPlayListener != null) {
                    backgroundPlayListener.invoke();
                }
                dismiss();
            }
        });

        // INVISIBLE rather than GONE keeps the hidden option's space, so the popup's size does not
        // change.
        courseEvaluationView.setVisibility(courseEvaluationVisible? VISIBLE : INVISIBLE);
    }

    @Override
    public void doAttach() {
        if(DeviceUtil.isPad() || DeviceUtil.isLargeScreen()) {
            // This overwrites the field, so the offset stays zero for later attaches of this
            // instance.
            offsetX = 0;
        }
        final int[] windowPos = new int[2];
        popupInfo.getAtView().getLocationOnScreen(windowPos);
        // 在依附的View上方弹出，按配置水平居中
        final Rect attachWindowRect = new Rect(windowPos[0], windowPos[1], windowPos[0] + popupInfo.getAtView().getMeasuredWidth(), windowPos[1] + popupInfo.getAtView().getMeasuredHeight());
        // Posting waits until the content view has been measured, because its measured width and
        // height feed the translation.
        getPopupContentView().post(new Runnable() {
            @Override
            public void run() {
                final float translationX;
                // When isCenterHorizontal is false, the popup stays at x 0.
                if (popupInfo.isCenterHorizontal) {
                    // Example: anchor left 100, anchor width 200, popup width 120 and offsetX 20
                    // give 100 + 80 / 2 - 20 = 120.
                    translationX = attachWindowRect.left + (popupInfo.getAtView().getMeasuredWidth() - getPopupContentView().getMeasuredWidth()) / 2f - offsetX;
                } else {
                    translationX = 0;
                }
                getPopupContentView().setTranslationX(translationX);
                // The popup's bottom edge ends defaultOffsetY pixels above the anchor's top edge.
                getPopupContentView().setTranslationY(attachWindowRect.top - getPopupContentView().getMeasuredHeight() - defaultOffsetY);
            }
        });
    }

    /**
     * The listeners are read at click time, so they can be set before or after onCreate; a null
     * listener just dismisses, and the Void result of invoke is ignored.
     */
    public Function0<Void> courseEvaluationListener;
    public Function0<Void> backgroundPlayListener;

    public void setCourseEvaluationListener(Function0<Void> courseEvaluationListener) {
        this.courseEvaluationListener = courseEvaluationListener;
    }

    public void setBackgroundPlayListener(Function0<Void> backgroundPlayListener) {
        this.backgroundPlayListener = backgroundPlayListener;
    }

}
