/*
 * LoadSir page state whose view is inflated from layout_load_timeout.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_timeout;
    }
}
