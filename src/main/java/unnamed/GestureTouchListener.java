package unnamed;

import android.view.MotionEvent;

/**
 * 手势触摸接口
 */
public interface GestureTouchListener {
    /**
     * 是否可以处理手势
     */
    boolean canHandleGesture();

    /**
     * 设置手势监听
     */
    void setOnGestureListener(PathSink listener);

    /**
     * 处理触摸事件
     */
    boolean onTouchEvent(MotionEvent event);
}
