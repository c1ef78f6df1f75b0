/*
 * LoadSir page state that inflates commonlib's layout_load_failed as its view.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_failed;
    }
}
