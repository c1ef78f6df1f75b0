package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard comes up or goes down, and its height in pixels, from the part of
 * the window left visible above it.
 */
public class SoftKeyBoardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyBoardListener {
        void keyBoardShow(int keyBoardHeight);

        void keyBoardHide(int keyBoardHeight);
    }

    private final View rootView;
    private SoftKeyBoardListener listener;
    private int keyBoardHeight;

    public SoftKeyBoardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setOnSoftKeyBoardChangeListener(SoftKeyBoardListener listener) {
        this.listener = listener;
    }

    public void start() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void stop() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight() - visible.bottom;
        // Less than a fifth of the window is a navigation or status bar, not a keyboard.
        boolean shown = height > rootView.getHeight() / 5;
        if (shown && height != keyBoardHeight) {
            keyBoardHeight = height;
            listener.keyBoardShow(height);
        } else if (!shown && keyBoardHeight != 0) {
            keyBoardHeight = 0;
            listener.keyBoardHide(height);
        }
    }
}
