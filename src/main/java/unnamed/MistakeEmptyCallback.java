/*
 * LoadSir callback that inflates layout_mistake_empty from the practice module's resources.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.practice.R;

/**
 * The mistake list's empty page.
 */
public class MistakeEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_mistake_empty;
    }
}
