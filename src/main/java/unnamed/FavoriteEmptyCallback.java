/*
 * LoadSir callback that inflates layout_favorite_empty from the practice module's resources.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.practice.R;

/**
 * The favourites list's empty page.
 */
public class FavoriteEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_favorite_empty;
    }
}
