package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a multi-line EditText inside a scroll view scroll its own text: while the text can scroll,
 * the parents may not take the touch.
 */
public class EditTextTouchListener implements View.OnTouchListener {
    private final EditText editText;

    public EditTextTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
